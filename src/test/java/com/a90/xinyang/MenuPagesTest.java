/*
 * Opens HomeAct's side-menu entries and checks where each one leads. Feedback posts to the stub
 * server, the legal and about entries load WebAct with a page on the stub server's HTTP port, and
 * customer service asks before dialing. menu opens the drawer and then clicks an entry; page adds
 * the WebAct checks on top of that and returns the activity. The last test dismisses the login
 * dialog to show that the pages and the dial prompt also work when logged out.
 */
package com.a90.xinyang;

import android.content.Intent;
import android.view.View;

import com.a90.xinyang.ui.WebAct;
import com.a90.xinyang.ui.back.Back_Act;
import com.a90.xinyang.ui.home.HomeAct;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Feedback (userSubmitView); legal provisions and about us in WebAct, customer service dial. */
public class MenuPagesTest extends AppTest {

    /**
     * The entries sit in the left menu, so it has to be opened before an entry can be clicked.
     */
    private static void menu(HomeAct home, View entry) {
        click(home.activity_home_left);
        click(entry);
    }

    private WebAct page(HomeAct home, View entry, String title, String path) {
        menu(home, entry);
        WebAct web = (WebAct) open(home);
        assertTrue(texts(web).contains(title));
        // The loaded URL's port must be the stub server's HTTP port, which shows the page address
        // came from the stub.
        assertEquals(server.httpPort(), android.net.Uri.parse(shadowOf(web.web).getLastLoadedUrl()).getPort());
        assertTrue(shadowOf(web.web).getLastLoadedUrl().endsWith(path));
        return web;
    }

    @Test
    public void feedbackSent() {
        HomeAct home = startLoggedIn("13800000005", "123456");
        menu(home, home.feedback_information);
        Back_Act feedback = (Back_Act) open(home);
        click(feedback.binding.btnSure);
        // An empty text is refused locally with a toast, before any request.
        assertEquals("请输入反馈信息", toast());
        feedback.binding.backEdt.setText("司机很准时");
        click(feedback.binding.btnSure);
        waitFor(() -> "感谢您的反馈".equals(toast()));
        assertEquals("司机很准时", server.state.feedback.get(0).get("content"));
        // The feedback carries both the typed content and the logged-in user's id.
        assertEquals(home.user.id, server.state.feedback.get(0).get("user_id"));

        // Users are cleared under the state's lock, as other test writes to that state are. The
        // next submit then fails with a user-not-found reply and stores no second feedback.
        synchronized (server.state) {
            server.state.users.clear();
        }
        click(feedback.binding.btnSure);
        waitFor(() -> "用户不存在".equals(toast()));
        assertEquals(1, server.state.feedback.size());
    }

    @Test
    public void pagesAndServicePhoneLoggedIn() {
        HomeAct home = startLoggedIn("13800000006", "123456");
        WebAct legal = page(home, home.legal_provisions, "法律条款", "/page/agree");
        click(legal.findViewById(R.id.back));
        // The back button finishes WebAct.
        assertTrue(legal.isFinishing());
        page(home, home.about_we, "关于我们", "/page/about");

        menu(home, home.Contact_Customer_Service);
        assertTrue(texts(latestDialog()).contains("确定拨打客服电话400-600-8000"));
        click(latestDialog().findViewById(R.id.btn_sure));
        Intent dial = shadowOf(home).getNextStartedActivity();
        // The dial uses ACTION_DIAL with a tel: URI, so it opens the dialer rather than placing
        // the call.
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:400-600-8000", dial.getDataString());
    }

    @Test
    public void pagesFromTheServerReplyWhenLoggedOut() {
        HomeAct home = startApp();
        // Dismisses the login dialog that opens at start, so the menu can be reached.
        home.phoneDilag.dismiss();
        page(home, home.legal_provisions, "法律条款", "/page/agree");
        page(home, home.about_we, "关于我们", "/page/about");

        menu(home, home.Contact_Customer_Service);
        assertTrue(texts(latestDialog()).contains("400-600-8000"));
        click(latestDialog().findViewById(R.id.btn_delete));
        // Drains every started intent; cancelling with btn_delete must have started no dial.
        for (Intent i; (i = shadowOf(home).getNextStartedActivity()) != null; ) {
            assertNotEquals(Intent.ACTION_DIAL, i.getAction());
        }
    }
}
