/*
 * Start-up setup split by thread: toasts are initialised on the UI thread, while multidex, the
 * HTTP request envelope, default image placeholder and error drawables, and payment configuration
 * are set up on a background thread. initCrashReport starts Bugly with automatic upgrade checks.
 */
package com.a90.xinyang.server;

import android.support.multidex.MultiDex;

import com.a90.xinyang.R;
import com.a90.xinyang.mstatic.MyRequestBaseParams;
import com.tencent.bugly.Bugly;
import com.tencent.bugly.beta.Beta;
import com.yq008.basepro.App;
import com.yq008.basepro.applib.config.ConfigAliPay;
import com.yq008.basepro.applib.config.ConfigWxPay;
import com.yq008.basepro.applib.service.AppInitializeService;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.extra.HttpHelper;
import com.yq008.basepro.util.image.ImageLoader;
import com.yq008.basepro.util.image.ImageLoaderBuilder;

public class InitializeService extends AppInitializeService {

    @Override
    public void initDataInUIThread() {
        MyToast.init(this);
    }

    @Override
    public void initDataInNewThread() {
        MultiDex.install(this);
        // From here HttpHelper builds request parameters through MyRequestBaseParams, which folds
        // them into one params entry.
        HttpHelper.getInstance().setRequestBaseParams(new MyRequestBaseParams());
        ImageLoader.setDefaultLoaderOptions(new ImageLoaderBuilder().placeHolder(R.mipmap.place_holder_icon).errorDrawable(R.mipmap.error_drawable_icon).build());

        ConfigWxPay.getInstance().setAppId("");

        ConfigAliPay.getInstance().setAliPayInfo("", "", "");
    }

    @Override
    protected void initCrashReport() {
        Beta.autoCheckUpgrade=true;
        Beta.showInterruptedStrategy=false;
        // Bugly's debug flag follows App.isDebug.
        Bugly.init(getApplicationContext(), "", App.isDebug);
    }
}
