package com.yq008.basepro.applib;

import android.os.Bundle;

import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.http.extra.EncryptHelper;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;

import org.json.JSONArray;

/**
 * The launch screen: sets the API address and the request password, finds out whether there are
 * guide pictures (from the server while URL guide pictures are enabled, and on the SD card) and
 * tells isShowGuide.
 */
public abstract class AppLaunchAct extends AppActivity {
    private boolean useUrlGuidePic = true;
    private boolean withSDPic;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        setConfigUrl();
        EncryptHelper.getInstance().setPassword(getRequestPassword());
        super.onCreate(savedInstanceState);
        withSDPic = !AppGuideAct.findGuidePics(this).isEmpty();
        if (!useUrlGuidePic) {
            isShowGuide(false, withSDPic);
            return;
        }
        sendJsonObjectPost(getAppGuideParams(), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject reply) {
                JSONArray pics = reply.optJSONArray("data");
                isShowGuide(reply.isSuccess() && pics != null && pics.length() > 0, withSDPic);
            }
        });
    }

    /**
     * The guide request failed: no server pictures.
     */
    @Override
    protected void onRequestFailed() {
        isShowGuide(false, withSDPic);
    }

    public void setUseUrlGuidePicEnable(boolean enable) {
        useUrlGuidePic = enable;
    }

    /**
     * Gives ConfigUrl the API address; runs first.
     */
    protected abstract void setConfigUrl();

    protected abstract ParamsString getAppGuideParams();

    /**
     * "" leaves request encryption off.
     */
    protected abstract String getRequestPassword();

    /**
     * withApp: the server has guide pictures; withSDPic: the SD card has.
     */
    protected abstract void isShowGuide(boolean withApp, boolean withSDPic);
}
