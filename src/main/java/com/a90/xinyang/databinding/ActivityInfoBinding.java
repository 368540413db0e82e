/*
 * Binds the activity_info layout to an InfoAct. The constructor pulls seventeen views out of the
 * inflated tree into fields, and each binding pass gives one shared click listener, which forwards
 * taps to the InfoAct, to the six clickable views. The bit mask in mDirtyFlags links the calls:
 * setAct and invalidateAll raise bits and request a rebind, and executeBindings copies and clears
 * the mask under the object lock before it touches any view. The static inflate and bind methods
 * create instances, and bind refuses a view whose tag does not name this layout.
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
import com.a90.xinyang.ui.info.InfoAct;

public class ActivityInfoBinding extends ViewDataBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Puts views that have an id but no binding tag into slots 7 to 16 of the bindings array.
     * Slots 0 to 6 hold the root and the six tagged views that the constructor clears.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.activity_car__type_bar, 7);
        sViewsWithIds.put(R.id.head, 8);
        sViewsWithIds.put(R.id.mnamem, 9);
        sViewsWithIds.put(R.id.mname, 10);
        sViewsWithIds.put(R.id.name, 11);
        sViewsWithIds.put(R.id.sex, 12);
        sViewsWithIds.put(R.id.sex_tv, 13);
        sViewsWithIds.put(R.id.lage, 14);
        sViewsWithIds.put(R.id.age1, 15);
        sViewsWithIds.put(R.id.age, 16);
    }
    // views
    @NonNull
    private final android.widget.LinearLayout rootLayout;
    @NonNull
    public final android.widget.RelativeLayout activityCarTypeBar;
    @NonNull
    public final android.widget.EditText age;
    @NonNull
    public final android.widget.TextView age1;
    @NonNull
    public final android.widget.ImageView back;
    @NonNull
    public final android.widget.Button btnClose;
    @NonNull
    public final android.widget.ImageView head;
    @NonNull
    public final android.widget.LinearLayout lage;
    @NonNull
    public final android.widget.LinearLayout lsex;
    @NonNull
    public final android.widget.LinearLayout mhead;
    @NonNull
    public final android.widget.TextView mname;
    @NonNull
    public final android.widget.LinearLayout mnamem;
    @NonNull
    public final android.widget.Button mpasswod;
    @NonNull
    public final android.widget.EditText name;
    @NonNull
    public final android.widget.TextView next;
    @NonNull
    public final android.widget.TextView sex;
    @NonNull
    public final android.widget.TextView sexTv;
    // variables
    @Nullable
    private InfoAct mAct;
    // listeners
    private OnClickListenerImpl mActOnClickListener;

    // runtime flags
    private long mDirtyFlags = -1;
    
    /**
     * Passing 0 to super registers no observable fields, which is why onFieldChange can always
     * return false. The closing invalidateAll replaces the starting all-ones mask with 0x2 and
     * schedules the first pass, so the listeners are applied even if setAct is never called.
     */
    public ActivityInfoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // 17 is the slot count: index 0 is the root, 1 to 6 are the tagged clickable views, and 7
        // to 16 are the id-mapped views above. Each cast below throws ClassCastException if the
        // layout puts a different widget type in that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds);
        this.activityCarTypeBar = (android.widget.RelativeLayout) bindings[7];
        this.age = (android.widget.EditText) bindings[16];
        this.age1 = (android.widget.TextView) bindings[15];
        this.back = (android.widget.ImageView) bindings[1];
        // Only the views that were located by their binding tag have it cleared here; the
        // id-mapped views keep their tags.
        this.back.setTag(null);
        this.btnClose = (android.widget.Button) bindings[6];
        this.btnClose.setTag(null);
        this.head = (android.widget.ImageView) bindings[8];
        this.lage = (android.widget.LinearLayout) bindings[14];
        this.lsex = (android.widget.LinearLayout) bindings[4];
        this.lsex.setTag(null);
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.mhead = (android.widget.LinearLayout) bindings[3];
        this.mhead.setTag(null);
        this.mname = (android.widget.TextView) bindings[10];
        this.mnamem = (android.widget.LinearLayout) bindings[9];
        this.mpasswod = (android.widget.Button) bindings[5];
        this.mpasswod.setTag(null);
        this.name = (android.widget.EditText) bindings[11];
        this.next = (android.widget.TextView) bindings[2];
        this.next.setTag(null);
        this.sex = (android.widget.TextView) bindings[12];
        this.sexTv = (android.widget.TextView) bindings[13];
        // Marks the root view as belonging to this binding once every field is filled.
        setRootTag(root);
        invalidateAll();
    }

    /**
     * Assigns 0x2 rather than OR-ing it, which drops a pending 0x1 bit. Nothing is lost, because
     * executeBindings tests both bits with the same 0x3 mask.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    /**
     * Returns true while any bit is set, for example 0x2 right after construction or 0x1 after
     * setAct. It turns false once executeBindings resets the mask to 0.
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
        // Only variable id BR.act is accepted, and false tells the caller this layout has no such
        // variable. A value of another type throws ClassCastException.
        if (BR.act == variableId) {
            setAct((InfoAct) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    /**
     * Stores the activity before it raises bit 0x1, so the pass that the rebind request schedules
     * reads the new value. A null argument is accepted, and the next pass then removes the click
     * listeners.
     */
    public void setAct(@Nullable InfoAct Act) {
        this.mAct = Act;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        // Observers of property id BR.act are notified before the rebind is scheduled.
        notifyPropertyChanged(BR.act);
        super.requestRebind();
    }
    @Nullable
    public InfoAct getAct() {
        return mAct;
    }

    /**
     * No observable field is watched, so a field change never marks this binding dirty.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * The mask is copied and zeroed in one locked step, so a setAct that arrives during a pass
     * sets 0x1 again and causes another pass instead of being lost. Example: after construction
     * and setAct the mask is 0x3, and 0x3 & 0x3 is nonzero. The listener is then built and set on
     * back, btnClose, lsex, mhead, mpasswod and next, and the mask ends at 0.
     */
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // localize variables for thread safety
        InfoAct act = mAct;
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
        // When act is null, actOnClickListener is still null here, so these six calls remove any
        // earlier listener.
        if ((dirtyFlags & 0x3L) != 0) {
            this.back.setOnClickListener(actOnClickListener);
            this.btnClose.setOnClickListener(actOnClickListener);
            this.lsex.setOnClickListener(actOnClickListener);
            this.mhead.setOnClickListener(actOnClickListener);
            this.mpasswod.setOnClickListener(actOnClickListener);
            this.next.setOnClickListener(actOnClickListener);
        }
    }
    // Listener Stub Implementations
    public static class OnClickListenerImpl implements android.view.View.OnClickListener{
        /**
         * This is the target for every click. executeBindings assigns it only from a non-null act.
         */
        private InfoAct value;
        /**
         * Returns null for a null value and this listener otherwise. executeBindings ignores the
         * result and reads the field it owns.
         */
        public OnClickListenerImpl setValue(InfoAct value) {
            this.value = value;
            return value == null ? null : this;
        }
        @Override
        public void onClick(android.view.View arg0) {
            // Passes on the tapped view unchanged, so InfoAct.onClick receives whichever of the
            // six views was pressed.
            this.value.onClick(arg0); 
        }
    }
    /**
     * Uses the default DataBindingComponent; root and attachToRoot work as they do for
     * LayoutInflater.
     */
    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return (ActivityInfoBinding)DataBindingUtil.<ViewDataBinding>inflate(inflater, com.a90.xinyang.R.layout.activity_info, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates without a parent view and then sends the new root through bind, which checks the
     * root tag.
     */
    @NonNull
    public static ActivityInfoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.a90.xinyang.R.layout.activity_info, null, false), bindingComponent);
    }
    @NonNull
    public static ActivityInfoBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    /**
     * The root view's tag must equal "layout/activity_info_0". Any other tag, including none,
     * throws a RuntimeException that names the tag found, so a view from another layout is never
     * bound.
     */
    @NonNull
    public static ActivityInfoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        if (!"layout/activity_info_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ActivityInfoBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): act
        flag 1 (0x2L): null
    flag mapping end*/
}
