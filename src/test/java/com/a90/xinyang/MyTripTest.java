/*
 * Checks the trip list against orders created by TripTestBase's order helper. The asserts tie
 * status and pay flag to labels: status 1 is 待接单, 2 is 待出行, 3 is 行程中, 4 unpaid is 待支付 and 4 paid
 * is 已完成. A click opens a screen chosen by that status. A long press deletes a paid, finished trip
 * after confirmation, and an unfinished one is refused with a toast.
 */
package com.a90.xinyang;

import android.app.Activity;
import android.content.Intent;

import com.a90.xinyang.ui.order.Need_Pay;
import com.a90.xinyang.ui.trip.detail.TripIngAct;
import com.a90.xinyang.ui.trip.detail.Trip_Detail;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** My trips lists myUserOrder with status texts, opens by status, deletes a paid trip. */
public class MyTripTest extends TripTestBase {

    @Test
    public void listsTripsWithTheirStatusAndDeletesAPaidTrip() {
        start();
        // Orders are created one after another and the list shows the latest first, so 市政府,
        // created last, heads it.
        String paid = order("4", "1", "万达广场");
        order("4", "0", "羊山公园");
        order("3", "0", "南湾湖");
        order("2", "0", "浉河公园");
        order("1", "0", "市政府");
        Activity trips = myTrips();
        assertEquals(5, rows(trips).getAdapter().getItemCount());
        String shown = texts(trips);
        // Each row renders as time, status, start and end lines; 信阳东站 is the end of every order
        // here.
        assertTrue(shown, shown.contains("2026-08-01 09:05\n待接单\n市政府\n信阳东站\n2026-08-01 09:04\n待出行\n浉河公园"));
        assertTrue(shown, shown.contains("行程中\n南湾湖"));
        // The last rows are off screen, so the list is scrolled and laid out before its text is
        // read again.
        rows(trips).scrollToPosition(4);
        idle(50);
        shown = texts(trips);
        assertTrue(shown, shown.contains("待支付\n羊山公园") && shown.contains("已完成\n万达广场"));

        longPress(row(rows(trips), "万达广场"));
        assertTrue(texts(latestDialog()).startsWith("确定删除该订单？"));
        // The long press only asks; no trip screen may open.
        assertOpenedNothing(trips);
        click(latestDialog().findViewById(R.id.btn_sure));
        // Waits for both the server removal and the list refresh, since they happen
        // asynchronously.
        waitFor(() -> !server.state.orders.containsKey(paid) && !texts(trips).contains("万达广场"));
        assertEquals("删除成功", toast());
        assertEquals(4, rows(trips).getAdapter().getItemCount());
        assertTrue(texts(trips).contains("羊山公园"));
    }

    @Test
    public void opensEachStatusOnItsScreenAndDeletesOnlyPaidTrips() {
        start();
        Activity trips = myTrips();
        // With no orders, the list shows its empty hint.
        assertTrue(texts(trips).contains("暂未开启行程"));
        click(trips.findViewById(R.id.back));
        assertTrue(trips.isFinishing());

        String paid = order("4", "1", "万达广场");
        String unpaid = order("4", "0", "羊山公园");
        String waiting = order("1", "0", "市政府");
        Activity list = myTrips();
        click(row(rows(list), "市政府"));
        Intent next = shadowOf(list).getNextStartedActivity();
        // A trip waiting for a driver opens TripIngAct with the order id.
        assertEquals(TripIngAct.class.getName(), next.getComponent().getClassName());
        assertEquals(waiting, next.getStringExtra("id"));
        click(row(rows(list), "羊山公园"));
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(Need_Pay.class.getName(), next.getComponent().getClassName());
        assertEquals(unpaid, next.getStringExtra("id"));
        // An unpaid finished trip opens Need_Pay with noback set.
        assertTrue(next.getBooleanExtra("noback", false));
        click(row(rows(list), "万达广场"));
        next = shadowOf(list).getNextStartedActivity();
        assertEquals(Trip_Detail.class.getName(), next.getComponent().getClassName());
        assertEquals(paid, next.getStringExtra("id"));
        // A paid trip opens Trip_Detail with the stub server's rule page passed as url.
        assertEquals("http://127.0.0.1:" + server.httpPort() + "/page/rule", next.getStringExtra("url"));

        row(rows(list), "羊山公园").performLongClick();
        assertEquals("未完成订单不能删除！！！", toast());
        // The refusal shows only a toast; latestDialog may be null because no dialog has been
        // shown yet.
        assertTrue(latestDialog() == null || !latestDialog().isShowing());
        row(rows(list), "万达广场").performLongClick();
        // Cancelling the confirmation leaves all three orders on the server and in the list.
        click(latestDialog().findViewById(R.id.btn_delete));
        idle(300);
        assertFalse(latestDialog().isShowing());
        assertEquals(3, server.state.orders.size());
        assertEquals(3, rows(list).getAdapter().getItemCount());
    }
}
