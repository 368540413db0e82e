/*
 * Fragment inside HomeAct for an active order that lets the user add money to the fare or cancel
 * the order. Add_Money_Dialog and the cancel confirmation both work through the shared OrderUtils,
 * which reports results to Back. Each result is broadcast with action socket_receiver: type 5 for
 * an added amount and type 6 for a cancel. setmoneny and setolder_moneny supply the amounts and
 * the driver id these flows use.
 */
package com.a90.xinyang.ui.fm.order;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingFragment;
import com.a90.xinyang.action.Action;
import com.a90.xinyang.databinding.FmAddOrdermonenyBinding;
import com.a90.xinyang.ui.home.HomeAct;
import com.a90.xinyang.util.HintDialog;
import com.a90.xinyang.util.dailog.login.Add_Money_Dialog;
import com.a90.xinyang.util.uiUtils.OrderUtils;
import com.yq008.basepro.util.SPUtil;

import org.json.JSONException;
import org.json.JSONObject;

public class Add_OrderMonenyFm extends AbBindingFragment<FmAddOrdermonenyBinding> implements OrderUtils.Order_Back, HintDialog.onClick {
    private HomeAct act;
    private OrderUtils orderUtils;
    private Add_Money_Dialog add_money_dialog;
    private HintDialog hintDialog;
    private double olde_moneny = 0;
    private double moneny = 0;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFm(this);
        act = (HomeAct) getActivity();
        orderUtils = new OrderUtils(act, this);
        hintDialog = new HintDialog(act);
        hintDialog.OnListener(this);
        add_money_dialog = new Add_Money_Dialog(act, orderUtils);
    }

    @Override
    public int setContentView() {
        return R.layout.fm_add_ordermoneny;
    }


    /**
     * Stores the amount that the next add-money result will report, and the driver id that goes
     * into its broadcast.
     */
    public void setmoneny(int moneny,String driver_id) {
        this.moneny = moneny;
        this.driver_id = driver_id;
    }

    private String driver_id;

    public void setolder_moneny(double olde_moneny) {
        this.olde_moneny = olde_moneny;
        // A zero total hides the label. Otherwise the double is concatenated into the text, so 5.0
        // shows as 已+5.0元.
        if (olde_moneny != 0) {
            binding.addMoneny.setVisibility(View.VISIBLE);
            binding.addMoneny.setText("已+" + olde_moneny + "元");
        } else {
            binding.addMoneny.setVisibility(View.GONE);
        }
    }

    @Override
    protected String setTitle() {
        return null;
    }

    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_sure:
                add_money_dialog.show();
                break;
            case R.id.cancel:
                hintDialog.setHead("确定取消订单？");
                hintDialog.show();

                break;
        }
    }

    @Override
    public void Back(JSONObject data, int type, Object bean) throws JSONException {
        Intent socketreciver;
        if (type == Action.add_moneny) {
            add_money_dialog.dismiss();
            binding.addMoneny.setVisibility(View.VISIBLE);
            // Shows the new total before adding to olde_moneny. With 5.0 already added and moneny
            // 3, the label reads 已+8.0元 and olde_moneny becomes 8.0 afterwards.
            binding.addMoneny.setText("已+" + (olde_moneny + moneny) + "元");
            socketreciver = new Intent();
            socketreciver.setAction("socket_receiver");
            socketreciver.putExtra("type", "5");
            socketreciver.putExtra("driver_id", driver_id);
            socketreciver.putExtra("id", act.orderid);
            activity.sendBroadcast(socketreciver);
            olde_moneny += moneny;

        }else if(type == Action.canlet){
            act.showhomefm();
            act.activitytime = 0;
            socketreciver = new Intent();
            socketreciver.setAction("socket_receiver");
            socketreciver.putExtra("type", "6");
            // The cancel broadcast takes the driver id from SPUtil, not from the driver_id field
            // that setmoneny sets.
            socketreciver.putExtra("driver_id",SPUtil.getInstance().getString("driver_id"));
            socketreciver.putExtra("id", act.orderid);
            activity.sendBroadcast(socketreciver);
        }
    }

    @Override
    public void sure() {
        // Runs when the user confirms the HintDialog prompt that the cancel button opens.
        orderUtils.cancel_order(act.orderid, SPUtil
                .getInstance()
                .getString("driver_id"), false);
    }
}
