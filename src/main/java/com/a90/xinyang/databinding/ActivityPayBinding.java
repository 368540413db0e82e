/*
 * Binds the activity_pay layout to a PayActivity, routing taps on the back image and on btnSure to
 * that object's onClick. The amount text views, the radio group and its two radio buttons are
 * exposed only as public fields; this class neither fills nor reads them. Callers get an instance
 * from inflate or bind, then attach the target with setAct, or with setVariable using BR.act. That
 * sets a dirty bit, and the next executeBindings reads and clears the flags under a lock. It then
 * installs one shared OnClickListenerImpl on both views, or null when act is null.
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
import android.widget.RadioButton;
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.order.PayActivity;
import com.yq008.basepro.applib.widget.autolayout.AutoRadioGroup;

@SuppressWarnings("unchecked")
public class ActivityPayBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Maps six ids to slots 3 to 8. Slots 0 to 2 hold activityToPay, back and btnSure, which
        // the constructor clears with setTag(null).
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.totals_moneny, 3);
        sViewsWithIds.put(R.id.payed_moneny, 4);
        sViewsWithIds.put(R.id.need_moneny, 5);
        sViewsWithIds.put(R.id.pay_radio, 6);
        sViewsWithIds.put(R.id.wechat, 7);
        sViewsWithIds.put(R.id.aligay, 8);
    }

    @NonNull
    public final LinearLayout activityToPay;
    @NonNull
    public final RadioButton aligay;
    @NonNull
    public final ImageView back;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final TextView needMoneny;
    @NonNull
    public final AutoRadioGroup payRadio;
    @NonNull
    public final TextView payedMoneny;
    @NonNull
    public final TextView totalsMoneny;
    @NonNull
    public final RadioButton wechat;
    @Nullable
    private PayActivity mAct;
    /**
     * Created on the first rebind with a non-null act, then reused, with setValue swapping its
     * target.
     */
    private OnClickListenerImpl mActOnClickAndroidViewViewOnClickListener;

    /**
     * 0x1 means act changed and 0x2 means refresh everything. The value -1 sets every bit until
     * invalidateAll in the constructor replaces it with 0x2.
     */
    private long mDirtyFlags = -1;

    public ActivityPayBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityToPay = (LinearLayout) bindings[0];
        this.activityToPay.setTag(null);
        this.aligay = (RadioButton) bindings[8];
        this.back = (ImageView) bindings[1];
        this.back.setTag(null);
        this.btnSure = (Button) bindings[2];
        this.btnSure.setTag(null);
        this.needMoneny = (TextView) bindings[5];
        // The cast fails if the layout holds a view of another type at this slot.
        this.payRadio = (AutoRadioGroup) bindings[6];
        this.payedMoneny = (TextView) bindings[4];
        this.totalsMoneny = (TextView) bindings[3];
        this.wechat = (RadioButton) bindings[7];
        setRootTag(root);
        // Leaves the binding dirty, so the first rebind sets both listeners even before setAct is
        // called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // For example, flags of 0x1 become 0x2, and executeBindings still sees 0x2 & 0x3 != 0,
            // so the pending act is applied.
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
        // Only BR.act maps to act. Other ids return false, and a non-PayActivity variable fails the
        // cast.
        if (BR.act == variableId) {
            setAct((PayActivity) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * Stores the target and sets bit 0x1. The views get the new listener on the next
     * executeBindings, and a null target then removes both listeners.
     */
    public void setAct(@Nullable PayActivity Act) {
        this.mAct = Act;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }

    @Nullable
    public PayActivity getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so every change callback returns false.
        switch (localFieldId) {
            default:
                return false;
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags in one lock, so a concurrent setAct sets a bit for the
        // next pass rather than being cleared unseen.
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener actOnClickAndroidViewViewOnClickListener = null;
        com.a90.xinyang.ui.order.PayActivity act = mAct;

        // Entered on either flag: 0x1 from setAct or 0x2 from a refresh.
        if ((dirtyFlags & 0x3L) != 0) {

            if (act != null) {
                // read act.onClick(android.view.View)
                actOnClickAndroidViewViewOnClickListener = (((mActOnClickAndroidViewViewOnClickListener == null) ? (mActOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mActOnClickAndroidViewViewOnClickListener).setValue(act));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same listener, or the same null; act.onClick receives the tapped
            // view as its argument.
            this.back.setOnClickListener(actOnClickAndroidViewViewOnClickListener);
            this.btnSure.setOnClickListener(actOnClickAndroidViewViewOnClickListener);
        }
    }

    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {

        private PayActivity value;

        public OnClickListenerImpl setValue(PayActivity value) {
            this.value = value;
            // Returning null for a null target gives the caller a value that clears listeners when
            // passed on.
            return value == null ? null : this;
        }

        @Override
        public void onClick(android.view.View arg0) {
            // Relies on a non-null value, which holds for listeners installed by executeBindings.
            this.value.onClick(arg0);
        }
    }

    // flag mapping
    // flag 0 (0x1L): act
    // flag 1 (0x2L): null
    // flag mapping end

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityPayBinding) DataBindingUtil.inflate(inflater, R.layout.activity_pay, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.activity_pay, null, false), bindingComponent);
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ActivityPayBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root inflated from activity_pay carries this tag; any other view throws with its
        // tag in the message.
        if (!"layout/activity_pay_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityPayBinding(bindingComponent, view);
    }
}
