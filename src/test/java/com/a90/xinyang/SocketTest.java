/*
 * Runs the app's socket service against the test server and checks what the server recorded per
 * message type through received(type): binds as "11", beats as "9", and order events such as "5",
 * "3" and "6". Pushes from the server come back as "home_receiver" broadcasts, which lastPush
 * reads from the end of the broadcast log. The server's state is read under its own lock because
 * server threads update it while the test polls. Order events reach the service through an
 * app-local "socket_receiver" broadcast that needs a stored user.
 */
package com.a90.xinyang;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import com.a90.xinyang.db.dao.UserDao;

import org.junit.Test;
import org.robolectric.shadows.ShadowApplication;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The socket service connects, binds the user, beats, relays pushes as HomeAct's broadcasts, reconnects. */
public class SocketTest extends OrderFlow {

    @Test
    public void theServiceBindsTheUserBeatsAndReconnectsAfterADrop() {
        String id = placeOrder();
        String user = order().user_id;
        waitFor(() -> online(user));
        // The first bind message carries the logged-in user's id.
        assertEquals(user, received("11").get(0).get("user_id"));
        int beats = received("9").size();
        // Moving the main looper's clock 9 seconds forward lets delayed tasks posted on it come
        // due, so a further beat must follow.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        waitFor(() -> received("9").size() > beats);

        int binds = received("11").size();
        server.dropConnections();
        // After dropConnections the user is at once no longer online on the server, and the
        // reconnect must bind them again.
        assertFalse(online(user));
        waitFor(() -> online(user));
        assertTrue(received("11").size() > binds);

        server.accept(id);
        waitFor(() -> home.wait_fm.isVisible());
        assertEquals(10, lastPush().getIntExtra("status", 0));
        // The order id travels under the empty-string key, as the service puts it.
        assertEquals(id, lastPush().getStringExtra(""));
        server.moveDriver("101", 32.1300, 114.0930);
        waitFor(() -> lastPush().getIntExtra("status", 0) == 16);
        assertEquals("101", lastPush().getStringExtra("driver_id"));
        server.pickUp(id);
        server.progress(id, 2.5, 6);
        waitFor(() -> lastPush().getIntExtra("status", 0) == 20);
        // The progress values 2.5 and 6 arrive formatted as "2.50" and "6".
        assertEquals("2.50", lastPush().getStringExtra("distance"));
        assertEquals("6", lastPush().getStringExtra("travel_time"));
    }

    @Test
    public void anEventRaisedWhileDisconnectedIsSentOnceOnReconnecting() throws InterruptedException {
        String id = placeOrder();
        String user = order().user_id;
        waitFor(() -> online(user));
        server.dropConnections();
        Thread.sleep(300); // the client sees the drop; its reconnect waits for the main looper
        Intent event = new Intent("socket_receiver").putExtra("type", "5").putExtra("driver_id", "101").putExtra("id", id);
        // The event is handed straight to the registered receivers instead of going through
        // sendBroadcast, so it is handled now, while the socket is still down, rather than queued
        // behind the reconnect on the main looper.
        for (BroadcastReceiver r : shadowOf(app).getReceiversForIntent(event)) r.onReceive(app, event);
        waitFor(() -> online(user));
        // This extra wait gives any second copy time to arrive before the count is checked against
        // exactly one.
        idle(300);
        assertEquals(1, received("5").size());
        assertEquals(id, received("5").get(0).get("order_id"));
    }

    @Test
    public void noUserIsBoundWhileLoggedOut() {
        startApp();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
        // With no user, only the timed beat goes out.
        waitFor(() -> received("9").size() == 1);
        idle(200);
        assertTrue(received("11").isEmpty());
        assertTrue(server.state.online.isEmpty());
    }

    @Test
    public void orderEventsAreTakenOnlyFromTheAppAndNeedTheStoredUser() {
        startApp();
        int flags = 0;
        for (ShadowApplication.Wrapper w : shadowOf(app).getRegisteredReceivers()) {
            if (w.intentFilter.hasAction("socket_receiver")) flags = w.flags;
        }
        // The mask test holds whatever other flags are set; if no "socket_receiver" registration
        // is found, flags stays 0 and this fails.
        assertEquals(Context.RECEIVER_NOT_EXPORTED, flags & Context.RECEIVER_NOT_EXPORTED);

        // Deleting the stored user makes the later event go unsent even though the broadcast
        // itself is delivered.
        new UserDao().deleteAll();
        app.sendBroadcast(new Intent("socket_receiver").putExtra("type", "3").putExtra("driver_id", "101").putExtra("id", "1"));
        idle(300);
        assertTrue(received("3").isEmpty());
    }

    private boolean online(String user) {
        // Lock on the same object the server threads use when they change the online set.
        synchronized (server.state) {
            return server.state.online.contains(user);
        }
    }

    /** The last broadcast that the service sent to HomeAct's receiver. */
    private Intent lastPush() {
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        // The search walks backwards so the newest push wins; it returns an empty Intent when none
        // was sent, so getIntExtra yields the default 0 and waitFor keeps polling instead of
        // failing on null.
        for (int i = sent.size() - 1; i >= 0; i--) if ("home_receiver".equals(sent.get(i).getAction())) return sent.get(i);
        return new Intent();
    }
}
