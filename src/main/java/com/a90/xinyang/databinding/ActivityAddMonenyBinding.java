/*
 * Data binding for the activity_add__moneny layout: it exposes the amount field, the payment
 * RadioGroup with its two RadioButtons, and two click targets, back and btnSure, both wired to
 * Add_MonenyAct.onClick. Binding happens in two steps: setAct records the activity and sets a
 * dirty bit, then executeBindings consumes the bits and assigns a single shared listener, or null
 * when the activity is absent.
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
import com.a90.xinyang.ui.account.Add_MonenyAct;

public class ActivityAddMonenyBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = new android.util.SparseIntArray();
    static {
        // Four views resolved by id into slots 3 to 6: add_moneny_edt, pay_radio, wechat and
        // aligay.
        sViewsWithIds.put(R.id.add_moneny_edt, 3);
        sViewsWithIds.put(R.id.pay_radio, 4);
        sViewsWithIds.put(R.id.wechat, 5);
        sViewsWithIds.put(R.id.aligay, 6);
    }
    // views
    @NonNull
    public final android.widget.EditText addMonenyEdt;
    @NonNull
    public final android.widget.RadioButton aligay;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.Button btnSure;
    @NonNull
    private final android.widget.LinearLayout mboundView0;
    @NonNull
    public final android.widget.RadioGroup payRadio;
    @NonNull
    public final android.widget.RadioButton wechat;
    // variables
    @Nullable
    private Add_MonenyAct mAct;
    // listeners
    private OnClickListenerImpl mActOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityAddMonenyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Seven slots: root at 0, back at 1 and btnSure at 2 come from binding tags, the rest from
        // sViewsWithIds.
        final Object[] bindings = mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.addMonenyEdt = (android.widget.EditText) bindings[3];
        this.aligay = (android.widget.RadioButton) bindings[6];
        this.back = (android.widget.ImageView) bindings[1];
        // Only tag-mapped views get their tags reset to null; the id-mapped edit text, radio group
        // and buttons are left as they are.
        this.back.setTag(null);
        this.btnSure = (android.widget.Button) bindings[2];
        this.btnSure.setTag(null);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.payRadio = (android.widget.RadioGroup) bindings[4];
        this.wechat = (android.widget.RadioButton) bindings[5];
        setRootTag(root);
        // Queues the first binding pass, so click listeners are assigned even before an activity
        // is set.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 tracks act and 0x2 forces a full pass; overwriting rather than OR-ing drops
                // a pending 0x1, but 0x2 matches the 0x3 mask, so the act change is still applied.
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
        // Only BR.act is accepted; any other id returns false, and a value that is not an
        // Add_MonenyAct fails the cast.
        boolean variableSet = true;
            if (BR.act == variableId) {
                setAct((Add_MonenyAct) variable);
            }
            else {
                variableSet = false;
            }
        return variableSet;
    }

    public void setAct(@Nullable Add_MonenyAct Act) {
        this.mAct = Act;
        synchronized(this) {
            // Trace: flags at 0 become 0x1, notifyPropertyChanged signals BR.act, and
            // requestRebind queues executeBindings.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }
    @Nullable
    public Add_MonenyAct getAct() {
        return mAct;
    }

    /**
     * Nothing observable is bound, so no field change is ever reported.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Reading and zeroing under the same lock means a concurrent setAct is kept for the
            // following pass rather than lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read act
        final Add_MonenyAct Act = mAct;
        // Read act == null
        final boolean ActJavaLangObjectNull = Act == null;


        if ((dirtyFlags & 0x3L) != 0) {

            if (!ActJavaLangObjectNull) {
                // read act.onClick(android.view.View)
                if ((mActOnClickAndroidViewViewOnClickListener) == null) {
                    // Created on first need and kept; later passes only retarget it through
                    // setValue.
                    mActOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                }
                mActOnClickAndroidViewViewOnClickListener.setValue(Act);
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // A null activity leaves back and btnSure without listeners, while the cached listener
            // still points at the previous activity.
            this.back.setOnClickListener(Act != null ? mActOnClickAndroidViewViewOnClickListener : null);
            this.btnSure.setOnClickListener(Act != null ? mActOnClickAndroidViewViewOnClickListener : null);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener {
        private Add_MonenyAct value;
        public OnClickListenerImpl setValue(Add_MonenyAct value) {
            this.value = value;
            // The null result for a null target is not used by executeBindings.
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes the clicked view through, so the activity's single onClick receives both back
            // and btnSure clicks.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static ActivityAddMonenyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddMonenyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // With a parent, inflation goes through DataBindingUtil, which creates the binding for the
        // layout.
        return DataBindingUtil.<ActivityAddMonenyBinding>inflate(inflater, com.a90.xinyang.R.layout.activity_add__moneny, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityAddMonenyBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddMonenyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Without a parent, the view is inflated detached and then checked and wrapped by bind.
        return bind(inflater.inflate(com.a90.xinyang.R.layout.activity_add__moneny, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityAddMonenyBinding bind(@NonNull android.view.View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityAddMonenyBinding bind(@NonNull android.view.View view, @Nullable DataBindingComponent bindingComponent) {
        // A root whose tag is not this layout's binding tag is rejected with a RuntimeException.
        if (!"layout/activity_add__moneny_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityAddMonenyBinding(bindingComponent, view);
    }
/* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
