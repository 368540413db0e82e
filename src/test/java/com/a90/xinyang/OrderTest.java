/*
 * Follows an order from the home screen using OrderFlow's helpers: placing it, the checks before a
 * call, the timeout, raising the price, cancelling, and reaching its trip through the swipe menu
 * while it waits. Outcomes are read from the stub server's order, from the socket events the push
 * server received (types 3, 5 and 6 here) and from which fragment of HomeAct is visible.
 */
package com.a90.xinyang;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.RadioGroup;

import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.ui.trip.detail.TripIngAct;
import com.a90.xinyang.ui.trip.trip.MyTripAct;

import org.junit.Test;

import java.time.Duration;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Place an order, add money to it, cancel it; while it waits, the swipe menu still reaches its trip. */
public class OrderTest extends OrderFlow {

    @Test
    public void callingADriverPlacesTheOrderAndWaits() {
        String id = placeOrder();

        assertEquals("1", order().status);
        // candidates lists the three drivers from the stub server, and the same list reaches the
        // pushed event as driver_id.
        assertEquals("101,102,103", order().candidates);
        assertEquals("信阳市平桥区信阳东站", order().end_address);
        waitFor(() -> received("3").size() == 1);
        Map<String, String> event = received("3").get(0);
        assertEquals(id, event.get("order_id"));
        assertEquals("101,102,103", event.get("driver_id"));
        assertEquals(order().user_id, event.get("user_id"));
        assertTrue(texts(home.add_orderMonenyFm.getView()).contains("正在为您呼叫司机…"));
        assertFalse(home.home_fm.isVisible());
        // Soon after placing, the order's activitytime is above 290.
        assertTrue(home.activitytime > 290);
    }

    @Test
    public void callingADriverNeedsALogin() {
        // Without a login, a call is refused and the login dialog is shown.
        HomeAct home = startApp();
        click(view(home.home_fm, R.id.call_driver));
        assertEquals("请先登录", toast());
        assertTrue(home.phoneDilag.dialog.isShowing());
    }

    @Test
    public void callingADriverNeedsAStartAnEndAndACarNearby() {
        // Logged in without grantLocation, so no start comes from the map and it has to be picked.
        home = startLoggedIn("13900000001", "123456");
        click(view(home.home_fm, R.id.call_driver));
        assertEquals("请选择起点", toast());

        click(view(home.home_fm, R.id.form_address));
        pick("信阳火车站");
        click(view(home.home_fm, R.id.call_driver));
        assertEquals("请选择终点", toast());

        click(view(home.home_fm, R.id.end_address));
        pick("信阳东站");
        waitFor(() -> text(home.home_fm, R.id.money).length() > 0);
        click(view(home.home_fm, R.id.call_driver));
        // With a start and an end but no located start, no nearby driver is known, and no order is
        // created.
        assertEquals("附近没有司机", toast());
        assertTrue(server.state.orders.isEmpty());
    }

    @Test
    public void anOrderThatNoDriverTookInTimeCancelsItself() {
        // With orderSeconds at 0, the order times out without waiting.
        server.orderSeconds = 0;
        String id = callDriver();

        // The timeout sets the status back to "0" and returns to the home fragment.
        waitFor(() -> "0".equals(order().status) && home.home_fm.isVisible());
        assertEquals("订单请求超时自动取消", toast());
        waitFor(() -> received("6").size() == 1);
        assertEquals(id, received("6").get(0).get("order_id"));
    }

    @Test
    public void addingMoneyTakesAPresetOrAPresetAndATypedAmount() {
        String id = placeOrder();
        // Confirming with no preset selected and no amount typed is refused.
        click(view(home.add_orderMonenyFm, R.id.btn_sure));
        Dialog dialog = latestDialog();
        click(dialog.findViewById(R.id.btn_sure));
        assertEquals("请输入或者填写加价金额", toast());

        RadioGroup presets = dialog.findViewById(R.id.radio);
        // The second preset is selected, which the next assert shows adds 5.00.
        presets.getChildAt(1).performClick();
        click(dialog.findViewById(R.id.btn_sure));
        waitFor(() -> !dialog.isShowing());
        assertEquals("5.00", order().plus_money.toPlainString());
        // The label shows one decimal place, while the server keeps two.
        assertEquals("已+5.0元", text(home.add_orderMonenyFm, R.id.add_moneny));
        waitFor(() -> received("5").size() == 1);
        assertEquals(id, received("5").get(0).get("order_id"));

        click(view(home.add_orderMonenyFm, R.id.btn_sure));
        ((EditText) dialog.findViewById(R.id.edt)).setText("2");
        click(dialog.findViewById(R.id.btn_sure));
        waitFor(() -> !dialog.isShowing());
        assertEquals("12.00", order().plus_money.toPlainString());
        assertEquals("已+12.0元", text(home.add_orderMonenyFm, R.id.add_moneny));

        // A driver takes the order while the dialog is open: the server refuses more money.
        click(view(home.add_orderMonenyFm, R.id.btn_sure));
        // The driver accepts while the dialog is open, so the server refuses the confirmation and
        // the amount stays at 12.00.
        server.accept(id);
        waitFor(() -> home.wait_fm.isVisible());
        click(dialog.findViewById(R.id.btn_sure));
        waitFor(() -> "司机已接单，不能加价".equals(toast()));
        assertEquals("12.00", order().plus_money.toPlainString());
    }

    @Test
    public void cancellingTheWaitingOrderTakesTheUserHome() {
        String id = placeOrder();
        click(view(home.add_orderMonenyFm, R.id.cancel));
        assertTrue(texts(latestDialog()).contains("确定取消订单？"));
        // Dismissing the question leaves the order waiting with status "1".
        answer(false);
        assertEquals("1", order().status);

        click(view(home.add_orderMonenyFm, R.id.cancel));
        answer(true);
        waitFor(() -> "0".equals(order().status) && home.home_fm.isVisible());
        assertEquals("订单已取消", toast());
        waitFor(() -> received("6").size() == 1);
        assertEquals(id, received("6").get(0).get("order_id"));
        // The cancel event is sent to the same three candidate drivers.
        assertEquals("101,102,103", received("6").get(0).get("driver_id"));
    }

    @Test
    public void whileTheOrderWaitsADragFromTheLeftEdgeOpensTheMenuAndTheTrip() {
        String id = placeOrder();
        // The menu button is hidden while the order waits, so the drag from the left edge is the
        // way into the menu.
        assertEquals(View.GONE, home.activity_home_left.getVisibility());
        assertTrue(home.swipeMenu.getChildAt(0).getWidth() > 60);
        // The down event at x=5 is near the left edge; moving to 30 and then to 150 drags the
        // content by 150 - 5 = 145.
        for (int[] e : new int[][]{{MotionEvent.ACTION_DOWN, 5}, {MotionEvent.ACTION_MOVE, 30}, {MotionEvent.ACTION_MOVE, 150}}) drag(e[0], e[1]);
        assertEquals(145, home.swipeMenu.getChildAt(1).getTranslationX(), 0.01);
        drag(MotionEvent.ACTION_UP, 150);
        // Idling 300 ms lets the menu finish settling open after the release.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(300));
        assertTrue(home.swipeMenu.isMenuShowing());

        click(home.my_trip);
        Activity trips = open(home);
        assertEquals(MyTripAct.class, trips.getClass());
        RecyclerView rows = trips.findViewById(R.id.rv_list);
        // Only the waiting order is listed, and clicking it opens TripIngAct with its id.
        waitFor(() -> rows.getChildCount() == 1);
        click(rows.getChildAt(0));
        Intent next = shadowOf(trips).getNextStartedActivity();
        assertEquals(TripIngAct.class.getName(), next.getComponent().getClassName());
        assertEquals(id, next.getStringExtra("id"));
    }

    private void drag(int action, int x) {
        // Sends one touch event at y=300 with the given x, with downTime and eventTime both 0.
        home.swipeMenu.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, x, 300, 0));
    }
}
