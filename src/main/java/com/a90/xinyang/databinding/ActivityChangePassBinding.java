/*
 * Binds the activity_change__pass_ layout to a Change_Pass_Act object, so that clicks on the back
 * image, the send-code button and the confirm button all reach that object's onClick. The
 * constructor places seven views into fields and marks the binding dirty. setAct records the
 * object, sets a dirty bit and requests a rebind. executeBindings consumes the dirty bits and
 * installs one shared listener on the three clickable views. The phone text and the two input
 * fields have no bindings and are only exposed as fields. The static inflate and bind methods
 * build instances, and bind insists on this layout's root tag.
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
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.info.Change_Pass_Act;

public class ActivityChangePassBinding extends ViewDataBinding {

    /**
     * Null because this layout includes no other layouts.
     */
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the id-only views phone, password and code to slots 4, 5 and 6 of the bindings array;
     * they carry no expressions.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.password, 5);
        sViewsWithIds.put(R.id.code, 6);
    }
    // views
    @NonNull
    public final LinearLayout activityModifyPassword;
    @NonNull
    public final ImageView back;
    @NonNull
    public final Button btnSure;
    @NonNull
    public final EditText code;
    @NonNull
    public final EditText password;
    @NonNull
    public final TextView phone;
    @NonNull
    public final Button sendCode;
    // variables
    @Nullable
    private Change_Pass_Act mAct;
    // listeners
    private OnClickListenerImpl mActOnClickAndroidViewViewOnClickListener;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public ActivityChangePassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Fills 7 slots from the tree under root: slots 0 to 3 come from binding tags, and slots 4
        // to 6 come from the id table above.
        final Object[] bindings = ViewDataBinding.mapBindings(bindingComponent, root, 7, sIncludes, sViewsWithIds);
        this.activityModifyPassword = (LinearLayout) bindings[0];
        // Only the four tagged views have their tags cleared after mapping; the three views found
        // by id keep theirs.
        this.activityModifyPassword.setTag(null);
        this.back = (ImageView) bindings[1];
        this.back.setTag(null);
        this.btnSure = (Button) bindings[3];
        this.btnSure.setTag(null);
        this.code = (EditText) bindings[6];
        this.password = (EditText) bindings[5];
        this.phone = (TextView) bindings[4];
        this.sendCode = (Button) bindings[2];
        this.sendCode.setTag(null);
        setRootTag(root);
        // Forces a first executeBindings pass even if setAct is never called; in that case all
        // three clickable views get a null listener.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites the all-ones start value, or any pending bits, with 0x2 alone; since
                // executeBindings tests 0x3, this bit redoes every binding.
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // A non-zero word means a pass is still due, because executeBindings resets the word
            // to 0.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            // Variable id BR.act is act. Any other id is rejected by returning false.
            if (BR.act == variableId) {
                setAct((Change_Pass_Act) variable);
            }
            else {
                variableSet = false;
            }
            return variableSet;
    }

    /**
     * Stores the new object first and then sets bit 0x1, so the scheduled pass reads it. Example:
     * the flags are 0x2 after construction, become 0x3 here, and the next pass builds a listener
     * for this object.
     */
    public void setAct(@Nullable Change_Pass_Act Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Notifies observers that act changed, then schedules executeBindings.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }
    @Nullable
    public Change_Pass_Act getAct() {
        return mAct;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The constructor registers 0 observable fields, so there is never a field change to react
        // to.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copies and clears the flags under the lock; a setAct that arrives mid-pass sets bits
        // again and gets its own pass.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.view.View.OnClickListener ActOnClickAndroidViewViewOnClickListener = null;
        // Reads the field once so all three views get a listener for the same object.
        com.a90.xinyang.ui.info.Change_Pass_Act act = mAct;

        if ((dirtyFlags & 0x3L) != 0) {






                if (act != null) {
                    // read Act::onClick
                    if (mActOnClickAndroidViewViewOnClickListener == null) {
                        // Creates the listener lazily on the first non-null act, then reuses it
                        // and only swaps its target.
                        mActOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    ActOnClickAndroidViewViewOnClickListener = mActOnClickAndroidViewViewOnClickListener.setValue(act);
                }
        }
        // batch finished
        if ((dirtyFlags & 0x3L) != 0) {

            // With a null act the local is still null here, so the back image, the confirm button
            // and the send-code button all lose their click listener.
            this.back.setOnClickListener(ActOnClickAndroidViewViewOnClickListener);
            this.btnSure.setOnClickListener(ActOnClickAndroidViewViewOnClickListener);
            this.sendCode.setOnClickListener(ActOnClickAndroidViewViewOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        private Change_Pass_Act value;
        /**
         * Gives back null for a null value, so the caller can clear listeners directly with the
         * result.
         */
        public OnClickListenerImpl setValue(Change_Pass_Act value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the clicked view, so the act's single onClick can tell which of the three
            // views was pressed.
            this.value.onClick(arg0); 
        }
    }
    @NonNull
    public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Fills in the default DataBindingComponent.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil inflates activity_change__pass_, attaches it to root if asked, and
        // returns this binding type.
        return DataBindingUtil.<ActivityChangePassBinding>inflate(inflater, R.layout.activity_change__pass_, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and sends the result through bind, so the tag check there still
        // runs.
        return bind(inflater.inflate(R.layout.activity_change__pass_, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityChangePassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityChangePassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Accepts only a root tagged for this layout. Any other tag, or no tag at all, throws a
        // RuntimeException that shows the tag found.
        if (!"layout/activity_change__pass__0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityChangePassBinding(bindingComponent, view);
    }

    /* flag mapping
        flag 0 (0x1L): Act
        flag 1 (0x2L): null
    flag mapping end*/
}
