/*
 * Connects the fm_comment_yes layout to an Fm_Comment_Yes so that taps on five star images and on
 * the rule text reach its onClick. A static inflate or bind call creates the binding, and the
 * constructor copies eighteen mapped views into fields and calls invalidateAll. setFm stores the
 * object and sets bit 0x1, and invalidateAll sets bit 0x2. executeBindings takes and clears those
 * bits under the lock, then installs one shared listener on the six views or clears it when fm is
 * null. Every other view is exposed only as a field for direct use.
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
import android.widget.ImageView;
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.trip.detail.Fm_Comment_Yes;

public class FmCommentYesBinding extends ViewDataBinding {
  @Nullable
  private static final ViewDataBinding.IncludedLayouts sIncludes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();
  static {
    // The value is the view's slot in the bindings array. Id-located views occupy 7 to 17, after
    // the tagged root, stars and rule at 0 to 6.
    sViewsWithIds.put(R.id.view1, 7);
    sViewsWithIds.put(R.id.Comment, 8);
    sViewsWithIds.put(R.id.view2, 9);
    sViewsWithIds.put(R.id.money, 10);
    sViewsWithIds.put(R.id.distanceandmoney, 11);
    sViewsWithIds.put(R.id.distancean, 12);
    sViewsWithIds.put(R.id.radio, 13);
    // R.id.comment and R.id.Comment are two different ids, giving two separate fields that differ
    // only in case.
    sViewsWithIds.put(R.id.comment, 14);
    sViewsWithIds.put(R.id.recyclerview, 15);
    sViewsWithIds.put(R.id.other_tv, 16);
    sViewsWithIds.put(R.id.other_comment, 17);
  }
  // views
  @NonNull
  public final TextView Comment;
  @NonNull
  public final TextView comment;
  @NonNull
  public final TextView distancean;
  @NonNull
  public final android.widget.LinearLayout distanceandmoney;
  @NonNull
  private final android.widget.LinearLayout mboundView0;
  @NonNull
  public final TextView money;
  @NonNull
  public final TextView otherComment;
  @NonNull
  public final TextView otherTv;
  @NonNull
  public final android.widget.LinearLayout radio;
  @NonNull
  public final android.support.v7.widget.RecyclerView recyclerview;
  @NonNull
  public final TextView rule;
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
  public final View view1;
  @NonNull
  public final View view2;
  // variables
  @Nullable
  private Fm_Comment_Yes mFm;
  // listeners
  private OnClickListenerImpl mFmOnClickAndroidViewViewOnClickListener;

  /**
   * All bits set at start, so hasPendingBindings is true until the first executeBindings resets
   * the flags.
   */
  private long mDirtyFlags = -1L;
  public FmCommentYesBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
    super(bindingComponent, root, 0);
    // Eighteen slots: mboundView0, star1 to star5 and rule are tagged at 0 to 6, and the eleven
    // id-mapped views fill 7 to 17.
    final Object[] bindings = mapBindings(bindingComponent, root, 18, sIncludes, sViewsWithIds);
    this.Comment = (TextView) bindings[8];
    this.comment = (TextView) bindings[14];
    this.distancean = (TextView) bindings[12];
    this.distanceandmoney = (android.widget.LinearLayout) bindings[11];
    // Unlike the other views, the root is kept private and is reached only through the binding.
    this.mboundView0 = (android.widget.LinearLayout) bindings[0];
    this.mboundView0.setTag(null);
    this.money = (TextView) bindings[10];
    this.otherComment = (TextView) bindings[17];
    this.otherTv = (TextView) bindings[16];
    this.radio = (android.widget.LinearLayout) bindings[13];
    this.recyclerview = (android.support.v7.widget.RecyclerView) bindings[15];
    this.rule = (TextView) bindings[6];
    this.rule.setTag(null);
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
    this.view1 = (View) bindings[7];
    this.view2 = (View) bindings[9];
    setRootTag(root);
    // Marks everything dirty so the first rebind sets the six listeners even if setFm is never
    // called. With fm null, they are set to null.
    invalidateAll();
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
        // Assignment replaces a pending 0x1, and either bit passes the 0x3 test, so the next pass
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
    // BR.fm is the single accepted variable id and matches notifyPropertyChanged(BR.fm). Any other id is
    // ignored and returns false.
    if (BR.fm == variableId) {
      // A non-null object of another type under BR.fm makes this cast throw a ClassCastException.
      setFm((Fm_Comment_Yes) variable);
    }
    else {
      variableSet = false;
    }
    return variableSet;
  }

  public void setFm(@Nullable Fm_Comment_Yes Fm) {
    this.mFm = Fm;
    synchronized(this) {
        // OR keeps a pending 0x2 from invalidateAll, so the full invalidate survives a later
        // setFm.
        mDirtyFlags |= 0x1L;
    }
    notifyPropertyChanged(BR.fm);
    super.requestRebind();
  }
  @Nullable
  public Fm_Comment_Yes getFm() {
    return mFm;
  }

  @Override
  protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    // The super call reserves no local observable fields, so no notification reaches here and the
    // method always returns false.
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
        // Taking and zeroing the flags in one locked step lets a setFm during this pass leave its
        // bit for the next pass.
        mDirtyFlags = 0;
    }
        // localize variables for thread safety
        // fm
        Fm_Comment_Yes fm = mFm;
        // fm != null
        boolean fmNotNull = false;



        if ((dirtyFlags & 0x3L) != 0) {



                if (fm != null) {
                    fmNotNull = true;
                }
        }
        android.view.View.OnClickListener fmOnClickAndroidViewViewOnClickListener = null;
        if ((dirtyFlags & 0x3L) != 0) {

                // Example: after setFm(null), fmNotNull stays false and the local listener stays
                // null, so the six calls below detach the taps.
                if(fmNotNull) {
                    if (mFmOnClickAndroidViewViewOnClickListener == null) {
                        // Created once and then re-pointed with setValue, which returns this for a
                        // non-null fm.
                        mFmOnClickAndroidViewViewOnClickListener = new OnClickListenerImpl();
                    }
                    fmOnClickAndroidViewViewOnClickListener = mFmOnClickAndroidViewViewOnClickListener.setValue(fm);
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            // The rule text and all five stars share one listener, so Fm_Comment_Yes.onClick gets
            // the tapped view and must tell them apart.
            this.rule.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.star1.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.star2.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.star3.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.star4.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
            this.star5.setOnClickListener(fmOnClickAndroidViewViewOnClickListener);
        }
  }
  // Listener Stub Implementations
  public static class OnClickListenerImpl implements android.view.View.OnClickListener{
    private Fm_Comment_Yes value;
    public OnClickListenerImpl setValue(Fm_Comment_Yes value) {
        this.value = value;
        // Returning null for a null value lets the result go straight to setOnClickListener to
        // clear it.
        return value == null ? null : this;
    }
    @Override
    public void onClick(android.view.View arg0) {
        // value holds the last non-null fm even after the views are cleared, since setValue is
        // skipped when fm is null.
        this.value.onClick(arg0);
    }
  }
  @NonNull
  public static FmCommentYesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FmCommentYesBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
    // Passes parent and attachToRoot to DataBindingUtil, which creates this binding for the
    // inflated layout.
    return DataBindingUtil.<FmCommentYesBinding>inflate(inflater, R.layout.fm_comment_yes, root, attachToRoot, bindingComponent);
  }
  @NonNull
  public static FmCommentYesBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FmCommentYesBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
    // Inflates with no parent and no attachment, then goes through bind so the root's tag is
    // checked.
    return bind(inflater.inflate(R.layout.fm_comment_yes, null, false), bindingComponent);
  }
  @NonNull
  public static FmCommentYesBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }
  @NonNull
  public static FmCommentYesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
    // Only a root tagged for this layout is accepted. Any other view, including an untagged one,
    // throws before the constructor runs.
    if (!"layout/fm_comment_yes_0".equals(view.getTag())) {
      throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
    }
    return new FmCommentYesBinding(bindingComponent, view);
  }
}
