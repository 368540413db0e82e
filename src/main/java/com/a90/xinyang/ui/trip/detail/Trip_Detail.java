/*
 * Shows a finished trip and its rating. It loads the order whose id is in the "id" extra, fills
 * the driver and trip fields, then shows either the stored rating or a rating form. Both rating
 * fragments share one container; showComment_Yes and showComment_No each reveal one and hide the
 * other. Rating takes two callbacks in order: orderinfo sets status, and for an unrated order it
 * calls getcomment, whose assass reply fills assess_data and shows the form. The phone button asks
 * for confirmation, and the dialog's sure callback opens the dialer for the driver.
 */
package com.a90.xinyang.ui.trip.detail;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.FragmentManager;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingAct;
import com.a90.xinyang.action.Action;
import com.a90.xinyang.databinding.ActivityTripDetailBinding;
import com.a90.xinyang.util.HintDialog;
import com.a90.xinyang.util.uiUtils.OrderUtils;
import com.a90.xinyang.util.uiUtils.Order_Bean;
import com.google.gson.Gson;
import com.yq008.basepro.util.image.ImageLoader;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Trip_Detail extends AbBindingAct<ActivityTripDetailBinding> implements OrderUtils.Order_Back, HintDialog.onClick {
    public String order_id;
    /**
     * Appended to by each assass reply and never cleared here, so repeated assass replies add
     * their entries again.
     */
    public List<Assess_Item> assess_data = new ArrayList<>();
    public String rules;
    public Fm_Comment_Yes fm_comment_yes;
    private Fm_Comment_No fm_comment_no;
    private FragmentManager manager;
    private Order_Bean order_bean;
    private OrderUtils orderUtils;
    private Gson gson;
    /**
     * Holds assess_status from the latest orderinfo reply, where 0 means unrated; the assass case
     * reads it again.
     */
    private int status;
    private HintDialog hintDialog;
    private String phone_str;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        binding.setAct(this);
        setKeyDown(true);
        gson = new Gson();
        hintDialog = new HintDialog(this);
        hintDialog.OnListener(this);
        // init runs before getOrderDetail, so both fragments exist before any reply can call
        // setstars on them.
        init(savedInstanceState);
        orderUtils = new OrderUtils(this, this);
        // rules keeps the "url" extra; this class does not read it again.
        rules = getIntent().getStringExtra("url");
        order_id = getIntent().getStringExtra("id");
        getOrderDetail();

    }

    public void getOrderDetail() {
        // Each call sends a fresh orderinfo request, whose reply reruns setdata and the choice
        // between stored rating and form.
        orderUtils.getOrderInfo(order_id);//订单详情
    }

    private void init(Bundle savedInstanceState) {
        manager = getSupportFragmentManager();
        if (savedInstanceState != null) {
            // After recreation the manager has restored both fragments, so they are looked up by
            // tag instead of being added a second time.
            fm_comment_no = (Fm_Comment_No) manager.findFragmentByTag(Fm_Comment_No.class.getName());
            fm_comment_yes = (Fm_Comment_Yes) manager.findFragmentByTag(Fm_Comment_Yes.class.getName());
        } else {
            fm_comment_no = new Fm_Comment_No();
            fm_comment_yes = new Fm_Comment_Yes();
            // Both start hidden; the order's assess status later decides which one is shown.
            manager.beginTransaction()
                    .add(R.id.fragment, fm_comment_no, Fm_Comment_No.class.getName())
                    .add(R.id.fragment, fm_comment_yes, Fm_Comment_Yes.class.getName())
                    .hide(fm_comment_no)
                    .hide(fm_comment_yes)
                    .commitAllowingStateLoss();
        }
    }

    public void showComment_Yes() {
        // Show and hide go in one transaction, so the two fragments swap in a single commit.
        manager.beginTransaction().show(fm_comment_yes)
                .hide(fm_comment_no).commitAllowingStateLoss();
    }

    public void showComment_No() {
        manager.beginTransaction().show(fm_comment_no)
                .hide(fm_comment_yes)
                .commitAllowingStateLoss();
    }

    @Override
    public int setContentView() {
        return R.layout.activity_trip__detail;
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
    public void Back(JSONObject js, int code, Object object) throws JSONException {
        switch (code) {
            case Action.orderinfo://订单详情
                order_bean = (Order_Bean) object;
                // setdata runs before the rating branch, so the driver phone is stored even when
                // the rating step throws.
                setdata();
                // A non-numeric assess_status throws NumberFormatException. At 0 the rating
                // options are fetched first (assass), and the form is shown only when they
                // arrive. Any other value shows the stored rating at once.
                status = Integer.parseInt(order_bean.getOrder().getAssess_status());//是否评价
                if (status == 0) {
                    orderUtils.getcomment();//获取评论星级
                } else {
                    // A rated order needs no extra request; the stored stars come from the same
                    // order bean.
                    fm_comment_yes.setstars(order_bean);
                    showComment_Yes();
                }
                break;
            case Action.assass:
                // Each element's JSON text from getString is mapped by Gson to an Assess_Item.
                JSONArray data = js.getJSONArray("data");
                for (int i = 0; i < data.length(); i++) {
                    Assess_Item item = gson.fromJson(data.getString(i), Assess_Item.class);
                    assess_data.add(item);
                }

                // status comes from the earlier orderinfo callback. The form is shown only while the
                // order is still unrated.
                if (status == 0) {
                    fm_comment_no.setstars(5, order_bean);
                    showComment_No();
                }
                break;
        }
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_complaint://投诉
                Intent in = new Intent(activity, Complaint_OrderAct.class);
                // The complaint screen receives the same order id under the "id" key.
                in.putExtra("id", order_id);
                openActivity(in);
                break;
            case R.id.back:
                closeActivity();
                break;
            case R.id.phone://联系司机
                // The prompt is built at click time so it uses the latest phone. It reads null
                // until orderinfo has arrived.
                hintDialog.setHead("确定拨打司机电话" + phone_str);
                hintDialog.show();
                break;
        }
    }

    private void setdata() {
        // Stored for the dial prompt and for sure().
        phone_str = order_bean.getDriver().getPhone();
        binding.name.setText(order_bean.getDriver().getName());
        // The count gets a "单" suffix, so an order_count of 37 shows as "37单".
        binding.frequency.setText(order_bean.getDriver().getOrder_count() + "单");
        binding.licensePlate.setText(order_bean.getDriver().getLicense_num());
        binding.licensePlate1.setText(order_bean.getDriver().getBrand());
        // An empty head_pic path skips loading; otherwise the path is appended to a fixed host.
        if (!order_bean.getDriver().getHead_pic().equals(""))
            ImageLoader.showCircleImage(binding.head, "http://xyzc.example" + order_bean.getDriver().getHead_pic());
        binding.time.setText(order_bean.getOrder().getTime());
        binding.start.setText(order_bean.getOrder().getStart_address());
        binding.end.setText(order_bean.getOrder().getEnd_address());
    }

    @Override
    public void sure() {
        // ACTION_DIAL opens the dialer with phone_str filled in, so the user still confirms the
        // call there.
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone_str));
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        openActivity(intent);
    }
}
