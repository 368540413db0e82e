/*
 * Drives the ride-booking home screen: picking start and end places, getting a drive route and
 * fare estimate, choosing a time, and placing an order. Picks from Address_Dialog arrive through
 * AddressBakc into setPosItem, and the isstart flag set by the tap on the start or end field
 * decides which end is filled. Once both points exist, getMoneny starts an AMap drive route
 * search. onDriveRouteSearched turns the first path into kilometres and minutes and asks
 * OrderUtils for a fare, whose reply lands in Back. Placing an order reads the same fields plus
 * HomeAct's driver list, and the created order is broadcast and handed back to HomeAct.
 */
package com.a90.xinyang.ui.fm.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingFragment;
import com.a90.xinyang.action.Action;
import com.a90.xinyang.databinding.FmHomeBinding;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.util.AmapUtils;
import com.a90.xinyang.util.TimeView;
import com.a90.xinyang.util.dailog.login.Address_Dialog;
import com.a90.xinyang.util.timeutils.CustomDatePicker;
import com.a90.xinyang.util.uiUtils.OrderUtils;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.core.PoiItem;
import com.amap.api.services.route.BusRouteResult;
import com.amap.api.services.route.DrivePath;
import com.amap.api.services.route.DriveRouteResult;
import com.amap.api.services.route.RideRouteResult;
import com.amap.api.services.route.RouteSearch;
import com.amap.api.services.route.WalkRouteResult;
import com.yq008.basepro.applib.widget.dialog.MyToast;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import org.json.JSONException;
import org.json.JSONObject;

public class Home_Fm extends AbBindingFragment<FmHomeBinding> implements RouteSearch.OnRouteSearchListener, OrderUtils.Order_Back, TimeView.TimeInterFace, CustomDatePicker.ResultHandler, Address_Dialog.onClick {
    private HomeAct act;
    /**
     * True while the next picked place fills the start field; the form_address and end_address
     * taps set it.
     */
    private boolean isstart = true;
    public Address_Dialog address_dialog;
    private String start_str, end_str;
    /**
     * Coordinates of the chosen ends; getMoneny and the order request both need these to be
     * non-null.
     */
    private LatLonPoint startpoiItem;
    private LatLonPoint endpoiItem;


    private OrderUtils orderUtils;
    private AmapUtils amapUtils;
    /**
     * Route length in kilometres and time in minutes from the last drive search, sent with the
     * order.
     */
    private float distance = 0;
    private int duration = 0;
    public CustomDatePicker customDatePicker;
    /**
     * Last picked or ticked time; TimeBack only moves it forward.
     */
    private long seletortime;
    /**
     * Comma-joined driver IDs for the pending order, reused when the created order is broadcast.
     */
    private String driverid = null;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFm(this);
        act = (HomeAct) getActivity();
        address_dialog = new Address_Dialog(act);
        address_dialog.OnListener(this);
        orderUtils = new OrderUtils(act, this);
        amapUtils = new AmapUtils();
        inittime_dialog();
        binding.mytimeview.setOnLinsener(this);
    }

    @Override
    public int setContentView() {
        return R.layout.fm_home;
    }

    public void setPosItem(PoiItem posItem) {
        if (isstart) {
            binding.start.setText(posItem.getAdName() + posItem.getSnippet());
            // The title is appended only when it differs from both city and district. For example,
            // city "A", district "B" and title "C" give "ABC", while a title of "A" gives "AB".
            if (!posItem.getCityName().equals(posItem.getTitle()) && !posItem.getAdName().equals(posItem.getTitle())) {
                binding.start.setText(posItem.getCityName() + posItem.getAdName() + posItem.getTitle());
                start_str = posItem.getCityName() + posItem.getAdName() + posItem.getTitle();
            } else {
                binding.start.setText(posItem.getCityName() + posItem.getAdName());
                start_str = posItem.getCityName() + posItem.getAdName();
            }
            startpoiItem = posItem.getLatLonPoint();
            // Only a start pick moves the map; an end pick leaves the camera where it is.
            act.isChangeMapView = false;
            act.aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(posItem.getLatLonPoint().getLatitude(), posItem.getLatLonPoint().getLongitude()), 16.0F));
        } else {
            if (!posItem.getCityName().equals(posItem.getTitle()) && !posItem.getAdName().equals(posItem.getTitle())) {
                binding.end.setText(posItem.getCityName() + posItem.getAdName() + posItem.getTitle());
                end_str = posItem.getCityName() + posItem.getAdName() + posItem.getTitle();
            } else {
                binding.end.setText(posItem.getCityName() + posItem.getAdName());
                end_str = posItem.getCityName() + posItem.getAdName();
            }
            endpoiItem = posItem.getLatLonPoint();
        }
        // Runs for both ends, but nothing is searched until the other end is also set.
        getMoneny();
    }

    /**
     * Sets the start without the title logic or camera move and without calling getMoneny, so a
     * fare is estimated only after the next end pick.
     */
    public void setstartAddress(String address, double latitude, double longitude) {
        binding.start.setText(address);
        start_str = address;
        startpoiItem = new LatLonPoint(latitude, longitude);
    }


    /**
     * This fragment is the listener, so the result arrives in onDriveRouteSearched.
     */
    private void getMoneny() {
        if (startpoiItem != null && endpoiItem != null) {
            amapUtils.getDistence(activity, startpoiItem, endpoiItem, this);
        }
    }

    @Override
    protected String setTitle() {
        return null;
    }

    /**
     * Click target bound through the layout via binding.setFm; each case stops at its first failed
     * check with a toast.
     */
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.call_driver:
                // Reloads the stored user on each tap so a recent login is seen; a missing or
                // logged-out user opens the phone login screen.
                act.user = new UserDao().queryForFirst();
                if (act.user == null || !act.user.isLogin) {
                    MyToast.showError("请先登录");
                    act.showphoneFm();
                    break;
                }
                // Checks the shown text, not the stored points.
                if ("".equals(binding.start.getText().toString())) {
                    MyToast.showError("请选择起点");
                    break;
                }
                if ("".equals(binding.end.getText().toString())) {
                    MyToast.showError("请选择终点");
                    break;
                }
                driverid = null;
                // Joins the IDs of every driver in HomeAct's list. For example, [u1, u2] gives
                // "u1,u2", while an empty list leaves null and triggers the no-driver toast.
                for (int n = 0; n < act.driverlist.size(); n++) {
                    if (n == 0) {
                        driverid = act.driverlist.get(n).getUserID();
                    } else {
                        driverid += "," + act.driverlist.get(n).getUserID();
                    }
                }
                if (driverid == null) {
                    MyToast.showError("附近没有司机");
                    break;
                }
                // Sends status 1 and a timestamp in seconds (ms / 1000). Coordinates go longitude
                // before latitude, and every value is sent as a string.
                int orderstatus = 1;
                long ordertime = System.currentTimeMillis();
                orderUtils.setOrder(start_str, startpoiItem.getLongitude() + "", startpoiItem.getLatitude() + "", end_str, endpoiItem.getLongitude() + "", endpoiItem.getLatitude() + "", distance + "", duration + "", orderstatus + "", ordertime / 1000 + "", driverid);
                break;
            case R.id.form_address:
                // The flag set here decides in setPosItem which end the dialog's pick fills.
                isstart = true;
                address_dialog.show();
                act.showchoiceaddressFm();
                break;
            case R.id.end_address:
                isstart = false;
                address_dialog.show();
                act.showchoiceaddressFm();
                break;
            case R.id.time_layout:
                customDatePicker.show();
                break;
        }
    }

    private void inittime_dialog() {
        // The picker's lower bound is the current time to the minute; looping and specific-time
        // display are switched on below.
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm", Locale.CHINA);
        String nowtime = sdf.format(new Date());
        String time_group = Calendar.getInstance().get(Calendar.YEAR) + 1 + "-" + Calendar.getInstance().get(Calendar.MONTH) + "-" + Calendar.getInstance().get(Calendar.MONTH) + " " + Calendar.getInstance().get(Calendar.HOUR) + ":" + Calendar.getInstance().get(Calendar.MINUTE);
        customDatePicker = new CustomDatePicker(activity, this, nowtime, time_group);
        customDatePicker.showSpecificTime(true);
        customDatePicker.showyd();
        customDatePicker.setIsLoop(true);
    }

    @Override
    public void onDriveRouteSearched(DriveRouteResult result, int rCode) {
        // 1000 is the AMap success code
        if (rCode == 1000) {
            if (result != null) {
                List<DrivePath> drivepaths = result.getPaths();
                if (drivepaths.size() > 0) {
                    final DrivePath drivePath = drivepaths.get(0);
                    // Metres become kilometres and seconds become whole minutes. For example, 2500
                    // m and 90 s give 2.5 and 1, while 50 s truncates to 0.
                    distance = drivePath.getDistance() / 1000.f;
                    duration = (int) (drivePath.getDuration() / 60);
                    // A zero in either value counts as too short to drive. The estimate is hidden
                    // and the end text is cleared, so call_driver refuses until a new end is
                    // picked.
                    if ((distance == 0) || (duration == 0)) {
                        MyToast.showError("距离太短，可以步行");
                        binding.distenMoeny.setVisibility(View.GONE);
                        binding.distancean.setText("");
                        binding.end.setText("");
                    } else {
                        orderUtils.getDistense_Moneny(distance + "", duration + "");
                    }
                }
            }
        }
    }


    @Override
    public void onBusRouteSearched(BusRouteResult result, int rCode) {

    }

    @Override
    public void onWalkRouteSearched(WalkRouteResult result, int rCode) {

    }

    @Override
    public void onRideRouteSearched(RideRouteResult rideRouteResult, int i) {

    }

    @Override
    public void Back(JSONObject jsonObject, int tag, Object o) throws JSONException {
        // order_moneny is the fare estimate response and set_order is the created order.
        switch (tag) {
            case Action.order_moneny:
                binding.distenMoeny.setVisibility(View.VISIBLE);
                binding.distancean.setText("距离约" + jsonObject.getString("distance") + "公里");
                binding.money.setText("费用约" + jsonObject.getString("total_money") + "元");
                break;
            case Action.set_order:
                //发送socket
                act.orderid = jsonObject.getString("data");
                // Broadcasts type 3 with the new order ID and the comma-joined driver IDs to the
                // socket receiver. It then switches HomeAct to the add-order view and loads the
                // order's details.
                Intent socketReceiver = new Intent();
                socketReceiver.setAction("socket_receiver");
                socketReceiver.putExtra("id", act.orderid);
                socketReceiver.putExtra("type", "3");
                socketReceiver.putExtra("driver_id", driverid);
                activity.sendBroadcast(socketReceiver);
                act.showAddOrder_Moneny(0.0);
                act.orderUtils.getOrderInfo(act.orderid);
                break;
        }
    }

    @Override
    public void TimeBack(long time) {
        if (time > seletortime) {
            seletortime = time;
            binding.mytimeview.setVisibility(View.VISIBLE);
            binding.cartime.setVisibility(View.GONE);
        }
    }

    @Override
    public void handle(String time, long timestamp) {
        seletortime = timestamp;
        binding.mytimeview.setVisibility(View.GONE);
        binding.cartime.setVisibility(View.VISIBLE);
        binding.cartime.setText(time.split(" ")[1]);
    }

    @Override
    public void AddressBakc(PoiItem poiItem) {
        setPosItem(poiItem);
    }

    @Override
    public void DismissBack() {

    }
}
