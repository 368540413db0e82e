/*
 * Checks the change-password screen reached from home through the profile: the code button's
 * countdown, the input checks in order, the server refusing a wrong code, and that the new
 * password works on the next start. openChangePass logs in and walks the two screens. submit
 * resets toasts before each tap, so toast() sees only that tap's message. passOnServer reads the
 * stored hash of the first server user.
 */
package com.a90.xinyang;

import android.os.Looper;

import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.ui.info.Change_Pass_Act;
import com.a90.xinyang.ui.info.InfoAct;
import com.yq008.basepro.util.MD5Helper;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Change password (verCode user_alter, altUserPass); the next start logs in with the new one. */
public class ChangePassTest extends AppTest {
    private static final String PHONE = "13800000004";

    private Change_Pass_Act openChangePass() {
        HomeAct home = startLoggedIn(PHONE, "123456");
        click(home.head_layout);
        InfoAct info = (InfoAct) open(home);
        click(info.binding.mpasswod);
        return (Change_Pass_Act) open(info);
    }

    private void submit(Change_Pass_Act screen, String code, String pass) {
        ShadowToast.reset();
        screen.binding.code.setText(code);
        screen.binding.password.setText(pass);
        click(screen.binding.btnSure);
    }

    private String passOnServer() {
        return server.state.users.values().iterator().next().pass;
    }

    @Test
    public void codeThenNewPassword() {
        Change_Pass_Act screen = openChangePass();
        assertEquals(PHONE, screen.binding.phone.getText().toString());
        click(screen.binding.sendCode);
        // The button shows a countdown and cannot be tapped until it ends.
        waitFor(() -> screen.binding.sendCode.getText().toString().endsWith("秒后可重发"));
        assertFalse(screen.binding.sendCode.isClickable());
        submit(screen, server.code(PHONE), "654321");
        waitFor(screen::isFinishing);
        assertEquals("密码修改成功", toast());
        // The server keeps the MD5 of the new password.
        assertEquals(MD5Helper.getInstance().convertToMD5("654321"), passOnServer());

        ShadowToast.reset();
        HomeAct again = startApp();
        // Waits for either a finished login or a refusal, then asserts that it was not a refusal.
        waitFor(() -> again.name_str != null || ShadowToast.showedToast("密码错误"));
        assertFalse(ShadowToast.showedToast("密码错误"));
        assertTrue(again.user.isLogin);
    }

    @Test
    public void inputChecksAndRefusedCode() {
        Change_Pass_Act screen = openChangePass();
        String before = passOnServer();
        // The first three checks answer at once in this order: empty password, a length outside 6
        // to 12, a code that is too short.
        submit(screen, "123456", "");
        assertEquals("请输入密码", toast());
        submit(screen, "123456", "12345");
        assertEquals("请输入6-12位密码", toast());
        submit(screen, "12345", "654321");
        assertEquals("请输入正确验证码", toast());
        submit(screen, "123456", "654321");
        // A well-formed code with none sent yet is refused by the server, hence the wait.
        waitFor(() -> "请先获取验证码".equals(toast()));

        click(screen.binding.sendCode);
        waitFor(() -> server.code(PHONE) != null);
        // Chooses a six-digit code that is sure to differ from the one sent.
        String wrong = server.code(PHONE).equals("000000") ? "111111" : "000000";
        submit(screen, wrong, "654321");
        waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(screen.isFinishing());
        assertEquals(before, passOnServer());

        // Sixty-one seconds of main-looper time lets the countdown finish, so the button is
        // enabled and shows the resend text.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61));
        assertEquals("重新获取验证码", screen.binding.sendCode.getText().toString());
        assertTrue(screen.binding.sendCode.isClickable());
    }
}
