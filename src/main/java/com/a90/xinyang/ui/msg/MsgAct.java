/*
 * Lists the user's messages page by page and lets each be opened or deleted. getListData posts
 * userMsgList for currentPage with this activity as callback. onSucceed parses the reply on a
 * worker thread into the shared data list and hands it to setListData on the UI thread. A tap
 * opens system messages in WebAct and others in MsgDetailAct. A long press stores the row position
 * and message id and shows a confirm dialog, whose sure callback posts delUserMsg and, on success,
 * drops that row from the adapter.
 */
package com.a90.xinyang.ui.msg;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbListBindingAct;
import com.a90.xinyang.databinding.ActivityMsgBinding;
import com.a90.xinyang.ui.WebAct;
import com.a90.xinyang.util.HintDialog;
import com.yq008.basepro.applib.listener.HttpCallBack;
import com.yq008.basepro.applib.widget.dialog.MyToast;
import com.yq008.basepro.applib.widget.recyclerview.listener.OnItemClickListener;
import com.yq008.basepro.applib.widget.recyclerview.listener.OnItemLongClickListener;
import com.yq008.basepro.http.extra.request.MyJsonObject;
import com.yq008.basepro.http.extra.request.ParamsString;
import com.yq008.basepro.util.rxjava.RxUtil;
import com.yq008.basepro.util.rxjava.bean.RxNewThreadUITask;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MsgAct extends AbListBindingAct<ActivityMsgBinding, MyJsonObject, Msg_Bean, Msg_Adapter> implements HintDialog.onClick {
    /**
     * Holds only the most recently parsed page; it is written on the worker thread and read on the
     * UI thread.
     */
    private LinkedList<Msg_Bean> data = new LinkedList<>();
    private HintDialog hintdialog;
    /**
     * postion and id are set by the long press and read by sure, so they describe the last row
     * long-pressed before the dialog was confirmed.
     */
    private int postion;
    private String id;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setAct(this);
        setKeyDown(true);
        initListView(5, new Msg_Adapter(), "暂无消息");
        setGridLayoutCount(1);
        setLoadMoreEnable();
        getListData();
        hintdialog = new HintDialog(this);
        hintdialog.setHead("确定删除该信息");
        hintdialog.OnListener(this);

        setOnItemClickListener(new OnItemClickListener<Msg_Bean, Msg_Adapter>() {
            @Override
            public void onItemClick(Msg_Adapter adapter, View view, Msg_Bean item, int position) {
                // An is_system value of "1" marks a system message, shown as a web page from its
                // link; any other value opens the detail screen by message id.
                if (item.getIs_systemd().equals("1")) {
                    Intent intent=new Intent(activity,WebAct.class);
                    intent.putExtra("head","系统消息");
                    intent.putExtra("url",item.getLink());
                    openActivity(intent);
                }else {
                    Intent intent = new Intent(activity, MsgDetailAct.class);
                    intent.putExtra("id", item.getId());
                    openActivity(intent);
                }
            }
        });

        setOnItemLongClickListener(new OnItemLongClickListener<Msg_Bean, Msg_Adapter>() {
            @Override
            public boolean onItemLongClick(Msg_Adapter adapter, View view, Msg_Bean item, int position) {
                postion = position;
                id = item.getId();
                hintdialog.show();
                // Consumed, so the item click does not also open the message.
                return true;
            }
        });
    }

    @Override
    public void getListData() {
        ParamsString paramsString = new ParamsString("userMsgList");
        // user is inherited; the page number is sent as text, so each load-more request asks for
        // whatever currentPage the base list holds at that moment.
        paramsString.add("user_id", user.id).add("page", String.valueOf(currentPage));
        sendJsonObjectPost(paramsString, getString(R.string.loading), this);
    }

    @Override
    public int setContentView() {
        return R.layout.activity_msg;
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
    public void onSucceed(int what, MyJsonObject myJsonObject)
    {
        // Parsing runs off the UI thread; doInUIThread then passes the same data list to
        // setListData.
        RxUtil.executeRxTaskInNewThread(new RxNewThreadUITask<Object>()
        {
            @Override
            public void doInNewThread()
            {
                try
                {
                    // data is cleared only on a successful reply, so after a failed reply
                    // setListData receives the earlier contents again.
                    if (myJsonObject.isSuccess())
                    {
                        data.clear();
                        JSONArray array = myJsonObject.getJsonDataArray();
                        // Every field is read with getString, so a missing key throws
                        // JSONException and stops parsing, leaving in data only the items parsed
                        // before it.
                        for (int n = 0; n < array.length(); n++) {
                            JSONObject jsonObject1 = array.getJSONObject(n);
                            Msg_Bean bean=new Msg_Bean();
                            bean.setContent(jsonObject1.getString("content"));
                            bean.setHead_pic(jsonObject1.getString("head_pic"));
                            bean.setIs_systemd(jsonObject1.getString("is_system"));
                            bean.setTitle(jsonObject1.getString("title"));
                            bean.setTime(jsonObject1.getString("time"));
                            bean.setId(jsonObject1.getString("id"));
                            bean.setLink(jsonObject1.getString("link"));
                            bean.setRead_status(jsonObject1.getString("read_status"));

                            data.add(bean);
                        }
                    } else
                    {
                        MyToast.showError(myJsonObject.getMsg());
                    }
                } catch (JSONException e)
                {
                    e.printStackTrace();
                }
            }

            @Override
            public void doInUIThread()
            {
                setListData(data);

            }
        });
    }

    /**
     * Only the back view is handled; clicks from other ids do nothing.
     */
    public void onClick(View v)
    {
        switch (v.getId())
        {
            case R.id.back:
                closeActivity();
                break;
        }
    }

    @Override
    public void sure() {
        // Runs when the dialog is confirmed and deletes the message whose id the long press
        // stored; the list is not fetched again afterwards.
        ParamsString params = new ParamsString("delUserMsg");
        params.add("msg_id", id).add("user_id", user.id);
        sendJsonObjectPost(params, getString(R.string.loading),new HttpCallBack<MyJsonObject>() {
            @Override
            public void onSucceed(int what, MyJsonObject responseData) {
                try {
                    if (responseData.isSuccess()) {
                        // The row is removed locally only after the server confirms the deletion,
                        // from the adapter, which holds every loaded page (data only the latest).
                        Msg_Adapter adapter = (Msg_Adapter) binding.rvList.getAdapter();
                        adapter.getData().remove(postion);
                        adapter.notifyDataSetChanged();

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
