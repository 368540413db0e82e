/*
 * Connects the fm_comment_no layout to an Fm_Comment_No, routing taps on five star images and the
 * btnSure button to its onClick. Static inflate and bind methods produce an instance, and the
 * constructor reads eighteen views out of the mapped array, exposes them as fields and calls
 * invalidateAll. setFm stores the object and raises bit 0x1, and invalidateAll sets bit 0x2.
 * executeBindings consumes either bit by installing one shared listener or, when fm is null,
 * clearing the listeners. The remaining views are only exposed as fields; no binding step touches
 * them.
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
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.trip.detail.Fm_Comment_No;

public class FmCommentNoBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // Each id maps to its slot in the bindings array. Slots 7 to 17 hold views found by id, placed
    // after the seven tagged views in slots 0 to 6.
    sViewsWithIds.put(R.id.view1, 7);
    sViewsWithIds.put(R.id.Comment, 8);
    sViewsWithIds.put(R.id.view2, 9);
    sViewsWithIds.put(R.id.money, 10);
    sViewsWithIds.put(R.id.distanceandmoney, 11);
    sViewsWithIds.put(R.id.distancean, 12);
    sViewsWithIds.put(R.id.radio, 13);
    sViewsWithIds.put(R.id.text, 14);
    sViewsWithIds.put(R.id.recyclerview, 15);
    sViewsWithIds.put(R.id.status3, 16);
    sViewsWithIds.put(R.id.edt, 17);
  }
  // views
  @NonNull
  public final TextView Comment;
  @NonNull
  public final android.widget.Button btnSure;
  @NonNull
  public final TextView distancean;
  @NonNull
  public final android.widget.LinearLayout distanceandmoney;
  @NonNull
  public final EditText edt;
  @NonNull
  public final TextView money;
  @NonNull
  public final android.widget.LinearLayout radio;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerview;
  @NonNull
  public final ImageView star1;
  @NonNull
  public final ImageView star2;
  @NonNull
  public final ImageView star3;
  @NonNull
  public final ImageView star4;
  @NonNull
  public final ImageView star5;
  @NonNull
  public final android.widget.LinearLayout status;
  @NonNull
  public final android.widget.LinearLayout status3;
  @NonNull
  public final TextView text;
  @NonNull
  public final View view1;
  @NonNull
  public final View view2;
  // variables
  @Nullable
  private Fm_Comment_No mFm;
  // listeners
  private OnClickListenerImpl mFmOnClickAndroidViewViewOnClickListener;

  /**
   * -1L sets all bits, so the binding counts as pending until executeBindings first clears it.
   */
  private long mDirtyFlags = -1L;
  public FmCommentNoBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Eighteen slots: status, star1 to star5 and btnSure are the tagged views at 0 to 6, and the
    // other eleven come from sViewsWithIds.
    final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    this.Comment = (TextView) bindings[8];
    this.btnSure = (android.widget.Button) bindings[6];
    this.btnSure.setTag(null);
    this.distancean = (TextView) bindings[12];
    this.distanceandmoney = (android.widget.LinearLayout) bindings[11];
    this.edt = (EditText) bindings[17];
    this.money = (TextView) bindings[10];
    this.radio = (android.widget.LinearLayout) bindings[13];
    this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[15];
    this.star1 = (ImageView) bindings[1];
    this.star1.setTag(null);
    this.star2 = (ImageView) bindings[2];
    this.star2.setTag(null);
    this.star3 = (ImageView) bindings[3];
    this.star3.setTag(null);
    this.star4 = (ImageView) bindings[4];
    this.star4.setTag(null);
    this.star5 = (ImageView) bindings[5];
    this.star5.setTag(null);
    // The layout root is exposed publicly under the name status.
    this.status = (android.widget.LinearLayout) bindings[0];
    this.status.setTag(null);
    this.status3 = (android.widget.LinearLayout) bindings[16];
    this.text = (TextView) bindings[14];
    this.view1 = (View) bindings[7];
    this.view2 = (View) bindings[9];
    setRootTag(root);
    // Marking everything dirty makes the first rebind visit the listeners even if setFm is never
    // called. With fm still null, they are set to null.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Overwrites any pending 0x1 with 0x2. Either bit passes the 0x3 test, so the next pass
        // rewires all six views.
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
    // The only id accepted is BR.fm, the same id passed to notifyPropertyChanged in setFm. Other ids
    // return false.
    if (BR.fm == variableId) {
      // Passing a non-null object of another type under BR.fm throws a ClassCastException from
      // this cast.
      setFm((Fm_Comment_No) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFm(@Nullable Fm_Comment_No Fm) {
    this.mFm = Fm;
    synchronized(this) {
        // OR keeps a pending 0x2 from invalidateAll, so a later setFm cannot hide the full
        // invalidate.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fm);
    super.requestRebind();
  }
  @Nullable
  public Fm_Comment_No getFm() {
    return mFm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call reserves no local observable fields, so no change notification arrives here
    // and every id returns false.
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
        // Reading and zeroing the flags in one locked step means a setFm during this pass leaves
        // its own bit and rebind request for the next pass.
        mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // fm
        Fm_Comment_No fm = mFm;
        // fm != null
        boolean fmNotNull = false;



        if ((dirtyFlags & 0x3L) != 0) {



                if (fm != null) {
                    fmNotNull = true;
                }
        }
        android.view.View.OnClickListener fmOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // Example: setFm(null) leaves fmNotNull false, so the local listener stays null
                // and the six setOnClickListener calls below remove the taps.
                if(fmNotNull) {
                    if (mFmOnClickAndroidViewViewOnClickListener == null) {
                        mFmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    // The same instance is reused and only its target is swapped. setValue returns
                    // this for a non-null fm.
                    fmOnClickAndroidViewViewOnClickListener = mFmOnClickAndroidViewViewOnClickListener.setValue(fm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // Six views share one listener, so Fm_Comment_No.onClick receives the tapped view and
            // has to distinguish btnSure from each star.
            this.btnSure.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.star1.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.star2.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.star3.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.star4.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.star5.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
        }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private Fm_Comment_No value;
    public OnClickListenerImpl setValue(Fm_Comment_No value) {
        this.value = value;
        // A null result lets executeBindings pass the value straight to setOnClickListener to
        // detach it.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // value keeps the last non-null fm even after the views are cleared, because setValue is
        // skipped when fm is null.
        this.value.onClick(arg0);
    }
  }
  @NonNull
  public static FmCommentNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FmCommentNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Passes parent and attachToRoot to DataBindingUtil, which creates this binding for the
    // inflated layout.
    return DataBindingUtil.<FmCommentNoBinding>inflate(inflater, R.layout.fm_comment_no, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FmCommentNoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FmCommentNoBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflating with a null parent and no attachment, then calling bind, runs the same tag check
    // as binding an existing view.
    return bind(inflater.inflate(R.layout.fm_comment_no, null, false), bindingComponent);
  }
  @NonNull
  public static FmCommentNoBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FmCommentNoBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // The root must carry this layout's tag, and any other view, including one with no tag, throws
    // before the constructor runs.
    if (!"layout/fm_comment_no_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FmCommentNoBinding(bindingComponent, view);
  }
}
