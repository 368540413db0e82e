/*
 * Checks HomeAct's side menu through AppTest's helpers, with each case starting from a fresh app.
 * openMenu taps the left button, advances the main looper 300 ms so the slide can finish, and
 * checks that the panel is showing and visible. When logged in, each entry is tapped and open()
 * returns the screen that tap started. When logged out, every entry tap must show the phone-login
 * dialog and start nothing, and the dialog's back button closes it before the next entry is tried.
 */
package com.a90.xinyang;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.a90.xinyang.ui.account.AccountAct;
import com.a90.xinyang.ui.back.Back_Act;
import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.ui.info.InfoAct;
import com.a90.xinyang.ui.trip.trip.MyTripAct;

import org.junit.Test;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The side menu opens from the left button and back closes it; its entries open their screens,
 * or the login dialog when nobody is logged in. */
public class SideMenuTest extends AppTest {

    @Test
    public void loggedInEntriesOpenTheirScreens() {
        HomeAct home = startLoggedIn("13900000001", "secret1");
        openMenu(home);
        // The panel's first text is the phone number used to log in, followed by the six entries
        // in order.
        assertEquals("13900000001\n我的行程\n我的账户\n法律条款\n关于我们\n意见反馈\n联系客服", texts(home.swipeMenu.getChildAt(0)));
        // Sizes are the 1080-px design's, scaled to this 320-px-wide screen: the 45 px entries draw at 13 px.
        TextView myTrip = (TextView) ((ViewGroup) home.findViewById(R.id.my_trip)).getChildAt(0);
        // The expected size uses integer division: 45 * 320 = 14400, and 14400 / 1080 = 13 (13.33
        // truncated), so the 0.5 delta accepts 12.5 to 13.5.
        assertEquals(45 * 320 / 1080, myTrip.getTextSize(), 0.5);
        assertEquals(MyTripAct.class, entry(home, R.id.my_trip).getClass());
        assertEquals(AccountAct.class, entry(home, R.id.my_account).getClass());
        assertEquals(Back_Act.class, entry(home, R.id.feedback_information).getClass());
        Activity info = entry(home, R.id.head_layout);
        assertEquals(InfoAct.class, info.getClass());
        // The profile screen gets the logged-in phone number as its "name" extra.
        assertEquals("13900000001", info.getIntent().getStringExtra("name"));
        // While a user is logged in, none of these taps raises the login dialog.
        assertFalse(home.phoneDilag.dialog.isShowing());
    }

    @Test
    public void backClosesTheMenuAndLoggedOutEntriesAskForLogin() {
        HomeAct home = startAppWithLocation();
        // A fresh start shows the login dialog over home, so it is dismissed first to reach the
        // left button.
        click(home.phoneDilag.dialog.findViewById(R.id.back));
        assertFalse(home.phoneDilag.dialog.isShowing());
        openMenu(home);
        home.onBackPressed();
        // The 300 ms idle lets the closing slide run; after it the panel must be hidden, and back
        // must not have finished HomeAct.
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertFalse(home.swipeMenu.isMenuShowing());
        assertEquals(View.INVISIBLE, home.swipeMenu.getChildAt(0).getVisibility());
        assertFalse(home.isFinishing());

        // The menu is opened again each round, and each round ends by dismissing the dialog so the
        // next entry starts from the same state.
        for (int id : new int[]{R.id.my_trip, R.id.my_account, R.id.feedback_information, R.id.head_layout}) {
            openMenu(home);
            click(home.findViewById(id));
            assertTrue(home.phoneDilag.dialog.isShowing());
            // Null here means the tap started no screen at all.
            assertNull(shadowOf(home).getNextStartedActivity());
            click(home.phoneDilag.dialog.findViewById(R.id.back));
        }
    }

    private static void openMenu(HomeAct home) {
        click(home.activity_home_left);
        shadowOf(getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(home.swipeMenu.isMenuShowing());
        assertEquals(View.VISIBLE, home.swipeMenu.getChildAt(0).getVisibility());
    }

    /** Taps the menu entry and opens the screen that it starts. */
    private Activity entry(HomeAct home, int id) {
        click(home.findViewById(id));
        return open(home);
    }
}
