/*
 * Covers two ways a session ends: another push connection claiming the same account, and logging
 * out from the info screen. When the account is claimed elsewhere, HomeAct shows a hint dialog
 * whose confirm logs in again and whose cancel logs out. loggedInElsewhere waits until the stub
 * push server lists the user online, then opens a second raw socket, sends a message for that user
 * and returns the socket for the test's try-with-resources. assertLoggedOut checks the local row,
 * the menu name and avatar, and the cleared push alias.
 */
package com.a90.xinyang;

import android.app.Activity;

import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.ui.home.HomeAct;

import org.junit.Test;

import java.io.IOException;
import java.net.Socket;
import java.nio.charset.StandardCharsets;

import cn.jpush.android.api.JPushInterface;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Logged in elsewhere (push 104 and the hint dialog), and log out from InfoAct. */
public class SessionTest extends AppTest {

    @Test
    public void loggedInElsewhereLogsInAgain() throws IOException {
        HomeAct home = startLoggedIn("13800000005", "secret5");
        String id = new UserDao().queryForFirst().id;
        // The second connection stays open until the test ends.
        try (Socket other = loggedInElsewhere(home, id)) {
            synchronized (server.state) {
                // The user is renamed on the server before confirming, so the new name in the menu
                // shows a fresh login reply.
                server.state.users.get(id).name = "小杨";
            }
            click(home.hintDialog.btn_sure);
            waitFor(() -> "小杨".equals(home.name.getText().toString()));
            assertTrue(new UserDao().queryForFirst().isLogin);
            assertFalse(home.hintDialog.dialog.isShowing());
        }
    }

    @Test
    public void loggedInElsewhereCancelLogsOut() throws IOException {
        HomeAct home = startLoggedIn("13800000005", "secret5");
        try (Socket other = loggedInElsewhere(home, new UserDao().queryForFirst().id)) {
            click(home.hintDialog.btn_delete);
            assertLoggedOut(home);
        }
    }

    @Test
    public void logOutFromInfo() {
        HomeAct home = startLoggedIn("13800000024", "secret24");
        assertEquals("13800000024", home.name.getText().toString());
        // At login the alias is "xy" plus the user id; assertLoggedOut checks that it is cleared.
        assertEquals("xy" + new UserDao().queryForFirst().id, JPushInterface.alias);
        click(home.activity_home_left);
        click(home.head_layout);
        Activity info = open(home);
        // btn_close logs out and finishes the info screen.
        click(info.findViewById(R.id.btn_close));
        assertTrue(info.isFinishing());
        assertLoggedOut(home);
    }

    /** The same account binds from another push connection: the app hears 104 and shows the hint dialog. */
    private Socket loggedInElsewhere(HomeAct home, String id) throws IOException {
        // Waiting until the user is online makes sure the first connection is registered before
        // the second one claims the account.
        waitFor(() -> {
            synchronized (server.state) {
                return server.state.online.contains(id);
            }
        });
        Socket other = new Socket("127.0.0.1", server.pushPort());
        other.getOutputStream().write(("{\"type\":\"11\",\"user_id\":\"" + id + "\"}").getBytes(StandardCharsets.UTF_8));
        waitFor(() -> home.hintDialog.dialog.isShowing());
        assertTrue(texts(home.hintDialog.dialog).contains("您的账号在其他地方登陆"));
        return other;
    }

    private void assertLoggedOut(HomeAct home) {
        // The idle lets the logout finish before the row and the views are read.
        idle(100);
        assertFalse(new UserDao().queryForFirst().isLogin);
        assertEquals("未登录", home.name.getText().toString());
        // The avatar falls back to the default head_portrait drawable.
        assertEquals(R.drawable.head_portrait, shadowOf(home.head.getDrawable()).getCreatedFromResId());
        // Logout sets the alias to an empty string, not null.
        assertEquals("", JPushInterface.alias);
    }
}
