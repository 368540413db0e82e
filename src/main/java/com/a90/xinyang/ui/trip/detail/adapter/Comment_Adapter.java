/*
 * Binds each Assess_Item to the item_comment row and keeps the item's check flag in step with the
 * row's CheckBox. Every bind installs a listener that writes the box's checked state back into the
 * adapter's data list.
 */
package com.a90.xinyang.ui.trip.detail.adapter;

import android.databinding.ViewDataBinding;
import android.widget.CheckBox;
import android.widget.CompoundButton;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.util.muti.Assess_Item;
import com.yq008.basepro.applib.widget.recyclerview.RecycleBindingHolder;
import com.yq008.basepro.applib.widget.recyclerview.RecyclerBindingAdapter;

public class Comment_Adapter extends RecyclerBindingAdapter<Assess_Item> {

    public Comment_Adapter() {
        super(R.layout.item_comment);
    }

    @Override
    protected void convert(RecycleBindingHolder holder, ViewDataBinding binding, Assess_Item item) {
        binding.setVariable(BR.data, item);
        CheckBox mCheck = holder.getView(R.id.check);
        // The item's getPostion() value is later used as an index into mData, so it has to match
        // the item's place in that list.
        mCheck.setOnCheckedChangeListener(new CheckListener(item.getPostion()));

    }

    public class CheckListener implements CompoundButton.OnCheckedChangeListener {

        private int postion;

        public CheckListener(int postion) {
            this.postion = postion;
        }

        @Override
        public void onCheckedChanged(CompoundButton compoundButton, boolean b) {
            mData.get(postion).setCheck(b);
        }
    }
}
