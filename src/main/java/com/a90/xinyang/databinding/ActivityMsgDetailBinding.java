/*
 * Binds the activity_msg_detail layout to a MsgDetailAct. The constructor exposes the head image
 * and the title, time and message text views as public fields. The only bound behaviour is a click
 * listener on the back image, which forwards taps to the MsgDetailAct, and the text views get no
 * values from this class. State passes through mDirtyFlags: setAct and invalidateAll raise bits
 * and request a rebind, and executeBindings reads and clears them under the object lock, then sets
 * or removes the listener.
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
import com.a90.xinyang.ui.msg.MsgDetailAct;

public class ActivityMsgDetailBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * head, title, time and message are found by id into slots 2 to 5. Slot 0 holds the root and
     * slot 1 the tagged back view.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.head, 2);
        sViewsWithIds.put(R.id.title, 3);
        sViewsWithIds.put(R.id.time, 4);
        sViewsWithIds.put(R.id.message, 5);
    }
    // views
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.ImageView head;
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.TextView message;
    @NonNull
    public final android.widget.TextView time;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    private MsgDetailAct mAct;
    // listeners
    private OnClickListenerImpl mActOnClickListener;

    // runtime flags
    private long mDirtyFlags = -1;
    
    /**
     * The six-slot array must hold the widget types cast below, or construction throws
     * ClassCastException. Only the root and back views are located by binding tag, so only their
     * tags are cleared. invalidateAll then queues the first pass.
     */
    public ActivityMsgDetailBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.back = (android.widget.ImageView) bindings[1];
        this.back.setTag(null);
        this.head = (android.widget.ImageView) bindings[2];
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.message = (android.widget.TextView) bindings[5];
        this.time = (android.widget.TextView) bindings[4];
        this.title = (android.widget.TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Replaces the whole mask with 0x2, so a pending 0x1 is dropped. executeBindings treats both
     * bits alike through the 0x3 mask, so nothing is missed.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * True from construction or setAct until executeBindings has run and zeroed the mask.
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
        // Only variable id BR.act is handled. Other ids return false, and a value of another type
        // throws ClassCastException.
        if (BR.act == variableId) {
            setAct((MsgDetailAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Writes the field before raising 0x1, so the rebind sees the new MsgDetailAct. Observers of
     * BR.act are told before the rebind request.
     */
    public void setAct(@Nullable MsgDetailAct Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }
    @Nullable
    public MsgDetailAct getAct() {
        return mAct;
    }

    /**
     * No observable fields are registered, so nothing here ever marks the binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * Reads and zeroes the mask in one locked step, so a setAct that arrives during the pass
     * triggers a fresh pass. Example: after an activity was bound, setAct(null) leaves the mask at
     * 0x1. Since 0x1 & 0x3 is nonzero and act is null, back.setOnClickListener(null) removes the
     * forwarding listener.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        MsgDetailAct act = mAct;
        android.view.View.OnClickListener actOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {
            if (act != null) {
                // read act::onClick
                if (mActOnClickListener == null) {
                    // A single listener instance per binding is reused across passes, and only its
                    // target changes.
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
         * The click target. It is assigned in executeBindings only from a non-null act.
         */
        private MsgDetailAct value;
        /**
         * Returns this for a non-null MsgDetailAct and null otherwise; executeBindings ignores the
         * result.
         */
        public OnClickListenerImpl setValue(MsgDetailAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Forwards the tapped back view to MsgDetailAct.onClick.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityMsgDetailBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.a90.xinyang.R.layout.activity_msg_detail, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent view and lets bind check the root tag before it constructs the
     * binding.
     */
    @NonNull
    public static ActivityMsgDetailBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.a90.xinyang.R.layout.activity_msg_detail, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityMsgDetailBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root tag must equal "layout/activity_msg_detail_0". A missing or different tag throws a
     * RuntimeException that reports the tag found.
     */
    @NonNull
    public static ActivityMsgDetailBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_msg_detail_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityMsgDetailBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
