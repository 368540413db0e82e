/*
 * Turns elapsed ticks into remaining time: with timer.count 60 and 5 ticks elapsed, apply returns
 * 55.
 */
package com.yq008.basepro.util.downtime;

import io.reactivex.functions.Function;

class CountdownFunction implements Function<Long,Long>{
    final DownTimer timer;

    CountdownFunction(DownTimer downTimer){
        this.timer = downTimer;
    }

    @Override
    public Long apply(Long increase) throws Exception {
        return timer.count - increase;
    }
}
