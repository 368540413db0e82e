/*
 * Binds the activity_msg layout to a MsgAct and keeps the root, a back image, a swipe-refresh
 * container and a RecyclerView in public fields. Only the back view gets behaviour here: each
 * binding pass attaches a shared listener that forwards its clicks to the MsgAct, or removes the
 * listener when no MsgAct is set. setAct and invalidateAll raise bits in mDirtyFlags and request a
 * rebind, and executeBindings copies and clears those bits under the object lock before it applies
 * them. The list and the refresh container get no bindings from this class.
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

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.msg.MsgAct;

public class ActivityMsgBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * swipeLayout and rvList are found by id and go into slots 2 and 3. Slots 0 and 1 hold the
     * tagged root and back views.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.swipeLayout, 2);
        sViewsWithIds.put(R.id.rv_list, 3);
    }
    // views
    @NonNull
    public final android.widget.LinearLayout activityGeneralInformation;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.support.v7.widget.RecyclerView rvList;
    @NonNull
    public final com.yq008.basepro.applib.widget.VerticalSwipeRefreshLayout swipeLayout;
    // variables
    @Nullable
    private MsgAct mAct;
    // listeners
    private OnClickListenerImpl mActOnClickListener;

    // runtime flags
    private long mDirtyFlags = -1;
    
    /**
     * The four-slot array holds the root, back, swipeLayout and rvList, and only the two tagged
     * views have their tags cleared. The final invalidateAll schedules a first pass, so the back
     * view's listener state is applied even before setAct is called.
     */
    public ActivityMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityGeneralInformation = (android.widget.LinearLayout) bindings[0];
        this.activityGeneralInformation.setTag(null);
        this.back = (android.widget.ImageView) bindings[1];
        this.back.setTag(null);
        this.rvList = (android.support.v7.widget.RecyclerView) bindings[3];
        this.swipeLayout = (com.yq008.basepro.applib.widget.VerticalSwipeRefreshLayout) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Overwrites the mask with 0x2 and drops any pending 0x1. This does no harm, because
     * executeBindings handles either bit in the same way.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Reports pending work while any bit of the mask is set; executeBindings sets the mask back to
     * 0.
     */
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
        // Only variable id BR.act is handled. Other ids return false, and a non-MsgAct value
        // throws ClassCastException.
        if (BR.act == variableId) {
            setAct((MsgAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * The MsgAct is stored before bit 0x1 is raised, so the scheduled pass reads the new value.
     * Null is accepted and leads to the listener being removed.
     */
    public void setAct(@Nullable MsgAct Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }
    @Nullable
    public MsgAct getAct() {
        return mAct;
    }

    /**
     * This binding observes no fields, so a field change never requests a rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Example: a new binding whose setAct was never called holds 0x2. Because 0x2 & 0x3 is nonzero
     * and act is null, the pass calls back.setOnClickListener(null), and back has no click
     * listener until setAct supplies a MsgAct.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MsgAct act = mAct;
        android.view.View.OnClickListener actOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (act != null) {
                // read act::onClick
                if (mActOnClickListener == null) {
                    mActOnClickListener = new OnClickListenerImpl();
                }
                mActOnClickListener.setValue(act);
                actOnClickListener = mActOnClickListener;
            }
        }
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(actOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * The MsgAct that receives clicks. executeBindings assigns it only when act is non-null.
         */
        private MsgAct value;
        /**
         * Returns null for a null MsgAct and this listener otherwise; the result is not used here.
         */
        public OnClickListenerImpl setValue(MsgAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // The tapped view goes to MsgAct.onClick unchanged.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMsgBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.a90.xinyang.R.layout.activity_msg, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent view, then requires the root tag to match through bind before it
     * builds the binding.
     */
    @NonNull
    public static ActivityMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.a90.xinyang.R.layout.activity_msg, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Throws a RuntimeException that names the actual tag unless the root tag is
     * "layout/activity_msg_0", so views from other layouts are rejected.
     */
    @NonNull
    public static ActivityMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMsgBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
