/*
 * Dialog that checks an SMS verification code for a phone number before the password step.
 * setPhone must run before show, because it supplies the phone and the three keys the buttons use.
 * The code button asks UserUtils to send a code with code_key. Sure validates the input and
 * submits it with code_next_key. UserUtils answers through Back, and a code_judge answer opens
 * SetPassDialog with pass_key and closes this dialog.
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
import com.a90.xinyang.action.Action;
import com.a90.xinyang.ui.home.HomeBaseAct;
import com.a90.xinyang.util.uiUtils.UserUtils;
import com.yq008.basepro.applib.widget.dialog.MyToast;

import org.json.JSONException;
import org.json.JSONObject;

public class Code_Dialog implements View.OnClickListener,UserUtils.HttpBack{
    public TextView btn_sure,want_phone,code_btn;
    private Window dialogWindow;
    private WindowManager.LayoutParams p;
    public Dialog dialog;
    private WindowManager windowManager;
    public EditText code_edt;
    /**
     * These keys are only handed on unchanged to UserUtils calls and to SetPassDialog.
     */
    private String code_key,code_next_key,pass_key;
    private UserUtils userUtils;
    private String phone_str;
    private ImageView back;
    private SetPassDialog setPassDialog;

    public Code_Dialog(HomeBaseAct baseAct){
        userUtils = new UserUtils(baseAct,this);
        // The password dialog is built once here and reused on each successful check.
        setPassDialog = new SetPassDialog(baseAct);
        View view = LayoutInflater.from(baseAct).inflate(R.layout.dialog_code,null);
        btn_sure = (TextView) view.findViewById(R.id.btn_sure);
        want_phone = (TextView) view.findViewById(R.id.want_phone);
        code_edt = (EditText) view.findViewById(R.id.code_edt);
        code_btn = (TextView) view.findViewById(R.id.code_btn);
        back = (ImageView) view.findViewById(R.id.back);
        dialog = new Dialog(baseAct);
        dialogWindow = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
        btn_sure.setOnClickListener(this);
        code_btn.setOnClickListener(this);
        back.setOnClickListener(this);
        windowManager = baseAct.getWindowManager();
        Display d = windowManager.getDefaultDisplay();
        p = dialogWindow.getAttributes();
        dialogWindow.setGravity(Gravity.CENTER);
        p.width = (int) (d.getWidth() * 0.8);
        dialogWindow.setAttributes(p);
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setPhone(String code_key,String code_next_key,String pass_key,String phone){
        want_phone.setText(phone);
        phone_str = phone;
        this.code_key = code_key;
        this.code_next_key = code_next_key;
        this.pass_key = pass_key;
    }

    public void show(){
        dialog.show();
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.btn_sure:
                String code_str = code_edt.getText().toString();
                // Only emptiness and length are checked, so "12345" is rejected while any six
                // characters, such as "abcdef", are submitted.
                if(code_str.equals("")){
                    MyToast.showError("请输入验证码");
                }else if(code_str.length()!=6){
                    MyToast.showError("验证码格式错误");
                }else{
                    userUtils.code_next(code_next_key,phone_str,code_str);
                }
                break;
            case R.id.code_btn:
                // The button itself is passed along with the key and the stored phone.
                userUtils.sendcode(code_btn,code_key,phone_str);
                break;
            case R.id.back:
                dismiss();
                break;
        }
    }
    public void dismiss(){
        dialog.dismiss();
    }

    @Override
    public void Back(JSONObject json_obj, int number, Object none) throws JSONException {
        // Only callback code_judge moves on to the password dialog. Other callbacks are ignored
        // here.
        if (number==Action.code_judge){
            // The key and phone are set before the password dialog is shown, and only then does
            // this dialog close.
            setPassDialog.setMessage(pass_key,phone_str);
            setPassDialog.show();
            dismiss();
        }
    }
}
