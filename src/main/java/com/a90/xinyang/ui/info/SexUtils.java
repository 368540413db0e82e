/*
 * Builds a centred, title-less sex-selection dialog once in the constructor and reuses it on each
 * show. Checking a radio button records the choice in the sex and sex_id fields. The confirm
 * button dismisses the dialog and hands that pair to the registered OnSeletor, while cancel only
 * dismisses it.
 */
package com.a90.xinyang.ui.info;

import android.app.Dialog;
import android.support.annotation.IdRes;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingAct;

public class SexUtils implements View.OnClickListener {
    private Dialog dialog;
    private OnSeletor onSeletor;
    private WindowManager windowManager;
    private Window dialogWindow;
    private WindowManager.LayoutParams params;
    /**
     * Both stay null until a radio button is checked, and confirm passes whatever they hold at
     * that moment, nulls included.
     */
    private String sex, sex_id;

    public interface OnSeletor {
        void onItemClick(String sex, String sex_id);
    }

    public SexUtils(AbBindingAct activity) {
        View view = LayoutInflater.from(activity).inflate(R.layout.sex_dialog, null);
        dialog = new Dialog(activity, R.style.all_diog);
        view.findViewById(R.id.cancel).setOnClickListener(this);
        view.findViewById(R.id.btn_sure).setOnClickListener(this);
        setSex_Seletor((RadioGroup) view.findViewById(R.id.sex_seletor));
        dialogWindow = dialog.getWindow();
        // Called before setContentView, which Dialog requires for window features.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        windowManager = activity.getWindowManager();
        Display display = windowManager.getDefaultDisplay();
        params = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        // The dialog is 70% of the display width; for example, a display 1080 px wide gives (int)
        // 756.0 = 756 px.
        params.width = (int) (display.getWidth() * 0.7);
        dialogWindow.setAttributes(params);
    }

    public void setOnSecletor(OnSeletor onSeletor) {
        this.onSeletor = onSeletor;
    }

    public void show() {
        dialog.show();
    }

    private void setSex_Seletor(RadioGroup sex_radio) {
        sex_radio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            //选中
            @Override
            public void onCheckedChanged(RadioGroup group, @IdRes int checkedId) {
                for (int i = 0; i < group.getChildCount(); i++) {
                    View select = group.getChildAt(i);
                    if (select instanceof RadioButton) {
                        if (((RadioButton) select).isChecked()) {
                            // The choice comes from the checked child's position in the group: the
                            // first child means male "1", and any later child means female "2".
                            if (i == 0) {
                                sex = "男";
                                sex_id = "1";
                            } else {
                                sex = "女";
                                sex_id = "2";
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel:
                dialog.dismiss();
                break;
            case R.id.btn_sure:
                dialog.dismiss();
                if (onSeletor != null) {
                    // The last recorded choice is kept, so reopening the dialog and confirming
                    // without a new check sends the previous values again.
                    onSeletor.onItemClick(sex, sex_id);
                }
                break;
        }
    }
}
