/*
 * Binds the fm_add_ordermoneny layout to an Add_OrderMonenyFm so that its cancel and btnSure
 * buttons forward clicks to that object. A static inflate or bind call builds the instance, and
 * the constructor pulls the views out of the mapped array and marks everything dirty. setFm and
 * invalidateAll record what changed in mDirtyFlags and request a rebind. executeBindings later
 * takes and clears those flags under the object lock and then sets or clears the click listeners.
 * Every read and write of the flags happens inside synchronized(this) because callers and the
 * rebind pass share them.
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
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.fm.order.Add_OrderMonenyFm;

public class FmAddOrdermonenyBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Views without a binding tag are found by id, and the value is their slot in the array that
    // mapBindings fills, so add_moneny lands at index 3 after the three tagged views at 0 to 2.
    sViewsWithIds.put(R.id.add_moneny, 3);
  }
  // views
  @NonNull
  public final TextView addMoneny;
  @NonNull
  public final android.widget.Button btnSure;
  @NonNull
  public final android.widget.Button cancel;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  // variables
  @Nullable
  private Add_OrderMonenyFm mFm;
  // listeners
  private OnClickListenerImpl mFmOnClickAndroidViewViewOnClickListener;

  /**
   * Starting with every bit set makes hasPendingBindings report true until the first
   * executeBindings. Bit 0x1 marks a new fm and bit 0x2 marks a full invalidate.
   */
  private long mDirtyFlags = -1L;
  public FmAddOrdermonenyBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Four slots: the tagged root, cancel and btnSure at 0 to 2, plus add_moneny at 3.
    final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
    this.addMoneny = (TextView) bindings[3];
    this.btnSure = (android.widget.Button) bindings[2];
    this.btnSure.setTag(null);
    this.cancel = (android.widget.Button) bindings[1];
    this.cancel.setTag(null);
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // This assigns rather than ORs, so a pending 0x1 becomes 0x2. Both bits fall inside the
        // 0x3 mask in executeBindings, so the rebind does the same work either way.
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
    boolean variableSet = true;
    // BR.fm is the only variable id accepted, and it matches the id notified in setFm. Any other id
    // returns false and changes nothing.
    if (BR.fm == variableId) {
      // A non-null object of another type passed under BR.fm fails this cast with a
      // ClassCastException.
      setFm((Add_OrderMonenyFm) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFm(@Nullable Add_OrderMonenyFm Fm) {
    this.mFm = Fm;
    synchronized(this) {
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fm);
    super.requestRebind();
  }
  @Nullable
  public Add_OrderMonenyFm getFm() {
    return mFm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
        default:
            return false;
    }
  }


  @Override
  protected void executeBindings() {
    long dirtyFlags = 0;
    synchronized(this) {
        dirtyFlags = mDirtyFlags;
        // Copying and resetting under the lock means a setFm that arrives during this pass sets a
        // fresh bit and schedules another rebind instead of being lost.
        mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // fm
        Add_OrderMonenyFm fm = mFm;
        // fm != null
        boolean fmNotNull = false;



        if ((dirtyFlags & 0x3L) != 0) {



                if (fm != null) {
                    fmNotNull = true;
                }
        }
        android.view.View.OnClickListener fmOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // When fm is null the listener stays null, and the calls below remove any earlier
                // listener. For example, setFm(null) sets 0x1, passes the 0x3 test and leaves both
                // buttons with no click handler.
                if(fmNotNull) {
                    if (mFmOnClickAndroidViewViewOnClickListener == null) {
                        // One listener instance is created once and re-pointed at the current fm
                        // on later passes.
                        mFmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    fmOnClickAndroidViewViewOnClickListener = mFmOnClickAndroidViewViewOnClickListener.setValue(fm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Both buttons share one listener, so fm's onClick receives the clicked view and has
            // to tell the buttons apart itself.
            this.btnSure.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.cancel.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
        }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private Add_OrderMonenyFm value;
    public OnClickListenerImpl setValue(Add_OrderMonenyFm value) {
        this.value = value;
        // Returning null for a null value lets a caller hand the result straight to
        // setOnClickListener to clear it.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        this.value.onClick(arg0);
    }
  }
  @NonNull
  public static FmAddOrdermonenyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FmAddOrdermonenyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    return DataBindingUtil.<FmAddOrdermonenyBinding>inflate(inflater, R.layout.fm_add_ordermoneny, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FmAddOrdermonenyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FmAddOrdermonenyBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, then goes through bind so the root's tag is
    // checked.
    return bind(inflater.inflate(R.layout.fm_add_ordermoneny, null, false), bindingComponent);
  }
  @NonNull
  public static FmAddOrdermonenyBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FmAddOrdermonenyBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root carrying this layout's tag is accepted. Any other view, including one with no
    // tag, throws before the constructor runs.
    if (!"layout/fm_add_ordermoneny_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FmAddOrdermonenyBinding(bindingComponent, view);
  }
}
