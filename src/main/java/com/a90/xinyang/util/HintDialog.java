/*
 * Wraps a Dialog built from hint_dialog as a centred confirm box with no title and a transparent
 * window background, 80% of the display width. Callers set the heading, register an onClick for
 * the confirm button and optionally a CancelClick for the other button, then call show. One
 * onClick method handles both buttons by view id, and each button dismisses the dialog.
 */
package com.a90.xinyang.util;

import android.app.Activity;
import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.a90.xinyang.R;

public class HintDialog implements View.OnClickListener {
    public Dialog dialog;
    private onClick click;
    private CancelClick cancelClick;
    public TextView btn_sure, btn_delete, head_text;
    private WindowManager windowManager;
    private Window dialogWindow;
    private WindowManager.LayoutParams p;

    public HintDialog(Activity activity) {
        View guide_layout = LayoutInflater.from(activity)
                .inflate(R.layout.hint_dialog, null);
        btn_sure = guide_layout.findViewById(R.id.btn_sure);
        btn_delete = guide_layout.findViewById(R.id.btn_delete);
        head_text = guide_layout.findViewById(R.id.head_text);
        dialog = new Dialog(activity);
        dialogWindow = dialog.getWindow();
        // requestWindowFeature has to come before setContentView, as the platform requires.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(guide_layout);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        btn_sure.setOnClickListener(this);
        btn_delete.setOnClickListener(this);
        windowManager = activity.getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // Example: on a display 1080 pixels wide the dialog is (int)(1080 * 0.8) = 864 pixels
        // wide. The height is left as the window attributes already had it.
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
    }

    public void OnListener(onClick listener) {
        click = listener;
    }

    public void setCancelClick(CancelClick cancelClick) {
        this.cancelClick = cancelClick;
    }

    public void cancelListener() {

    }

    public void setHead(String head) {
        head_text.setText(head);
    }

    public void show() {
        dialog.show();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                // The confirm path dismisses first and then calls back. The other button calls
                // back first and dismisses afterwards. Either listener may be unset, and then only
                // the dismissal happens.
                dismiss();
                if (click != null) click.sure();
                break;
            case R.id.btn_delete:
                if (cancelClick != null) cancelClick.cancale();
                dismiss();
                break;
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }

    public interface onClick {
        void sure();
    }

    public interface CancelClick {
        void cancale();
    }

}
