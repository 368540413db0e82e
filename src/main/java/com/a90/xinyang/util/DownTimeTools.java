/*
 * A countdown timer with two modes, chosen by the constructor used. With a view, each tick keeps
 * the view unclickable and shows the whole seconds left before a resend label, and finish restores
 * a resend prompt and clickability. With an activity and intent, ticks do nothing, and finish
 * starts the intent and closes the activity. Which mode runs is decided only by whether mTextView
 * is null.
 */
package com.a90.xinyang.util;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.CountDownTimer;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

/**
 *倒计时
 */
public class DownTimeTools extends CountDownTimer {

    private View mTextView;
    private Intent intent;
    private Activity activity;

    public DownTimeTools(View mTextView, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.mTextView = mTextView;
    }


    public DownTimeTools(Activity activity, Intent intent, long millisInFuture, long countDownInterval) {
        super(millisInFuture, countDownInterval);
        this.intent = intent;
        this.activity = activity;
    }

    @Override
    public void onTick(long millisUntilFinished) {
        if (mTextView != null) {
            // The view stays unclickable through every tick and becomes clickable again only in
            // onFinish.
            mTextView.setClickable(false);
            if (mTextView instanceof Button) {
                ((Button) mTextView).setText(millisUntilFinished / 1000 + "秒后可重发");
            } else if (mTextView instanceof TextView) {
                ((TextView) mTextView).setText(millisUntilFinished / 1000 + "秒后可重发");
            }
            // The text is re-read and wrapped so its start can be coloured. Example: 59500 ms left
            // gives 59500 / 1000 = 59 by integer division, so the text starts "59" and the span
            // over characters 0–2 turns both digits red. With 9 seconds left, the span covers the
            // digit and the first label character.
            SpannableString spannableString = null;
            if (mTextView instanceof Button)
                spannableString = new SpannableString(((Button) mTextView).getText().toString());
            else if (mTextView instanceof TextView)
                spannableString = new SpannableString(((TextView) mTextView).getText().toString());

            ForegroundColorSpan span = new ForegroundColorSpan(Color.RED);
            spannableString.setSpan(span, 0, 2, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

            if (mTextView instanceof Button)
                ((Button) mTextView).setText(spannableString);
            else if (mTextView instanceof TextView)
                ((TextView) mTextView).setText(spannableString);

        }
    }


    @Override
    public void onFinish() {
        if (mTextView != null) {
            if (mTextView instanceof Button) {
                ((Button) mTextView).setText("重新获取验证码");
            } else if (mTextView instanceof TextView) {
                ((TextView) mTextView).setText("重新获取验证码");
            }
            mTextView.setClickable(true);
        } else {
            // Reached only through the activity constructor, where mTextView stays null.
            activity.startActivity(this.intent);
            activity.finish();
        }
    }
}
