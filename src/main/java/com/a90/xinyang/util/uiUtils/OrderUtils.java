/*
 * Wraps the order-related server calls for one screen. Each public method builds a ParamsString
 * that names a server method and its fields, then posts it through the owning AbAct. A successful
 * reply goes to the single Order_Back listener, tagged with an Action code that says which request
 * finished. Most failed replies only show the server's message as an error toast; getOrderMoney
 * shows nothing at all. A JSONException from parsing or from the listener is printed and dropped.
 * Several requests read act.user.id, so the activity's user must be set before they are called.
 */
package com.a90.xinyang.util.uiUtils;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbAct;
import com.a90.xinyang.action.Action;
import com.google.gson.Gson;
import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;
import com.yq008.basepro.util.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class OrderUtils {
    /**
     * Activity that posts every request, supplies the loading text and provides the user id sent
     * as user_id.
     */
    private AbAct act;
    /**
     * The one receiver for all results. The int code (an Action constant) is the only way it can
     * tell which request a callback belongs to.
     */
    private Order_Back order_back;
    /**
     * Used only by getOrderInfo, to map reply data onto Order_Bean.
     */
    private Gson gson;

    public OrderUtils(AbAct act, Order_Back order_back) {
        this.act = act;
        this.order_back = order_back;
        gson = new Gson();
    }


    //获取预估费用
    public void getDistense_Moneny(String distense, String time) {
        // Asks for an estimate from the distance and travel time strings. On success the server
        // message is toasted and the "data" object is passed on under Action.order_moneny.
        // getOrderMoney uses the same code, so the listener cannot tell the two apart by code
        // alone.
        ParamsString paramsString = new ParamsString("getEstimateMoney");
        paramsString.add("distance", distense).add("travel_time", time);
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        MyToast.showOk(responseData.getMsg());
                        order_back.Back(responseData.getJSONObject("data"), Action.order_moneny, null);
                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void setOrder(String start_address, String startlng, String start_lat, String end_address, String end_lng,
                         String end_lat, String distance, String travel_time, String order_type, String bespeak_time,
                         String driver_id) {
        // Every value is sent as the caller's string, unchanged. user_id comes from act.user,
        // which must be non-null at this point or the call fails before anything is posted.
        ParamsString paramsString = new ParamsString("setOrder");
        paramsString.add("user_id", act.user.id).add("start_address", start_address).
                add("start_lng", startlng).add("start_lat", start_lat).add("end_address", end_address)
                .add("end_lng", end_lng).add("end_lat", end_lat).
                        add("distance", distance).add("travel_time", travel_time).add("order_type", order_type)
                .add("bespeak_time", bespeak_time).add("driver_id", driver_id)
        ;
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        // The listener runs before driver_id is saved and before the toast. If the
                        // listener throws JSONException, both of those later steps are skipped.
                        order_back.Back(responseData, Action.set_order, null);
                        // Remembers the chosen driver in shared preferences under "driver_id".
                        // add_moneny writes to the same key, so the last successful call of either
                        // method wins.
                        SPUtil.getInstance().saveString("driver_id", driver_id);
                        MyToast.showOk(responseData.getMsg());
                    } else {
                        MyToast.showError(responseData.getMsg());

                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void add_moneny(String order_id, String money, final String driver_id) {
        // Adds an extra amount to an existing order through the server method orderPlus, sending
        // the user, order and driver ids.
        ParamsString paramsString = new ParamsString("orderPlus");
        paramsString.add("user_id", act.user.id).add("order_id", order_id).add("driver_id", driver_id).add("money", money);
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        MyToast.showOk(responseData.getMsg());
                        // Here the driver id is stored before the listener runs, the reverse of
                        // setOrder. It is therefore saved even if the listener throws.
                        SPUtil.getInstance().saveString("driver_id", driver_id);
                        order_back.Back(responseData, Action.add_moneny, null);
                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void getOrderInfo(String orderid) {
        ParamsString paramsString = new ParamsString("getOrderInfo");
        paramsString.add("order_id", orderid);
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        // An empty "driver" string sends the raw data object under
                        // Action.no_find_driver. If the "driver" key is missing, getString throws,
                        // the catch below swallows it, and no callback fires.
                        JSONObject data_obj = responseData.getJsonDataObject();
                        if (data_obj.getString("driver").equals("")) {
                            order_back.Back(data_obj, Action.no_find_driver, null);
                        } else {
                            // Only this branch parses the whole data string into Order_Bean and
                            // passes it as the bean argument; every other call in this class
                            // passes null.
                            final Order_Bean order_bean = gson.fromJson(responseData.getJsonDataString(), Order_Bean.class);
                            order_back.Back(responseData.getJsonDataObject(), Action.orderinfo, order_bean);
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
     * When isyes is true, the request is posted without loading text and the success toast is a
     * fixed message instead of the server's. Both branches report Action.canlet.
     */
    public void cancel_order(String orderid, String driverid, final boolean isyes) {
        ParamsString paramsString = new ParamsString("cancelOrder");
        paramsString.add("user_id", act.user.id).add("order_id", orderid).add("driver_id", driverid);
        if (isyes) {
            act.sendJsonObjectPost(paramsString, new HttpCallBack<MyJsonObject>() {
                @Override
                public void onSucceed(int what, MyJsonObject responseData) {
                    try {
                        if (responseData.isSuccess()) {
                            order_back.Back(responseData, Action.canlet, null);
                            if (isyes) {
                                // In this branch the toast always says the order request timed out
                                // and was cancelled automatically, whatever message the server
                                // returned.
                                MyToast.showOk("订单请求超时自动取消");
                            } else {
                                MyToast.showOk(responseData.getMsg());
                            }
                        } else {
                            MyToast.showError(responseData.getMsg());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });

        } else {
            act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
                @Override
                public void onSucceed(int what, MyJsonObject responseData) {
                    try {
                        if (responseData.isSuccess()) {
                            order_back.Back(responseData, Action.canlet, null);
                            MyToast.showOk(responseData.getMsg());
                        } else {
                            MyToast.showError(responseData.getMsg());
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            });
        }
    }

    //获取支付相关信息
    public void orderPayPage(String order_id) {
        ParamsString paramsString = new ParamsString("orderPayPage");
        paramsString.add("user_id", act.user.id).add("order_id", order_id);
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        // Only the "data" object is forwarded, not the whole reply, so the
                        // listener reads the payment page fields directly.
                        order_back.Back(responseData.getJsonDataObject(), Action.orderPayPage, null);
                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    //获取评论
    public void getcomment() {
        // Sends no parameters. The whole reply, not just "data", goes to the listener under
        // Action.assass.
        ParamsString paramsString = new ParamsString("getAssessItem");
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        order_back.Back(responseData, Action.assass, null);
                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }

    public void payed(String order_id, String online_type) {
        ParamsString paramsString = new ParamsString("orderPayData");
        paramsString.add("user_id", act.user.id).add("order_id", order_id).add("online_type", online_type);
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        // An empty "data" string produces a null data argument, so the
                        // Action.yes_pay handler must accept null. Otherwise the parsed data
                        // object is passed.
                        if (responseData.getString("data").equals("")) {
                            order_back.Back(null, Action.yes_pay, null);
                        } else {
                            order_back.Back(responseData.getJsonDataObject(), Action.yes_pay, null);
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

    public void assessOrder(String order_id, String stars, String stars_remark, String assess_item, String other_assess) {
        // Unlike the other order writes here, no user_id is sent; the order is identified by
        // order_id alone.
        ParamsString paramsString = new ParamsString("assessOrder");
        paramsString.add("stars_remark", stars_remark).add("order_id", order_id).add("stars", stars)
                .add("assess_item", assess_item).add("other_assess", other_assess);
        act.sendJsonObjectPost(paramsString, act.getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        order_back.Back(responseData, Action.assessOrder, null);
                        MyToast.showOk(responseData.getMsg());
                    } else {
                        MyToast.showError(responseData.getMsg());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    public void getOrderMoney(String distense, String time) {
        ParamsString paramsString = new ParamsString("getOrderMoney");
        paramsString.add("distance", distense).add("travel_time", time);
        // Posted without loading text. A failed reply is ignored with no toast, so only successes
        // reach the listener, under the same code as getDistense_Moneny.
        act.sendJsonObjectPost(paramsString, new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        order_back.Back(responseData.getJSONObject("data"), Action.order_moneny, null);
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        });
    }


    /**
     * Back may throw JSONException, and every caller here catches and prints it. Because those
     * catches wrap the listener call, the listener's own parse errors are swallowed too.
     */
    public interface Order_Back {
        void Back(JSONObject data, int code, Object bean) throws JSONException;
    }
}
