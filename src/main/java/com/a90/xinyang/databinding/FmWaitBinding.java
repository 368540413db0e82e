/*
 * Binds the fm_wait layout to a Wait_Fm, so that taps on the cancel text and on the phone image
 * both reach that object's onClick. A view is wrapped either by the inflate overloads, which all
 * end in bind or DataBindingUtil, or by bind directly, which rejects any view whose root tag does
 * not name this layout. The constructor collects thirteen views and marks everything dirty. setFm
 * stores the target and raises bit 0x1 of mDirtyFlags, and invalidateAll sets 0x2. executeBindings
 * takes and clears those bits under the object's lock and rewires both click handlers whenever
 * either bit is set.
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
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.fm.order.Wait_Fm;

public class FmWaitBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head, 4);
        sViewsWithIds.put(R.id.diver_layout, 5);
        sViewsWithIds.put(R.id.name, 6);
        sViewsWithIds.put(R.id.license_plate, 7);
        sViewsWithIds.put(R.id.license_plate1, 8);
        sViewsWithIds.put(R.id.distancean, 9);
        sViewsWithIds.put(R.id.money, 10);
        sViewsWithIds.put(R.id.howdistense, 11);
        sViewsWithIds.put(R.id.text, 12);
    }

    // views
    @NonNull
    public final TextView cancel;
    @NonNull
    public final TextView distancean;
    @NonNull
    public final RelativeLayout diverLayout;
    @NonNull
    public final ImageView head;
    @NonNull
    public final TextView howdistense;
    @NonNull
    public final TextView licensePlate;
    @NonNull
    public final TextView licensePlate1;
    @NonNull
    public final TextView money;
    @NonNull
    public final LinearLayout moveView;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView phone;
    @NonNull
    public final TextView text;
    @NonNull
    public final LinearLayout upDownView;
    // variables
    @Nullable
    private Wait_Fm mFm;
    // listeners
    private OnClickListenerImpl mFmOnClickAndroidViewViewOnClickListener;

    public FmWaitBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Thirteen slots cover indices 0 to 12, and each cast below must match the view type at
        // that index in the layout, or construction fails with a ClassCastException.
        final Object[] bindings = mapBindings(bindingComponent, root, 13, sIncludes, sViewsWithIds);
        this.cancel = (TextView) bindings[2];
        this.cancel.setTag(null);
        this.distancean = (TextView) bindings[9];
        this.diverLayout = (RelativeLayout) bindings[5];
        this.head = (ImageView) bindings[4];
        this.howdistense = (TextView) bindings[11];
        this.licensePlate = (TextView) bindings[7];
        this.licensePlate1 = (TextView) bindings[8];
        this.money = (TextView) bindings[10];
        // Slot 0 is the layout's root, so the root view itself is exposed as moveView.
        this.moveView = (LinearLayout) bindings[0];
        this.moveView.setTag(null);
        this.name = (TextView) bindings[6];
        this.phone = (ImageView) bindings[3];
        this.phone.setTag(null);
        this.text = (TextView) bindings[12];
        // upDownView is tagged and cleared like the bound views, although executeBindings never
        // writes to it.
        this.upDownView = (LinearLayout) bindings[1];
        this.upDownView.setTag(null);
        setRootTag(root);
        // The field initializer for mDirtyFlags has already run by this point, so this replaces
        // its all-ones value with 0x2. The first executeBindings then attaches listeners, or null
        // ones if setFm has not been called yet.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs, because 0x2 alone already lies in the 0x3 mask and so
            // covers any pending 0x1.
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
        // BR.fm must match the id passed to notifyPropertyChanged in setFm. Any other id returns false
        // so the caller knows the variable does not belong to this layout.
        if (BR.fm == variableId) {
            setFm((Wait_Fm) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The listener is built from mFm only inside executeBindings, so a new value reaches the views
     * after the rebind this schedules, not at once; passing null unhooks both click handlers at
     * that point.
     */
    public void setFm(@Nullable Wait_Fm Fm) {
        this.mFm = Fm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }

    @Nullable
    public Wait_Fm getFm() {
        return mFm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Reading and clearing under the same lock that setFm and invalidateAll use means a
            // bit raised while the views are updated below is kept for the next pass instead of
            // being lost.
            mDirtyFlags = 0;
        }
        // Stays null when fm is null, and the null is then set as the click listener on cancel and
        // phone, which clears any earlier one.
        android.view.View.OnClickListener fmOnClickAndroidViewViewOnClickListener = null;
        Wait_Fm fm = mFm;

        if ((dirtyFlags & 0x3L) != 0) {

            // One listener object is created on first use and reused across rebinds; setValue only
            // swaps its target, so later passes allocate nothing.
            if (fm != null) {
                // read fm::onClick
                fmOnClickAndroidViewViewOnClickListener = (((mFmOnClickAndroidViewViewOnClickListener == null) ? (mFmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl()) : mFmOnClickAndroidViewViewOnClickListener).setValue(fm));
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both views get the same listener, so the View passed on to Wait_Fm.onClick is the
            // only thing that differs between a cancel tap and a phone tap.
            this.cancel.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.phone.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
        }
    }

    @NonNull
    public static FmWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmWaitBinding>inflate(inflater, R.layout.fm_wait, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static FmWaitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmWaitBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflating with no parent gives a detached root, which bind then checks for this layout's
        // tag before wrapping it.
        return bind(inflater.inflate(R.layout.fm_wait, null, false), bindingComponent);
    }

    @NonNull
    public static FmWaitBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static FmWaitBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root carries this tag only when inflated from fm_wait, so a view from another layout
        // fails here rather than at a cast in the constructor.
        if (!"layout/fm_wait_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmWaitBinding(bindingComponent, view);
    }

    private long mDirtyFlags = 0xffffffffffffffffL;
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Wait_Fm value;
        /**
         * Returning null for a null target lets executeBindings pass the result straight to
         * setOnClickListener, so a cleared Wait_Fm leaves both views without a handler.
         */
        public OnClickListenerImpl setValue(Wait_Fm value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            this.value.onClick(arg0); 
        }
    }
}
