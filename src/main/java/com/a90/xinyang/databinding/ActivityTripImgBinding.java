/*
 * Binds the views of the trip_img layout to fields and sends clicks on the back view to a
 * TripIngAct. The constructor maps the eleven views once and calls invalidateAll. setAct stores
 * the handler and sets dirty bit 0x1. executeBindings, run later, takes and clears the flags under
 * lock and sets back's listener when bit 0x1 or 0x2 is present. The root stays private as
 * mboundView0, while the other views are public fields. The static inflate and bind methods create
 * instances for this layout only.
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
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.trip.detail.TripIngAct;

public class ActivityTripImgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head_tv, 2);
        sViewsWithIds.put(R.id.cancel, 3);
        sViewsWithIds.put(R.id.fragment, 4);
        sViewsWithIds.put(R.id.distancean, 5);
        sViewsWithIds.put(R.id.money, 6);
        sViewsWithIds.put(R.id.time, 7);
        sViewsWithIds.put(R.id.start_address, 8);
        sViewsWithIds.put(R.id.end_address, 9);
        sViewsWithIds.put(R.id.status_tv, 10);
    }
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView distancean;
    @NonNull
    public final TextView endAddress;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final TextView headTv;
    /**
     * Shared listener, created on the first bind that has a non-null act and retargeted on later
     * binds.
     */
    private OnClickListenerImpl mActOnClickAndroidViewViewOnClickListener;
    /**
     * -1L sets all bits, so hasPendingBindings is true before the first bind. Bit 0x1 marks a new
     * act and bit 0x2 marks an invalidateAll.
     */
    private long mDirtyFlags = -1L;
    // views
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private TripIngAct mAct;

    public ActivityTripImgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 11 slots, indices 0 to 10. Each cast relies on the layout's view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 11, sIncludes, sViewsWithIds);
        this.back = (ImageView) bindings[1];
        this.back.setTag(null);
        this.cancel = (TextView) bindings[3];
        this.distancean = (TextView) bindings[5];
        this.endAddress = (TextView) bindings[9];
        this.fragment = (FrameLayout) bindings[4];
        this.headTv = (TextView) bindings[2];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root and back have their tags reset.
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[6];
        this.startAddress = (TextView) bindings[8];
        this.statusTv = (TextView) bindings[10];
        this.time = (TextView) bindings[7];
        setRootTag(root);
        // Schedules the first bind, which runs the listener branch because bit 0x2 is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites any pending 0x1. Both bits drive the same branch, so the effect is
                // kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.act is act's id. Any other id returns false and leaves the binding unchanged.
        if (BR.act == variableId) {
            setAct((TripIngAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable TripIngAct Act) {
        this.mAct = Act;
        synchronized(this) {
            // ORed so a pending invalidateAll survives: 0x2 becomes 0x3, and one bind covers both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        // requestRebind defers executeBindings, so repeated setAct calls made before it runs are
        // merged.
        super.requestRebind();
    }
    @Nullable
    public TripIngAct getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never reports a change.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The snapshot and the reset happen together under the lock, so a flag set in the
            // middle of a bind starts another pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl actOnClickAndroidViewViewOnClickListener = null;
        TripIngAct act = mAct;

        // For example, 0x1 & 0x3 = 1, which is nonzero, so the listener is refreshed. A result of
        // 0 skips both blocks and back keeps its listener.
        if ((dirtyFlags & 0x3L) != 0) {
                if (act != null) {
                    // read act::onClick
                    if (mActOnClickAndroidViewViewOnClickListener == null) {
                        mActOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // With act null the local stays null.
                    actOnClickAndroidViewViewOnClickListener = mActOnClickAndroidViewViewOnClickListener.setValue(act);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null here removes back's click listener.
            this.back.setOnClickListener(actOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private TripIngAct value;
        public OnClickListenerImpl setValue(TripIngAct value) {
            this.value = value;
            // A null result lets a null act clear the listener in one assignment.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Reads value at click time, so setValue on the shared instance retargets back without
            // registering it again.
            this.value.onClick(arg0); 
        }
    }

    @NonNull
    public final TextView money;
    @NonNull
    public final TextView startAddress;
    @NonNull
    public final TextView statusTv;
    @NonNull
    public final TextView time;
    @NonNull
    public static ActivityTripImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTripImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // attachToRoot decides whether the inflated view is added to root.
        return (ActivityTripImgBinding)DataBindingUtil.inflate(inflater, R.layout.activity_trip_img, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTripImgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTripImgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then bind checks the root tag.
        return bind(inflater.inflate(R.layout.activity_trip_img, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTripImgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTripImgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects views whose tag does not belong to this layout, before any cast in the
        // constructor.
        if (!"layout/activity_trip_img_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTripImgBinding(bindingComponent, view);
    }
}
