/*
 * Lets the user settle the online part of an order whose amounts arrive in a PayBean from
 * Need_Pay. pay_status holds the chosen route: 0 when none is picked, 2 after the first radio
 * child, and 1 after any later child. On confirm, routes 0 and 1 go through OrderUtils.payed. Its
 * yes_pay answer either finishes at once (0) or hands the returned fields to AliPayApi (1). Route
 * 2 goes straight to WxPayApi. The route-0 path and Alipay success post "pay_success", which
 * closes this screen and Need_Pay.
 */
package com.a90.xinyang.ui.order;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingAct;
import com.a90.xinyang.action.Action;
import com.a90.xinyang.databinding.ActivityPayBinding;
import com.a90.xinyang.util.uiUtils.OrderUtils;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.extra.request.ParamsString;
import com.yq008.basepro.pay.alipay.AliPayApi;
import com.yq008.basepro.pay.wxpay.WxPayApi;

import io.reactivex.functions.Consumer;

import org.json.JSONException;
import org.json.JSONObject;

public class PayActivity extends AbBindingAct<ActivityPayBinding> implements OrderUtils.Order_Back, RadioGroup.OnCheckedChangeListener {

    private PayBean payBean;
    private OrderUtils orderUtils;
    /**
     * Copy of payBean.online_money; zero or less means nothing is owed online, so the method
     * choice is hidden and confirm proceeds with pay_status 0.
     */
    private double online_moneny;
    /**
     * 0 = no method chosen, 1 = Alipay route, 2 = WxPayApi route; only onCheckedChanged changes
     * it.
     */
    private int pay_status = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setAct(this);
        setKeyDown(true);
        orderUtils = new OrderUtils(this, this);
        // Needs the "paybean" extra that Need_Pay attaches, because setPayBean reads it
        // immediately.
        payBean = (PayBean) getIntent().getSerializableExtra("paybean");
        setPayBean();
        binding.payRadio.setOnCheckedChangeListener(this);
        // Also fires for the post this screen makes itself in Back.
        getRxManager().add("pay_success", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                closeActivity();
            }
        });
    }

    private void setPayBean() {
        binding.totalsMoneny.setText(payBean.total_money);
        binding.payedMoneny.setText(payBean.unline_money);
        online_moneny = payBean.online_money;
        binding.needMoneny.setText(online_moneny + "元");
        // For example, online_money 0.0 hides the radio group, so pay_status stays 0 and confirm
        // calls payed with "0".
        if (online_moneny <= 0) {
            binding.payRadio.setVisibility(View.GONE);
        } else {
            binding.payRadio.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public int setContentView() {
        return R.layout.activity_pay;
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
    public void Back(JSONObject jsonObject, int what, Object data) throws JSONException {
        switch (what) {
            case Action.yes_pay:
                // Route 0 uses no gateway: the server's yes_pay answer alone counts as payment
                // done.
                if (pay_status == 0) {
                    getRxManager().post("pay_success");
                    closeActivity();
                } else if (pay_status == 1) {
                    new AliPayApi(activity) {
                        @Override
                        public void onSuccess() {
                            getRxManager().post("pay_success");
                            closeActivity();
                        }

                        @Override
                        public void onError() {
                            MyToast.showError("支付失败！");
                        }
                    }.pay(jsonObject.getString("online_number"), jsonObject.getString("title"), jsonObject.getString("body"), jsonObject.getString("money"), jsonObject.getString("return_url"));

                }
                break;
        }
    }

    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.back:
                closeActivity();
                break;
            case R.id.btn_sure:
                // Blocks confirm only while money is owed online and no method is chosen; when
                // nothing is owed, pay_status 0 passes through.
                if (online_moneny > 0 && pay_status == 0) {
                    MyToast.showError("请选择支付方式");
                } else {
                    if (pay_status == 0 || pay_status == 1) {
                        // The status is sent as text, so route 1 becomes "1".
                        orderUtils.payed(payBean.id, pay_status + "");
                    } else {

                        // The WxPayApi route skips orderUtils.payed. It requests "orderPayData"
                        // itself and never reaches case yes_pay.
                        new WxPayApi(activity, 2)
                                .start(new ParamsString("orderPayData").add("user_id", user.id).add("order_id", payBean.id).add("online_type", pay_status + ""));
                    }
                }
                break;

        }
    }

    @Override
    public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
        // Scans every child instead of using the id i, so only position matters: the first child
        // gives 2 and any later one gives 1. Each child is cast to RadioButton, so the group must
        // hold nothing else.
        for (int j = 0; j < radioGroup.getChildCount(); j++) {
            RadioButton radioButton = (RadioButton) radioGroup.getChildAt(j);
            if (radioButton.isChecked()) {
                if (j == 0) {
                    pay_status = 2;
                } else {
                    pay_status = 1;
                }
            }
        }
    }
}
