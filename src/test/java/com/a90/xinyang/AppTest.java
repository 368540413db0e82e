package com.a90.xinyang;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.app.Service;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.TextView;

import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.ui.launch.LaunchAct;
import com.yq008.basepro.util.MD5Helper;

import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

import stubserver.StartApp;
import stubserver.StubServer;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Runs the app the way Android does, against the server stand-in on this machine: the tests' common
 * steps. The host's part that Robolectric leaves out, starting the services that the app asks for, is
 * done by {@link #runStartedServices()}.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected StubServer server;
    protected Application app;
    private final List<ServiceController<?>> services = new ArrayList<>();

    @Before
    public void startServer() {
        server = StubServer.start();
        server.applySettings();
        app = RuntimeEnvironment.getApplication();
    }

    @After
    public void stopAll() {
        for (ServiceController<?> service : services) service.destroy();
        server.stop();
    }

    /** Starts the app from its launcher, as a user does, and returns the screen that it opens. */
    protected HomeAct startApp() {
        Activity launch = Robolectric.buildActivity(LaunchAct.class).setup().get();
        HomeAct home = (HomeAct) open(launch);
        runStartedServices();
        idle(300);
        return home;
    }

    /** Grants location, then starts the app. */
    protected HomeAct startAppWithLocation() {
        grantLocation();
        return startApp();
    }

    protected void grantLocation() {
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION);
    }

    /** Lets the location stand-in's next fix come (HomeAct asks for one every 9 s). */
    protected static void nextLocationFix() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(9));
    }

    /** A known user, logged in before this start: HomeAct logs in again with the stored row. */
    protected HomeAct startLoggedIn(String phone, String pass) {
        String id = server.addUser(phone, pass);
        User user = new User();
        user.id = id;
        user.phone = phone;
        user.name = MD5Helper.getInstance().convertToMD5(pass);
        user.isLogin = true;
        new UserDao().save(user);
        HomeAct home = startApp();
        waitFor(() -> home.name_str != null);
        return home;
    }

    /** Creates, starts and resumes the activity that {@code from} started last. */
    protected Activity open(Activity from) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertTrue("no activity started", intent != null);
        return Robolectric.buildActivity(StartApp.classOf(intent), intent).setup().get();
    }

    /** Starts the services that the app asked for since the last call, as the host would. */
    @SuppressWarnings("unchecked")
    protected void runStartedServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            try {
                Class<? extends Service> type = (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
                ServiceController<? extends Service> service = Robolectric.buildService(type, intent).create().startCommand(0, 1);
                services.add(service);
            } catch (ClassNotFoundException e) {
                throw new IllegalStateException(e);
            }
        }
    }

    /** Runs the main looper for about the given time, so that replies from other threads arrive. */
    protected static void idle(long millis) {
        StartApp.idle(millis);
    }

    /** Runs the main looper until the condition holds, for ten seconds at most. */
    protected static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.getAsBoolean()) {
            assertTrue("timed out", System.currentTimeMillis() < end);
            idle(50);
        }
    }

    protected static View view(Fragment fm, int id) {
        return fm.getView().findViewById(id);
    }

    protected static String text(Fragment fm, int id) {
        return ((TextView) view(fm, id)).getText().toString();
    }

    /** The shown row of the list whose texts include the given one, or null. */
    protected static View row(RecyclerView list, String text) {
        for (int i = 0; i < list.getChildCount(); i++) {
            if (texts(list.getChildAt(i)).contains(text)) return list.getChildAt(i);
        }
        return null;
    }

    protected static void click(View view) {
        assertTrue("not clickable: " + view, view.performClick());
        idle(50);
    }

    /** Fails if the activity started another of the app's screens since the last look. */
    protected static void assertOpenedNothing(Activity from) {
        Intent next;
        while ((next = shadowOf(from).getNextStartedActivity()) != null) assertNull("opened " + next, next.getComponent());
    }

    /** Holds a finger on the view past the long-press time, then lifts it: a tap follows only an unconsumed long press. */
    protected static void longPress(View view) {
        long down = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, 1, 1, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ViewConfiguration.getLongPressTimeout() + 100));
        view.dispatchTouchEvent(MotionEvent.obtain(down, SystemClock.uptimeMillis(), MotionEvent.ACTION_UP, 1, 1, 0));
        idle(50);
    }

    /** What the view and the views under it show, a line each. */
    protected static String texts(View view) {
        return StartApp.texts(view);
    }

    protected static String texts(Activity activity) {
        return texts(activity.getWindow().getDecorView());
    }

    protected static String texts(Dialog dialog) {
        return texts(dialog.getWindow().getDecorView());
    }

    protected static Dialog latestDialog() {
        return ShadowDialog.getLatestDialog();
    }

    protected static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }
}
