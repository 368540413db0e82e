/*
 * Wraps the AMap location and search SDKs. It offers continuous high-accuracy location, a
 * distance-based nearby search of radius 3000 around a point, a keyword POI search in pages of 20,
 * and a driving-route query between two points. Every search is asynchronous and delivers its
 * result only to the listener the caller passes in. Only location keeps state, in the two fields,
 * so one instance runs at most one location client at a time.
 */
package com.a90.xinyang.util;

import android.content.Context;

import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.nearby.NearbySearch;
import com.amap.api.services.nearby.NearbySearchFunctionType;
import com.amap.api.services.poisearch.PoiSearch;
import com.amap.api.services.route.RouteSearch;

public class AmapUtils {

    private AMapLocationClient mlocationClient;
    private AMapLocationClientOption mLocationOption;

    /**
     * A new client and option are created on every call, and the previous client is destroyed.
     * time is passed to setInterval, in milliseconds.
     */
    public void startloction(AMapLocationListener loactionlistener, Context context, int time) {
        if (mlocationClient != null) {
            mlocationClient.onDestroy();
        }
        mlocationClient = new AMapLocationClient(context);
        mLocationOption = new AMapLocationClientOption();
        //设置定位监听
        mlocationClient.setLocationListener(loactionlistener);
        mLocationOption.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
        mLocationOption.setInterval(time);
        mlocationClient.setLocationOption(mLocationOption);
        mlocationClient.startLocation();
    }

    /**
     * 获取附近的车辆
     *
     * @param activity
     * @param nearbyListener
     */

    public NearbySearch neardriver(Context activity, NearbySearch.NearbyListener nearbyListener, LatLonPoint latLonPoint) {
        // The listener is added to the search object, not set, on each call. The object is
        // returned so the caller keeps a handle to it after the asynchronous query starts.
        NearbySearch mNearbySearch = NearbySearch.getInstance(activity);
        //创建附近检索条件
        NearbySearch.NearbyQuery queryDriver = new NearbySearch.NearbyQuery();
        //设置坐标类型
        queryDriver.setCoordType(1);
        //搜索半径范围
        queryDriver.setRadius(3000);
        //搜索功能类型：DISTANCE-设置距离查询，中心点方圆范围查找。
        // TIME-设置时间查询。
        queryDriver.setType(NearbySearchFunctionType.DISTANCE_SEARCH);
        //设置监听
        mNearbySearch.addNearbyListener(nearbyListener);
        //位置更改
        queryDriver.setCenterPoint(latLonPoint);
        //携带参数进行查询
        mNearbySearch.searchNearbyInfoAsyn(queryDriver);
        return mNearbySearch;
    }

    /**
     * @param number      页码
     * @param context
     * @param Keyword     关键字
     * @param City        城市
     * @param poilistener 查询监听
     */
    public void nearsearch(int number, Context context, String Keyword, String City, PoiSearch.OnPoiSearchListener poilistener) {
        // Each call builds a fresh query and PoiSearch, so every page request is independent and
        // its result arrives only on the listener given here.
        PoiSearch.Query mquery = new PoiSearch.Query(Keyword, "", City);
        mquery.setPageNum(number);//设置第几页
        mquery.setPageSize(20);//设置查询的数量
        PoiSearch mpoiSearch = new PoiSearch(context, mquery);
        mpoiSearch.setOnPoiSearchListener(poilistener);
        mpoiSearch.searchPOIAsyn();
    }


    /**
     * 计算两点距离
     *
     * @param startLocation 起始位置
     * @param endloction    目的地
     */
    public void getDistence(Context context, LatLonPoint startLocation, LatLonPoint endloction, RouteSearch.OnRouteSearchListener listener) {
        RouteSearch mRouteSearch = new RouteSearch(context);
        mRouteSearch.setRouteSearchListener(listener);
        RouteSearch.FromAndTo fromAndTo = new RouteSearch.FromAndTo(startLocation, endloction);
        // The method returns nothing. The distance has to be read from the drive route result that
        // the listener receives once the asynchronous calculation ends.
        final RouteSearch.DriveRouteQuery driveRouteQuery = new RouteSearch.DriveRouteQuery(fromAndTo, 0, null,
                null, "");
        mRouteSearch.calculateDriveRouteAsyn(driveRouteQuery);// 异步路径规划驾车模式查询

    }


}
