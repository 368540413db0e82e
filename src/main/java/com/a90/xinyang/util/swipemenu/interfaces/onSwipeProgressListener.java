/*
 * Callback that receives a new swipe progress value whenever it changes.
 */
package com.a90.xinyang.util.swipemenu.interfaces;

public interface onSwipeProgressListener {
    void onProgressChange(float progress);
}
