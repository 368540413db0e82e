/*
 * Runs the account requests of the sign-in flow: new-user check, login, verification code send and
 * check, password setting and profile lookup. Each request posts a ParamsString through the owning
 * AbAct. A successful reply goes to the one HttpBack listener, tagged with an Action code. A
 * failed reply shows the server message as an error toast, except in sendcode, which shows
 * nothing. code_next and setpass take the server method name from the caller, so one method serves
 * several flows.
 */
package com.a90.xinyang.util.uiUtils;

import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbAct;
import com.a90.xinyang.action.Action;
import com.a90.xinyang.ui.home.UserBean;
import com.a90.xinyang.util.DownTimeTools;
import com.google.gson.Gson;
import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;

import org.json.JSONException;
import org.json.JSONObject;

public class UserUtils {

    private AbAct act;
    /**
     * Used only in getUserInfo.
     */
    private Gson gson;
    /**
     * Receives every successful result; the int code says which request produced it.
     */
    private HttpBack httpBack;

    public UserUtils(AbAct abAct,HttpBack httpBack) {
        act = abAct;
        gson = new Gson();
        this.httpBack=httpBack;
    }

    //判断是否是新用户
    public void judeUser(String phone) {
        ParamsString paramsString = new ParamsString("isNewUser");
        paramsString.add("phone", phone);
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                       // The whole reply, not just its data object, is forwarded under
                       // Action.is_new_user.
                       httpBack.Back(responseData,Action.is_new_user,null);
                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //用户登陆
    public void login(String phone, String pass_str) {
        ParamsString paramsString = new ParamsString("userLogin");
        paramsString.add("phone", phone).add("pass", pass_str);
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                      httpBack.Back(responseData,Action.login,null);
                    } else {
                        // On a failed login, a "homeback" event is posted on the activity's
                        // RxManager before the error toast is shown.
                        act.getRxManager().post("homeback");
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //发送验证码
    public void sendcode(final View view, String type, String phone) {
        ParamsString paramsString = new ParamsString("verCode");
        paramsString.add("type", type).add("phone", phone);
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                // There is no try/catch because nothing here throws JSONException. A failed reply
                // shows no message and starts no countdown.
                if (responseData.isSuccess()) {
                    // A DownTimeTools for the given view is built with 60000 and 1000 and started
                    // only after the server accepts the request, so a failed send leaves the view
                    // as it was.
                    DownTimeTools downTimeTools = new DownTimeTools(view, 60000, 1000);
                    downTimeTools.start();
                }
            }
        });

    }

    //验证验证码
    public void code_next(String code_type, String phone, String code) {
        // code_type is the server method name itself, so the caller chooses which endpoint checks
        // the phone and code pair.
        ParamsString paramsString = new ParamsString(code_type);
        paramsString.add("phone", phone).add("code_num", code);
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                       httpBack.Back(responseData,Action.code_judge,null);
                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //设置新密码
    public void setpass(String modth, String phone, String pass) {
        // modth names the server method, so the same phone and pass request serves whichever
        // password flow the caller picks.
        ParamsString paramsString = new ParamsString(modth);
        paramsString.add("phone", phone).add("pass", pass);
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        httpBack.Back(responseData,Action.setPass,null);
                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    //获取用户信息
    public void getUserInfo(String user_id) {
        ParamsString paramsString = new ParamsString("getUserInfo");
        paramsString.add("user_id", user_id);
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        JSONObject data_obj = responseData.getJsonDataObject();
                        // An empty "user" string is passed with a null bean, so Action.userinfo
                        // handlers must accept null. A missing "user" key throws, and no callback
                        // fires.
                        if (data_obj.getString("user").equals("")) {
                           httpBack.Back(data_obj,Action.userinfo,null);
                        } else {
                            // Gson maps the entire data object onto UserBean, not just its "user"
                            // field.
                            UserBean userBean = gson.fromJson(data_obj.toString(), UserBean.class);
                           httpBack.Back(data_obj,Action.userinfo,userBean);
                        }

                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }
    /**
     * Same shape as OrderUtils.Order_Back: a data object, an Action code and an optional parsed
     * bean. JSONException is allowed because each caller catches it.
     */
    public interface HttpBack{

        void Back(JSONObject object,int code,Object data) throws JSONException;
    }
}
