package com.a90.xinyang.util.swipemenu;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.FrameLayout;

/**
 * Side menu container: the first child is the menu, laid out at the left, the second the content
 * drawn over it. Opening slides the content right by the menu's width. Each digit of the style
 * code (translation, scale, alpha, rotation) turns an effect of the menu on with 2 and off with 1:
 * sliding in from the left (else revealed in place), growing from the start scale, fading in from
 * the start alpha, turning from the start 3D angle.
 */
public class SwipeMenu extends FrameLayout {
    private float startScale = 1, startAlpha = 1, start3DAngle;
    private int styleCode = 1111;
    private float progress;
    private boolean showing;
    private ValueAnimator animator;
    private float downX;
    private boolean fromEdge;

    public SwipeMenu(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setStartScale(float startScale) {
        this.startScale = startScale;
    }

    public void setStartAlpha(float startAlpha) {
        this.startAlpha = startAlpha;
    }

    public void setStart3DAngle(float start3DAngle) {
        this.start3DAngle = start3DAngle;
    }

    public void setStyleCode(int styleCode) {
        this.styleCode = styleCode;
        apply(progress);
    }

    public boolean isMenuShowing() {
        return showing;
    }

    public void showMenu() {
        slideTo(true);
    }

    public void hideMenu() {
        slideTo(false);
    }

    private void slideTo(boolean show) {
        showing = show;
        if (animator != null) animator.cancel();
        animator = ValueAnimator.ofFloat(progress, show ? 1 : 0).setDuration(250);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                apply((Float) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    private boolean on(int digit) {
        return styleCode / digit % 10 == 2;
    }

    private void apply(float p) {
        progress = p;
        View menu = getChildAt(0), content = getChildAt(1);
        float width = menu.getWidth();
        content.setTranslationX(width * p);
        menu.setVisibility(p > 0 ? VISIBLE : INVISIBLE);
        menu.setTranslationX(on(1000) ? -width * (1 - p) : 0);
        float scale = on(100) ? startScale + (1 - startScale) * p : 1;
        menu.setScaleX(scale);
        menu.setScaleY(scale);
        menu.setAlpha(on(10) ? startAlpha + (1 - startAlpha) * p : 1);
        menu.setRotationY(on(1) ? start3DAngle * (1 - p) : 0);
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        apply(progress);
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getActionMasked() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            fromEdge = !showing && downX < 24 * getResources().getDisplayMetrics().density;
        }
        // A drag to the right from the content's left edge opens the menu.
        if (fromEdge && ev.getActionMasked() == MotionEvent.ACTION_MOVE
                && ev.getX() - downX > ViewConfiguration.get(getContext()).getScaledTouchSlop()) return true;
        // While the menu shows, a touch on the content beside it closes the menu.
        return showing && ev.getX() > getChildAt(0).getWidth();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (fromEdge) {
            int action = event.getActionMasked();
            if (action == MotionEvent.ACTION_MOVE) {
                apply(Math.max(0, Math.min(1, (event.getX() - downX) / Math.max(1, getChildAt(0).getWidth()))));
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                fromEdge = false;
                slideTo(progress > 0.5f);
            }
            return true;
        }
        if (showing && event.getActionMasked() == MotionEvent.ACTION_UP) hideMenu();
        return showing;
    }
}
