/*
 * Connects the views of the activity_back_ layout to a Back_Act object, so that clicks on the back
 * image and on the confirm button both go to that object's onClick. The constructor maps the view
 * tree into fields and marks the binding dirty. setAct stores the object, sets a dirty bit and
 * asks for a rebind. executeBindings later reads and clears the dirty bits and puts one shared
 * listener on both views. The static inflate and bind methods create instances, and bind rejects
 * any root whose tag is not this layout's.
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
import com.a90.xinyang.ui.back.Back_Act;

public class ActivityBackBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps views that have an id but no binding expression to their slot in the bindings array;
     * back_edt goes to slot 3.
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
    private Back_Act mAct;
    // listeners
    private OnClickListenerImpl mActOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityBackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Walks the tree under root and fills 4 slots: tagged views by their binding index, and
        // back_edt through the id table above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.activityFeedBackOmforMation = (LinearLayout) bindings[0];
        // Tags on the views that take part in bindings are cleared once they are mapped; backEdt
        // keeps its tag because it was found by id.
        this.activityFeedBackOmforMation.setTag(null);
        this.back = (ImageView) bindings[1];
        this.back.setTag(null);
        this.backEdt = (EditText) bindings[3];
        this.btnSure = (Button) bindings[2];
        this.btnSure.setTag(null);
        setRootTag(root);
        // Marks the binding dirty so the first executeBindings pass runs even if setAct is never
        // called; that pass leaves both views with a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the whole flag word, including the all-ones start value, with bit 0x2
                // alone; executeBindings tests 0x3, so this bit is enough to redo every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit means executeBindings still has work to do, since that method resets the
            // word to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // BR.act is the id of the act variable. Any other id returns false, meaning the variable
            // was not handled.
            if (BR.act == variableId) {
                setAct((Back_Act) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the object before setting bit 0x1, so the pass that the rebind triggers sees the new
     * value. Example: right after construction the flags are 0x2, setAct makes them 0x3, and the
     * next pass installs a listener for this object.
     */
    public void setAct(@Nullable Back_Act Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Tells observers of this binding that act changed, then schedules executeBindings.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }
    @Nullable
    public Back_Act getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so no field change ever marks this
        // binding dirty.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Reads and zeroes the flags under the lock, so a setAct that runs during this pass sets
        // bits for the next pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ActOnClickAndroidViewViewOnClickListener = null;
        // Reads the field once so both views get a listener for the same object.
        com.a90.xinyang.ui.back.Back_Act act = mAct;

        if ((dirtyFlags & 0x3L) != 0) {






                if (act != null) {
                    // read Act::onClick
                    if (mActOnClickAndroidViewViewOnClickListener == null) {
                        // Keeps one listener per binding and points it at the current act on each
                        // pass instead of creating a new one.
                        mActOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    ActOnClickAndroidViewViewOnClickListener = mActOnClickAndroidViewViewOnClickListener.setValue(act);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // When act is null the local stays null, so both views lose their click listener.
            this.back.setOnClickListener(ActOnClickAndroidViewViewOnClickListener);
            this.btnSure.setOnClickListener(ActOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Back_Act value;
        /**
         * Returns null for a null value, so the caller can pass the result straight to
         * setOnClickListener to clear it.
         */
        public OnClickListenerImpl setValue(Back_Act value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the clicked view, so the act's onClick can tell the back image from the
            // confirm button.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static ActivityBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses the app-wide default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_back_, attaches it to root if asked, and returns the
        // binding built for that layout.
        return DataBindingUtil.<ActivityBackBinding>inflate(inflater, R.layout.activity_back_, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityBackBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBackBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and goes through bind, so the tag check there also applies.
        return bind(inflater.inflate(R.layout.activity_back_, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityBackBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityBackBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root must carry this layout's tag. Any other view, including one with no tag, fails
        // here with a RuntimeException that names the tag it found.
        if (!"layout/activity_back__0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityBackBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): Act
        flag 1 (0x2L): null
    flag mapping end*/
}
