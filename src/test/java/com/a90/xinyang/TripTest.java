/*
 * Runs an order from acceptance to payment against the test server through OrderFlow. Location
 * fixes are stepped by nextLocationFix, and announcements are read from SpeechSynthesizer's spoken
 * list, with counts taken before each step so only new entries are checked. rideToTheEnd takes an
 * order through accept, pickUp and finish until push 14 opens Need_Pay, and payPage taps its sure
 * button to reach PayActivity. The MTTSController test speaks straight through its static queue,
 * without placing an order.
 */
package com.a90.xinyang;

import android.content.Intent;
import android.view.View;

import com.a90.xinyang.ui.order.Need_Pay;
import com.a90.xinyang.ui.order.PayActivity;
import com.a90.xinyang.util.MTTSController;
import com.iflytek.cloud.SpeechSynthesizer;

import org.junit.Test;

import java.math.BigDecimal;
import java.util.Arrays;
import java.util.List;
import java.util.Locale;

import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The driver comes, the trip, its end and paying for it. */
public class TripTest extends OrderFlow {

    @Test
    public void theDriverComesPicksThePassengerUpAndDrives() {
        String id = placeOrder();
        List<String> spoken = SpeechSynthesizer.spoken;
        int before = spoken.size();
        server.accept(id);
        waitFor(() -> home.wait_fm.isVisible());
        String card = texts(home.wait_fm.getView());
        assertTrue(card, card.contains("王师傅\n豫S·A1234\n白色 大众朗逸"));
        // The expected distance is formatted with Locale.ROOT and two decimals, so 6.5 becomes
        // "6.50" whatever the device locale is.
        assertTrue(card, card.contains("距离约" + String.format(Locale.ROOT, "%.2f", order().distance) + "公里\n费用约" + order().money + "元"));

        nextLocationFix();
        // Driver 101 is within one kilometre, so the distance reads "0." followed by two digits.
        waitFor(() -> text(home.wait_fm, R.id.howdistense).matches("司机距离你0\\.\\d\\d公里"));
        waitFor(() -> spoken.size() == before + 1);
        // The spoken line matches the card's distance text word for word.
        assertEquals(text(home.wait_fm, R.id.howdistense), spoken.get(before));
        nextLocationFix();
        idle(300);
        // A second fix that changes nothing must not be announced again.
        assertEquals(before + 1, spoken.size());

        click(view(home.wait_fm, R.id.phone));
        assertTrue(texts(latestDialog()).contains("确定拨打司机电话13800000101"));
        answer(true);
        Intent dial = shadowOf(home).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000101", dial.getDataString());

        server.pickUp(id);
        waitFor(() -> text(home.wait_fm, R.id.howdistense).equals("正赶往目的地"));
        server.progress(id, 5.2, 12);
        // The expected fare comes from the server's own fare() for 5.2 km and 12 minutes, so the
        // card must show the server's figure.
        waitFor(() -> text(home.wait_fm, R.id.howdistense).equals("已行驶5.20公里，约" + StubServer.fare(5.2, 12) + "元"));
        assertEquals(View.GONE, view(home.wait_fm, R.id.cancel).getVisibility());
    }

    @Test
    public void speechGoesOnAfterItsSynthesizerFailsOrIsDestroyed() {
        List<String> spoken = SpeechSynthesizer.spoken;
        // The synthesizer is stopped and destroyed so the next phrase hits a dead engine; playback
        // must then not stay stuck as playing.
        MTTSController.stopSpeaking();
        MTTSController.mTts.destroy();
        MTTSController.addList("一");
        idle(100);
        assertFalse(MTTSController.isPlaying);

        MTTSController.ttsManager.destroy();
        MTTSController.addList("二");
        idle(100);
        // getInstance builds the engine again, after which the queue keeps working.
        MTTSController.getInstance(app);
        MTTSController.addList("三");
        waitFor(() -> spoken.contains("三"));
        // The last two spoken entries are "二" and "三", and "一" is not among them.
        assertEquals(Arrays.asList("二", "三"), spoken.subList(spoken.size() - 2, spoken.size()));
    }

    @Test
    public void aDriverFartherThanOneKilometreIsNotAnnouncedAndTheOrderCanBeCancelled() {
        String id = placeOrder();
        int before = SpeechSynthesizer.spoken.size();
        server.accept(id, "103");
        waitFor(() -> home.wait_fm.isVisible());
        nextLocationFix();
        // Driver 103 is placed between one and two kilometres away.
        waitFor(() -> text(home.wait_fm, R.id.howdistense).matches("司机距离你[1-2]\\.\\d\\d公里"));
        idle(300);
        // Beyond one kilometre nothing is spoken.
        assertEquals(before, SpeechSynthesizer.spoken.size());

        click(view(home.wait_fm, R.id.cancel));
        answer(true);
        waitFor(() -> "0".equals(order().status) && home.home_fm.isVisible());
        // Cancelling sends the server one type "6" event naming the driver who had the order.
        waitFor(() -> received("6").size() == 1);
        assertEquals("103", received("6").get(0).get("driver_id"));
    }

    @Test
    public void nothingOwedOnlineSettlesFromTheBalanceAndClosesBothScreens() {
        Need_Pay needPay = rideToTheEnd();
        String card = texts(needPay);
        assertTrue(card, card.contains("王师傅"));
        assertTrue(card, card.contains(order().start_address + "\n"));
        assertTrue(card, card.contains("费用" + order().money + "元"));
        synchronized (server.state) {
            // The balance is changed under the server's lock because server threads read and write
            // users too.
            server.state.users.get(order().user_id).balance = new BigDecimal("100");
        }
        PayActivity pay = payPage(needPay);
        // When nothing is left to pay, the method choices are hidden.
        assertEquals(View.GONE, pay.findViewById(R.id.pay_radio).getVisibility());
        String m = order().money + "元";
        assertTrue(texts(pay).contains("总费用\n" + m + "\n已付现金\n" + m + "\n还需支付\n0.0元"));

        click(pay.findViewById(R.id.btn_sure));
        waitFor(() -> pay.isFinishing() && needPay.isFinishing());
        assertEquals("1", order().pay_status);
        // Paying from the balance takes exactly the order's money off the 100 set above.
        assertEquals(new BigDecimal("100").subtract(order().money), server.state.users.get(order().user_id).balance);
    }

    @Test
    public void moneyOwedOnlineNeedsAMethodAndThePaySdksAnswerUnpaid() {
        PayActivity pay = payPage(rideToTheEnd());
        // The amount still owed is printed from doubleValue(), so its format differs from the
        // "0.00元" already paid.
        assertTrue(texts(pay).contains("已付现金\n0.00元\n还需支付\n" + order().money.doubleValue() + "元"));
        click(pay.findViewById(R.id.btn_sure));
        // With no method chosen, nothing is sent and only a toast appears.
        assertEquals("请选择支付方式", toast());

        pay.findViewById(R.id.aligay).performClick();
        click(pay.findViewById(R.id.btn_sure));
        waitFor(() -> "支付失败！".equals(toast()));
        // Each attempt creates one payment record on the server even though the payment SDK
        // reports failure.
        assertEquals(1, server.state.payments.size());
        assertEquals(order().money, server.state.payments.values().iterator().next().money);

        pay.findViewById(R.id.wechat).performClick();
        click(pay.findViewById(R.id.btn_sure));
        waitFor(() -> "支付失败".equals(toast()));
        assertEquals(2, server.state.payments.size());
        // Failed attempts leave the order unpaid and the pay screen open.
        assertEquals("0", order().pay_status);
        assertFalse(pay.isFinishing());
    }

    /** Places an order that the driver takes, drives and ends: push 14 opens Need_Pay. */
    private Need_Pay rideToTheEnd() {
        String id = placeOrder();
        server.accept(id);
        server.pickUp(id);
        server.finish(id);
        // Need_Pay is started by a push, so the test waits until home has started an activity
        // before open() takes it.
        waitFor(() -> shadowOf(home).peekNextStartedActivity() != null);
        Need_Pay needPay = (Need_Pay) open(home);
        waitFor(() -> texts(needPay).contains("王师傅"));
        return needPay;
    }

    private PayActivity payPage(Need_Pay needPay) {
        click(needPay.findViewById(R.id.btn_sure));
        // The pay screen is started after a server round trip, so the test waits before taking it.
        waitFor(() -> shadowOf(needPay).peekNextStartedActivity() != null);
        return (PayActivity) open(needPay);
    }

}
