// Stand-in for the base library's WeChat payment (billing): start() sends the caller's pay request (orderPayData
// or rechargePayData) to the app's server through HttpHelper, then answers unpaid, telling the user "支付失败".
package com.yq008.basepro.pay.wxpay;

import android.app.Activity;

import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.RequestMethod;
import com.yq008.basepro.http.extra.ConfigUrl;
import com.yq008.basepro.http.extra.HttpHelper;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;
import com.yq008.basepro.http.rest.JsonObjectRequest;

public class WxPayApi {

    /** type: the pay type the caller gives (2); the stand-in has only one answer. */
    public WxPayApi(Activity activity, int type) {
    }

    public void start(ParamsString params) {
        HttpHelper.getInstance().send(new JsonObjectRequest(ConfigUrl.getUrl(), RequestMethod.POST), params,
                new HttpHelper.ResponseListener<MyJsonObject>() {
                    @Override
                    public void onResult(MyJsonObject result) {
                        MyToast.showError("支付失败");
                    }

                    @Override
                    public void onFailed(Exception e) {
                        MyToast.showError("支付失败");
                    }
                });
    }
}
