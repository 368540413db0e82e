/*
 * Binds the activity_need__pay layout to a Need_Pay object, so that btnSure, the phone image and
 * the rule button all send their clicks to that object's onClick. The remaining text, image and
 * layout views are exposed as public fields, but this class never sets them. Instances come from
 * inflate or bind, which check the root tag and resolve 24 view slots. Calling setAct, or
 * setVariable with BR.act, sets a dirty bit and asks for a rebind. executeBindings then puts a
 * single shared OnClickListenerImpl, or null when act is null, on all three clickable views.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.order.Need_Pay;

@SuppressWarnings("unchecked")
public class ActivityNeedPayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps twenty view ids to slots 4 through 23. Slots 0 to 3 are absent here; they hold the
     * views whose tags the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.layout1, 4);
        sViewsWithIds.put(R.id.head, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.license_plate, 7);
        sViewsWithIds.put(R.id.license_plate1, 8);
        sViewsWithIds.put(R.id.layout2, 9);
        sViewsWithIds.put(R.id.spot, 10);
        sViewsWithIds.put(R.id.time, 11);
        sViewsWithIds.put(R.id.layout3, 12);
        sViewsWithIds.put(R.id.start, 13);
        sViewsWithIds.put(R.id.layout4, 14);
        sViewsWithIds.put(R.id.end, 15);
        sViewsWithIds.put(R.id.Comment, 16);
        sViewsWithIds.put(R.id.distanceandmoney, 17);
        sViewsWithIds.put(R.id.disten, 18);
        sViewsWithIds.put(R.id.truemoenylayout, 19);
        sViewsWithIds.put(R.id.truemoeny, 20);
        sViewsWithIds.put(R.id.add_monenylayout, 21);
        sViewsWithIds.put(R.id.distancean, 22);
        sViewsWithIds.put(R.id.add_moneny, 23);
    }

    @NonNull
    public final TextView Comment;
    @NonNull
    public final LinearLayout activityToBePaid;
    @NonNull
    public final TextView addMoneny;
    @NonNull
    public final LinearLayout addMonenylayout;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final TextView distancean;
    @NonNull
    public final LinearLayout distanceandmoney;
    @NonNull
    public final TextView disten;
    @NonNull
    public final TextView end;
    @NonNull
    public final ImageView head;
    @NonNull
    public final RelativeLayout layout1;
    @NonNull
    public final LinearLayout layout2;
    @NonNull
    public final LinearLayout layout3;
    @NonNull
    public final LinearLayout layout4;
    @NonNull
    public final TextView licensePlate;
    @NonNull
    public final TextView licensePlate1;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView phone;
    @NonNull
    public final Button rule;
    @NonNull
    public final ImageView spot;
    @NonNull
    public final TextView start;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView truemoeny;
    @NonNull
    public final LinearLayout truemoenylayout;
    @Nullable
    private Need_Pay mAct;
    /**
     * A single listener object serves all three clickable views. It is created on the first rebind
     * with a non-null act and reused after that, with only its target swapped.
     */
    private OnClickListenerImpl mActOnClickAndroidViewViewOnClickListener;
    /**
     * 0x1 records a setAct change and 0x2 a full refresh. The value -1 sets every bit until the
     * constructor's invalidateAll narrows it to 0x2. The field is read and written only inside
     * synchronized(this).
     */
    private long mDirtyFlags = -1;

    public ActivityNeedPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Uses 24 slots: index 0 for activityToBePaid, 1 to 3 for phone, rule and btnSure, and 4
        // to 23 for the views listed in sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 24, sIncludes, sViewsWithIds);
        this.Comment = (TextView) bindings[16];
        this.activityToBePaid = (LinearLayout) bindings[0];
        // setTag(null) is applied only to the four views that are not listed in sViewsWithIds.
        this.activityToBePaid.setTag(null);
        this.addMoneny = (TextView) bindings[23];
        this.addMonenylayout = (LinearLayout) bindings[21];
        this.btnSure = (Button) bindings[3];
        this.btnSure.setTag(null);
        this.distancean = (TextView) bindings[22];
        this.distanceandmoney = (LinearLayout) bindings[17];
        this.disten = (TextView) bindings[18];
        this.end = (TextView) bindings[15];
        this.head = (ImageView) bindings[5];
        this.layout1 = (RelativeLayout) bindings[4];
        this.layout2 = (LinearLayout) bindings[9];
        this.layout3 = (LinearLayout) bindings[12];
        this.layout4 = (LinearLayout) bindings[14];
        this.licensePlate = (TextView) bindings[7];
        this.licensePlate1 = (TextView) bindings[8];
        this.name = (TextView) bindings[6];
        this.phone = (ImageView) bindings[1];
        this.phone.setTag(null);
        this.rule = (Button) bindings[2];
        this.rule.setTag(null);
        this.spot = (ImageView) bindings[10];
        this.start = (TextView) bindings[13];
        this.time = (TextView) bindings[11];
        this.truemoeny = (TextView) bindings[20];
        this.truemoenylayout = (LinearLayout) bindings[19];
        setRootTag(root);
        // Leaves the binding fully dirty, so the first rebind sets the three click listeners; they
        // are null if act is still unset.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Overwrites rather than ORs. A pending 0x1 is dropped, but 0x2 still passes the 0x3
            // test in executeBindings, so the act update is not lost.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays non-zero until executeBindings clears the flags; a setAct followed by this
            // call before the rebind runs returns true.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Only BR.act maps to act. Other ids return false, and a variable that is not a Need_Pay
        // fails the cast.
        if (BR.act == variableId) {
            setAct((Need_Pay) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the target and marks bit 0x1. The click listeners change only when executeBindings
     * next runs, not in this call. A null target ends with all three views losing their listener.
     */
    public void setAct(@Nullable Need_Pay Act) {
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        // Uses the same id BR.act as setVariable, so listeners on this binding learn that act changed.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public Need_Pay getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (super receives 0), so every field-change callback
        // is reported as not handled.
        switch (localFieldId) {
            default:
                return false;
        }
    }


    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags in one locked step leaves any setAct that arrives during
        // this pass as a new bit for the next pass.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener actOnClickAndroidViewViewOnClickListener = null;
        com.a90.xinyang.ui.order.Need_Pay act = mAct;

        // Example: after setAct alone the flags are 0x1, and 0x1 & 0x3 = 1, so the listener is
        // refreshed. After construction, 0x2 & 0x3 = 2 has the same effect.
        if ((dirtyFlags & 0x3L) != 0) {

            // When act is null, the local stays null and the shared instance keeps its old target,
            // but the lines below detach it from every view.
            if (act != null) {
                // read act.onClick(android.view.View)
                actOnClickAndroidViewViewOnClickListener = (((mActOnClickAndroidViewViewOnClickListener == null) ? (mActOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActOnClickAndroidViewViewOnClickListener).setValue(act));

            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The same listener, or null, goes on all three views; each tap reaches act.onClick
            // with the tapped view as its argument.
            this.btnSure.setOnClickListener(actOnClickAndroidViewViewOnClickListener);
            this.phone.setOnClickListener(actOnClickAndroidViewViewOnClickListener);
            this.rule.setOnClickListener(actOnClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        /**
         * The Need_Pay that onClick forwards to, replaced through setValue on each rebind with a
         * non-null act.
         */
        private Need_Pay value;

        public OnClickListenerImpl setValue(Need_Pay value) {
            this.value = value;
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Assumes setValue was given a non-null target, which is how executeBindings calls it.
            this.value.onClick(arg0);
        }
    }

    // flag mapping
    // flag 0 (0x1L): act
    // flag 1 (0x2L): null
    // flag mapping end

    @NonNull
    public static ActivityNeedPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNeedPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // The layout name keeps its double underscore, matching the tag that bind checks.
        return (ActivityNeedPayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_need__pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityNeedPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNeedPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, then hands the root to bind for the tag check.
        return bind(inflater.inflate(R.layout.activity_need__pay, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityNeedPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityNeedPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws if the view was not inflated from this layout, and reports the tag it found.
        if (!"layout/activity_need__pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityNeedPayBinding(bindingComponent, view);
    }
}
