/*
 * Binds the fm_ordering layout to an Fm_OrderIng instance, whose onClick receives taps on the
 * phone image through one reused listener. setFm stores the instance, sets dirty bit 0x1 and
 * requests a rebind, while invalidateAll sets bit 0x2. executeBindings consumes both bits under
 * the object's lock and sets or clears the listener on the phone view. The constructor maps six
 * view slots into fields, and bind refuses a root not tagged for this layout.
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
import com.a90.xinyang.ui.trip.detail.Fm_OrderIng;

public class FmOrderingBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 2–5 are found through these ids. Slots 0 and 1, the root and the phone image, are
        // not listed, and the constructor clears their tags.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.head, 2);
        sViewsWithIds.put(R.id.name, 3);
        sViewsWithIds.put(R.id.license_plate, 4);
        sViewsWithIds.put(R.id.license_plate1, 5);
    }
    // views
    @NonNull
    public final ImageView head;
    @NonNull
    public final TextView licensePlate;
    @NonNull
    public final TextView licensePlate1;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView name;
    @NonNull
    public final ImageView phone;
    // variables
    @Nullable
    private Fm_OrderIng mFm;
    // listeners
    private OnClickListenerImpl mFmOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmOrderingBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots: the root, the phone image and the four ids above. Each cast below relies on
        // the layout placing that view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.head = (ImageView) bindings[2];
        this.licensePlate = (TextView) bindings[4];
        this.licensePlate1 = (TextView) bindings[5];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.name = (TextView) bindings[3];
        this.phone = (ImageView) bindings[1];
        this.phone.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, yet 0x2 alone still satisfies the 0x3 check, so the
                // listener is refreshed from whatever fm is current.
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.fm is accepted; other ids return false and leave fm unchanged.
        if (BR.fm == variableId) {
            setFm((Fm_OrderIng) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable Fm_OrderIng Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // Taken under the same lock that executeBindings uses to read and reset the flags.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }
    @Nullable
    public Fm_OrderIng getFm() {
        return mFm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshot and reset happen together, so a setFm that races with this pass leaves its bit
        // for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fmOnClickAndroidViewViewOnClickListener = null;
        com.a90.xinyang.ui.trip.detail.Fm_OrderIng fm = mFm;

        if ((dirtyFlags & 0x3L) != 0) {
            if (fm != null) {
                // read fm::onClick
                if (mFmOnClickAndroidViewViewOnClickListener == null) {
                    // One instance lasts for the binding's lifetime; setValue only swaps the fm it
                    // forwards to.
                    mFmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                fmOnClickAndroidViewViewOnClickListener = mFmOnClickAndroidViewViewOnClickListener.setValue(fm);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // With fm null the local stays null and the phone loses its handler. For example,
            // setFm(null) gives dirtyFlags 0x1, which passes the 0x3 mask.
            this.phone.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static FmOrderingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderingBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmOrderingBinding>inflate(inflater, com.a90.xinyang.R.layout.fm_ordering, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmOrderingBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderingBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.a90.xinyang.R.layout.fm_ordering, null, false), bindingComponent);
    }
    @NonNull
    public static FmOrderingBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmOrderingBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects any root not tagged for fm_ordering and reports the tag it found.
        if (!"layout/fm_ordering_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmOrderingBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Fm_OrderIng value;
        public OnClickListenerImpl setValue(Fm_OrderIng value) {
            this.value = value;
            // Null in, null out, so a missing fm clears a listener rather than installing one.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            this.value.onClick(arg0); 
        }
    }
}
