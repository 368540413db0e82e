/*
 * When the stream completes, calls onTimeCompleted on the timer's listener, reading that field at
 * that moment.
 */
package com.yq008.basepro.util.downtime;

import io.reactivex.functions.Action;

class OnCompleteAction implements Action {
    final DownTimer timer;

    OnCompleteAction(DownTimer downTimer){
        this.timer = downTimer;
    }

    @Override
    public void run() throws Exception {
        timer.listener.onTimeCompleted();
    }
}
