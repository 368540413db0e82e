/*
 * Shows a message in an AlertDialog whose only button, a negative one, dismisses it; showCancle
 * returns the dialog already shown.
 */
package com.yq008.basepro.applib.widget.dialog;

import android.app.AlertDialog;
import android.content.Context;

/**
 * A message dialog with a single cancel button.
 */
public class MyDialog {
    private final Context context;

    public MyDialog(Context context) {
        this.context = context;
    }

    public AlertDialog showCancle(String msg) {
        return new AlertDialog.Builder(context).setMessage(msg).setNegativeButton("取消", null).show();
    }
}
