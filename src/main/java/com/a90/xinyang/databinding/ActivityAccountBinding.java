/*
 * Data binding for the activity_account layout: it maps the layout's views into fields and routes
 * clicks on back, monenyLayout and monenying to AccountAct.onClick. setAct stores the activity and
 * sets a dirty bit; executeBindings later reads and clears the bits and attaches one shared
 * listener, or null when no activity is set. All dirty-flag access is synchronized on the binding.
 */
package com.a90.xinyang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.DataBindingUtil;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.account.AccountAct;

public class ActivityAccountBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Views found by id instead of by binding tag; moneny_tv goes to slot 4 of the array that
        // mapBindings fills.
        sViewsWithIds.put(R.id.moneny_tv, 4);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.LinearLayout monenyLayout;
    @NonNull
    public final android.widget.TextView monenyTv;
    @NonNull
    public final android.widget.Button monenying;
    // variables
    @Nullable
    private AccountAct mAct;
    // listeners
    private OnClickListenerImpl mActOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAccountBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: 0 is the root, 1 to 3 are tagged views, 4 is monenyTv from sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        // Tagged views have their binding tags cleared once mapped; monenyTv keeps its tag because
        // it was found by id.
        this.back.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.monenyLayout = (android.widget.LinearLayout) bindings[2];
        this.monenyLayout.setTag(null);
        this.monenyTv = (android.widget.TextView) bindings[4];
        this.monenying = (android.widget.Button) bindings[3];
        this.monenying.setTag(null);
        setRootTag(root);
        // Schedules the first executeBindings, so listeners are set, to null if setAct has not yet
        // been called.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Bit 0x1 marks act changed and 0x2 a full pass; assigning 0x2 replaces the
                // all-ones start value and any pending 0x1, which still works because 0x2 alone
                // passes the 0x3 test in executeBindings.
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

    /**
     * Returns true only for BR.act; a value that is not an AccountAct throws ClassCastException.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            if (BR.act == variableId) {
                setAct((AccountAct) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAct(@Nullable AccountAct Act) {
        this.mAct = Act;
        synchronized(this) {
            // Example: with flags at 0 after a pass, this makes them 0x1, so the next
            // executeBindings passes the 0x3 mask.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }
    @Nullable
    public AccountAct getAct() {
        return mAct;
    }

    /**
     * No observable fields are tracked, so field changes never trigger a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Flags are copied and cleared under the lock, so a setAct during binding sets a new
            // bit for the next pass.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read act
        final AccountAct Act = mAct;
        // Read act == null
        final boolean ActJavaLangObjectNull = Act == null;


        if ((dirtyFlags & 0x3L) != 0) {

            if (!ActJavaLangObjectNull) {
                // read act.onClick(android.view.View)
                if ((mActOnClickAndroidViewViewOnClickListener) == null) {
                    // One listener is created on first need and reused; later passes only swap its
                    // target.
                    mActOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                mActOnClickAndroidViewViewOnClickListener.setValue(Act);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // When Act is null the views get no listener, though the reused listener keeps its old
            // target.
            this.back.setOnClickListener(Act != null ? mActOnClickAndroidViewViewOnClickListener : null);
            this.monenyLayout.setOnClickListener(Act != null ? mActOnClickAndroidViewViewOnClickListener : null);
            this.monenying.setOnClickListener(Act != null ? mActOnClickAndroidViewViewOnClickListener : null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private AccountAct value;
        public OnClickListenerImpl setValue(AccountAct value) {
            this.value = value;
            // A null target returns null; executeBindings ignores the return value.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the activity receives back, monenyLayout and
            // monenying clicks in one method.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ActivityAccountBinding>inflate(inflater, com.a90.xinyang.R.layout.activity_account, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and then checks the root tag through bind.
        return bind(inflater.inflate(com.a90.xinyang.R.layout.activity_account, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAccountBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAccountBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's binding tag, otherwise a RuntimeException is thrown.
        if (!"layout/activity_account_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAccountBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
