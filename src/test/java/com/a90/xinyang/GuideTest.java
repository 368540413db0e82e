/*
 * Opens the guide screen with or without a json_str picture list and checks the page count, the
 * buttons each page shows, and that skip or close starts HomeAct and finishes the guide. guide
 * waits until the server has counted one install before returning. page selects a page without
 * animation and returns the child whose left edge equals the pager's scroll, which is the page on
 * screen.
 */
package com.a90.xinyang;

import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.ui.launch.SplashAct;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Guide pages (SplashAct: installCount, pictures from json_str or the SD card, skip or close
 * opens HomeAct). LaunchAct never opens the guide (it goes straight to HomeAct), so the tests open
 * it after the app's start the way a caller would, with the server's guide list as json_str.
 */
public class GuideTest extends AppTest {

    private SplashAct guide(String json) {
        startApp();
        Intent intent = new Intent(app, SplashAct.class);
        if (json != null) intent.putExtra("json_str", json);
        SplashAct splash = Robolectric.buildActivity(SplashAct.class, intent).setup().get();
        // Waits for the install report to reach the server.
        waitFor(() -> server.state.installs == 1);
        return splash;
    }

    /** Swipes to page n and returns the page shown. */
    private static View page(SplashAct splash, int n) {
        ViewPager pager = splash.findViewById(R.id.vp_guide);
        // false skips the scroll animation; the idle afterwards lets the pager lay the page out.
        pager.setCurrentItem(n, false);
        idle(50);
        for (int i = 0; i < pager.getChildCount(); i++) {
            View page = pager.getChildAt(i);
            // ViewPager keeps neighbouring pages as children too, so the visible one is matched by
            // position, not by child index.
            if (page.getLeft() == pager.getScrollX()) return page;
        }
        throw new AssertionError("no page " + n);
    }

    private static void opensHome(SplashAct splash, View button) {
        assertEquals(View.VISIBLE, button.getVisibility());
        click(button);
        assertEquals(HomeAct.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    @Test
    public void serverPicturesCloseOnTheLastPage() {
        // Two server pictures give two pages, with close shown only on the last.
        SplashAct splash = guide("[{\"url\":\"/Public/guide/1.png\"},{\"url\":\"/Public/guide/2.png\"}]");
        ViewPager pager = splash.findViewById(R.id.vp_guide);
        assertEquals(2, pager.getAdapter().getCount());
        View first = page(splash, 0);
        assertEquals(View.VISIBLE, first.findViewById(R.id.iv_ad).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.btn_jump).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.btn_close).getVisibility());
        opensHome(splash, page(splash, 1).findViewById(R.id.btn_close));
    }

    @Test
    public void sdCardPicturesSkipOnTheFirstPage() throws IOException {
        File dir = app.getExternalFilesDir("guide");
        // notes.txt is written as well, yet three pages are expected, so only image files become
        // pages.
        for (String name : new String[]{"1.png", "2.jpg", "3.png", "notes.txt"}) {
            try (FileOutputStream out = new FileOutputStream(new File(dir, name))) {
                // One byte is enough, since only the file names matter for the count.
                out.write(1);
            }
        }
        SplashAct splash = guide(null);
        ViewPager pager = splash.findViewById(R.id.vp_guide);
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.VISIBLE, page(splash, 1).findViewById(R.id.iv_ad).getVisibility());
        assertEquals(View.VISIBLE, page(splash, 2).findViewById(R.id.btn_close).getVisibility());
        assertEquals(View.GONE, page(splash, 1).findViewById(R.id.btn_close).getVisibility());
        opensHome(splash, page(splash, 0).findViewById(R.id.btn_jump));
    }
}
