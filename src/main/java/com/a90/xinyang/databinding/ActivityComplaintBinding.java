/*
 * Ties the activity_complaint layout to a Complaint_OrderAct object, so that clicks on the back
 * image and the confirm button are both handled by that object's onClick. The constructor maps
 * four views into fields and marks the binding dirty. setAct keeps the object, sets a dirty bit
 * and requests a rebind. executeBindings takes the dirty bits and puts one shared listener on the
 * two clickable views. The text field backEdt has no binding. The static inflate and bind methods
 * produce instances, and bind checks the root tag first.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.trip.detail.Complaint_OrderAct;

public class ActivityComplaintBinding extends ViewDataBinding {

    /**
     * Null because no other layouts are included.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Lists back_edt, a view with an id but no binding, and sends it to slot 3 of the bindings
     * array.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back_edt, 3);
    }
    // views
    @NonNull
    public final LinearLayout activityFeedBackOmforMation;
    @NonNull
    public final ImageView back;
    @NonNull
    public final EditText backEdt;
    @NonNull
    public final Button btnSure;
    // variables
    @Nullable
    private Complaint_OrderAct mAct;
    // listeners
    private OnClickListenerImpl mActOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityComplaintBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 4 slots from the tree under root, using binding tags for slots 0 to 2 and the id
        // table for slot 3.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityFeedBackOmforMation = (LinearLayout) bindings[0];
        // Tags are cleared on the three tagged views once they are mapped; backEdt, found by id,
        // keeps its tag.
        this.activityFeedBackOmforMation.setTag(null);
        this.back = (ImageView) bindings[1];
        this.back.setTag(null);
        this.backEdt = (EditText) bindings[3];
        this.btnSure = (Button) bindings[2];
        this.btnSure.setTag(null);
        setRootTag(root);
        // Guarantees an initial executeBindings pass; without a setAct call, that pass gives both
        // clickable views a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Sets the word to exactly 0x2 and drops the all-ones start value; executeBindings
                // checks 0x3, so every binding is redone.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Reports pending work whenever any bit is still set, since executeBindings zeroes the
            // word.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // BR.act identifies the act variable. Other ids return false.
            if (BR.act == variableId) {
                setAct((Complaint_OrderAct) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the object before flagging bit 0x1, so the rebind reads the new value. Example: the
     * flags are 0x2 after construction, and this call makes them 0x3, so the next pass wires both
     * views to this object.
     */
    public void setAct(@Nullable Complaint_OrderAct Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers of the change to act, then schedules executeBindings.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }
    @Nullable
    public Complaint_OrderAct getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are registered (the constructor passes 0), so this never requests a
        // rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets the flags under the lock, so a setAct that runs during the pass
        // leaves bits for the next pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ActOnClickAndroidViewViewOnClickListener = null;
        // Reads mAct once so both views bind to one consistent object.
        com.a90.xinyang.ui.trip.detail.Complaint_OrderAct act = mAct;

        if ((dirtyFlags & 0x3L) != 0) {






                if (act != null) {
                    // read Act::onClick
                    if (mActOnClickAndroidViewViewOnClickListener == null) {
                        // Builds the listener once and afterwards only retargets it to the current
                        // act.
                        mActOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    ActOnClickAndroidViewViewOnClickListener = mActOnClickAndroidViewViewOnClickListener.setValue(act);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // When act is null the listener local is still null, so both views have their click
            // listener removed.
            this.back.setOnClickListener(ActOnClickAndroidViewViewOnClickListener);
            this.btnSure.setOnClickListener(ActOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Complaint_OrderAct value;
        /**
         * Returns null for a null target, which lets the caller clear listeners without another
         * check.
         */
        public OnClickListenerImpl setValue(Complaint_OrderAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Hands the clicked view to the act, so its onClick can tell the back image from the
            // confirm button.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_complaint, attaches it to root if asked, and returns
        // this binding type.
        return DataBindingUtil.<ActivityComplaintBinding>inflate(inflater, R.layout.activity_complaint, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityComplaintBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent, then validates the result through bind.
        return bind(inflater.inflate(R.layout.activity_complaint, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityComplaintBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityComplaintBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A root without this layout's tag, including one with no tag, makes this throw a
        // RuntimeException that reports the tag found.
        if (!"layout/activity_complaint_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityComplaintBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): Act
        flag 1 (0x2L): null
    flag mapping end*/
}
