/*
 * Wraps each request's parameters into one envelope: fixed metadata, the method name, and a JSON
 * copy of the remaining parameters, serialized with Gson, encrypted when EncryptHelper is enabled,
 * and returned as a single params entry. The caller's map gets its method entry back after the
 * copy is made. The version code and the AppHelper.getIMEI value are looked up once and cached per
 * instance.
 */
package com.a90.xinyang.mstatic;

import android.support.v4.util.ArrayMap;

import com.google.gson.Gson;
import com.yq008.basepro.http.extra.EncryptHelper;
import com.yq008.basepro.http.extra.request.IRequestBaseParams;
import com.yq008.basepro.http.extra.request.Params;
import com.yq008.basepro.util.AppHelper;

import java.util.Map;

public class MyRequestBaseParams implements IRequestBaseParams {

    @Override
    public Map<String, String> getSignParams(Map<String, String> params) {
        String plat = "2";
        // 时间戳
        String time = System.currentTimeMillis()+"";
        ArrayMap<String,String> doParams=new ArrayMap<>();
        doParams.put("time",""+time);
        doParams.put("plat",""+plat);
        doParams.put("version",""+getVersionCode());
        doParams.put("sign",getIMEI());

        doParams.put("method", params.get("method"));
        doParams.put("end", "1");

        // The method is removed before serializing so data does not carry it, then restored into
        // the caller's map from the envelope.
        params.remove(Params.METHOD);
        doParams.put("data", new Gson().toJson(params));

        params.put(Params.METHOD, doParams.get(Params.METHOD));

        ArrayMap<String,String> result=new ArrayMap<>();
        if (EncryptHelper.getInstance().isEnable()){
            result.put("params", EncryptHelper.getInstance().encrypt(new Gson().toJson(doParams)));
        }else{
            result.put("params", new Gson().toJson(doParams));
        }

        return result;
    }


    String version;
    public String getVersionCode(){
        if (version!=null)
            return version;
        version = "" + AppHelper.getInstance().getVersionCode();
        return version;
    }
    String imei;
    public String getIMEI(){
        if (imei!=null)
            return imei;
        imei=AppHelper.getInstance().getIMEI();
        return imei;
    }

}
