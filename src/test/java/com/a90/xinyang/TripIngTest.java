/*
 * Opens TripIngAct from a row in My trips for orders written into the server's state, then moves
 * them through server.accept, moveDriver and pickUp. Each visit opens a fresh screen from the row,
 * since a screen already open is not expected to change its layout. Cancelling is allowed while
 * the driver is on the way and refused once the trip has started.
 */
package com.a90.xinyang;

import android.app.Activity;
import android.content.Intent;
import android.view.View;

import org.junit.Test;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** TripIngAct shows the order and, once accepted, its driver; cancelling it closes the screen. */
public class TripIngTest extends TripTestBase {

    @Test
    public void showsTheOrderThenItsDriverAndCancels() {
        start();
        // Status "1" leaves driver_id empty, so no driver card can show.
        String id = order("1", "0", "市政府");
        Activity trips = myTrips();
        click(row(rows(trips), "市政府"));
        Activity ing = open(trips);
        waitFor(() -> texts(ing).contains("等待接单"));
        assertTrue(texts(ing).contains("待出行\n取消订单\n等待接单\n距离约\n6.50公里\n费用约\n22.00元\n2026-08-01 09:01\n市政府\n信阳东站"));
        assertFalse(texts(ing).contains("王师傅"));
        click(ing.findViewById(R.id.back));
        // Back finishes the screen, and My trips stays open for the next visit.
        assertTrue(ing.isFinishing());

        server.accept(id);
        click(row(rows(trips), "市政府"));
        Activity accepted = open(trips);
        waitFor(() -> texts(accepted).contains("王师傅"));
        assertTrue(texts(accepted).contains("等待司机到达"));
        assertTrue(texts(accepted).contains("王师傅\n豫S·A1234\n白色 大众朗逸"));
        click(accepted.findViewById(R.id.cancel));
        waitFor(accepted::isFinishing);
        // The server marks a cancelled order with status "0".
        assertEquals("0", server.state.orders.get(id).status);
        assertTrue(ShadowToast.showedToast("订单已取消"));
        // With the only order cancelled, My trips falls back to its empty text.
        waitFor(() -> texts(trips).contains("暂未开启行程"));
    }

    @Test
    public void followsTheTripsStatusAndDialsTheDriver() {
        start();
        String id = order("1", "0", "市政府");
        server.accept(id);
        server.moveDriver("101", 32.1300, 114.0920);
        Activity trips = myTrips();
        click(row(rows(trips), "市政府"));
        Activity ing = open(trips);
        waitFor(() -> texts(ing).contains("司机正赶往出发地"));
        assertEquals(View.VISIBLE, ing.findViewById(R.id.cancel).getVisibility());

        server.pickUp(id);
        // Once the passenger has been picked up, the server refuses the cancel; the toast comes
        // from that answer, the screen stays open and the status remains "3".
        click(ing.findViewById(R.id.cancel));
        waitFor(() -> ShadowToast.showedToast("行程已开始，不能取消"));
        assertFalse(ing.isFinishing());
        assertEquals("3", server.state.orders.get(id).status);
        click(ing.findViewById(R.id.back));

        click(row(rows(trips), "市政府"));
        Activity riding = open(trips);
        waitFor(() -> texts(riding).contains("正赶往目的地"));
        assertTrue(texts(riding).contains("行程中"));
        // During the ride the cancel button is removed from the layout, not just hidden.
        assertEquals(View.GONE, riding.findViewById(R.id.cancel).getVisibility());
        click(riding.findViewById(R.id.phone));
        assertTrue(texts(latestDialog()).startsWith("确定拨打司机电话13800000101"));
        click(latestDialog().findViewById(R.id.btn_sure));
        Intent dial = shadowOf(riding).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000101", dial.getDataString());
    }
}
