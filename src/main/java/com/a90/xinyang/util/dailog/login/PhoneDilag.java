/*
 * First step of login: asks for a phone number, validates it, and asks the server through
 * UserUtils.judeUser whether the number already has an account. The answer arrives in Back. A
 * "data" value of "1" opens Code_Dialog with the registration keys, and anything else passes the
 * number to PassDialog for password login; in either case this dialog closes. Both follow-on
 * dialogs are built once in the constructor and reused for every answer.
 */
package com.a90.xinyang.util.dailog.login;

import android.app.Dialog;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.a90.xinyang.R;
import com.a90.xinyang.ui.home.HomeBaseAct;
import com.a90.xinyang.util.uiUtils.UserUtils;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.util.StringHelper;

import org.json.JSONException;
import org.json.JSONObject;

public class PhoneDilag implements View.OnClickListener, UserUtils.HttpBack {
    public Dialog dialog;
    public TextView btn_sure;
    public EditText et_phone;
    private WindowManager windowManager;
    private Window dialogWindow;
    private WindowManager.LayoutParams p;
    private ImageView back;
    private String phone_str;
    private UserUtils userUtils;
    private PassDialog passDialog;
    private Code_Dialog code_dialog;

    /**
     * The child dialogs share the same activity and are built eagerly, so opening this dialog also
     * inflates the password and code layouts.
     */
    public PhoneDilag(HomeBaseAct act) {
        userUtils = new UserUtils(act, this);
        code_dialog = new Code_Dialog(act);
        passDialog = new PassDialog(act);
        View view = LayoutInflater.from(act).inflate(R.layout.fm_phone, null);
        btn_sure = view.findViewById(R.id.btn_sure);
        et_phone = view.findViewById(R.id.et_phone);
        btn_sure = view.findViewById(R.id.btn_sure);
        back = view.findViewById(R.id.back);

        dialog = new Dialog(act);
        dialogWindow = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        btn_sure.setOnClickListener(this);
        back.setOnClickListener(this);

        // 获取屏幕宽、高用
        windowManager = act.getWindowManager();
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
        p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER); // 调整悬浮框显示的位置
        p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕80%
        dialogWindow.setAttributes(p); // 设置生效
        dialog.setCanceledOnTouchOutside(false);
    }

    public void show() {
        dialog.show();
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                dismiss();
                break;
            case R.id.btn_sure:
                // getPhoneNum both validates the number and stores it in phone_str, so the request
                // and the later Back always use the last accepted number.
                if (getPhoneNum()) {
                    userUtils.judeUser(phone_str);
                }
                break;
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }


    public boolean getPhoneNum() {
        // Leading and trailing spaces are removed before both checks, so a valid number with
        // surrounding spaces passes.
        phone_str = et_phone.getText().toString().trim();
        if (phone_str.length() == 0) {
            MyToast.showError("请输入手机号");
            return false;
        }
        if (!StringHelper.getInstance().isMobileNo(phone_str)) {
            MyToast.showError("手机号格式不正确");
            return false;
        }
        return true;
    }
    //获取账号是否存在回调，根据是否存在查看
    @Override
    public void Back(JSONObject json_obj, int number, Object object) throws JSONException {
        // Handles every callback from this UserUtils without checking number; a missing "data" key
        // throws JSONException before any dialog changes.
        String  user_str = json_obj.getString("data");
        dialog.dismiss();
        // Only the exact string "1" takes this branch; any other value, e.g. "0" or "2", goes to
        // password login.
        if(user_str.equals("1")){    //不存在，直接发送验证码
            code_dialog.setPhone("user_reg", "checkRegCode", "setUserPass", phone_str);
            code_dialog.show();
            dismiss();
        }else {
            passDialog.setPhone(phone_str);  //已存在，输入密码登录
            passDialog.show();
            dismiss();

        }

    }
}
