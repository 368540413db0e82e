/*
 * Shows the assigned driver and the trip's progress during a booked ride, and lets the rider call
 * the driver or cancel. Public setters fill the screen with driver details, status text, running
 * fare and the driver's distance. The call and cancel taps share one HintDialog, and the
 * isphoneclick flag set at tap time decides what sure does on confirm. Fare and cancel replies
 * from OrderUtils arrive in Back. A completed cancel returns HomeAct to the home screen and
 * broadcasts the cancel through the socket receiver.
 */
package com.a90.xinyang.ui.fm.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingFragment;
import com.a90.xinyang.action.Action;
import com.a90.xinyang.databinding.FmWaitBinding;
import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.util.HintDialog;
import com.a90.xinyang.util.MTTSController;
import com.a90.xinyang.util.uiUtils.OrderUtils;
import com.a90.xinyang.util.uiUtils.Order_Bean;
import com.yq008.basepro.util.SPUtil;
import com.yq008.basepro.util.image.ImageLoader;

import java.text.DecimalFormat;

import org.json.JSONException;
import org.json.JSONObject;

public class Wait_Fm extends AbBindingFragment<FmWaitBinding> implements HintDialog.onClick, OrderUtils.Order_Back {
    private HomeAct act;
    private HintDialog hintDialog;
    private OrderUtils orderUtils;
    private String phone_str;
    /**
     * True when the pending confirm is for the phone call, false when it is for a cancel.
     */
    private boolean isphoneclick;
    /**
     * Two-decimal format for the driver distance; for example, 0.456 gives "0.46".
     */
    DecimalFormat df = new DecimalFormat("0.00");

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFm(this);
        act = (HomeAct) getAbActivity();
        hintDialog = new HintDialog(activity);
        hintDialog.OnListener(this);
        orderUtils = new OrderUtils(act, this);
    }

    @Override
    public int setContentView() {
        return R.layout.fm_wait;
    }

    /**
     * Fills driver and order fields from the bean and keeps the phone number for the dial intent.
     * The avatar loads only when the head picture path is non-empty.
     */
    public void setdata(Order_Bean order_bean) {
        binding.name.setText(order_bean.getDriver().getName());
        binding.licensePlate.setText(order_bean.getDriver().getLicense_num());
        binding.licensePlate1.setText(order_bean.getDriver().getBrand());
        phone_str = order_bean.getDriver().getPhone();
        binding.text.setText("司机正赶起始地");
        binding.distancean.setText("距离约" + order_bean.getOrder().getDistance() + "公里");
        binding.money.setText("费用约" + order_bean.getOrder().getMoney() + "元");
        binding.howdistense.setText("正开往起始地");
        if (!order_bean.getDriver().getHead_pic().equals("")) {
            ImageLoader.showCircleImage(binding.head, "http://images.example" + order_bean.getDriver().getHead_pic());
        }
    }

    @Override
    protected String setTitle() {
        return null;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.phone://拨打司机电话
                isphoneclick = true;
                hintDialog.setHead("确定拨打司机电话" + phone_str);
                hintDialog.show();
                break;
            case R.id.cancel:
                isphoneclick = false;
                hintDialog.setHead("确定取消订单？");
                hintDialog.show();
                break;
        }
    }

    @Override
    public void sure() {
        if (isphoneclick) {
            // Opens the dialer with the number filled in rather than placing the call, using a
            // new-task flag.
            Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_str));
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            openActivity(intent);
        } else {
            //取消订单
            orderUtils.cancel_order(act.orderid, SPUtil.getInstance().getString("driver_id"), false);
        }
    }

    public void setstatus() {
        binding.text.setText("正赶往目的地");
        binding.howdistense.setText("正赶往目的地");
    }

    /**
     * Requests the fare for the distance so far, with the reply shown in Back, and hides cancel at
     * this stage.
     */
    public void setNowDistense(String distense, String travel_time) {
        binding.text.setText("正赶往目的地");
        orderUtils.getOrderMoney(distense, travel_time);
        binding.cancel.setVisibility(View.GONE);
    }


    public void setCarDistence(final double distence) {
        // Speaks an announcement only when the distance is under 1 km and act.isCan is true.
        // Clearing isCan limits this to one announcement until the flag is set again. For example,
        // 0.8 is spoken and shown as "0.80".
        act.isShow=false;
        final String str = df.format(distence);
        if (distence < 1 && act.isCan) {
            act.isCan = false;
            MTTSController.getInstance(activity);
            MTTSController.addList("司机距离你" + str + "公里");
        }
        // Posts the text update to the UI thread so the method also works when called from a
        // background thread.
        act.runOnUiThread(new Runnable() {
            @Override
            public void run() {
                binding.howdistense.setText("司机距离你" + str + "公里");
            }
        });
    }


    @Override
    public void Back(JSONObject jsonObject, int tag, Object o) throws JSONException {
        // canlet is a completed cancel: return home, reset activitytime and broadcast type "6" for
        // this order. order_moneny carries the running distance and fare.
        if (tag == Action.canlet) {
            act.showhomefm();
            act.activitytime = 0;
            Intent socketreciver = new Intent();
            socketreciver.setAction("socket_receiver");
            socketreciver.putExtra("type", "6");
            socketreciver.putExtra("driver_id", SPUtil.getInstance().getString("driver_id"));
            socketreciver.putExtra("id", act.orderid);
            activity.sendBroadcast(socketreciver);
        } else if (Action.order_moneny == tag) {
            // Shows the distance travelled and the running fare from the reply.
            binding.howdistense.setText("已行驶" + jsonObject.getString("distance") + "公里，约" + jsonObject.getString("total_money") + "元");
        }
    }
}
