/*
 * Binds the fm_home layout to a Home_Fm instance, whose onClick receives taps on four views
 * through one reused listener. The constructor maps the inflated views into fields and queues a
 * first pass. setFm stores the instance, sets dirty bit 0x1 and requests a rebind, while
 * invalidateAll sets bit 0x2 instead. executeBindings takes and clears those bits under the
 * object's lock, then gives the four views the listener, or null when no Home_Fm is set. The
 * static inflate and bind methods create instances, and bind accepts only a root tagged for this
 * layout.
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
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.fm.order.Home_Fm;
import com.a90.xinyang.util.TimeView;

public class FmHomeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Maps layout ids to binding slots 5–13. Slots 0–4 are not listed here; they are the views
        // whose tags the constructor clears afterwards.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mytimeview, 5);
        sViewsWithIds.put(R.id.cartime, 6);
        sViewsWithIds.put(R.id.start, 7);
        sViewsWithIds.put(R.id.end, 8);
        sViewsWithIds.put(R.id.disten_moeny, 9);
        sViewsWithIds.put(R.id.view1, 10);
        sViewsWithIds.put(R.id.view2, 11);
        sViewsWithIds.put(R.id.distancean, 12);
        sViewsWithIds.put(R.id.money, 13);
    }
    // views
    @NonNull
    public final TextView callDriver;
    @NonNull
    public final TextView cartime;
    @NonNull
    public final TextView distancean;
    @NonNull
    public final RelativeLayout distenMoeny;
    @NonNull
    public final TextView end;
    @NonNull
    public final LinearLayout endAddress;
    @NonNull
    public final LinearLayout formAddress;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final TextView money;
    @NonNull
    public final TimeView mytimeview;
    @NonNull
    public final TextView start;
    @NonNull
    public final LinearLayout timeLayout;
    @NonNull
    public final View view1;
    @NonNull
    public final View view2;
    // variables
    @Nullable
    private Home_Fm mFm;
    // listeners
    private OnClickListenerImpl mFmOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmHomeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // mapBindings fills a 14-slot array from the root view, one slot per index used below. The
        // casts assume the layout holds those view types at those slots.
        final Object[] bindings = mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds);
        this.callDriver = (TextView) bindings[4];
        this.callDriver.setTag(null);
        this.cartime = (TextView) bindings[6];
        this.distancean = (TextView) bindings[12];
        this.distenMoeny = (RelativeLayout) bindings[9];
        this.end = (TextView) bindings[8];
        this.endAddress = (LinearLayout) bindings[3];
        this.endAddress.setTag(null);
        this.formAddress = (LinearLayout) bindings[2];
        this.formAddress.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.money = (TextView) bindings[13];
        this.mytimeview = (TimeView) bindings[5];
        this.start = (TextView) bindings[7];
        this.timeLayout = (LinearLayout) bindings[1];
        this.timeLayout.setTag(null);
        this.view1 = (View) bindings[10];
        this.view2 = (View) bindings[11];
        setRootTag(root);
        // Runs last so that the first binding pass is queued only after every view field is
        // assigned.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs, so a pending fm bit is dropped. Even so, 0x2 alone
                // passes the 0x3 test in executeBindings, so everything is rebound from the
                // current fm.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Stays true until executeBindings resets the flags to zero.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // BR.fm is the only variable id accepted. Any other id returns false and changes nothing.
        if (BR.fm == variableId) {
            setFm((Home_Fm) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setFm(@Nullable Home_Fm Fm) {
        this.mFm = Fm;
        synchronized(this) {
            // Set under the lock that executeBindings also uses, so a change that lands during a
            // pass keeps its bit for the next pass.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.fm);
        super.requestRebind();
    }
    @Nullable
    public Home_Fm getFm() {
        return mFm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags in one locked step. Bits set after this point trigger a
        // later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener fmOnClickAndroidViewViewOnClickListener = null;
        com.a90.xinyang.ui.fm.order.Home_Fm fm = mFm;

        // Both bits lead here, so either a new fm or invalidateAll refreshes the listener.
        if ((dirtyFlags & 0x3L) != 0) {
            if (fm != null) {
                // read fm::onClick
                if (mFmOnClickAndroidViewViewOnClickListener == null) {
                    // Created once and then reused; later passes only repoint it at the current
                    // fm.
                    mFmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                fmOnClickAndroidViewViewOnClickListener = mFmOnClickAndroidViewViewOnClickListener.setValue(fm);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            // When fm is null the local listener is still null here, so the click handlers are
            // removed. For example, setFm(null) gives dirtyFlags 0x1, 0x1 & 0x3 is nonzero, and
            // all four views get null.
            this.callDriver.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.endAddress.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.formAddress.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.timeLayout.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
        }
    }
    @NonNull
    public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmHomeBinding>inflate(inflater, com.a90.xinyang.R.layout.fm_home, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmHomeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHomeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach, then checks the root's tag through bind.
        return bind(inflater.inflate(com.a90.xinyang.R.layout.fm_home, null, false), bindingComponent);
    }
    @NonNull
    public static FmHomeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Only a root carrying this layout's tag is accepted. Any other view, including one with a
        // null tag, throws with the tag it had.
        if (!"layout/fm_home_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmHomeBinding(bindingComponent, view);
    }
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Home_Fm value;
        public OnClickListenerImpl setValue(Home_Fm value) {
            this.value = value;
            // Returning null for a null value lets executeBindings pass null straight to
            // setOnClickListener.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) { 
            // Forwards the clicked view unchanged to the fm given at the last setValue.
            this.value.onClick(arg0); 
        }
    }
}
