// Stand-in for the base library's WeChat payment (billing): start() answers unpaid, telling the user "支付失败" on
// the main thread. A test may make it answer paid by setting `answer` (given the api and the request's params).
package com.yq008.basepro.pay.wxpay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.extra.request.ParamsString;

import java.util.function.BiConsumer;

public class WxPayApi {
    public static BiConsumer<WxPayApi, ParamsString> answer = (api, params) -> MyToast.showError("支付失败");
    public final Activity activity;

    /** type: the pay type the caller gives (2); the stand-in has only one answer. */
    public WxPayApi(Activity activity, int type) {
        this.activity = activity;
    }

    public void start(ParamsString params) {
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(this, params));
    }
}
