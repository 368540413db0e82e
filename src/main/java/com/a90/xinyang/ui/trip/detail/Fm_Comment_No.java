/*
 * Lets the rider rate a trip that has no assessment yet. The host Trip_Detail holds assess_data,
 * indexed by star level minus one. setstars(star) uses that entry to fill a four-column grid of
 * checkable tags and the level's remark. On confirm, the checked tags are joined into a JSON array
 * string and sent to OrderUtils.assessOrder with the star count, the remark and the free text. Its
 * answer makes Trip_Detail reload the order detail. setstars must run before confirm, because
 * stars and stars_remark are set only there.
 */
package com.a90.xinyang.ui.trip.detail;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingFragment;
import com.a90.xinyang.action.Action;
import com.a90.xinyang.databinding.FmCommentNoBinding;
import com.a90.xinyang.ui.trip.detail.adapter.Comment_Adapter;
import com.a90.xinyang.util.muti.Assess_Item;
import com.a90.xinyang.util.uiUtils.OrderUtils;
import com.a90.xinyang.util.uiUtils.Order_Bean;
import com.yq008.basepro.applib.widget.recyclerview.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yq008.basepro.util.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fm_Comment_No extends AbBindingFragment<FmCommentNoBinding> implements OrderUtils.Order_Back {
    private Trip_Detail act;
    private Comment_Adapter adapter;
    private OrderUtils orderUtils;
    /**
     * Chosen level from 1 to 5; it stays 0 until setstars runs.
     */
    private int stars;
    private String stars_remark;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFm(this);
        // This fragment works only inside Trip_Detail; any other host fails this cast.
        act = (Trip_Detail) getActivity();
        adapter = new Comment_Adapter();
        binding.recyclerview.setLayoutManager(new GridLayoutManager(act, 4));
        binding.recyclerview.setAdapter(adapter);
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext()).
                size(AutoUtils.getWidthSizeBigger(5)).color(activity.getResources().getColor(R.color.transparent)).
                build();
        binding.recyclerview.addItemDecoration(horizontalDividerItemDecoration);
        // The activity is the context, while answers come back to this fragment's Back.
        orderUtils = new OrderUtils(act, this);
    }

    @Override
    public int setContentView() {
        return R.layout.fm_comment_no;
    }

    @Override
    protected String setTitle() {
        return null;
    }


    /**
     * Called by the host with the order: shows the amount and distance, then applies the starting
     * level.
     */
    public void setstars(int star, Order_Bean order_bean) throws JSONException {

        binding.money.setText(order_bean.getOrder().getTotal_money() + "元");
        binding.distancean.setText(order_bean.getOrder().getDistance() + "公里");
        setstars(star);
    }

    public void setstars(int star) throws JSONException {
        stars = star;
        setStarsIv(star);
        // star must be 1 to 5, and assess_data must already hold that entry; for example star 3
        // reads index 2, while 0 would ask for index -1 and throw.
        JSONArray jsonArray = new JSONArray(act.assess_data.get(star - 1).getAssess_item());
        List<Assess_Item> assess_items = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            Assess_Item assess_item = new Assess_Item();
            assess_item.setItem(jsonObject.getString("assess_item"));
            // Each tag starts unchecked but checkable and keeps its position i.
            assess_item.setCanChecked(true);
            assess_item.setCheck(false);
            assess_item.setPostion(i);
            assess_items.add(assess_item);
        }
        stars_remark = act.assess_data.get(star - 1).getStars_remark();
        binding.text.setText(act.assess_data.get(star - 1).getStars_remark());
        // Replacing the data drops any tags checked under the previous level.
        adapter.setNewData(assess_items);
    }

    public void onClick(View v) {
        try {
            switch (v.getId()) {
                case R.id.star1:
                    setstars(1);
                    break;
                case R.id.star2:
                    setstars(2);
                    break;
                case R.id.star3:
                    setstars(3);
                    break;
                case R.id.star4:
                    setstars(4);
                    break;
                case R.id.star5:
                    setstars(5);
                    break;
                case R.id.btn_sure:
                    String ss = "";
                    // Builds the array by hand: checked tags A and C give
                    // [{"assess_item":"A"},{"assess_item":"C"}], and no checked tags give [].
                    for (int i = 0; i < adapter.getData().size(); i++) {
                        if (adapter.getData().get(i).isCheck()) {
                            if (ss.equals("")) {
                                ss = "{\"assess_item\":\"" + adapter.getData().get(i).getItem() + "\"}";
                            } else {
                                ss = ss + ",{\"assess_item\":\"" + adapter.getData().get(i).getItem() + "\"}";
                            }
                        }
                    }
                    ss = "[" + ss + "]";
                    // stars is sent as text, so 4 becomes "4"; stars_remark is the stored text for
                    // that level, not user input.
                    orderUtils.assessOrder(act.order_id, stars + "", stars_remark, ss, binding.edt.getText().toString());
                    break;
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void Back(JSONObject jsonObject, int what, Object data) throws JSONException {
        switch (what) {
            // assessment submitted
            case Action.assessOrder:
                // Asks the host to fetch the order again once the submission is answered.
                act.getOrderDetail();
                break;
        }
    }

    /**
     * Turns stars 1 through the given count yellow and the rest white; for example 3 lights star1
     * to star3, and 0 leaves all five white.
     */
    private void setStarsIv(int stars) {
        if (stars >= 1) {
            binding.star1.setImageResource(R.drawable.yellow_sta);
        } else {
            binding.star1.setImageResource(R.drawable.whitle_star);
        }

        if (stars >= 2) {
            binding.star2.setImageResource(R.drawable.yellow_sta);
        } else {
            binding.star2.setImageResource(R.drawable.whitle_star);
        }

        if (stars >= 3) {
            binding.star3.setImageResource(R.drawable.yellow_sta);
        } else {
            binding.star3.setImageResource(R.drawable.whitle_star);
        }

        if (stars >= 4) {
            binding.star4.setImageResource(R.drawable.yellow_sta);
        } else {
            binding.star4.setImageResource(R.drawable.whitle_star);
        }

        if (stars >= 5) {
            binding.star5.setImageResource(R.drawable.yellow_sta);
        } else {
            binding.star5.setImageResource(R.drawable.whitle_star);
        }

    }
}
