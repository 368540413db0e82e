package com.a90.xinyang;

import com.a90.xinyang.ui.home.HomeAct;

import org.junit.Before;
import org.junit.Test;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;

/** Push alias set from the user info (JPush); its clearing on logout is in SessionTest, the upgrade check in StartTest. */
public class PushUpgradeTest extends AppTest {

    @Before
    public void noAlias() {
        JPushInterface.alias = null;
    }

    @Test
    public void aliasFromUserInfo() {
        HomeAct home = startLoggedIn("13800000007", "123456");
        waitFor(() -> JPushInterface.alias != null);
        assertEquals(server.state.users.get(home.user.id).alias, JPushInterface.alias);
    }
}
