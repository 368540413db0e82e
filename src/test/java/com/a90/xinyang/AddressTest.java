package com.a90.xinyang;

import android.view.View;

import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.util.dailog.login.Address_Dialog;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The address search dialog (POI search by keyword and city, paged) fills the start and the end;
 * with both, the drive route and getEstimateMoney give the fare estimate on the card. */
public class AddressTest extends AppTest {

    @Test
    public void pickStartAndEndShowsTheFareEstimate() {
        HomeAct home = startAppWithLocation();
        pick(home, R.id.form_address, "火车");
        assertEquals("信阳市浉河区信阳火车站", text(home.home_fm, R.id.start));
        pick(home, R.id.end_address, "万达");
        assertEquals("信阳市羊山新区信阳万达广场", text(home.home_fm, R.id.end));
        waitFor(() -> view(home.home_fm, R.id.disten_moeny).getVisibility() == View.VISIBLE);
        // The route stand-in drives 1.3 times the 2.99 km line at 30 km/h: 3.89 km in 7 min; 8 + 2 × 0.89 + 0.5 × 7 yuan.
        assertEquals("距离约3.89公里", text(home.home_fm, R.id.distancean));
        assertEquals("费用约13.28元", text(home.home_fm, R.id.money));
    }

    @Test
    public void zeroLengthRouteHidesTheFareAndClearsTheEnd() {
        HomeAct home = startAppWithLocation();
        pick(home, R.id.form_address, "火车");
        pick(home, R.id.end_address, "万达");
        waitFor(() -> view(home.home_fm, R.id.disten_moeny).getVisibility() == View.VISIBLE);
        pick(home, R.id.end_address, "火车");
        idle(300);
        assertEquals("距离太短，可以步行", toast());
        assertEquals(View.GONE, view(home.home_fm, R.id.disten_moeny).getVisibility());
        assertEquals("", text(home.home_fm, R.id.end));
    }

    @Test
    public void listFollowsCityAndKeywordPageByPage() {
        HomeAct home = startAppWithLocation();
        click(view(home.home_fm, R.id.end_address));
        Address_Dialog dialog = home.home_fm.address_dialog;
        assertTrue(dialog.dialog.isShowing());
        assertEquals("信阳市", dialog.city_tv.getText().toString());
        // No keyword: the city's name is the keyword; 22 places of the city, 20 a page.
        assertEquals(20, rows(dialog));
        assertTrue(texts(dialog.dialog).startsWith("信阳市\n[请输入地点]\n取消\n信阳火车站\n信阳市浉河区信阳火车站"));
        scrollToEnd(dialog);
        assertEquals(22, rows(dialog));
        scrollToEnd(dialog);
        assertEquals(22, rows(dialog));

        dialog.postion_edt.setText("公园");
        idle(200);
        assertEquals(1, rows(dialog));
        // A failed search (no result, an error code) keeps the list.
        dialog.onPoiSearched(null, 1804);
        assertTrue(texts(dialog.dialog).endsWith("浉河公园\n信阳市浉河区浉河公园"));
        // Places of another city don't match: a keyword that finds nothing empties the list.
        dialog.postion_edt.setText("郑州");
        idle(200);
        assertEquals(0, rows(dialog));

        click(dialog.cancel);
        assertFalse(dialog.dialog.isShowing());
        assertEquals("", text(home.home_fm, R.id.end));
    }

    /** Taps the start or the end, types the keyword and picks the first place listed. */
    private static void pick(HomeAct home, int field, String keyword) {
        click(view(home.home_fm, field));
        Address_Dialog dialog = home.home_fm.address_dialog;
        dialog.postion_edt.setText(keyword);
        idle(200);
        click(dialog.recyclerView.findViewHolderForAdapterPosition(0).itemView);
        assertFalse(dialog.dialog.isShowing());
        idle(200);
    }

    private static void scrollToEnd(Address_Dialog dialog) {
        dialog.recyclerView.scrollToPosition(rows(dialog) - 1);
        idle(300);
    }

    private static int rows(Address_Dialog dialog) {
        return dialog.recyclerView.getAdapter().getItemCount();
    }


}
