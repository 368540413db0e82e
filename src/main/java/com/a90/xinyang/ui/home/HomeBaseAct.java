/*
 * Runs the passenger home screen: an AMap map, a slide-out menu and three fragments stacked in one
 * container, of which the show methods make exactly one visible. onCreate binds the views, builds
 * or restores the fragments, creates the dialogs and helpers, checks the stored login, prepares
 * reverse geocoding and the map, subscribes to Rx events, and starts location updates once
 * permission is granted. Server user data arrives in setUserDate, which fills the menu and, from
 * the order status, chooses which order screen to restore. Menu clicks branch on whether the user
 * saved in UserDao is logged in. The `user` field inherited from AbBindingAct is shared by the
 * login check, the Rx handlers and cancale.
 */
package com.a90.xinyang.ui.home;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a90.xinyang.MyApp;
import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingAct;
import com.a90.xinyang.action.Action;
import com.a90.xinyang.db.bean.User;
import com.a90.xinyang.db.dao.UserDao;
import com.a90.xinyang.server.Socket_Service;
import com.a90.xinyang.ui.WebAct;
import com.a90.xinyang.ui.account.AccountAct;
import com.a90.xinyang.ui.back.Back_Act;
import com.a90.xinyang.ui.fm.order.Add_OrderMonenyFm;
import com.a90.xinyang.ui.fm.order.Home_Fm;
import com.a90.xinyang.ui.fm.order.Wait_Fm;
import com.a90.xinyang.ui.info.InfoAct;
import com.a90.xinyang.ui.msg.MsgAct;
import com.a90.xinyang.ui.order.Need_Pay;
import com.a90.xinyang.ui.trip.trip.MyTripAct;
import com.a90.xinyang.util.AmapUtils;
import com.a90.xinyang.util.HintDialog;
import com.a90.xinyang.util.Move_Car_Utils;
import com.a90.xinyang.util.dailog.login.PhoneDilag;
import com.a90.xinyang.util.swipemenu.SwipeMenu;
import com.a90.xinyang.util.uiUtils.OrderUtils;
import com.a90.xinyang.util.uiUtils.UserUtils;
import com.amap.api.location.AMapLocationListener;
import com.amap.api.maps.AMap;
import com.amap.api.maps.CameraUpdateFactory;
import com.amap.api.maps.TextureMapView;
import com.amap.api.maps.model.CameraPosition;
import com.amap.api.services.core.LatLonPoint;
import com.amap.api.services.geocoder.GeocodeResult;
import com.amap.api.services.geocoder.GeocodeSearch;
import com.amap.api.services.geocoder.RegeocodeAddress;
import com.amap.api.services.geocoder.RegeocodeResult;
import com.amap.api.services.nearby.NearbyInfo;
import com.amap.api.services.nearby.NearbySearch;
import com.tencent.bugly.beta.Beta;
import com.yq008.basepro.applib.util.permission.PermissionCallback;
import com.yq008.basepro.applib.util.permission.PermissionLocation;
import com.yq008.basepro.util.SPUtil;
import com.yq008.basepro.util.image.ImageLoader;

import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Declared abstract, so any callback of the implemented interfaces that is not defined here must
 * be supplied by a subclass.
 */
public abstract class HomeBaseAct<TH> extends AbBindingAct<TH> implements AMap.OnCameraChangeListener, UserUtils.HttpBack, HintDialog.onClick, AMapLocationListener, OrderUtils.Order_Back, NearbySearch.NearbyListener, HintDialog.CancelClick, View.OnClickListener {
    public TextureMapView mapView;
    public GeocodeSearch.OnGeocodeSearchListener geocodelistener;
    public AMap aMap;
    public LatLonPoint center_latcion;
    public TextView city;
    public ImageView now_postion;
    public Add_OrderMonenyFm add_orderMonenyFm;
    public Home_Fm home_fm;
    public Wait_Fm wait_fm;
    public FragmentManager manager;
    public UserUtils userUtils;
    public OrderUtils orderUtils;
    /**
     * Set by recyclerfm from the server order status: false for statuses 1, 3 and 5, true for 2
     * and 6.
     */
    public boolean isCan = true;
    public Move_Car_Utils move_car_utils;
    /**
     * Set to true when the hint dialog is opened for the customer-service call, so that cancale
     * does not treat dismissing it as a logout.
     */
    public boolean hinddialogboolean;
    public ImageView activity_home_left, activity_home_message, head;
    public LinearLayout my_trip, my_account, legal_provisions, about_we, feedback_information, Contact_Customer_Service, head_layout;
    public TextView name;
    public SwipeMenu swipeMenu;
    public boolean isShow;
    public int status;
    public String orderid;
    public List<NearbyInfo> driverlist = new ArrayList<>();
    /**
     * One-shot switch: while false, the next successful reverse-geocode result skips updating the
     * start address and turns the switch back on.
     */
    public boolean isChangeMapView = true;
    /**
     * Replaced in changeStyleCode by a value built from the four codes below, one decimal digit
     * each.
     */
    private int mStyleCode = 11111;
    private int mTransCode = 1;
    private int mScaleCode = 2;
    private int mAlphaCode = 2;
    private int mRotateCode = 1;
    public String name_str, head_url, vieml_url, about_we_url, sex_str, sex_id, age_str, service_phone_str;
    public long createtime;
    public int activitytime;
    /**
     * Static, so the rule page address from the last setUserDate call outlives this activity; it
     * is passed to MyTripAct.
     */
    public static String rule_url;
    public AmapUtils amapUtils;

    /**
     * 手机登录
     */
    public PhoneDilag phoneDilag;
    public HintDialog hintDialog;
    public NearbySearch mNearbySearch;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The order of the calls below matters: phoneDilag, the fragments and userUtils must all
        // exist before judelogin, because showphoneFm and showhomefm use them; mapView.onCreate
        // must run before getMap.
        super.onCreate(savedInstanceState);
        findinit();
        // Asks Bugly to check for an app upgrade on every creation of this screen.
        Beta.checkUpgrade(false,false);
        fminit(savedInstanceState);
        phoneDilag = new PhoneDilag(this);
        init();
        judelogin();
        geocodeinit();
        mapView.onCreate(savedInstanceState);
        aMap = mapView.getMap();
        aMap.getUiSettings().setZoomControlsEnabled(false);
        aMap.setOnCameraChangeListener(this);
        move_car_utils = new Move_Car_Utils(aMap);
        RxBackinit(savedInstanceState);
        // Location updates start only if the permission is granted. amapUtils is already set by
        // init(), and this activity is passed as the AMapLocationListener, so fixes come back to
        // this class.
        new PermissionLocation(activity, new PermissionCallback(activity) {
            @Override
            public void onSucceed(int requestCode, @NonNull List<String> grantPermissions) {
                amapUtils.startloction(HomeBaseAct.this, activity, 9000);
            }
        });

    }

    private void findinit() {
        mapView = findView(R.id.mapview);
        city = findView(R.id.city);

        swipeMenu = findView(R.id.swipemenu);
        head = findView(R.id.head);
        name = findView(R.id.name);
        head_layout = findView(R.id.head_layout);
        my_trip = findView(R.id.my_trip);
        my_account = findView(R.id.my_account);
        legal_provisions = findView(R.id.legal_provisions);
        about_we = findView(R.id.about_we);
        feedback_information = findView(R.id.feedback_information);
        Contact_Customer_Service = findView(R.id.Contact_Customer_Service);
        activity_home_left = findView(R.id.activity_home_left);
        activity_home_message = findView(R.id.activity_home_message);
        now_postion = findView(R.id.now_postion);
        // Every menu and toolbar view reports to onClick(View), which splits clicks by login
        // state.
        now_postion.setOnClickListener(this);
        head_layout.setOnClickListener(this);
        activity_home_message.setOnClickListener(this);
        activity_home_left.setOnClickListener(this);
        my_trip.setOnClickListener(this);
        my_account.setOnClickListener(this);
        legal_provisions.setOnClickListener(this);
        about_we.setOnClickListener(this);
        feedback_information.setOnClickListener(this);
        Contact_Customer_Service.setOnClickListener(this);

    }

    private void geocodeinit() {
        // Builds the reverse-geocode callback and keeps it in geocodelistener. Only the
        // address-to-city direction does any work.
        geocodelistener = new GeocodeSearch.OnGeocodeSearchListener() {

            @Override
            public void onRegeocodeSearched(RegeocodeResult regeocodeResult, int i) {
                // 1000 is AMap's success code; any other code leaves the city label and start
                // address unchanged.
                if (i == 1000) {
                    String citystr;
                    RegeocodeAddress regeocodeAddress = regeocodeResult.getRegeocodeAddress();
                    // When the result has an empty city, the province is shown instead, so the
                    // label is never blank.
                    if (regeocodeAddress.getCity().equals("")) {
                        citystr = regeocodeAddress.getProvince();
                    } else {
                        citystr = regeocodeAddress.getCity();
                    }

                    // Only a changed city is written, both to the label and to the Home_Fm address
                    // dialog when that dialog exists.
                    if (!city.getText().toString().equals(citystr)) {
                        if (home_fm.address_dialog != null) {
                            home_fm.address_dialog.setCity(citystr);
                        }
                        city.setText(citystr);
                    }
                    if (isChangeMapView) {
                        // The coordinates come from center_latcion, not from the result, so
                        // center_latcion must hold the point that was searched.
                        home_fm.setstartAddress(regeocodeResult.getRegeocodeAddress().
                                getFormatAddress(), center_latcion.getLatitude(), center_latcion.getLongitude());
                    } else {
                        isChangeMapView = true;
                    }
                }
            }

            @Override
            public void onGeocodeSearched(GeocodeResult geocodeResult, int i) {

            }
        };
    }

    private void fminit(Bundle save) {
        manager = getSupportFragmentManager();
        // On a fresh start all three fragments go into R.id.fragment, tagged with their class
        // names, and home and wait are hidden. On a restore they are found again by those same
        // tags, so the tags must stay in step with the add calls.
        if (save == null) {
            add_orderMonenyFm = new Add_OrderMonenyFm();
            home_fm = new Home_Fm();
            wait_fm = new Wait_Fm();
            manager.beginTransaction().add(R.id.fragment, add_orderMonenyFm, Add_OrderMonenyFm.class.getName()).add(R.id.fragment, home_fm, Home_Fm.class.getName()).
                    add(R.id.fragment, wait_fm, Wait_Fm.class.getName()).hide(home_fm).hide(wait_fm).commitAllowingStateLoss();
        } else {
            add_orderMonenyFm = (Add_OrderMonenyFm) manager.findFragmentByTag(Add_OrderMonenyFm.class.getName());
            home_fm = (Home_Fm) manager.findFragmentByTag(Home_Fm.class.getName());
            wait_fm = (Wait_Fm) manager.findFragmentByTag(Wait_Fm.class.getName());
        }

    }

    /**
     * The hint dialog reports both confirm and cancel to this activity. startService runs on every
     * creation; for a service that is already running, Android just delivers another start
     * command.
     */
    private void init() {
        hintDialog = new HintDialog(this);
        hintDialog.OnListener(this);
        hintDialog.setCancelClick(this);
        userUtils = new UserUtils(this, this);
        orderUtils = new OrderUtils(this, this);
        amapUtils = new AmapUtils();
        Intent intent = new Intent(this, Socket_Service.class);
        startService(intent);

    }

    /**
     * A missing user or a logged-out user gets an anonymous info request (empty id) and the
     * phone-login dialog; a logged-in user is logged in again with the stored phone and name and
     * sees the home fragment.
     */
    private void judelogin() {
        if (user == null) {

            userUtils.getUserInfo("");
            showphoneFm();
        } else {
            if (!user.isLogin) {
                userUtils.getUserInfo("");
                showphoneFm();

            } else {
                userUtils.login(user.phone, user.name);
                showhomefm();
            }
        }
    }


    /**
     * 显示登录fm
     */
    public void showphoneFm() {

        // The login dialog is shown over the home fragment, which is made visible beneath it.
        phoneDilag.show();
        manager.beginTransaction().hide(add_orderMonenyFm).hide(wait_fm).
                show(home_fm).commitAllowingStateLoss();

    }

    public void showchoiceaddressFm() {
        phoneDilag.dismiss();
    }


    private void RxBackinit(Bundle savedInstanceState) {
        // Rx events are matched by string key. "info_back" reloads the first stored user and
        // requests fresh info for it.
        getRxManager().add("info_back", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {

                user = new UserDao().queryForFirst();
                getUserInfo();
            }
        });


        getRxManager().add("trip_back", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Only a String payload equal to the current orderid sends the screen back home;
                // events for other orders are ignored.
                if (o != null) {
                    if (o instanceof String) {
                        if (o.equals(orderid)) {
                            showhomefm();
                        }
                    }
                }
            }
        });

        getRxManager().add("homeback", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Logout reset, posted by cancale. deleteAll followed by save leaves a single
                // logged-out row, which is what queryForFirst in onClick later reads.
                head.setImageResource(R.drawable.head_portrait);
                name.setText("未登录");
                user = new User();
                user.isLogin = false;
                user.id = null;
                UserDao userDao = new UserDao();
                userDao.deleteAll();
                userDao.save(user);
            }
        });

    }

    public void showhomefm() {
        // The home and add-money screens store false under "yes_driver" and call MyApp.init();
        // showWait sets both flags true instead and hides the toolbar buttons.
        MyApp.isLaction = false;
        activity_home_left.setVisibility(View.VISIBLE);
        activity_home_message.setVisibility(View.VISIBLE);
        phoneDilag.dismiss();
        MyApp.init();
        SPUtil.getInstance().saveBoolean("yes_driver", false);
        manager.beginTransaction().show(home_fm).hide(wait_fm).hide(add_orderMonenyFm).commitAllowingStateLoss();
    }

    public void showWait() {
        activity_home_left.setVisibility(View.GONE);
        activity_home_message.setVisibility(View.GONE);
        phoneDilag.dismiss();
        MyApp.isLaction = true;
        SPUtil.getInstance().saveBoolean("yes_driver", true);
        manager.beginTransaction().show(wait_fm).hide(home_fm).hide(add_orderMonenyFm).commitAllowingStateLoss();

    }

    public void showAddOrder_Moneny(double plus_money) {
        activity_home_left.setVisibility(View.GONE);
        activity_home_message.setVisibility(View.GONE);
        phoneDilag.dismiss();
        MyApp.init();
        SPUtil.getInstance().saveBoolean("yes_driver", false);
        // The amount is handed to the fragment before the transaction shows it.
        add_orderMonenyFm.setolder_moneny(plus_money);
        manager.beginTransaction().show(add_orderMonenyFm).hide(wait_fm).hide(home_fm).commitAllowingStateLoss();

    }

    public void getUserInfo() {
        // Logged-in users are asked for by id; everyone else by an empty id.
        if (user != null && user.isLogin) {
            userUtils.getUserInfo(user.id);
        } else {
            userUtils.getUserInfo("");
        }

    }

    @Override
    public int setContentView() {
        return R.layout.activity_home;
    }


    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public boolean isAddBackButton() {
        return false;
    }

    @Override
    public void onClick(View v) {
        // The user is read from the database on each click rather than from the field, so a logout
        // saved by the "homeback" handler takes effect at once.
        User user1 = new UserDao().queryForFirst();
        // The re-centre button works whatever the login state.
        if (v.getId() == R.id.now_postion) {
            MyApp.RetrunLaction();
            changeloaction();

        } else {
            if (user1 != null && user1.isLogin) {
                Login_Click(v);
            } else {
                unLogin_Click(v);
            }

        }


    }

    @Override
    public void onBackPressed() {
        // Back first closes an open side menu and only then leaves the activity.
        if (swipeMenu.isMenuShowing()) {
            swipeMenu.hideMenu();
        } else
            super.onBackPressed();
    }

    private void unLogin_Click(View v) {
        // Without a login, only the menu, the legal and about pages and the service call work; the
        // other entries open the phone-login dialog.
        switch (v.getId()) {
            case R.id.activity_home_left:
                swipeMenu.showMenu();
                break;
            case R.id.activity_home_message:
                showphoneFm();

                break;

            case R.id.head_layout:
                showphoneFm();

                break;
            case R.id.my_account:
                showphoneFm();

                break;
            case R.id.my_trip:
                showphoneFm();

                break;
            case R.id.legal_provisions:
                Intent intent = new Intent(this, WebAct.class);
                intent.putExtra("head", "法律条款");
                intent.putExtra("url", vieml_url);
                openActivity(intent);
                break;
            case R.id.about_we:
                intent = new Intent(this, WebAct.class);
                intent.putExtra("head", "关于我们");
                intent.putExtra("url", about_we_url);
                openActivity(intent);
                break;
            case R.id.feedback_information:
                showphoneFm();
                break;
            case R.id.Contact_Customer_Service:
                // Marks this dialog as the service call so that cancale skips its logout branch.
                hinddialogboolean = true;
                hintDialog.setHead("确定拨打客服电话" + service_phone_str);
                hintDialog.show();

                break;

        }
    }

    /**
     * With a login, each entry opens its own screen; the profile entry passes the cached profile
     * fields to InfoAct.
     */
    private void Login_Click(View v) {
        switch (v.getId()) {
            case R.id.Contact_Customer_Service:
                hinddialogboolean = true;
                hintDialog.setHead("确定拨打客服电话" + service_phone_str);
                hintDialog.show();
                break;
            case R.id.feedback_information:
                openActivity(Back_Act.class);
                break;
            case R.id.activity_home_left:
                swipeMenu.showMenu();
                break;
            case R.id.activity_home_message:
                openActivity(MsgAct.class);
                break;
            case R.id.head_layout:
                Intent intent = new Intent(this, InfoAct.class);
                intent.putExtra("name", name_str);
                intent.putExtra("url", head_url);
                intent.putExtra("sex", sex_str);
                intent.putExtra("sex_id", sex_id);
                intent.putExtra("age", age_str);
                startActivity(intent);
                break;
            case R.id.my_account:

                openActivity(AccountAct.class);
                break;
            case R.id.my_trip:
                intent = new Intent(activity, MyTripAct.class);
                intent.putExtra("url", rule_url);
                openActivity(intent);

                break;
            case R.id.legal_provisions:
                intent = new Intent(this, WebAct.class);
                intent.putExtra("head", "法律条款");
                intent.putExtra("url", vieml_url);
                openActivity(intent);
                break;
            case R.id.about_we:
                intent = new Intent(this, WebAct.class);
                intent.putExtra("head", "关于我们");
                intent.putExtra("url", about_we_url);
                openActivity(intent);
                break;
        }
    }


    public void setUserDate(UserBean userBean) {
        // Fills the menu and page addresses from the server user data.
        name_str = userBean.getUser().getName();
        head_url = userBean.getUser().getHead_pic();
        vieml_url = userBean.getAgree();
        about_we_url = userBean.getAbout();
        service_phone_str = userBean.getServer_phone();
        sex_id = userBean.getUser().getSex();
        age_str = userBean.getUser().getAge();
        rule_url = userBean.getRule();
        // Sex code "1" gives 男 and "2" gives 女; any other code leaves sex_str at its earlier
        // value.
        if (sex_id.equals("1")) {
            sex_str = "男";
        } else if (sex_id.equals("2")) {
            sex_str = "女";
        }

        // An empty head_url keeps the current avatar; otherwise the path is appended to the image
        // host.
        if (!head_url.equals("")) {
            ImageLoader.showCircleImage(head, "http://images.example" + head_url);
        }
        name.setText(name_str);
        // The order status arrives as text; a value that is not an integer makes parseInt throw
        // NumberFormatException before recyclerfm and the push alias run.
        recyclerfm(Integer.parseInt(userBean.getOrder_status()), userBean.getOrder_id());
        user.setPushAlias(activity, userBean.getUser().getAlias());
    }

    /**
     * Restores the screen for an unfinished order. For example, status 3 sets isShow and isCan to
     * false, sets status to Action.up_car and requests the order, whose result comes back through
     * the Order_Back callback. Status 5 opens Need_Pay for the order and shows home. Status 4 or
     * an unknown code only stores orderid.
     */
    private void recyclerfm(int Order_Status, String orderid) {
        this.orderid = orderid;
        switch (Order_Status) {
            case 1:
                isShow = false;
                isCan = false;
                orderUtils.getOrderInfo(this.orderid);
                break;
            case 2:
                isShow = true;
                isCan = true;
                orderUtils.getOrderInfo(this.orderid);
                break;
            case 3:
                isShow = false;
                isCan = false;
                status = Action.up_car;
                orderUtils.getOrderInfo(this.orderid);
                break;
            case 5:
                isShow = false;
                isCan = false;
                Intent intent = new Intent(activity, Need_Pay.class);
                intent.putExtra("id", orderid);
                intent.putExtra("noback", false);
                openActivity(intent);

                showhomefm();


                break;
            case 6:
                isShow = true;
                isCan = true;
                orderUtils.getOrderInfo(this.orderid);
                break;

        }

    }

    /**
     * Logged-out variant of setUserDate: it resets the avatar and name and reads only the three
     * page and phone fields; getString throws JSONException if any key is missing.
     */
    public void setUrl(JSONObject object) throws JSONException {

        head.setImageResource(R.drawable.head_portrait);
        name.setText("未登录");
        vieml_url = object.getString("agree");
        about_we_url = object.getString("about");
        service_phone_str = object.getString("server_phone");

    }

    @Override
    protected void onPause() {
        // TextureMapView must receive the activity lifecycle calls to manage its rendering.
        super.onPause();
        mapView.onPause();
    }

    @Override
    protected void onResume() {
        super.onResume();

        mapView.onResume();

    }



    protected void onDestroy() {
        super.onDestroy();
        mapView.onDestroy();
    }


    public void changeloaction() {

        // The camera jumps to MyApp.latLng at zoom 16, but only while MyApp.isMoveAmap is false.
        if (!MyApp.isMoveAmap) {
            aMap.moveCamera(CameraUpdateFactory.newLatLngZoom(MyApp.latLng, 16));

        }
    }

    @Override
    public void onCameraChange(CameraPosition cameraPosition) {

    }

    @Override
    public void onUserInfoCleared(int i) {

    }

    @Override
    public void onNearbyInfoUploaded(int i) {

    }

    @Override
    public void cancale() {
        // Cancelling any dialog other than the service call counts as a logout: the user is saved
        // as logged out, the push alias is cleared, and "homeback" resets the menu and the stored
        // user.
        if (!hinddialogboolean) {
            user.isLogin = false;
            new UserDao().save(user);
            user.setPushAlias(activity, "");
            getRxManager().post("homeback");
        }


    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Lets the map keep its own state across recreation, to match the
        // mapView.onCreate(savedInstanceState) call.
        mapView.onSaveInstanceState(outState);

    }

    public void changeStyleCode() {
        swipeMenu.setStartScale(0.5f);
        swipeMenu.setStartAlpha(0.5f);
        swipeMenu.setStart3DAngle(45);
        // With the current codes, 1*1000 + 2*100 + 2*10 + 1 gives 1221, one digit each for
        // translate, scale, alpha and rotate.
        mStyleCode = mTransCode * 1000 + mScaleCode * 100 + mAlphaCode * 10 + mRotateCode;
        swipeMenu.setStyleCode(mStyleCode);
    }

}
