// Stand-in for the base library's Alipay payment (billing): pay() answers unpaid, calling onError on the main
// thread. A test may make it answer paid by setting `answer`, e.g. AliPayApi.answer = AliPayApi::onSuccess.
package com.yq008.basepro.pay.alipay;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.function.Consumer;

public abstract class AliPayApi {
    public static Consumer<AliPayApi> answer = AliPayApi::onError;
    /** The order number and money of the last pay(). */
    public String orderNumber, money;

    public AliPayApi(Activity activity) {
    }

    public abstract void onSuccess();

    public abstract void onError();

    public void pay(String orderNumber, String title, String body, String money, String notifyUrl) {
        this.orderNumber = orderNumber;
        this.money = money;
        new Handler(Looper.getMainLooper()).post(() -> answer.accept(this));
    }
}
