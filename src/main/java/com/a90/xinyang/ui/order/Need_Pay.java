/*
 * Shows a finished trip's driver and order details and starts payment for it. onCreate asks
 * OrderUtils for the order named by the "id" intent extra, and OrderUtils answers in Back. The
 * orderinfo answer fills the views and stores the driver's phone. The confirm button requests the
 * pay page, and that orderPayPage answer packs the amounts into a PayBean and opens PayActivity.
 * The "pay_success" event that PayActivity posts also finishes this screen, so the user does not
 * come back to the unpaid page.
 */
package com.a90.xinyang.ui.order;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingAct;
import com.a90.xinyang.action.Action;
import com.a90.xinyang.databinding.ActivityNeedPayBinding;
import com.a90.xinyang.ui.WebAct;
import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.util.HintDialog;
import com.a90.xinyang.util.uiUtils.OrderUtils;
import com.a90.xinyang.util.uiUtils.Order_Bean;
import com.yq008.basepro.util.image.ImageLoader;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class Need_Pay extends AbBindingAct<ActivityNeedPayBinding> implements OrderUtils.Order_Back, HintDialog.onClick {
    private OrderUtils orderUtils;
    private HintDialog hintDialog;
    /**
     * Driver phone taken from the last orderinfo answer; it is null until that answer arrives, and
     * it feeds both the dialog heading and the dial URI.
     */
    private String phone;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setAct(this);
        // Both arguments are this: the activity is the context and also the Order_Back that
        // receives every answer.
        orderUtils = new OrderUtils(this, this);
        hintDialog = new HintDialog(this);
        hintDialog.OnListener(this);
        orderUtils.getOrderInfo(getIntent().getStringExtra("id"));
        // Listens on the key PayActivity posts after a payment that needs no gateway or after a
        // gateway success, so this screen closes with it.
        getRxManager().add("pay_success", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                finish();
            }
        });

    }


    @Override
    public int setContentView() {
        return R.layout.activity_need__pay;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public boolean isAddBackButton() {
        return false;
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                closeActivity();
                break;
            case R.id.btn_sure:
                // Nothing opens here; PayActivity starts only when the answer reaches Back as
                // Action.orderPayPage.
                orderUtils.orderPayPage(getIntent().getStringExtra("id"));
                break;
            case R.id.rule:
                Intent intent2=new Intent(this,WebAct.class);
                intent2.putExtra("head","法律条款");
                intent2.putExtra("url",HomeAct.rule_url);
                openActivity(intent2);
                break;
            case R.id.phone:
                // phone is only set once the order info (case orderinfo) has loaded.
                hintDialog.setHead("确定拨打司机电话"+phone);
                hintDialog.show();
                break;
        }
    }

    @Override
    public void sure() {
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openActivity(intent);
    }

    @Override
    public void Back(JSONObject jsonObject, int what, Object data) throws JSONException {
        switch (what) {
            // pay page data loaded
            case Action.orderPayPage:
                PayBean payBean = new PayBean();
                payBean.id = getIntent().getStringExtra("id");
                // online_money must be a numeric string; for example "12.5" becomes 12.5, which
                // PayActivity compares with zero to decide whether a payment method is required. A
                // non-numeric value throws NumberFormatException out of Back.
                payBean.online_money = Double.parseDouble(jsonObject.getString("online_money"));
                // The other two amounts stay text and get the currency suffix here, so PayActivity
                // shows them exactly as built.
                payBean.total_money = jsonObject.getString("total_money") + "元";
                payBean.unline_money = jsonObject.getString("unline_money") + "元";
                Intent intent = new Intent(activity, PayActivity.class);
                intent.putExtra("paybean", payBean);
                openActivity(intent);
                break;
            // order info loaded
            case Action.orderinfo:
                // Any other data type, or null, leaves the views and phone unchanged.
                if (data != null) {
                    if (data instanceof Order_Bean) {
                        Order_Bean order_bean = (Order_Bean) data;
                        binding.name.setText(order_bean.getDriver().getName());
                        binding.licensePlate.setText(order_bean.getDriver().getLicense_num());
                        binding.licensePlate1.setText(order_bean.getDriver().getBrand());
                        phone=order_bean.getDriver().getPhone();
                        binding.time.setText(order_bean.getOrder().getTime());
                        binding.start.setText(order_bean.getOrder().getStart_address());
                        binding.end.setText(order_bean.getOrder().getEnd_address());
                        binding.Comment.setText(order_bean.getOrder().getTotal_money());
                        binding.disten.setText("距离"+order_bean.getOrder().getDistance()+"公里");
                        binding.truemoeny.setText("费用"+order_bean.getOrder().getMoney()+"元");
                        binding.addMoneny.setText("费用"+order_bean.getOrder().getPlus_money()+"元");

                        // The picture path is appended to a fixed host prefix, and an empty path
                        // skips the load, so the head view keeps whatever the layout set.
                        if (!order_bean.getDriver().getHead_pic().equals(""))
                            ImageLoader.showCircleImage(binding.head, "http://img-host.example" + order_bean.getDriver().getHead_pic());
                    }
                }
                break;
        }
    }
}
