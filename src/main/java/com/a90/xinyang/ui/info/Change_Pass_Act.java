/*
 * Lets a logged-in user reset their password by phone verification. The phone field is filled from
 * the cached user. The send-code button asks the server to text a code and, once accepted, starts
 * a 60-second countdown on that button. The confirm button validates the password and the code
 * before posting them. The validators copy the field text into pass and code, so change_pass may
 * run only after both have returned true, which onClick ensures. On success the local user record
 * is saved and the screen closes.
 */
package com.a90.xinyang.ui.info;

import android.os.Bundle;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingAct;
import com.a90.xinyang.databinding.ActivityChangePassBinding;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.util.DownTimeTools;
import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;
import com.yq008.basepro.util.MD5Helper;

import org.json.JSONException;

public class Change_Pass_Act extends AbBindingAct<ActivityChangePassBinding> {
    /**
     * Filled by getPass and getCode on each confirm click; change_pass and its callback read these
     * fields rather than the views.
     */
    private String pass, code;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setAct(this);
        setKeyDown(true);
        // The phone shown here is what change_pass sends, while send_code uses user.phone
        // directly.
        binding.phone.setText(user.phone);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_change__pass_;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public boolean isAddBackButton() {
        return false;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                closeActivity();
                break;
            //获取验证码
            case R.id.send_code:
                send_code();
                break;
            //确定提交
            case R.id.btn_sure:
                // The && short-circuits, so a bad password shows only the password error and
                // getCode is not run.
                if (getPass() && getCode()) {
                    change_pass();
                }
                break;
        }
    }

    //密码
    public boolean getPass() {
        boolean bl = false;
        // Trimmed, so a password of only spaces counts as empty; for example "  abc12 " becomes
        // "abc12", whose length of 5 gives the too-short error.
        pass = binding.password.getText().toString().trim();
        if (pass.length() == 0) {
            MyToast.showError("请输入密码");
        } else {
            if (pass.length() < 6) {
                MyToast.showError("请输入6-12位密码");
            } else {
                bl = true;
            }
        }
        return bl;
    }

    //验证码
    private boolean getCode() {
        boolean bl = false;
        // Not trimmed, unlike the password, so a six-digit code with a trailing space has length 7
        // and fails the exact-six check.
        code = binding.code.getText().toString();
        if (code.length() != 6) {
            MyToast.showError("请输入正确验证码");
        } else {
            bl = true;
        }
        return bl;
    }

    //变更
    private void change_pass() {
        final ParamsString paramsString = new ParamsString("altUserPass");
        // The password goes out as its MD5 hash rather than as typed.
        paramsString.add("phone", binding.phone.getText().toString())
                .add("code_num", code)
                .add("pass", MD5Helper.getInstance().convertToMD5(pass));
        sendJsonObjectPost(paramsString, getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        user.name = MD5Helper.getInstance().convertToMD5(pass);
                        // The cached user is saved through UserDao before the screen closes.
                        new UserDao().save(user);
                        MyToast.showOk(responseData.getMsg());
                        closeActivity();
                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    // A response that cannot be read is only logged, so the user sees no message.
                    e.printStackTrace();
                }
            }
        });
    }

    //发送短信验证码
    private void send_code() {
        ParamsString paramsString = new ParamsString("verCode");
        paramsString.add("phone", user.phone)
                .add("type", "user_alter");
        sendJsonObjectPost(paramsString, getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        // The countdown starts only when the server accepts the request, and is
                        // bound to the send-code button: 60,000 ms in total, in 1,000 ms ticks.
                        DownTimeTools timerUtils = new DownTimeTools(
                                binding.sendCode, 1000 * 60, 1000);
                        timerUtils.start();
                        MyToast.showOk(responseData.getMsg());
                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
