/*
 * Shows a centred, untitled password prompt for a phone number supplied beforehand, and logs the
 * user in with it. setPhone has to run before the confirm button is pressed, because the stored
 * number goes into the login request. On confirm, the typed password is checked for a length of 6
 * to 12, hashed with MD5 and passed to UserUtils.login. The result comes back through Back, which
 * fills the activity's User, replaces the locally saved user with it and switches the activity to
 * its home view. The forgot-password link hands the number on to Code_Dialog and closes this
 * dialog.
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

public class PassDialog implements View.OnClickListener, UserUtils.HttpBack {
    public Dialog dialog;
    public TextView phone, btn_sure, ferget_pass;
    public EditText pass_edt;
    private WindowManager windowManager;
    private Window dialogWindow;
    private WindowManager.LayoutParams p;
    private ImageView back;
    private HomeBaseAct act;
    private UserUtils userUtils;
    private String phonestr, passstr;
    private Code_Dialog code_dialog;

    /**
     * Registers itself with UserUtils as the callback target, so the login result returns to Back
     * here and not to the activity.
     */
    public PassDialog(HomeBaseAct act) {
        this.act = act;
        this.code_dialog = new Code_Dialog(act);
        userUtils = new UserUtils(act, this);

        View view = LayoutInflater.from(act).inflate(R.layout.fm_pass, null);
        btn_sure = view.findViewById(R.id.btn_sure);
        phone = view.findViewById(R.id.phone);
        pass_edt = view.findViewById(R.id.pass_edt);
        ferget_pass = view.findViewById(R.id.ferget_pass);
        btn_sure = view.findViewById(R.id.btn_sure);
        back = view.findViewById(R.id.back);

        dialog = new Dialog(act);
        dialogWindow = dialog.getWindow();
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(view);
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        btn_sure.setOnClickListener(this);
        ferget_pass.setOnClickListener(this);
        back.setOnClickListener(this);

        // 获取屏幕宽、高用
        windowManager = act.getWindowManager();
        Display d = windowManager.getDefaultDisplay(); // 获取屏幕宽、高度
        p = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        dialogWindow.setGravity(Gravity.CENTER); // 调整悬浮框显示的位置
        // The cast truncates, e.g. a 1080 px wide screen gives 864 px and a 1079 px screen gives
        // 863.2, stored as 863.
        p.width = (int) (d.getWidth() * 0.8); // 宽度为屏幕80%
        dialogWindow.setAttributes(p); // 设置生效
        // Touches outside the dialog do not close it, so the back icon or the code paths below are
        // what close it.
        dialog.setCanceledOnTouchOutside(false);
    }

    public void setPhone(String phonestr) {
        phone.setText(phonestr);
        this.phonestr = phonestr;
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
                passstr = pass_edt.getText().toString();
                if (judepass(passstr)) {
                    // Only the MD5 hash of the password is sent, and Back recomputes the same hash
                    // from passstr.
                    userUtils.login(phonestr, MD5Helper.getInstance().convertToMD5(passstr));
                }
                break;
            case R.id.ferget_pass:
                // The same phone number goes to the verification-code dialog with its three string
                // keys, and that dialog is shown before this one is dismissed.
                code_dialog.setPhone("user_forget", "checkForgetCode", "userForgetPass", phonestr);
                code_dialog.show();
                dismiss();
                break;
        }
    }

    /**
     * Returns false and shows a toast for an empty input or a length outside 6 to 12 inclusive,
     * e.g. 5 characters fail, 6 and 12 pass, and 13 fail; the input is not trimmed, so spaces
     * count.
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

    public void dismiss() {
        dialog.dismiss();
    }

    // 登陆回调
    @Override
    public void Back(JSONObject json_obj, int number, Object object) throws JSONException {
        // Results for any other action number are ignored.
        if (number == Action.login) {
            dialog.dismiss();
            // An existing User object is reused and its fields are overwritten, and a new one is
            // created only when the activity has none.
            if (act.user == null) {
                act.user = new User();
            }
            act.user.isLogin = true;
            act.user.phone = phonestr;
            act.user.name = MD5Helper.getInstance().convertToMD5(passstr);
            // The server's "data" string becomes the user id; getString throws JSONException if
            // the key is absent, and that leaves Back before anything is saved.
            act.user.id = json_obj.getString("data");
            UserDao dao = new UserDao();
            // The store is cleared before saving, so the login that just happened is the only one
            // written here.
            dao.deleteAll();
            dao.save(act.user);  //保存本地数据
            act.showhomefm();
            act.getUserInfo();
        }

    }
}
