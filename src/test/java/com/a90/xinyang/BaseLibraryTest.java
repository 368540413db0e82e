/*
 * Checks base-library behaviour that the screens depend on, by driving real activities under
 * Robolectric against the test server held in `server`. The first test routes all traffic through
 * `record()`, a loopback HttpServer that copies each request into `sent` and forwards it to the
 * API address. It then decodes each body with `params` and `data` to check the request envelope.
 * The other tests repoint the `xinyang.api.url` system property mid-run to make requests fail,
 * drag the list with `pullDown`, and read the user table through `rows()`. `stopRecorder` runs
 * after every test.
 */
package com.a90.xinyang;

import android.app.Activity;
import android.content.Intent;
import android.os.SystemClock;
import android.support.v4.widget.SwipeRefreshLayout;
import android.view.MotionEvent;

import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.db.helper.MyDatabaseHelper;
import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.ui.launch.LaunchAct;
import com.a90.xinyang.ui.msg.MsgAct;
import com.a90.xinyang.ui.msg.Msg_Adapter;
import com.a90.xinyang.ui.msg.Msg_Bean;
import com.google.common.io.ByteStreams;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.j256.ormlite.dao.DaoManager;
import com.sun.net.httpserver.HttpServer;
import com.yq008.basepro.util.MD5Helper;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.net.URLDecoder;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import stubserver.State;

import static java.nio.charset.StandardCharsets.UTF_8;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The base library's rules that the jobs rest on: the request form, replies, list paging, the user row, the event bus. */
public class BaseLibraryTest extends AppTest {
    /**
     * Login credentials for the tests; PASS is also hashed with MD5Helper to predict the exact
     * login request data.
     */
    private static final String PHONE = "13800000001", PASS = "secret1";
    /**
     * Toast text the failure test waits for after a request to a port where nothing listens.
     */
    private static final String FAILED = "网络请求失败，请稍后重试";
    /** Path and body of each request, as the server stand-in got it. */
    private final List<String[]> sent = new CopyOnWriteArrayList<>();
    /**
     * Stays null unless record() ran in this test.
     */
    private HttpServer recorder;

    @After
    public void stopRecorder() {
        // Stopping with zero delay frees the recorder's port before the next test; tests that
        // never record leave it null.
        if (recorder != null) recorder.stop(0);
    }

    /**
     * Records every request from login through the home screen's user-info load and checks the
     * envelope they all share.
     */
    @Test
    public void requestsPostTheSignedFormToTheSetAddress() throws Exception {
        record();
        // Taken before the app starts, so each request's millisecond time must fall between this
        // value and the moment it is checked.
        long before = System.currentTimeMillis();
        HomeAct home = startLoggedIn(PHONE, PASS);
        // Reads the first user the server holds as the logged-in one.
        String id = server.state.users.values().iterator().next().id;

        // The reply's data (getJsonDataObject) fills the side menu; the login's (getJsonDataString) is the stored id.
        assertEquals(PHONE, home.name.getText().toString());
        assertEquals(id, new UserDao().queryForFirst().id);
        // The versionCode is compared as text because the request carries version as a string.
        String version = String.valueOf(app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionCode);
        HashSet<String> signs = new HashSet<>();
        for (String[] request : sent) {
            assertEquals("/index.php/Home/Index/index", request[0]);
            // The body must be a single form field named params; an ampersand would mean extra
            // fields.
            assertTrue(request[1], request[1].startsWith("params=") && !request[1].contains("&"));
            JsonObject params = params(request);
            // Exact key-set equality, so a missing or an extra key fails.
            assertEquals(new HashSet<>(Arrays.asList("time", "plat", "version", "sign", "method", "end", "data")), params.keySet());
            long time = Long.parseLong(params.get("time").getAsString());
            assertTrue(time >= before && time <= System.currentTimeMillis());
            assertEquals("2", params.get("plat").getAsString());
            assertEquals("1", params.get("end").getAsString());
            assertEquals(version, params.get("version").getAsString());
            signs.add(params.get("sign").getAsString());
        }
        // Every request in this run carries the same sign, and it is not empty.
        assertEquals(1, signs.size());
        assertFalse(signs.contains(""));
        // Compared as an exact string, so the key order phone then pass and the MD5 of the
        // password both matter.
        assertEquals("{\"phone\":\"" + PHONE + "\",\"pass\":\"" + MD5Helper.getInstance().convertToMD5(PASS) + "\"}",
                data("userLogin"));
        assertEquals("{\"user_id\":\"" + id + "\"}", data("getUserInfo"));
    }

    /**
     * Opens the message list from home and waits for its two rows, then pulls down while the API
     * points at a closed port, and again after restoring it.
     */
    @Test
    public void aFailedPullDownKeepsTheRowsAndTheNextOneReloads() throws Exception {
        HomeAct home = startLoggedIn(PHONE, PASS);
        click(home.activity_home_message);
        MsgAct screen = (MsgAct) open(home);
        Msg_Adapter rows = (Msg_Adapter) screen.binding.rvList.getAdapter();
        waitFor(() -> rows.getItemCount() == 2);

        // A request that fails: the user is told, the rows stay, the screen can be pulled again.
        addMsg("t1");
        SwipeRefreshLayout swipe = screen.findViewById(R.id.swipeLayout);
        // Saved so that the second pull goes back to the working server.
        String api = System.getProperty("xinyang.api.url");
        // A port freed right after binding, so the connection is refused and the request fails.
        System.setProperty("xinyang.api.url", "http://127.0.0.1:" + closedPort() + "/index.php/Home/Index/index");
        pullDown(swipe);
        waitFor(() -> FAILED.equals(toast()));
        // After the failure, the spinner and the loading dialog are gone and the adapter still
        // holds the two rows it had.
        assertFalse(swipe.isRefreshing());
        assertFalse(latestDialog().isShowing());
        assertEquals(2, rows.getItemCount());

        System.setProperty("xinyang.api.url", api);
        // The message t1 added before the failed pull shows only once a pull succeeds, taking the
        // count from two to three.
        pullDown(swipe);
        waitFor(() -> rows.getItemCount() == 3);
        assertTrue(titles(rows).contains("t1"));
        assertFalse(swipe.isRefreshing());
    }

    /**
     * Seeds a stored row marked as logged in, starts the app from LaunchAct's next intent, and
     * checks that login fills the row with the server's id.
     */
    @Test
    public void theUserRowFollowsLoginAndADestroyedScreenHearsNoEvents() throws Exception {
        // The user table starts empty in this test.
        assertNull(new UserDao().queryForFirst());
        String id = server.addUser(PHONE, PASS);
        // The name set on the server is what the home screen must show after its user-info load.
        server.state.users.get(id).name = "张三";
        User stored = new User();
        stored.phone = PHONE;
        stored.name = MD5Helper.getInstance().convertToMD5(PASS);
        stored.isLogin = true;
        new UserDao().save(stored);
        // Started without the init service: the screens don't wait for it.
        Activity launch = Robolectric.buildActivity(LaunchAct.class).setup().get();
        // LaunchAct forwards to HomeAct; reusing its intent starts home as a real launch would.
        Intent intent = shadowOf(launch).getNextStartedActivity();
        ActivityController<HomeAct> first = Robolectric.buildActivity(HomeAct.class, intent).setup();
        HomeAct home = first.get();
        waitFor(() -> "张三".equals(home.name.getText().toString()));
        List<User> rows = rows();
        assertEquals(1, rows.size());
        assertEquals(id, rows.get(0).id);
        assertTrue(rows.get(0).isLogin);
        // Runs the services started so far and idles before the first screen is torn down.
        runStartedServices();
        idle(300);

        // The home screen goes; the next start's login fails (status 0): its message shows and the
        // logout event clears the user row, which only the live screen hears.
        first.pause().stop().destroy();
        // Changing the server's password makes the next automatic login get a refusal.
        server.state.users.get(id).pass = "changed";
        HomeAct again = startApp();
        waitFor(() -> "密码错误".equals(toast()));
        assertEquals("未登录", again.name.getText().toString());
        // The destroyed screen keeps its old name: it no longer hears the logout event.
        assertEquals("张三", home.name.getText().toString());
        rows = rows();
        assertEquals(1, rows.size());
        // Logout clears id and isLogin in the existing row rather than deleting it.
        assertNull(rows.get(0).id);
        assertFalse(rows.get(0).isLogin);
    }

    /** Puts a recorder between the app and the server stand-in: it keeps each request as the stand-in gets it. */
    private void record() throws Exception {
        // Read before the property is replaced, so forwarding still reaches the real server.
        String target = System.getProperty("xinyang.api.url");
        // Port 0 lets the system pick a free loopback port.
        recorder = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        recorder.createContext("/", ex -> {
            // The whole body is read once so it can be both recorded and forwarded unchanged.
            byte[] body = ByteStreams.toByteArray(ex.getRequestBody());
            sent.add(new String[]{ex.getRequestURI().getPath(), new String(body, UTF_8)});
            HttpURLConnection c = (HttpURLConnection) new URL(target).openConnection();
            c.setDoOutput(true);
            // Content-Type is copied so the server parses the form the way the app sent it.
            c.setRequestProperty("Content-Type", ex.getRequestHeaders().getFirst("Content-Type"));
            c.getOutputStream().write(body);
            byte[] reply = ByteStreams.toByteArray(c.getInputStream());
            // Replies with status 200 and the server's body; the server's own status is not passed
            // on.
            ex.sendResponseHeaders(200, reply.length);
            ex.getResponseBody().write(reply);
            ex.close();
        });
        recorder.start();
        // Points the app at the recorder on the same path the server uses.
        System.setProperty("xinyang.api.url", "http://127.0.0.1:" + recorder.getAddress().getPort() + "/index.php/Home/Index/index");
    }

    /**
     * Strips the params= prefix, URL-decodes as UTF-8 and parses JSON; for example,
     * params=%7B%22a%22%3A1%7D becomes {"a":1}.
     */
    private static JsonObject params(String[] request) {
        try {
            return JsonParser.parseString(URLDecoder.decode(request[1].substring("params=".length()), "UTF-8")).getAsJsonObject();
        } catch (UnsupportedEncodingException e) {
            // UTF-8 is always supported, so this only wraps the checked exception.
            throw new IllegalStateException(e);
        }
    }

    /** The data of the first request of the method. */
    private String data(String method) {
        // Scans in arrival order; the data field is itself JSON text and is returned unparsed.
        for (String[] request : sent) {
            JsonObject params = params(request);
            if (params.get("method").getAsString().equals(method)) return params.get("data").getAsString();
        }
        // Fails the test when no request used that method.
        throw new AssertionError("not sent: " + method);
    }

    private void addMsg(String title) {
        // Holds the state's lock while adding, as this test class's other server edits do.
        synchronized (server.state) {
            State.Msg m = new State.Msg();
            // For example, title t1 gives id mt1 and content c1.
            m.id = "m" + title;
            // The message goes to the first user on the server.
            m.user_id = server.state.users.values().iterator().next().id;
            m.title = title;
            m.content = title.replace('t', 'c');
            m.time = "2024-01-01 08:00";
            server.state.messages.put(m.id, m);
        }
    }

    private static String titles(Msg_Adapter rows) {
        List<String> titles = new ArrayList<>();
        // Joined as a list string, so contains() checks for a title by substring.
        for (Msg_Bean bean : rows.getData()) titles.add(bean.getTitle());
        return titles.toString();
    }

    /** Drags the list down as a user does. Robolectric draws nothing, so the spinner's animation, at whose end
     * the layout calls its refresh listener, never ends: this makes that call. */
    private static void pullDown(SwipeRefreshLayout swipe) throws Exception {
        // Down at y 20, then moves in 40-pixel steps from 60 to 420, then up at 420: the assertion
        // below requires the drag to have started a refresh.
        long t = SystemClock.uptimeMillis();
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 100, 20, 0));
        for (int y = 60; y <= 420; y += 40) swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + y, MotionEvent.ACTION_MOVE, 100, y, 0));
        swipe.dispatchTouchEvent(MotionEvent.obtain(t, t + 500, MotionEvent.ACTION_UP, 100, 420, 0));
        assertTrue(swipe.isRefreshing());
        // Reads the layout's private listener field by name, because its animation never calls it
        // here.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
    }

    private static int closedPort() throws Exception {
        // Binds port 0 only to learn a free port; closing on return leaves nothing listening
        // there, so a connect is refused.
        try (ServerSocket socket = new ServerSocket(0, 1, InetAddress.getLoopbackAddress())) {
            return socket.getLocalPort();
        }
    }

    private static List<User> rows() throws Exception {
        // Opens a separate helper and reads all rows directly rather than through UserDao.
        MyDatabaseHelper<User> db = new MyDatabaseHelper<>();
        try {
            return db.<com.j256.ormlite.dao.Dao<User, Integer>, User>getDao(User.class).queryForAll();
        } finally {
            db.close();
            // Closes the helper and clears ORMLite's DAO cache so later DAOs do not reuse one tied
            // to the closed helper.
            DaoManager.clearCache();
        }
    }
}
