/*
 * The guide picture paths are listed before the parent onCreate lays out the page, so the
 * subclass's layout code can already read guidePics. AppLaunchAct uses findGuidePics to learn
 * whether the SD card has pictures. setGuideView pages a fixed list of views, and the null title
 * means no title row.
 */
package com.yq008.basepro.applib;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;

import java.io.File;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Guide pages. guidePics holds the guide pictures found on the SD card (the app's external
 * files/guide folder), by name.
 */
public abstract class AppGuideAct extends AppActivity {
    protected List<String> guidePics;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // This must come before super.onCreate, which runs initPageView and the subclass's layout;
        // guidePics would still be null there otherwise.
        guidePics = findGuidePics(this);
        super.onCreate(savedInstanceState);
    }

    static List<String> findGuidePics(Context context) {
        List<String> pics = new ArrayList<>();
        File dir = context.getExternalFilesDir("guide");
        // A null folder or a failed listing both leave the list empty, never null.
        File[] files = dir == null ? null : dir.listFiles();
        if (files != null) {
            // Files sort by path name, character by character, so "10.jpg" pages before "2.jpg".
            Arrays.sort(files);
            for (File file : files) {
                // Lower-casing lets "A.JPG" match; matches needs the whole name, so "a.jpg.bak" is
                // skipped.
                if (file.getName().toLowerCase().matches(".*\\.(jpg|jpeg|png|webp)")) {
                    pics.add(file.getAbsolutePath());
                }
            }
        }
        return pics;
    }

    public boolean hasSDPic() {
        return !guidePics.isEmpty();
    }

    /**
     * Pages the views, one a page.
     */
    public void setGuideView(ViewPager viewPager, final List<View> views) {
        viewPager.setAdapter(new PagerAdapter() {
            @Override
            public int getCount() {
                return views.size();
            }

            @Override
            public boolean isViewFromObject(View view, Object object) {
                // instantiateItem returns the view itself as the page key, so identity is enough.
                return view == object;
            }

            @Override
            public Object instantiateItem(ViewGroup container, int position) {
                // The same View objects are added again whenever their page comes back, so
                // destroyItem must remove each one first, since a view can have only one parent.
                container.addView(views.get(position));
                return views.get(position);
            }

            @Override
            public void destroyItem(ViewGroup container, int position, Object object) {
                container.removeView((View) object);
            }
        });
    }

    /**
     * Leaves the guide for the app.
     */
    public abstract void onOpenActivity();

    @Override
    public String setTitle() {
        return null;
    }
}
