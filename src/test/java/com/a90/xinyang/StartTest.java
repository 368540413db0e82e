/*
 * Starts the app from a fresh install and checks the stored user row, the login dialog and the
 * update-check counter.
 */
package com.a90.xinyang;

import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.ui.home.HomeAct;
import com.tencent.bugly.beta.Beta;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** MyApp and its init service start, LaunchAct makes the local user row and opens HomeAct. */
public class StartTest extends AppTest {

    @Test
    public void freshInstallOpensHomeWithThePhoneLogin() {
        // The counter is read before start so that exactly one new check can be counted.
        int checks = Beta.checkCount;
        HomeAct home = startApp();

        User user = new UserDao().queryForFirst();
        // The row exists but is not logged in, which is why the login dialog is showing.
        assertFalse(user.isLogin);
        assertTrue(home.phoneDilag.dialog.isShowing());
        assertTrue(texts(home.phoneDilag.dialog).contains("手机号登录"));
        assertEquals(checks + 1, Beta.checkCount);
    }
}
