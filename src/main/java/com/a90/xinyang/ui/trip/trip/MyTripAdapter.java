/*
 * Recycler adapter for trip rows: each row uses item_trip, receives its MyTripBean as the data
 * variable and shows the bean's status_str in its status TextView.
 */
package com.a90.xinyang.ui.trip.trip;

import android.content.Context;
import android.databinding.ViewDataBinding;
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.yq008.basepro.applib.widget.recyclerview.RecycleBindingHolder;
import com.yq008.basepro.applib.widget.recyclerview.RecyclerBindingAdapter;

public class MyTripAdapter extends RecyclerBindingAdapter<MyTripBean> {

    public MyTripAdapter(Context context) {
        super(R.layout.item_trip);
    }

    @Override
    protected void convert(RecycleBindingHolder holder, ViewDataBinding binding, MyTripBean item) {
        binding.setVariable(BR.data, item);
        TextView status = holder.getView(R.id.status);
        // A null status_str leaves the label empty, since TextView shows null as empty text.
        status.setText(item.getStatus_str());
    }
}
