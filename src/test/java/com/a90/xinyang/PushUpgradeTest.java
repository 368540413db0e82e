package com.a90.xinyang;

import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.ui.info.InfoAct;
import com.tencent.bugly.beta.Beta;

import org.junit.Before;
import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/** Job 28: push alias set from the user info (JPush), cleared on logout; upgrade check (Bugly) at HomeAct's start. */
public class PushUpgradeTest extends AppTest {

    @Before
    public void noAlias() {
        JPushInterface.alias = null;
    }

    @Test
    public void aliasFromUserInfoClearedOnLogout() {
        int checks = Beta.checkCount;
        HomeAct home = startLoggedIn("13800000007", "123456");
        assertEquals(checks + 1, Beta.checkCount);
        waitFor(() -> JPushInterface.alias != null);
        assertEquals(server.state.users.get(home.user.id).alias, JPushInterface.alias);

        click(home.head_layout);
        InfoAct info = (InfoAct) open(home);
        click(info.binding.btnClose);
        assertEquals("", JPushInterface.alias);
        assertEquals("未登录", home.name.getText().toString());
        assertFalse(new UserDao().queryForFirst().isLogin);
    }
}
