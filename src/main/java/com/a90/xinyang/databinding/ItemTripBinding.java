/*
 * Binds the item_trip layout to a MyTripBean, writing its time, start address and end address into
 * the time, start and end texts. The other six views, found through the id table, are exposed for
 * callers to set up themselves. setData stores the bean and raises bit 0x1, and invalidateAll
 * raises 0x2. executeBindings takes and clears the bits under the object's lock and, whenever
 * either bit is set, reads all three getters and writes all three texts. The bean is held but not
 * observed, so edits inside it appear only after another setData or invalidateAll.
 */
package com.a90.xinyang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.trip.trip.MyTripBean;

public class ItemTripBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.time_layout, 4);
        sViewsWithIds.put(R.id.spot, 5);
        sViewsWithIds.put(R.id.status, 6);
        sViewsWithIds.put(R.id.start_layout, 7);
        sViewsWithIds.put(R.id.satart_iv, 8);
        sViewsWithIds.put(R.id.end_iv, 9);
    }

    // views
    @NonNull
    public final TextView end;
    @NonNull
    public final ImageView endIv;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView satartIv;
    @NonNull
    public final ImageView spot;
    @NonNull
    public final TextView start;
    @NonNull
    public final LinearLayout startLayout;
    @NonNull
    public final TextView status;
    @NonNull
    public final TextView time;
    @NonNull
    public final LinearLayout timeLayout;
    // variables
    @Nullable
    private MyTripBean mData;

    public ItemTripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Ten slots cover indices 0 to 9, and each cast below must match the view type at that
        // index in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 10, sIncludes, sViewsWithIds);
        this.end = (TextView) bindings[3];
        this.end.setTag(null);
        this.endIv = (ImageView) bindings[9];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.satartIv = (ImageView) bindings[8];
        this.spot = (ImageView) bindings[5];
        this.start = (TextView) bindings[2];
        this.start.setTag(null);
        this.startLayout = (LinearLayout) bindings[7];
        this.status = (TextView) bindings[6];
        this.time = (TextView) bindings[1];
        this.time.setTag(null);
        this.timeLayout = (LinearLayout) bindings[4];
        setRootTag(root);
        // The mDirtyFlags initializer has already run, so this swaps its all-ones value for 0x2
        // and the first pass writes all three texts.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.data must equal the id passed to notifyPropertyChanged in setData. Any other id returns
        // false so the caller can tell the variable is not part of this layout.
        if (BR.data == variableId) {
            // The cast throws a ClassCastException if an object that is not a MyTripBean is passed
            // under BR.data.
            setData((MyTripBean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable MyTripBean Data) {
        // Only the reference is kept; later changes inside the bean mark nothing dirty.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public MyTripBean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Always false, since no field of this binding is registered for observation.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTime = null;
        java.lang.String dataEndAddress = null;
        java.lang.String dataStartAddress = null;
        MyTripBean data = mData;

        // After setData(bean), dirtyFlags is 0x1 and 0x1 & 0x3 is 1, so all three getters are
        // read. If data is null the three strings stay null and all three texts are cleared.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.time
                    dataTime = data.getTime();
                    // read data.end_address
                    dataEndAddress = data.getEnd_address();
                    // read data.start_address
                    dataStartAddress = data.getStart_address();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.end, dataEndAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.start, dataStartAddress);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, dataTime);
        }
    }

    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemTripBinding>inflate(inflater, R.layout.item_trip, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so the root comes back detached and bind can check its layout
        // tag before wrapping it.
        return bind(inflater.inflate(R.layout.item_trip, null, false), bindingComponent);
    }

    @NonNull
    public static ItemTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemTripBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root carries this tag only when inflated from item_trip, so a view from another
        // layout fails here rather than at a cast in the constructor.
        if (!"layout/item_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemTripBinding(bindingComponent, view);
    }

    /**
     * Replaced with 0x2 by invalidateAll in the constructor, so the all-ones start value never
     * reaches executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
