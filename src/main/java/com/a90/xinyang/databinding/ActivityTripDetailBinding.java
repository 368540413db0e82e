/*
 * Connects the views of the trip detail layout to Java fields and sends clicks on three of them to
 * a Trip_Detail object. The constructor collects the views once through mapBindings, then
 * invalidateAll marks the binding dirty and asks for a rebind. setAct stores the handler and sets
 * a dirty bit. The next executeBindings run takes and clears the bits under the same lock and, if
 * bit 0x1 or 0x2 is set, attaches one shared listener to back, btnComplaint and phone. The static
 * inflate and bind methods build instances for this layout only.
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
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.trip.detail.Trip_Detail;

public class ActivityTripDetailBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head, 4);
        sViewsWithIds.put(R.id.name, 5);
        sViewsWithIds.put(R.id.license_plate, 6);
        sViewsWithIds.put(R.id.license_plate1, 7);
        sViewsWithIds.put(R.id.frequency, 8);
        sViewsWithIds.put(R.id.spot, 9);
        sViewsWithIds.put(R.id.time, 10);
        sViewsWithIds.put(R.id.start, 11);
        sViewsWithIds.put(R.id.end, 12);
        sViewsWithIds.put(R.id.fragment, 13);
    }
    @NonNull
    public final LinearLayout activityMyTripOver2;
    @NonNull
    public final ImageView back;
    @NonNull
    public final Button btnComplaint;
    @NonNull
    public final TextView end;
    @NonNull
    public final FrameLayout fragment;
    @NonNull
    public final TextView frequency;
    @NonNull
    public final ImageView head;
    @NonNull
    public final TextView licensePlate;
    @NonNull
    public final TextView licensePlate1;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView phone;
    @NonNull
    public final ImageView spot;
    @NonNull
    public final TextView start;
    @NonNull
    public final TextView time;
    /**
     * One listener object is reused across rebinds. It is created on the first bind that has a
     * non-null act, and after that it is only retargeted through setValue.
     */
    private OnClickListenerImpl mActOnClickAndroidViewViewOnClickListener;
    /**
     * Starts with every bit set, so the binding counts as pending until the first executeBindings
     * clears it. Bit 0x1 means act changed and bit 0x2 means invalidateAll was called.
     */
    private long mDirtyFlags = -1L;
    @Nullable
    private Trip_Detail mAct;

    public ActivityTripDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 14 is the slot count, one past the highest index used (13, fragment). Each cast below
        // relies on its slot holding the view type the layout declares there.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.activityMyTripOver2 = (LinearLayout) bindings[0];
        // Tags are reset only on the root, back, btnComplaint and phone. Views reached by id alone
        // are left as they are.
        this.activityMyTripOver2.setTag(null);
        this.back = (ImageView) bindings[1];
        this.back.setTag(null);
        this.btnComplaint = (Button) bindings[3];
        this.btnComplaint.setTag(null);
        this.end = (TextView) bindings[12];
        this.fragment = (FrameLayout) bindings[13];
        this.frequency = (TextView) bindings[8];
        this.head = (ImageView) bindings[4];
        this.licensePlate = (TextView) bindings[6];
        this.licensePlate1 = (TextView) bindings[7];
        this.name = (TextView) bindings[5];
        this.phone = (ImageView) bindings[2];
        this.phone.setTag(null);
        this.spot = (ImageView) bindings[9];
        this.start = (TextView) bindings[11];
        this.time = (TextView) bindings[10];
        // Links the root view to this binding so the binding can be found again from the root.
        setRootTag(root);
        // Schedules the first bind. Until it runs, the three click targets have no listener from
        // this class.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the flags rather than ORing them, so a pending 0x1 is dropped. Either
                // bit alone triggers the same work in executeBindings, so the effect is kept.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any nonzero value, including the initial -1, counts as pending.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.act is the id for act, the same id passed to notifyPropertyChanged. Any other id is
        // refused with false.
        if (BR.act == variableId) {
            setAct((Trip_Detail) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setAct(@Nullable Trip_Detail Act) {
        this.mAct = Act;
        synchronized(this) {
            // ORing keeps a pending 0x2 from invalidateAll. For example, flags of 0x2 become 0x3,
            // and one rebind handles both.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        // requestRebind defers executeBindings, so several setAct calls made before it runs lead
        // to a single bind.
        super.requestRebind();
    }
    @Nullable
    public Trip_Detail getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so a field change never causes a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Copying and clearing in one synchronized block means a setAct that arrives during
            // the bind sets a fresh bit and causes another pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        OnClickListenerImpl actOnClickAndroidViewViewOnClickListener = null;
        Trip_Detail act = mAct;

        // 0x3 tests both bits. After setAct, 0x1 & 0x3 = 1, so the listener is refreshed. After
        // invalidateAll, 0x2 & 0x3 = 2, with the same result. At 0, the views keep their current
        // listeners.
        if ((dirtyFlags & 0x3L) != 0) {
                if (act != null) {
                    // read act::onClick
                    if (mActOnClickAndroidViewViewOnClickListener == null) {
                        mActOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // With act null this branch is skipped and the local stays null.
                    actOnClickAndroidViewViewOnClickListener = mActOnClickAndroidViewViewOnClickListener.setValue(act);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // A null local removes the click listener from all three views.
            this.back.setOnClickListener(actOnClickAndroidViewViewOnClickListener);
            this.btnComplaint.setOnClickListener(actOnClickAndroidViewViewOnClickListener);
            this.phone.setOnClickListener(actOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * Read on every click, so retargeting the shared instance redirects views that are already
         * wired to it.
         */
        private Trip_Detail value;
        public OnClickListenerImpl setValue(Trip_Detail value) {
            this.value = value;
            // Returning null for a null target lets the result go straight to setOnClickListener
            // and clear it.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The clicked view is passed on unchanged, so the single handler receives which of the
            // three views was pressed.
            this.value.onClick(arg0); 
        }
    }

    @NonNull
    public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate resolves the layout to this binding class and adds the view to
        // root only when attachToRoot is true.
        return (ActivityTripDetailBinding)DataBindingUtil.inflate(inflater, R.layout.activity_trip__detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTripDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, so no layout parameters come from a container, and then goes
        // through bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_trip__detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityTripDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityTripDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root tag must be this layout's own tag. A view from another layout, or one with no
        // tag, throws here before any cast in the constructor.
        if (!"layout/activity_trip__detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityTripDetailBinding(bindingComponent, view);
    }
}
