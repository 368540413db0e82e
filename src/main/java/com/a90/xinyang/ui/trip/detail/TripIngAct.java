/*
 * Shows an order that is still in progress. onCreate asks OrderUtils for the order whose id comes
 * in the "id" extra, and the reply arrives through Back. An orderinfo reply fills the trip fields,
 * hands the driver to a hidden Fm_OrderIng and reveals it, then picks the status texts and cancel
 * button from the order status. A no_find_driver reply fills the same fields from raw JSON and
 * shows the waiting state. Cancelling sends the order id and the driver id held so far; the canlet
 * reply posts "trip_back" with the order id and closes the screen.
 */
package com.a90.xinyang.ui.trip.detail;

import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingAct;
import com.a90.xinyang.action.Action;
import com.a90.xinyang.databinding.ActivityTripImgBinding;
import com.a90.xinyang.util.uiUtils.OrderUtils;
import com.a90.xinyang.util.uiUtils.Order_Bean;

import org.json.JSONException;
import org.json.JSONObject;

public class TripIngAct extends AbBindingAct<ActivityTripImgBinding> implements OrderUtils.Order_Back {
    private FragmentManager manager;
    private Fm_OrderIng fm_orderIng;
    private OrderUtils orderUtils;
    /**
     * Stays empty until orderinfo delivers a driver. A cancel before that sends "".
     */
    private String driverid = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setAct(this);
        setKeyDown(true);
        manager = getSupportFragmentManager();
        // A new fragment is always built, but it is used only when there is no saved state;
        // otherwise the else branch swaps it for the instance the manager restored.
        fm_orderIng = new Fm_OrderIng();
        orderUtils = new OrderUtils(this, this);
        if (savedInstanceState == null) {
            // Added hidden so nothing shows before a driver is known; showDirver reveals it.
            // commitAllowingStateLoss lets the commit go through even after state has been saved.
            manager.beginTransaction()
                    .add(R.id.fragment, fm_orderIng, Fm_OrderIng.class.getName())
                    .hide(fm_orderIng)
                    .commitAllowingStateLoss();
        } else {
            // Looked up by the same class-name tag used when adding, so showDirver acts on the
            // fragment that is actually attached.
            fm_orderIng = (Fm_OrderIng) manager.findFragmentByTag(Fm_OrderIng.class.getName());
        }
        // The request runs on every creation, including after recreation, so the screen always
        // refreshes from the reply.
        orderUtils.getOrderInfo(getIntent().getStringExtra("id"));
    }

    @Override
    public int setContentView() {
        return R.layout.activity_trip_img;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public boolean isAddBackButton() {
        return false;
    }

    public void showDirver(Order_Bean.DriverBean drivb) {
        // The views are filled before the fragment is shown, so it never appears with empty
        // fields.
        fm_orderIng.setDriver(drivb);
        manager.beginTransaction().show(fm_orderIng).commitAllowingStateLoss();
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.cancel://取消订单
                // The order id is read from the launching intent, the same source used for the
                // fetch in onCreate.
                orderUtils.cancel_order(getIntent().getStringExtra("id"), driverid, false);
                break;
            case R.id.back:
                closeActivity();
                break;
        }
    }

    @Override
    public void Back(JSONObject js, int code, Object object) throws JSONException {
        switch (code) {
            case Action.canlet:
                // Subscribers to "trip_back" receive the cancelled order id before this screen
                // closes.
                getRxManager().post("trip_back", getIntent().getStringExtra("id"));
                closeActivity();
                break;
            case Action.orderinfo:
                // A reply whose object is not an Order_Bean leaves every field and the fragment
                // untouched.
                if (object != null && object instanceof Order_Bean) {
                    Order_Bean order_bean = (Order_Bean) object;
                    // Kept so a later cancel sends this driver's id.
                    driverid = order_bean.getDriver().getId();
                    // Shown as approximate on two lines; a distance of 12.5 reads as the label, a
                    // line break, then "12.5公里".
                    binding.distancean.setText("距离约\n" + order_bean.getOrder().getDistance() + "公里");
                    binding.money.setText("费用约\n" + order_bean.getOrder().getTotal_money() + "元");
                    binding.time.setText(order_bean.getOrder().getTime());
                    binding.startAddress.setText(order_bean.getOrder().getStart_address());
                    binding.endAddress.setText(order_bean.getOrder().getEnd_address());
                    showDirver(order_bean.getDriver());


                    // Statuses "2" and "6" keep the trip pending and allow cancelling; "3" means
                    // under way and hides cancel. Any other status leaves statusTv, headTv and the
                    // cancel button as the layout or an earlier reply set them.
                    if (order_bean.getOrder().getStatus().equals("2")) {//等待司机到达
                        binding.statusTv.setText("等待司机到达");
                        binding.headTv.setText("待出行");
                        binding.cancel.setVisibility(View.VISIBLE);
                    } else if (order_bean.getOrder().getStatus().equals("3")) {//正赶往目的地
                        binding.statusTv.setText("正赶往目的地");
                        binding.headTv.setText("行程中");
                        binding.cancel.setVisibility(View.GONE);
                    } else if (order_bean.getOrder().getStatus().equals("6")) {//司机正赶往出发地
                        binding.statusTv.setText("司机正赶往出发地");
                        binding.headTv.setText("待出行");
                        binding.cancel.setVisibility(View.VISIBLE);
                    }
                }
                break;
            case Action.no_find_driver:
                // getJSONObject and getString throw JSONException when a key is missing, and Back
                // passes it on to its caller.
                JSONObject order = js.getJSONObject("order");
                binding.distancean.setText("距离约\n" + order.getString("distance") + "公里");
                binding.money.setText("费用约\n" + order.getString("total_money") + "元");
                binding.time.setText(order.getString("time"));
                binding.startAddress.setText(order.getString("start_address"));
                binding.endAddress.setText(order.getString("end_address"));

                // No driver is known here, so fm_orderIng stays hidden and driverid keeps its
                // earlier value.
                binding.statusTv.setText("等待接单");
                binding.headTv.setText("待出行");
                binding.cancel.setVisibility(View.VISIBLE);
                break;
        }
    }
}
