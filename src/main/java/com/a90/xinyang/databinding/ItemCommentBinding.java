/*
 * Binds the item_comment layout, a LinearLayout holding one CheckBox, to an Assess_Item. The
 * item's text becomes the box label, isCheck gives its checked state and isCanChecked whether it
 * can be tapped. Unlike a plain setter, setData also registers the item as an observed field, so
 * change notifications from it arrive in onChangeData, which raises only the dirty bit of the
 * property that changed. executeBindings then re-reads only the getters whose mask overlaps the
 * pending bits, so a change to one property touches only one attribute of the box.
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
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.util.muti.Assess_Item;

public class ItemCommentBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = null;

    // views
    @NonNull
    public final CheckBox check;
    @NonNull
    private final LinearLayout mboundView0;
    // variables
    @Nullable
    private Assess_Item mData;

    public ItemCommentBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // One observed field, slot 0, holds the Assess_Item registered in setData; that slot is
        // the localFieldId onFieldChange switches on.
        super(bindingComponent, root, 1);
        final Object[] bindings = mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds);
        this.check = (CheckBox) bindings[1];
        this.check.setTag(null);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit layout: 0x1 is data replaced or wholly changed, 0x2 is BR.check, 0x4 is BR.canChecked,
            // and 0x8 is rebind everything. Together they form the mask 0xf.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // BR.data must match the id used in notifyPropertyChanged in setData.
        if (BR.data == variableId) {
            setData((Assess_Item) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable Assess_Item Data) {
        // Moves observation of slot 0 to this item. Without it, property changes inside the item
        // would never reach onChangeData, and the box would refresh only on setData or
        // invalidateAll.
        updateRegistration(0, Data);
        this.mData = Data;
        synchronized (this) {
            // 0x1 lies in all three masks used by executeBindings, so a new item refreshes the
            // label, the checked state and clickability.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public Assess_Item getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Slot 0 is the only observed field, so any other id falls through to false and nothing is
        // marked dirty.
        switch (localFieldId) {
            case 0:
                return onChangeData((Assess_Item) object, fieldId);
        }
        return false;
    }

    private boolean onChangeData(Assess_Item Data, int fieldId) {
        // BR._all means the whole object changed and sets 0x1, which is in every mask. BR.check
        // touches only the checked state and BR.canChecked only clickability. Other fields return false
        // and are ignored.
        if (fieldId == BR._all) {
            synchronized (this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        else if (fieldId == BR.check) {
            synchronized (this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        else if (fieldId == BR.canChecked) {
            synchronized (this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // These defaults remain when data is null, which leaves the box unchecked, unclickable and
        // with a null label.
        boolean dataIsCheck = false;
        java.lang.String dataItem = null;
        boolean dataIsCanChecked = false;
        Assess_Item data = mData;

        // The masks are 0xb = 0x1|0x2|0x8 for the checked state, 0x9 = 0x1|0x8 for the text, and
        // 0xd = 0x1|0x4|0x8 for clickability. For example, a BR.check change sets 0x2 and only
        // re-reads isCheck.
        if ((dirtyFlags & 0xfL) != 0) {


            if ((dirtyFlags & 0xbL) != 0) {

                    if (data != null) {
                        // read Data.isCheck()
                        dataIsCheck = data.isCheck();
                    }
            }
            if ((dirtyFlags & 0x9L) != 0) {

                    if (data != null) {
                        // read Data.item
                        dataItem = data.getItem();
                    }
            }
            // For example, a BR.canChecked notification sets 0x4. Then 0x4 & 0xb and 0x4 & 0x9 are
            // both zero while 0x4 & 0xd is 4, so only isCanChecked is read and only setClickable
            // runs below.
            if ((dirtyFlags & 0xdL) != 0) {

                    if (data != null) {
                        // read Data.isCanChecked()
                        dataIsCanChecked = data.isCanChecked();
                    }
            }
        }
        if ((dirtyFlags & 0xbL) != 0) {

            android.databinding.adapters.CompoundButtonBindingAdapter.setChecked(this.check, dataIsCheck);
        }
        if ((dirtyFlags & 0xdL) != 0) {

            // Clickability only governs taps; the checked state written above still follows the
            // data even when the box cannot be clicked.
            this.check.setClickable(dataIsCanChecked);
        }
        if ((dirtyFlags & 0x9L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.check, dataItem);
        }
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemCommentBinding>inflate(inflater, R.layout.item_comment, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_comment, null, false), bindingComponent);
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemCommentBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root carries this tag only when inflated from item_comment, so a view from another
        // layout fails here rather than at a cast in the constructor.
        if (!"layout/item_comment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemCommentBinding(bindingComponent, view);
    }

    /**
     * Replaced with 0x8 by invalidateAll in the constructor, so the all-ones start value never
     * reaches executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
