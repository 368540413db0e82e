// Stand-in for the AMap search SDK's PoiSearch (a server): the listed places (stubs/sdk/places.json) whose name,
// address, district or city contains the keyword, in the query's city, in pages of the page size (page 0 first),
// reported on the main thread with code 1000.
package com.amap.api.services.poisearch;

import android.content.Context;

import com.amap.api.services.core.Places;
import com.amap.api.services.core.PoiItem;

import java.util.ArrayList;

public class PoiSearch {
    public interface OnPoiSearchListener {
        void onPoiSearched(PoiResult result, int code);

        void onPoiItemSearched(PoiItem item, int code);
    }

    public static class Query {
        final String keyword, city;
        int pageNum, pageSize = 20;

        public Query(String keyword, String ctgr, String city) {
            this.keyword = keyword == null ? "" : keyword;
            this.city = city == null ? "" : city;
        }

        public void setPageNum(int pageNum) {
            this.pageNum = pageNum;
        }

        public void setPageSize(int pageSize) {
            this.pageSize = pageSize;
        }
    }

    private final Query query;
    private OnPoiSearchListener listener;

    public PoiSearch(Context context, Query query) {
        this.query = query;
    }

    public void setOnPoiSearchListener(OnPoiSearchListener listener) {
        this.listener = listener;
    }

    public void searchPOIAsyn() {
        ArrayList<PoiItem> matches = new ArrayList<>();
        for (Places.Place p : Places.ALL) {
            if ((query.city.isEmpty() || query.city.equals(p.city))
                    && (p.name + "\n" + p.address + "\n" + p.district + "\n" + p.city).contains(query.keyword)) {
                matches.add(p.toPoiItem());
            }
        }
        int from = Math.min(matches.size(), query.pageNum * query.pageSize);
        final PoiResult result = new PoiResult(new ArrayList<>(matches.subList(from, Math.min(matches.size(), from + query.pageSize))));
        Places.post(() -> listener.onPoiSearched(result, Places.OK));
    }
}
