/*
 * Lists the signed-in user's trip orders in one column, loaded by the myUserOrder request, and
 * routes taps and long presses by order state. onSucceed parses the JSON on a background thread
 * into the shared data list and labels each bean through setStatus_str. It then hands the list to
 * setListData on the UI thread. A long press on a paid order opens HintDialog, whose sure callback
 * sends delUserOrder for the remembered order_id and removes the row at the remembered postion.
 * The trip_back Rx event removes that same postion, so postion has to be set before either removal
 * runs.
 */
package com.a90.xinyang.ui.trip.trip;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbListBindingAct;
import com.a90.xinyang.databinding.ActivityMyTripBinding;
import com.a90.xinyang.ui.order.Need_Pay;
import com.a90.xinyang.ui.trip.detail.TripIngAct;
import com.a90.xinyang.ui.trip.detail.Trip_Detail;
import com.a90.xinyang.util.HintDialog;
import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.applib.widget.recyclerview.listener.OnItemClickListener;
import com.yq008.basepro.applib.widget.recyclerview.listener.OnItemLongClickListener;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;
import com.yq008.basepro.util.rxjava.RxUtil;
import com.yq008.basepro.util.rxjava.bean.RxNewThreadUITask;

import io.reactivex.functions.Consumer;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MyTripAct extends AbListBindingAct<ActivityMyTripBinding, MyJsonObject, MyTripBean, MyTripAdapter> implements HintDialog.onClick {

    /**
     * Holds the beans from the latest successful response. It is cleared and refilled on each
     * load, shrunk in place by deletions, and passed whole to setListData.
     */
    private LinkedList<MyTripBean> data = new LinkedList<>();
    private HintDialog hintDialog;
    /**
     * Index of the last tapped row whose status is not "4", or of the last long-pressed paid row.
     * Both removal paths read it.
     */
    private int postion;
    /**
     * Order id captured on long press and sent by sure().
     */
    private String order_id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setAct(this);
        setKeyDown(true);
        initListView(5, new MyTripAdapter(activity), "暂未开启行程");
        setGridLayoutCount(1);
        getListData();
        hintDialog = new HintDialog(this);
        hintDialog.OnListener(this);
        setOnItemClickListener(new OnItemClickListener<MyTripBean, MyTripAdapter>() {
            @Override
            public void onItemClick(MyTripAdapter adapter, View view, MyTripBean item, int position) {
                // A status other than "4" opens the in-progress trip screen. Status "4" with
                // pay_status "0" opens payment with noback set. Status "4" with any other
                // pay_status opens the detail page and forwards this activity's own url extra. For
                // example, status "3" goes to TripIngAct whatever its pay_status.
                if (!item.getStatus().equals("4")) {
                    // Only this branch records the row, so a later trip_back event removes the
                    // trip that was opened here.
                    postion = position;
                    Intent intent = new Intent(activity, TripIngAct.class);
                    intent.putExtra("id", item.getId());
                    openActivity(intent);
                } else if (item.getPay_status().equals("0")) {
                    Intent intent = new Intent(activity, Need_Pay.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("noback", true);
                    openActivity(intent);
                } else {
                    Intent intent = new Intent(activity, Trip_Detail.class);
                    intent.putExtra("id", item.getId());
                    intent.putExtra("url", getIntent().getStringExtra("url"));
                    openActivity(intent);
                }
            }
        });
        setOnItemLongClickListener(new OnItemLongClickListener<MyTripBean, MyTripAdapter>() {
            @Override
            public boolean onItemLongClick(MyTripAdapter adapter, View view, MyTripBean item, int position) {
                // Only orders with pay_status "1" can be deleted. Any other order gets an error
                // toast and no dialog.
                if (item.getPay_status().equals("1")) {
                    postion = position;
                    order_id = item.getId();
                    hintDialog.setHead("确定删除该订单？");
                    hintDialog.show();
                } else {
                    MyToast.showError("未完成订单不能删除！！！");
                }
                // Consumed, so the item click does not also open the trip.
                return true;
            }
        });
        //接受删除已完成的行程
        getRxManager().add("trip_back", new Consumer<Object>() {
            @Override
            public void accept(Object o) throws Exception {
                // Removes the row at the last recorded postion locally, without any server
                // request, and redraws the list.
                data.remove(postion);
                setListData(data);
            }
        });
    }


    @Override
    public int setContentView() {
        return R.layout.activity_my_trip;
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
    public void getListData() {
        ParamsString paramsString = new ParamsString("myUserOrder");
        // currentPage comes from the list base class and selects which page the server returns.
        paramsString.add("user_id", user.id).add("page", String.valueOf(currentPage));
        sendJsonObjectPost(paramsString, getString(R.string.loading), this);
    }

    @Override
    public void onSucceed(int what, final MyJsonObject myJsonObject) {
        // Parsing runs off the UI thread, and setListData is only called in doInUIThread after the
        // parse has finished.
        RxUtil.executeRxTaskInNewThread(new RxNewThreadUITask<Object>() {

            @Override
            public void doInNewThread() {
                try {
                    if (myJsonObject.isSuccess()) {
                        // data is cleared only on success, so a failed response leaves the
                        // previous rows. Because it is cleared on every successful load, data
                        // holds just the rows of the latest response.
                        data.clear();
                        JSONArray array = myJsonObject.getJsonDataArray();
                        for (int i = 0; i < array.length(); i++) {
                            JSONObject trip_obj = array.getJSONObject(i);
                            MyTripBean mytrip = new MyTripBean();
                            mytrip.setEnd_address(trip_obj.getString("end_address"));
                            mytrip.setStart_address(trip_obj.getString("start_address"));
                            mytrip.setTime(trip_obj.getString("time"));
                            String status = trip_obj.getString("status");
                            String pay_status = trip_obj.getString("pay_status");
                            mytrip.setStatus(status);
                            mytrip.setId(trip_obj.getString("id"));
                            mytrip.setOrder_type(trip_obj.getString("order_type"));
                            mytrip.setPay_status(pay_status);
                            // Must follow setStatus and setPay_status, because the label is
                            // derived from both.
                            setStatus_str(mytrip);
                            data.add(mytrip);
                        }
                    } else {
                        MyToast.showError(myJsonObject.getMsg());
                    }
                } catch (JSONException e) {
                    // A missing key makes org.json's getString throw, which ends the loop. The
                    // rows parsed so far stay in data and are still shown.
                    e.printStackTrace();
                }

            }

            @Override
            public void doInUIThread() {
                setListData(data);
            }
        });
    }

    /**
     * 设置状态
     *
     * @param mytrip
     */
    private void setStatus_str(MyTripBean mytrip) {
        // pay_status "1" takes priority, so a paid order is labelled completed whatever its
        // status. Otherwise the status picks the label; for example, "2" and "6" both give the
        // awaiting-travel label. A status outside 1–4 and 6 leaves status_str unset.
        if (mytrip.getPay_status().equals("1")) {
            mytrip.setStatus_str("已完成");
        } else if (mytrip.getStatus().equals("2") || mytrip.getStatus().equals("6")) {
            mytrip.setStatus_str("待出行");
        } else if (mytrip.getStatus().equals("3")) {
            mytrip.setStatus_str("行程中");
        } else if (mytrip.getStatus().equals("4")) {
            mytrip.setStatus_str("待支付");
        } else if (mytrip.getStatus().equals("1")) {
            mytrip.setStatus_str("待接单");
        }
    }

    /**
     * Closes the screen; the layout receives this activity through binding.setAct.
     */
    public void onClick(View v) {
        closeActivity();
    }

    @Override
    public void sure() {
        ParamsString paramsString = new ParamsString("delUserOrder");
        paramsString.add("user_id", user.id).add("order_id", order_id);
        sendJsonObjectPost(paramsString, getString(R.string.loading), new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        data.remove(postion);
                        setListData(data);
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
