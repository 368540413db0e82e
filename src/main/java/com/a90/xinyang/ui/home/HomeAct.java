/*
 * Drives the home screen's ride order from location fixes, map camera stops, nearby-driver
 * searches, server callbacks and in-app broadcasts. A receiver registered in onCreate and removed
 * in onDestroy turns "home_receiver" status codes into order state, order-info requests or the
 * payment screen. Back() dispatches server results by tag. Login falls through into user-info
 * handling, order info fills the wait fragment, and a cancel resets to the home fragment and
 * broadcasts to the socket side. State such as status, orderid, createtime, isShow and driverlist
 * is shared between these paths and the base class.
 */
package com.a90.xinyang.ui.home;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;

import com.a90.xinyang.MyApp;
import com.a90.xinyang.action.Action;
import com.a90.xinyang.databinding.ActivityHomeBinding;
import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.ui.order.Need_Pay;
import com.a90.xinyang.util.uiUtils.Order_Bean;
import com.amap.api.location.AMapLocation;
import com.amap.api.maps.AMapUtils;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeQuery;
import com.amap.api.services.nearby.NearbyInfo;
import com.amap.api.services.nearby.NearbySearchResult;
import com.yq008.basepro.util.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The fields used here but not declared (status, orderid, wait_fm, isShow, hinddialogboolean and
 * others) come from the base class, which is generic over the view binding.
 */
public class HomeAct extends HomeBaseAct<ActivityHomeBinding> {
    /**
     * Kept as a field so onDestroy unregisters the same instance that onCreate registered.
     */
    public HomeReceiver homeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        IntentFilter filter = new IntentFilter();
        filter.addAction("home_receiver");
        homeReceiver = new HomeReceiver();
        // The flagged overload exists from API 33. RECEIVER_NOT_EXPORTED keeps broadcasts from
        // other apps out, and older versions use the plain call.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            registerReceiver(homeReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(homeReceiver, filter);
        }

        changeStyleCode();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        unregisterReceiver(homeReceiver);
    }

    @Override
    public void sure() {

        // The shared hint dialog's confirm does one of two things. When true it dials the service
        // phone. When false (set by status 104) it logs in again with the first stored user,
        // passing the password's MD5 that the login dialogs keep in the user's name.
        if (hinddialogboolean) {
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + service_phone_str));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openActivity(intent);
        } else {
            User user = new UserDao().queryForFirst();
            userUtils.login(user.phone, user.name);
        }

    }

    @Override
    public void onLocationChanged(AMapLocation aMapLocation) {
        if (aMapLocation != null) {
            if (aMapLocation.getErrorCode() == 0) {

                // 搜索当前附近司机
                mNearbySearch = amapUtils.neardriver(activity, this, new LatLonPoint(aMapLocation.getLatitude(), aMapLocation.getLongitude()));
                // 设置定位地址
                String city1;
                // When a fix reports an empty city, the province name is shown in its place.
                if (aMapLocation.getCity().equals("")) {
                    city1 = aMapLocation.getProvince();
                } else {
                    city1 = aMapLocation.getCity();
                }
                // The label and the address dialog are only touched when the place name changes,
                // not on every fix.
                if (!city.getText().toString().equals(city1)) {
                    if (home_fm.address_dialog != null) {
                        home_fm.address_dialog.setCity(city1);
                    }
                    city.setText(city1);
                }
                // Stored globally so onNearbyInfoSearched can measure the distance from the user
                // to the assigned driver.
                MyApp.latLng = new LatLng(aMapLocation.getLatitude(), aMapLocation.getLongitude());
                // changeloaction runs on the first successful fix after MyApp.isLaction is cleared
                // (at start and in showhomefm).
                if (!MyApp.isLaction) {
                    changeloaction();
                }
                MyApp.isLaction = true;

            }
        }
    }

    @Override
    public void onCameraChangeFinish(CameraPosition cameraPosition) {
        //中心点 即为地图上键入的坐标点
        LatLng latLng = cameraPosition.target;

        // The centre point is kept in the field before the query. The reverse geocode uses a 200
        // metre radius in AMap coordinates, and its result arrives asynchronously at
        // geocodelistener.
        center_latcion = new LatLonPoint(latLng.latitude, latLng.longitude);
        GeocodeSearch geocoderSearch = new GeocodeSearch(activity);
        geocoderSearch.setOnGeocodeSearchListener(geocodelistener);
        RegeocodeQuery query = new RegeocodeQuery(center_latcion, 200, GeocodeSearch.AMAP);
        geocoderSearch.getFromLocationAsyn(query);


    }

    @Override
    public void onNearbyInfoSearched(final NearbySearchResult nearbySearchResult, int i) {
        // Result handling runs on a new thread. The listener removal below runs at once on the
        // calling thread, so each registration handles one result; the next fix in
        // onLocationChanged obtains mNearbySearch again.
        new Thread(new Runnable() {
            @Override
            public void run() {
                // A null result clears every car marker and the driver list.
                if (nearbySearchResult == null) {
                    move_car_utils.removeall();
                    driverlist.clear();
                } else {
                    SPUtil spUtil = SPUtil.getInstance();
                    // With "yes_driver" set, the assigned driver is looked up by the driver_id
                    // saved in the orderinfo case. The distance is only pushed while the wait
                    // fragment exists and isShow is true.
                    if (spUtil.getBoolean("yes_driver", false)) {
                        for (int n = 0; n < nearbySearchResult.getNearbyInfoList().size(); n++) {
                            if (spUtil.getString("driver_id") != null && spUtil.getString("driver_id").equals(nearbySearchResult.getNearbyInfoList().get(n).getUserID())) {
                                if (wait_fm != null) {
                                    if (isShow) {
                                        if (MyApp.latLng != null) {
                                            LatLonPoint latLonPoint = nearbySearchResult.getNearbyInfoList().get(n).getPoint();
                                            // calculateLineDistance returns metres, so a 1500 m
                                            // gap is passed as 1.5 (kilometres).
                                            wait_fm.setCarDistence(AMapUtils.calculateLineDistance(MyApp.latLng, new LatLng(latLonPoint.getLatitude(), latLonPoint.getLongitude())) * 0.001);
                                        }
                                    }
                                }
                            }
                        }
                        // In both branches driverlist is replaced by what move_car_utils returns
                        // for the new result.
                        driverlist = move_car_utils.orderGrab(nearbySearchResult.getNearbyInfoList(), spUtil);
                    } else {
                        // 移动小车
                        driverlist = move_car_utils.seedCar(nearbySearchResult.getNearbyInfoList());
                    }

                }
            }
        }).start();
        mNearbySearch.removeNearbyListener(this);
    }

    @Override
    public void Back(JSONObject json_obj, int Tag, Object object) throws JSONException {

        switch (Tag) {
            //  登录成功
            case Action.login:
                // An existing user object is reused and only its login flag and id (the response's
                // "data") change.
                if (user == null)
                    user = new User();
                user.isLogin = true;
                user.id = json_obj.getString("data");
                UserDao userDao = new UserDao();
                // Clearing before saving leaves a single stored user, which sure() reads back with
                // queryForFirst.
                userDao.deleteAll();
                userDao.save(user);
                getUserInfo();
                // 继续执行获取用户信息的分支

            // 获取用户信息
            case Action.userinfo:
                // After a login fall-through, object is whatever came with the login callback, so
                // unless it is a UserBean, setUrl receives the login response.
                if (object != null && object instanceof UserBean) {
                    setUserDate((UserBean) object);
                } else {
                    setUrl(json_obj);
                }
                break;

            //  显示司机信息
            case Action.orderinfo:
                // createtime is reset here and on cancel. Case no_find_driver sets it to the current
                // millis for the countdown.
                createtime = 0;
                if (object != null && object instanceof Order_Bean) {
                    wait_fm.setdata((Order_Bean) object);
                    // If the pickup (up_car) arrived before the driver info, show that state.
                    // Otherwise the order is marked as accepted (find_driver).
                    if (status == Action.up_car) {
                        wait_fm.setstatus();
                    } else {
                        status = Action.find_driver;
                    }
                    showWait();
                    // The driver id saved here is later matched in nearby results and sent with
                    // the cancel broadcast.
                    SPUtil.getInstance().saveString("driver_id", ((Order_Bean) object).getDriver().getId()
                    );
                }

                break;

            // 取消等待
            case Action.canlet:
                // showhomefm also clears MyApp.isLaction, so the next location fix runs
                // changeloaction again.
                showhomefm();
                createtime = 0;
                // 取消等待后发送广播通知

                Intent socketreciver = new Intent();
                // The broadcast carries the order id and the stored driver id to the
                // "socket_receiver" listener.
                socketreciver.setAction("socket_receiver");
                socketreciver.putExtra("type", "6");
                socketreciver.putExtra("driver_id", SPUtil.getInstance().getString("driver_id"));
                socketreciver.putExtra("id", orderid);
                activity.sendBroadcast(socketreciver);
                break;

            //  等待司机
            case Action.no_find_driver:
                // active_time must parse as an integer, or a NumberFormatException is thrown. For
                // example, "-1" starts the cancel below, while "30" leaves the order waiting.
                activitytime = Integer.parseInt(json_obj.getJSONObject("order").getString("active_time"));
                createtime = System.currentTimeMillis();
                if (activitytime < 0) {
                    // 倒计时已结束，取消订单
                    orderUtils.cancel_order(orderid, SPUtil.getInstance().getString("driver_id"), true);
                }
                // plus_money is parsed as a double, so "5.00" shows the extra-fee prompt with 5.0.
                showAddOrder_Moneny(Double.parseDouble(json_obj.getJSONObject("order").getString("plus_money")));
                break;

            default:
                break;
        }

    }

    public class HomeReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // A missing "status" extra reads as 0.
            int status = intent.getIntExtra("status", 0);
            // restartlogin, change_distense and divering are not stored, so they never overwrite the
            // order state. Back() case orderinfo later reads that state to test for up_car.
            if (status != Action.restartlogin && status != Action.change_distense && status != Action.divering) {
                // The local variable shadows the field, so the outer instance is named explicitly.
                HomeAct.this.status = status;
            }

//          账号在其他地方登录，需要重新登录
            if (status == Action.restartlogin) {
                // Setting the flag to false makes the dialog's confirm in sure() log in again
                // instead of dialing.
                hinddialogboolean = false;
                hintDialog.setHead("您的账号在其他地方登陆\n确定重新登陆？");
                hintDialog.show();
                return;
            }

//            接单
            if (status == Action.find_driver) {
                // isShow enables the driver-distance updates in onNearbyInfoSearched, and the
                // order info reply arrives in Back() as orderinfo.
                isShow = true;
                isCan = true;
                orderUtils.getOrderInfo(orderid);
                return;
            }

            // 接单之后取消订单和行程时间与距离
            if (status == Action.up_car) {
                // Clearing isShow stops the distance updates once the rider is picked up.
                isShow = false;
                isCan = false;
                // A visible wait fragment is updated in place. Otherwise the order info is
                // fetched, and Back() sees status up_car and calls setstatus.
                if (wait_fm.isVisible()) {
                    wait_fm.setstatus();
                } else {
                    orderUtils.getOrderInfo(orderid);
                }
                return;
            }

            // 查询行程时间和距离
            if (status == Action.change_distense) {
                // This branch does not return, but the order_over test below cannot match because
                // status holds change_distense.
                wait_fm.setNowDistense(intent.getStringExtra("distance"), intent.getStringExtra("travel_time"));
                if (!wait_fm.isVisible()) {
                    orderUtils.getOrderInfo(orderid);
                }
            }


//          行程结束
            if (status == Action.order_over) {
                // 跳到支付界面
                Intent overintent = new Intent(activity, Need_Pay.class);
                overintent.putExtra("id", orderid);//行程结束订单id
                // The id opens the finished order on the payment screen, and showhomefm then
                // returns this screen to its home state.
                overintent.putExtra("noback", false);
                openActivity(overintent);
                showhomefm();
            }

        }
    }

}
