/*
 * Shows an existing trip assessment as read-only. The host Trip_Detail calls setstars(order_bean).
 * It parses the stored star count and the assess_item JSON array into checked, non-checkable tags
 * in a four-column grid. It also fills the amount, distance and level remark, and shows the
 * other-comment row only when that text is non-empty. Any view bound to onClick opens WebAct on
 * the host's rules URL.
 */
package com.a90.xinyang.ui.trip.detail;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.view.View;

import com.a90.xinyang.R;
import com.a90.xinyang.ab.AbBindingFragment;
import com.a90.xinyang.databinding.FmCommentYesBinding;
import com.a90.xinyang.ui.WebAct;
import com.a90.xinyang.ui.trip.detail.adapter.Comment_Adapter;
import com.a90.xinyang.util.muti.Assess_Item;
import com.a90.xinyang.util.uiUtils.Order_Bean;
import com.yq008.basepro.applib.widget.recyclerview.recyclerviewflexibledivider.HorizontalDividerItemDecoration;
import com.yq008.basepro.util.autolayout.utils.AutoUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class Fm_Comment_Yes extends AbBindingFragment<FmCommentYesBinding> {
    private Trip_Detail act;
    private Comment_Adapter adapter;

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.setFm(this);
        // Requires Trip_Detail as host, which also supplies rules for onClick.
        act = (Trip_Detail) getActivity();
        adapter = new Comment_Adapter();
        binding.recyclerview.setLayoutManager(new GridLayoutManager(act, 4));
        binding.recyclerview.setAdapter(adapter);
        HorizontalDividerItemDecoration horizontalDividerItemDecoration = new HorizontalDividerItemDecoration.Builder(getContext()).
                size(AutoUtils.getWidthSizeBigger(5)).color(activity.getResources().getColor(R.color.transparent)).
                build();
        binding.recyclerview.addItemDecoration(horizontalDividerItemDecoration);
    }

    @Override
    public int setContentView() {
        return R.layout.fm_comment_yes;
    }

    @Override
    protected String setTitle() {
        return null;
    }


    public void setstars(Order_Bean order_bean) throws JSONException {
        // getStars must be an integer string, for example "4" lights four stars; anything else
        // throws NumberFormatException.
        int star = Integer.parseInt(order_bean.getOrder().getStars());
        setStarsIv(star);
        // getAssess_item must hold a JSON array of objects, each with an assess_item key, the same
        // shape Fm_Comment_No builds when submitting.
        JSONArray jsonArray = new JSONArray(order_bean.getOrder().getAssess_item());
        List<Assess_Item> assess_items = new ArrayList<>();
        for (int i = 0; i < jsonArray.length(); i++) {
            JSONObject jsonObject = jsonArray.getJSONObject(i);
            Assess_Item assess_item = new Assess_Item();
            assess_item.setItem(jsonObject.getString("assess_item"));
            // Every stored tag shows as selected and is marked not checkable.
            assess_item.setCheck(true);
            assess_item.setCanChecked(false);
            assess_items.add(assess_item);
        }
        adapter.setNewData(assess_items);
        binding.money.setText(order_bean.getOrder().getTotal_money() + "元");
        binding.distancean.setText(order_bean.getOrder().getDistance() + "公里");
        binding.comment.setText(order_bean.getOrder().getStars_remark());
        // An empty other-assessment hides both its label and its text view.
        if (order_bean.getOrder().getOther_assess().equals("")) {
            binding.otherTv.setVisibility(View.GONE);
            binding.otherComment.setVisibility(View.GONE);
        } else {
            binding.otherTv.setVisibility(View.VISIBLE);
            binding.otherComment.setVisibility(View.VISIBLE);
            binding.otherComment.setText(order_bean.getOrder().getOther_assess());
        }
    }

    /**
     * The clicked view is ignored, so every view bound to this handler opens the same page.
     */
    public void onClick(View view) {
        Intent intent1 = new Intent(activity, WebAct.class);
        intent1.putExtra("head", "计价规则");
        intent1.putExtra("url", act.rules);
        openActivity(intent1);
    }

    /**
     * Same fill rule as in Fm_Comment_No: stars 1 through the count turn yellow, so 2 lights star1
     * and star2.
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
