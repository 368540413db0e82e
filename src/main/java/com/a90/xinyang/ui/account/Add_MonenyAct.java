/*
 * Collects a top-up amount and a payment method, then starts the payment. The radio group listener
 * turns the checked button's position into postion, and onClick reads it. A value of 0 means
 * nothing is chosen yet. A value of 1 sends a rechargePayData request and hands the returned order
 * fields to AliPayApi. A value of 2 passes the same parameters to WxPayApi, which makes the
 * request itself. On Alipay success the screen closes.
 */
package com.a90.xinyang.ui.account;

import android.os.Bundle;
import android.support.annotation.IdRes;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingAct;
import com.a90.xinyang.databinding.ActivityAddMonenyBinding;
import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;
import com.yq008.basepro.pay.alipay.AliPayApi;
import com.yq008.basepro.pay.wxpay.WxPayApi;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 充值界面
 */
public class Add_MonenyAct extends AbBindingAct<ActivityAddMonenyBinding> {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setAct(this);
        setKeyDown(true);
        binding.payRadio.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(RadioGroup radioGroup, @IdRes int checkedId) {
                // Scans every child rather than using checkedId, so the mapping depends on child
                // order: the first button gives 2 and any other checked button gives 1.
                for (int n = 0; n < radioGroup.getChildCount(); n++) {
                    RadioButton radioButton = (RadioButton) radioGroup.getChildAt(n);
                    if (radioButton.isChecked()) {
                        if (n == 0) {
                            postion = 2;
                        } else {
                            postion = 1;
                        }
                    }


                }
            }
        });
    }

    @Override
    public int setContentView() {
        return R.layout.activity_add__moneny;
    }

    @Override
    public String setTitle() {
        return null;
    }

    @Override
    public boolean isAddBackButton() {
        return false;
    }

    /**
     * Starts at 0 and only the radio listener sets it, so a fresh screen cannot pay until a method
     * is picked; its value is also sent as online_type.
     */
    private int postion;

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.back:
                closeActivity();
                break;
            case R.id.btn_sure:
                // Only an empty field is rejected here; any other text goes to the server exactly
                // as typed.
                if (binding.addMonenyEdt.getText().toString().equals("")) {
                    MyToast.showError("请输入充值金额");
                } else if (postion == 0) {
                    MyToast.showError("请选择支付方式");
                } else if (postion == 1) {
                    ParamsString paramsString = new ParamsString("rechargePayData");
                    paramsString.add("user_id", user.id);
                    paramsString.add("money", binding.addMonenyEdt.getText().toString());
                    paramsString.add("online_type", "" + postion);
                    sendJsonObjectPost(paramsString, getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
                        @Override
                        public void onSucceed(int what, MyJsonObject responseData) {
                            try {
                                if (responseData.isSuccess()) {
                                    // The data object must hold online_number, title, body, money
                                    // and return_url. A missing key throws JSONException, which is
                                    // caught below and only printed, so no payment starts.
                                    JSONObject object = responseData.getJsonDataObject();
                                    AliPayApi aliPayApi = new AliPayApi(Add_MonenyAct.this) {
                                        @Override
                                        public void onSuccess() {
                                            MyToast.showOk("充值成功");
                                            // When this screen was opened from AccountAct, closing
                                            // it lets that screen's onResume reload the balance.
                                            Add_MonenyAct.this.finish();
                                        }

                                        @Override
                                        public void onError() {
                                            MyToast.showError("支付失败");
                                        }
                                    };
                                    aliPayApi.pay(object.getString("online_number"), object.getString("title"), object.getString("body"), object.getString("money"), object.getString("return_url"));
                                } else {
                                    MyToast.showError(responseData.getMsg());
                                }
                            } catch (JSONException e) {
                                e.printStackTrace();
                            }

                        }
                    });

                } else {
                    // This path builds the same parameters but leaves the request and the result
                    // handling to WxPayApi, so this class shows no toast and does not finish.
                    WxPayApi wxPayApi = new WxPayApi(activity, 2);
                    wxPayApi.start(new ParamsString("rechargePayData").add("user_id", user.id).add("money", binding.addMonenyEdt.getText().toString()).add("online_type", "" + postion));
                }
                break;
        }

    }
}
