/*
 * Lets a user choose a password and then logs in with it, as a stage that follows another dialog
 * which supplies a key and the phone number through setMessage. setMessage must be called before
 * confirm; otherwise pass_key and phone_str are still null when they are sent. On confirm, the
 * password is checked for a length of 6 to 12 and its MD5 hash is sent with the key and number
 * through UserUtils.setpass. Back then handles two results in turn: a setPass result starts
 * UserUtils.login with the same number and hash, and the login result that follows stores the User
 * on the activity, replaces the saved user and switches to the home view.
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
import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.ui.home.HomeBaseAct;
import com.a90.xinyang.util.uiUtils.UserUtils;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.util.MD5Helper;

import org.json.JSONException;
import org.json.JSONObject;

public class SetPassDialog implements View.OnClickListener, UserUtils.HttpBack {
    public Dialog dialog;
    public TextView btn_sure;
    public EditText pass_set;
    private WindowManager windowManager;
    private Window dialogWindow;
    private WindowManager.LayoutParams p;
    private ImageView back;
    private HomeBaseAct act;
    private UserUtils userUtils;
    private String phone_str, passstr, pass_key;

    /**
     * Registers itself with UserUtils, so both the setPass and the login results come back to this
     * object's Back.
     */
    public SetPassDialog(HomeBaseAct act) {
        this.act = act;
        userUtils = new UserUtils(act, this);

        View view = LayoutInflater.from(act).inflate(R.layout.fm_setpass, null);
        btn_sure = view.findViewById(R.id.btn_sure);
        pass_set = view.findViewById(R.id.pass_set);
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

    /**
     * Both values are only stored here and are first used when confirm is pressed.
     */
    public void setMessage(String pass_key, String phone_str) {
        this.pass_key = pass_key;
        this.phone_str = phone_str;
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
                // passstr is kept in a field because Back hashes it again for the login that
                // follows a successful setPass.
                passstr = pass_set.getText().toString();
                if (judepass(passstr)) {
                    userUtils.setpass(pass_key, phone_str, MD5Helper.getInstance().convertToMD5(passstr));
                }
                break;
            case R.id.ferget_pass:
                dismiss();
                break;
        }
    }

    public void dismiss() {
        dialog.dismiss();
    }


    /**
     * Rejects empty input and any length outside 6 to 12 inclusive with a toast; the input is not
     * trimmed, so spaces count toward the length.
     */
    public boolean judepass(String pass_str) {
        if (pass_str.equals("")) {
            MyToast.showError("请输入密码");
            return false;
        } else if (pass_str.length() < 6 || pass_str.length() > 12) {
            MyToast.showError("请输入6-12位密码");
            return false;
        }
        return true;

    }

    @Override
    public void Back(JSONObject json_obj, int number, Object object) throws JSONException {
        if (number == Action.setPass) {  //设置密码回调
            dismiss();      //设置成功则取消当前dialog，然后直接登录
            // Reuses the number from setMessage and the password typed on confirm, so the user
            // logs in without typing the password again.
            userUtils.login(phone_str, MD5Helper.getInstance().convertToMD5(passstr));
        } else if (number == Action.login) {  //登陆回调
            dialog.dismiss();
            // An existing User object is reused and overwritten, and one is created only if the
            // activity has none.
            if (act.user == null) {
                act.user = new User();
            }
            act.user.isLogin = true;
            act.user.phone = phone_str;
            act.user.name = MD5Helper.getInstance().convertToMD5(passstr);
            // The "data" string of the login response becomes the user id; a missing key throws
            // JSONException before anything is saved.
            act.user.id = json_obj.getString("data");
            UserDao dao = new UserDao();
            dao.deleteAll();
            dao.save(act.user);  //保存本地数据
            act.showhomefm();
            act.getUserInfo();
        }

    }
}
