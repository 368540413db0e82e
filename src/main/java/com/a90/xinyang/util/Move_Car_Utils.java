/*
 * Keeps car markers on an AMap in step with lists of nearby drivers. seedCar follows every driver
 * in the incoming list, and orderGrab follows only the driver whose id is stored under
 * "driver_id". Drivers already shown slide from their old point to their new one, drivers that
 * have left lose their marker, and new drivers get one. driverlist and smoothMarkers are parallel
 * by index, so the marker at index n belongs to driver n. Every add or remove must therefore touch
 * both lists at the same position. move stores the two points in coords, and movePoint reads them
 * back through readLatLngs.
 */
package com.a90.xinyang.util;

import android.util.Pair;

import com.a90.xinyang.MyApp;
import com.a90.xinyang.R;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.utils.SpatialRelationUtil;
import com.amap.api.maps.utils.overlay.SmoothMoveMarker;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.nearby.NearbyInfo;
import com.yq008.basepro.util.SPUtil;

import java.util.ArrayList;
import java.util.List;

public class Move_Car_Utils {
    /**
     * Index n here is the marker for driverlist entry n. putcar appends, and callers append the
     * driver right after, which keeps both lists aligned.
     */
    private List<SmoothMoveMarker> smoothMarkers = new ArrayList<>();
    public List<NearbyInfo> driverlist = new ArrayList<>();
    private AMap aMap;
    private double[] coords;

    public Move_Car_Utils(final AMap aMap) {
        this.aMap = aMap;
    }

    //设置小车的位置
    public List<NearbyInfo> seedCar(List<NearbyInfo> neardriverlist) {
        // An empty report clears both lists, so the loops below do nothing and an empty list is
        // returned.
        if (neardriverlist.size() == 0){
            removeall();
        }
        //检查行动的车辆
        for (int n = 0; n < driverlist.size(); n++) {
            for (int i = 0; i < neardriverlist.size(); i++) {
                //保留位移了的车
                if (driverlist.get(n).getUserID().equals(neardriverlist.get(i).getUserID())) {
                    move(n,driverlist.get(n).getPoint(), neardriverlist.get(i).getPoint());
                    driverlist.get(n).setPoint(neardriverlist.get(i).getPoint());
                    break;
                }
                //去除不存在的车辆
                if (i == neardriverlist.size() - 1) {
                    remove(n);
                    driverlist.remove(n);
                    // Removal shifts later entries down one place, so the index steps back to
                    // visit the entry that moved into this slot.
                    n--;
                    break;
                }
            }
        }
        //判断每个司机的位置是否改变，如果移动就移动到新的地方
        if(driverlist.size()<=0){
            for(int n = 0;n<neardriverlist.size();n++){
                putcar(neardriverlist.get(n).getPoint());
            }
            driverlist.addAll(neardriverlist);
        }
        //检查新增的车
        for (int n = 0; n < neardriverlist.size(); n++) {
            // Appending inside this loop grows driverlist by one, so the next pass reaches the new
            // entry, matches its id and stops.
            for (int i = 0; i < driverlist.size(); i++) {
                //已存在的车
                if (driverlist.get(i).getUserID().equals(neardriverlist.get(n).getUserID())) {
                    break;
                }
                //添加新出现的车辆
                if (i == driverlist.size() - 1) {
                    putcar(neardriverlist.get(n).getPoint());
                    driverlist.add(neardriverlist.get(n));
                }
            }
        }
        return driverlist;
    }

    //更新订单中的司机位置
    public List<NearbyInfo> orderGrab(List<NearbyInfo> neardriverlist, SPUtil spUtil) {
        NearbyInfo nearbyInfo = null;
        //判断是否包含此司机的信息
        for(int m = 0;m<neardriverlist.size();m++){
            // Only the driver whose id equals the stored "driver_id" is followed. When nothing is
            // stored, no driver matches and every marker is cleared.
            if(spUtil.getString("driver_id")!=null&&neardriverlist.get(m).getUserID().equals(spUtil.getString("driver_id"))){
                nearbyInfo = neardriverlist.get(m);
                break;
            }
        }
        if(nearbyInfo == null){
            removeall();
        }else {
            //获得最新的经纬度
            if (MyApp.isLaction) {
                // The followed driver's position is published in MyApp.latLng, and the camera
                // recentres at zoom 15 unless MyApp.isMoveAmap is set.
                MyApp.latLng = new LatLng(nearbyInfo.getPoint().getLatitude(), nearbyInfo.getPoint().getLongitude());
                if (!MyApp.isMoveAmap) {
                    aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(MyApp.latLng, 15));
                }
            }
        }
        //检查行动的车辆
        for (int n = 0; n < driverlist.size(); n++) {
            // Every entry other than the followed driver is removed, so at most one driver and one
            // marker survive this loop.
            if (nearbyInfo!=null&&driverlist.get(n).getUserID().equals(nearbyInfo.getUserID())) {
                move(n,driverlist.get(n).getPoint(), nearbyInfo.getPoint());
                driverlist.get(n).setPoint(nearbyInfo.getPoint());
            }else{
                remove(n);
                driverlist.remove(n);
                n--;
            }
        }
        // This is the first sighting of the followed driver, so a fresh marker is created and
        // paired with the new entry.
        if(driverlist.size()<=0&&nearbyInfo!=null){
            putcar(nearbyInfo.getPoint());
            driverlist.add(nearbyInfo);
        }
        return driverlist;
    }

    //创建小车集合
    public void putcar(LatLonPoint latLonPoint){
        BitmapDescriptor bmp = BitmapDescriptorFactory.fromResource(R.drawable.orage_car);
        double lng = latLonPoint.getLongitude();
        double lat = latLonPoint.getLatitude();
        // The marker starts still at the given point. It only moves once move gives it a path.
        SmoothMoveMarker smoothMarker = new SmoothMoveMarker(aMap);
        // 设置滑动的图标
        smoothMarker.setPosition(new LatLng(lat, lng));
        smoothMarker.setDescriptor(bmp);
        smoothMarkers.add(smoothMarker);
    }

    //删除地图标志物
    public void remove(int x){
        // An index beyond the marker list is ignored, while callers still remove the matching
        // driverlist entry.
        if(x<smoothMarkers.size()) {
            smoothMarkers.get(x).destroy();
            smoothMarkers.remove(x);
        }
    }

    //删除所有的司机的位置
    public void removeall(){
        driverlist.clear();
        for(int n = 0;n<smoothMarkers.size();n++){
            smoothMarkers.get(n).destroy();
        }
        smoothMarkers.clear();
    }

    //移动司机的位置
    public void move(int x,LatLonPoint oldlatction,LatLonPoint nowlaction){
        BitmapDescriptor bmp = BitmapDescriptorFactory.fromResource(R.drawable.orage_car);
        // Layout is old lng, old lat, new lng, new lat. For example {113.1, 23.0, 113.2, 23.1}
        // becomes the path (23.0,113.1) to (23.1,113.2).
        coords = new double[]{oldlatction.getLongitude(), oldlatction.getLatitude(), nowlaction.getLongitude(), nowlaction.getLatitude()};
        // Without a marker at this index, the coordinates are stored but no animation starts.
        if(x<smoothMarkers.size()) {
            movePoint(x,bmp);
        }
    }
    private void movePoint(int x,BitmapDescriptor bmp) {
        List<LatLng> points = readLatLngs();
        smoothMarkers.get(x).setDescriptor(bmp);
        LatLng drivePoint = points.get(0);
        // The path is cut at the index returned for the start point, that slot is set to the start
        // point, and the marker slides along the remainder over 8000 ms.
        Pair<Integer, LatLng> pair = SpatialRelationUtil.calShortestDistancePoint(points, drivePoint);
        points.set(pair.first, drivePoint);
        List<LatLng> subList = points.subList(pair.first, points.size());
        // 设置滑动的轨迹左边点
        smoothMarkers.get(x).setPoints(subList);
        // 设置滑动的总时间
        smoothMarkers.get(x).setTotalDuration(8000);
        // 开始滑动
        smoothMarkers.get(x).startSmoothMove();
    }

    private List<LatLng> readLatLngs() {
        List<LatLng> points = new ArrayList<LatLng>();
        // 每两个取出来构建latlng
        for (int i = 0; i < coords.length; i += 2) {
            // Each pair is stored lng first, so the latitude is taken from i+1 and the longitude
            // from i.
            points.add(new LatLng(coords[i + 1], coords[i]));
        }
        return points;
    }



}
