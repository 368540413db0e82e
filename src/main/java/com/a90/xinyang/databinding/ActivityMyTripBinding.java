/*
 * Binds the activity_my_trip layout to a MyTripAct so that taps on the back image reach that
 * object's onClick method. Callers get an instance from inflate or bind, which check the root tag
 * and resolve three view slots, and then call setAct or setVariable with BR.act. Each change sets
 * a bit in mDirtyFlags and asks for a rebind. executeBindings later reads and clears those flags
 * under a lock, then installs a shared OnClickListenerImpl that forwards clicks to the current
 * act, or removes the listener when act is null.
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
import android.widget.RelativeLayout;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.trip.trip.MyTripAct;

@SuppressWarnings("unchecked")
public class ActivityMyTripBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps a layout view id to its slot in the array built by mapBindings. Only slot 2 is found
     * this way; slots 0 and 1 are the views the constructor clears with setTag(null).
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.activity_car__type_bar, 2);
    }

    @NonNull
    public final RelativeLayout activityCarTypeBar;
    @NonNull
    public final LinearLayout activityMyTrip;
    @NonNull
    public final ImageView back;
    @Nullable
    private MyTripAct mAct;
    private OnClickListenerImpl mActOnClickAndroidViewViewOnClickListener;

    /**
     * Bit 0x1 means act changed and bit 0x2 means a full refresh. The value -1 sets every bit
     * until the constructor's invalidateAll replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityMyTripBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.activityCarTypeBar = (RelativeLayout) bindings[2];
        this.activityMyTrip = (LinearLayout) bindings[0];
        this.activityMyTrip.setTag(null);
        this.back = (ImageView) bindings[1];
        this.back.setTag(null);
        setRootTag(root);
        // Marks everything dirty, so the first rebind sets the back image's listener even if
        // setAct is never called; with act still null, that listener is null.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, so a pending 0x1 is replaced; 0x2 still passes the 0x3 test
            // in executeBindings, so no update is skipped.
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
        // Only BR.act maps to act. Any other id returns false so the caller knows it was not
        // handled, and a wrong type fails the cast.
        if (BR.act == variableId) {
            setAct((MyTripAct) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Only stores the target and flags it; the view gets its new listener in the next
     * executeBindings. A null target makes that pass remove the listener.
     */
    public void setAct(@Nullable MyTripAct Act) {
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public MyTripAct getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing the flags in one locked step means a setAct that lands during this
        // pass leaves a fresh bit for the next pass instead of being wiped.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener actOnClickAndroidViewViewOnClickListener = null;
        com.a90.xinyang.ui.trip.trip.MyTripAct act = mAct;

        // Either bit triggers this branch; for example, 0x2 after construction gives 0x2 & 0x3 =
        // 2, and 0x1 after setAct gives 1.
        if ((dirtyFlags & 0x3L) != 0) {

            if (act != null) {
                // read act.onClick(android.view.View)
                actOnClickAndroidViewViewOnClickListener = (((mActOnClickAndroidViewViewOnClickListener == null) ? (mActOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActOnClickAndroidViewViewOnClickListener).setValue(act));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            this.back.setOnClickListener(actOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private MyTripAct value;

        public OnClickListenerImpl setValue(MyTripAct value) {
            this.value = value;
            // Returning null for a null target gives the caller a value that clears the click
            // listener when passed to setOnClickListener.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0);
        }
    }
    // flag mapping
    // flag 0 (0x1L): act
    // flag 1 (0x2L): null
    // flag mapping end

    @NonNull
    public static ActivityMyTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMyTripBinding) DataBindingUtil.inflate(inflater, R.layout.activity_my_trip, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMyTripBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyTripBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_my_trip, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMyTripBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMyTripBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view that was not inflated from this layout's root, such as a root from
        // another layout, and puts the tag it found in the message.
        if (!"layout/activity_my_trip_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMyTripBinding(bindingComponent, view);
    }
}
