/*
 * Drives HomeAct's login dialogs under Robolectric against the stub server from AppTest. Each test
 * types into a dialog and presses its confirm button through next, then finds the following dialog
 * by its visible text through shown. Results are checked in three places: the stub server's state
 * (users and code types), the first row of the local UserDao table, and the JPush alias. loggedIn
 * waits until the side menu shows the phone before it reads the stored row, so the login round
 * trip has finished before anything stored is asserted.
 */
package com.a90.xinyang;

import android.app.Dialog;
import android.widget.EditText;

import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.ui.home.HomeAct;
import com.yq008.basepro.util.MD5Helper;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** Register a new phone, log in with phone and password, reset a forgotten password. */
public class LoginTest extends AppTest {
    /**
     * An 11-digit number starting with 138. The input test shows that a 128 prefix is refused as
     * badly formatted, so any replacement must keep a format the app accepts.
     */
    private static final String PHONE = "13800000002";

    @Test
    public void registerNewPhone() {
        HomeAct home = startApp();
        // For a phone the server does not know, the phone dialog leads to the code dialog. After
        // server.addUser it leads to the password-login dialog instead.
        next(home.phoneDilag.dialog, R.id.et_phone, PHONE);
        Dialog code = shown("输入验证码");
        assertTrue(texts(code).contains(PHONE));
        click(code.findViewById(R.id.code_btn));
        // The code is sent asynchronously, so the test polls the stub server until it holds a code
        // for the phone before reading it.
        waitFor(() -> server.code(PHONE) != null);
        // The code type marks this as a registration; the forgotten-password flow expects
        // user_forget instead.
        assertEquals("user_reg", server.state.codeTypes.get(PHONE));
        // Once a code is sent, the button shows a countdown and stops being clickable, so a second
        // code cannot be requested straight away.
        waitFor(() -> texts(code).contains("秒后可重发"));
        assertFalse(code.findViewById(R.id.code_btn).isClickable());
        next(code, R.id.code_edt, server.code(PHONE));
        Dialog pass = shown("设置密码");
        next(pass, R.id.pass_set, "secret2");

        String id = loggedIn(home);
        assertFalse(code.isShowing() || pass.isShowing() || home.phoneDilag.dialog.isShowing());
        // Both sides are compared upper-cased, because md5 here returns upper case and the test
        // does not fix the case of the stored hash.
        assertEquals(md5("secret2"), server.state.users.get(id).pass.toUpperCase());
        // The local row's name field holds the password hash, as the app stores it.
        assertEquals(md5("secret2"), new UserDao().queryForFirst().name.toUpperCase());
        // The alias is "xy" followed by the server's user id.
        assertEquals("xy" + id, JPushInterface.alias);
    }

    @Test
    public void registerDialogsCheckTheirInput() {
        HomeAct home = startApp();
        Dialog phone = home.phoneDilag.dialog;
        // A single space gets the empty-phone toast, so whitespace-only input counts as empty.
        next(phone, R.id.et_phone, " ");
        assertEquals("请输入手机号", toast());
        // The number has the right length, but the 12 prefix is refused as badly formatted.
        next(phone, R.id.et_phone, "12800000002");
        assertEquals("手机号格式不正确", toast());
        next(phone, R.id.et_phone, PHONE);

        Dialog code = shown("输入验证码");
        next(code, R.id.code_edt, "");
        assertEquals("请输入验证码", toast());
        // Five digits is rejected; the next line's six digits passes the format check.
        next(code, R.id.code_edt, "12345");
        assertEquals("验证码格式错误", toast());
        next(code, R.id.code_edt, "123456");
        // A well-formed code sent before any code was requested gets its toast asynchronously,
        // hence waitFor rather than an immediate check.
        waitFor(() -> "请先获取验证码".equals(toast()));
        click(code.findViewById(R.id.code_btn));
        waitFor(() -> server.code(PHONE) != null);
        // Picks whichever of the two fixed codes differs from the real one, so the wrong-code case
        // holds whatever code the server sent.
        next(code, R.id.code_edt, server.code(PHONE).equals("123456") ? "654321" : "123456");
        waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code leaves the dialog open for another try.
        assertTrue(code.isShowing());

        next(code, R.id.code_edt, server.code(PHONE));
        Dialog pass = shown("设置密码");
        next(pass, R.id.pass_set, "");
        assertEquals("请输入密码", toast());
        // Thirteen characters is outside the 6-12 range.
        next(pass, R.id.pass_set, "1234567890123");
        assertEquals("请输入6-12位密码", toast());
        // The short idle gives any request time to reach the server; the user list must still be
        // empty afterwards.
        idle(300);
        assertTrue(pass.isShowing() && server.state.users.isEmpty());
    }

    @Test
    public void logInWithPhoneAndPassword() {
        // Registering the phone first makes the phone dialog lead to password login rather than to
        // registration.
        String id = server.addUser(PHONE, "secret3");
        HomeAct home = startApp();
        next(home.phoneDilag.dialog, R.id.et_phone, PHONE);
        Dialog pass = shown("密码登录");
        assertTrue(texts(pass).contains(PHONE));
        next(pass, R.id.pass_edt, "secret3");

        assertEquals(id, loggedIn(home));
        assertEquals(md5("secret3"), new UserDao().queryForFirst().name.toUpperCase());
        assertFalse(pass.isShowing() || home.phoneDilag.dialog.isShowing());
        assertEquals("xy" + id, JPushInterface.alias);
    }

    @Test
    public void passwordDialogChecksAndWrongPassword() {
        server.addUser(PHONE, "secret3");
        HomeAct home = startApp();
        next(home.phoneDilag.dialog, R.id.et_phone, PHONE);
        Dialog pass = shown("密码登录");
        next(pass, R.id.pass_edt, "");
        assertEquals("请输入密码", toast());
        next(pass, R.id.pass_edt, "12345");
        assertEquals("请输入6-12位密码", toast());
        // A well-formed but wrong password is refused in the server reply, so the toast arrives
        // asynchronously.
        next(pass, R.id.pass_edt, "wrong33");
        waitFor(() -> "密码错误".equals(toast()));
        idle(300);
        // A stored row exists here but is not marked logged in.
        assertFalse(new UserDao().queryForFirst().isLogin);
        assertEquals("未登录", home.name.getText().toString());
        assertTrue(pass.isShowing());
    }

    @Test
    public void forgottenPassword() {
        String id = server.addUser(PHONE, "oldpass4");
        HomeAct home = startApp();
        next(home.phoneDilag.dialog, R.id.et_phone, PHONE);
        // The ferget_pass link on the password-login dialog opens the same code dialog that
        // registration uses.
        click(shown("密码登录").findViewById(R.id.ferget_pass));
        Dialog code = shown("输入验证码");
        click(code.findViewById(R.id.code_btn));
        waitFor(() -> server.code(PHONE) != null);
        assertEquals("user_forget", server.state.codeTypes.get(PHONE));
        next(code, R.id.code_edt, server.code(PHONE));
        next(shown("设置密码"), R.id.pass_set, "newpass4");

        assertEquals(id, loggedIn(home));
        assertEquals(md5("newpass4"), server.state.users.get(id).pass.toUpperCase());
        // Confirms that the stored hash no longer matches the old password.
        assertFalse(md5("oldpass4").equals(server.state.users.get(id).pass.toUpperCase()));
    }

    /** Waits until the side menu shows the user's name, and returns the id of the stored logged-in row. */
    private String loggedIn(HomeAct home) {
        // The name shows the phone only once login has finished, so the row read next reflects the
        // completed login.
        waitFor(() -> PHONE.equals(home.name.getText().toString()));
        User user = new UserDao().queryForFirst();
        assertTrue(user.isLogin);
        return user.id;
    }

    private static String md5(String text) {
        // Upper-cases the hex digest so comparisons do not depend on the helper's letter case.
        return MD5Helper.getInstance().convertToMD5(text).toUpperCase();
    }

    private static void next(Dialog dialog, int edit, String text) {
        ((EditText) dialog.findViewById(edit)).setText(text);
        // btn_sure is the confirm button that every dialog in these tests shares.
        click(dialog.findViewById(R.id.btn_sure));
    }

    private static Dialog shown(String text) {
        // A one-element array lets the lambda store its match, since a lambda can capture only
        // effectively final locals.
        Dialog[] found = new Dialog[1];
        waitFor(() -> {
            // Scans every dialog shown so far. isShowing drops the ones already dismissed, and if
            // several match, the last one in the list wins.
            for (Dialog d : ShadowDialog.getShownDialogs()) if (d.isShowing() && texts(d).contains(text)) found[0] = d;
            return found[0] != null;
        });
        return found[0];
    }
}
