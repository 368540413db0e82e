/*
 * Opens a trip's detail screen from My trips with orders written straight into the server's state
 * through TripTestBase.order. The fragment container holds both the rating form and the finished
 * rating, and the rating, find, withText and lit helpers all search only whichever child is
 * VISIBLE. This lets one test rate a paid trip and then see the rating, one see an already rated
 * trip with its rules link and the driver's number, and one send a complaint. Texts are compared
 * as newline-joined runs of what the screen shows.
 */
package com.a90.xinyang;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.a90.xinyang.ui.WebAct;
import com.a90.xinyang.ui.trip.detail.adapter.Comment_Adapter;
import com.a90.xinyang.util.muti.Assess_Item;
import com.a90.xinyang.ui.trip.detail.Trip_Detail;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Map;

import stubserver.State;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Trip_Detail rates a trip or shows its rating, pricing rules, calls the driver; complaints. */
public class TripDetailTest extends TripTestBase {

    @Test
    public void ratesAPaidTripAndThenShowsTheRating() {
        start();
        // Status "4" with pay status "1" makes a paid, finished trip with driver 101. The first
        // order gets id 901, so its time ends in "09:" plus "01", which is the 09:01 shown below.
        String id = order("4", "1", "万达广场");
        Trip_Detail detail = (Trip_Detail) openTrip("万达广场");
        waitFor(() -> texts(detail).contains("评价司机"));
        assertTrue(texts(detail).contains("王师傅\n326单\n豫S·A1234\n白色 大众朗逸\n2026-08-01 09:01\n万达广场\n信阳东站"));
        // A distance of 6.5 is shown as "6.50" and the money 22.00 as "22.00".
        assertTrue(texts(detail).contains("22.00元\n里程 \n6.50公里\n非常满意\n服务热情\n驾驶平稳\n车内整洁\n准时到达"));

        // Picking three stars swaps in the tag set for that rating.
        click(find(detail, R.id.star3));
        assertTrue(texts(detail).contains("一般\n路线不熟\n车内有异味\n驾驶急躁\n[其他意见（选填）]"));
        // Exactly three stars are lit: star3 shows the yellow drawable and star4 does not.
        assertTrue(lit(detail, R.id.star3) && !lit(detail, R.id.star4));
        CheckBox smell = (CheckBox) withText(detail, "车内有异味");
        smell.performClick();
        assertTrue(smell.isChecked());
        ((EditText) find(detail, R.id.edt)).setText("空调太冷");
        click(find(detail, R.id.btn_sure));
        waitFor(() -> texts(detail).contains("我的评价"));

        State.Order o = server.state.orders.get(id);
        // The fields are joined into one string so that one assertion shows them all. The checked
        // tags are stored as a JSON array, the free text is stored separately, and assess_status
        // becomes "1".
        assertEquals("3 一般 [{\"assess_item\":\"车内有异味\"}] 空调太冷 1",
                o.stars + " " + o.stars_remark + " " + o.assess_item + " " + o.other_assess + " " + o.assess_status);
        assertFalse(texts(detail).contains("评价司机"));
        assertTrue(texts(detail).contains("一般\n车内有异味\n其他评价\n空调太冷\n计价规则"));
        CheckBox rated = (CheckBox) withText(detail, "车内有异味");
        // In the finished rating a tag keeps its checked state but cannot be toggled.
        assertTrue(rated.isChecked() && !rated.isClickable());

        // A tag that changes while it is shown is drawn again.
        RecyclerView tags = (RecyclerView) rated.getParent().getParent();
        // The item's adapter position indexes the adapter's data, which gives the Assess_Item
        // model behind this CheckBox.
        Assess_Item item = ((Comment_Adapter) tags.getAdapter()).getData().get(tags.getChildAdapterPosition((View) rated.getParent()));
        item.setCheck(false);
        item.setCanChecked(true);
        // The short idle lets the redraw run before the view is checked against the model's new
        // state.
        idle(50);
        assertTrue(!rated.isChecked() && rated.isClickable());
    }

    @Test
    public void showsARatedTripAtOnceWithItsRulesAndDialsTheDriver() {
        start();
        String id = order("4", "1", "万达广场");
        State.Order o = server.state.orders.get(id);
        // Setting assess_status "1" before the screen opens makes it skip the form and show the
        // rating straight away.
        o.assess_status = "1";
        o.stars = "4";
        o.stars_remark = "满意";
        o.assess_item = "[{\"assess_item\":\"准时到达\"}]";
        Trip_Detail detail = (Trip_Detail) openTrip("万达广场");
        waitFor(() -> texts(detail).contains("我的评价"));
        assertFalse(texts(detail).contains("评价司机"));
        assertTrue(texts(detail).contains("22.00元\n里程 \n6.50公里\n满意\n准时到达\n计价规则"));
        CheckBox tag = (CheckBox) withText(detail, "准时到达");
        assertTrue(tag.isChecked() && !tag.isClickable());
        // Four stars are lit and the fifth is not.
        assertTrue(lit(detail, R.id.star4) && !lit(detail, R.id.star5));

        click(withText(detail, "计价规则"));
        Intent rules = shadowOf(detail).getNextStartedActivity();
        assertEquals(WebAct.class.getName(), rules.getComponent().getClassName());
        assertEquals("计价规则", rules.getStringExtra("head"));
        // The rules page is served by the test server over loopback on its HTTP port.
        assertEquals("http://127.0.0.1:" + server.httpPort() + "/page/rule", rules.getStringExtra("url"));

        click(detail.findViewById(R.id.phone));
        assertTrue(texts(latestDialog()).startsWith("确定拨打司机电话13800000101"));
        // The driver's phone is dialled only after the confirm dialog's sure button is tapped.
        click(latestDialog().findViewById(R.id.btn_sure));
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        assertEquals("tel:13800000101", dial.getDataString());
    }

    @Test
    public void complainsWithTextOnly() {
        start();
        String id = order("4", "1", "万达广场");
        Activity detail = openTrip("万达广场");
        click(detail.findViewById(R.id.btn_complaint));
        Activity complaint = open(detail);
        click(complaint.findViewById(R.id.btn_sure));
        // An empty complaint is refused on the device with a toast.
        assertEquals("请输入投诉意见", toast());
        // The idle gives a request time to arrive, so the empty list shows that none was sent.
        idle(200);
        assertTrue(server.state.complaints.isEmpty());

        ((EditText) complaint.findViewById(R.id.back_edt)).setText("司机绕路");
        click(complaint.findViewById(R.id.btn_sure));
        waitFor(() -> "投诉已提交".equals(toast()));
        Map<String, String> sent = server.state.complaints.get(0);
        assertEquals(id + " 司机绕路", sent.get("order_id") + " " + sent.get("content"));
        // Sending does not close the complaint screen.
        assertFalse(complaint.isFinishing());
    }

    /** The shown one of the rating form and the rating. */
    private static View rating(Activity detail) {
        // Returns the first VISIBLE child of the container and throws if none is visible.
        ViewGroup box = detail.findViewById(R.id.fragment);
        for (int i = 0; i < box.getChildCount(); i++) {
            if (box.getChildAt(i).getVisibility() == View.VISIBLE) return box.getChildAt(i);
        }
        throw new AssertionError("no rating shown");
    }

    private static View find(Activity detail, int id) {
        return rating(detail).findViewById(id);
    }

    private static TextView withText(Activity detail, String text) {
        ArrayList<View> found = new ArrayList<>();
        rating(detail).findViewsWithText(found, text, View.FIND_VIEWS_WITH_TEXT);
        // Takes the first match; an empty result throws instead of returning null.
        return (TextView) found.get(0);
    }

    private static boolean lit(Activity detail, int star) {
        ImageView view = (ImageView) find(detail, star);
        // A star counts as lit when its drawable was created from yellow_sta.
        return shadowOf(view.getDrawable()).getCreatedFromResId() == R.drawable.yellow_sta;
    }
}
