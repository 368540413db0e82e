/*
 * Binds the item_msg layout to a Msg_Bean, copying its content into message and its time into
 * time, while head and title are exposed for callers but never written here. setData stores the
 * bean and raises bit 0x1, and invalidateAll raises 0x2. executeBindings clears the bits under the
 * object's lock and, if either was set, reads both getters and writes both texts. The bean is not
 * observed, so edits made inside it after setData show only after another setData or
 * invalidateAll.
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
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.a90.xinyang.BR;
import com.a90.xinyang.R;
import com.a90.xinyang.ui.msg.Msg_Bean;

public class ItemMsgBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.head, 3);
        sViewsWithIds.put(R.id.title, 4);
    }

    // views
    @NonNull
    public final ImageView head;
    @NonNull
    private final RelativeLayout mboundView0;
    @NonNull
    public final TextView message;
    @NonNull
    public final TextView time;
    @NonNull
    public final TextView title;
    // variables
    @Nullable
    private Msg_Bean mData;

    public ItemMsgBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Five slots: the root, time and message come from binding tags at 0, 1 and 2, and the id
        // table above fills 3 and 4.
        final Object[] bindings = mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds);
        this.head = (ImageView) bindings[3];
        this.mboundView0 = (RelativeLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.message = (TextView) bindings[2];
        this.message.setTag(null);
        this.time = (TextView) bindings[1];
        this.time.setTag(null);
        this.title = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 sits inside the 0x3 mask used by executeBindings, so a full invalidation
            // rewrites both texts.
            mDirtyFlags = 0x2L;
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
        // BR.data must match the id passed to notifyPropertyChanged in setData. Other ids return false.
        if (BR.data == variableId) {
            setData((Msg_Bean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setData(@Nullable Msg_Bean Data) {
        // Only the reference is kept; nothing is registered for observation, which matches the 0
        // passed to the super constructor and onFieldChange always returning false.
        this.mData = Data;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(BR.data);
        super.requestRebind();
    }

    @Nullable
    public Msg_Bean getData() {
        return mData;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        java.lang.String dataTime = null;
        java.lang.String dataContent = null;
        // Read once into a local so that both texts below come from the same bean.
        Msg_Bean data = mData;

        // With a null bean both strings stay null, so message and time are cleared instead of
        // keeping the previous bean's text.
        if ((dirtyFlags & 0x3L) != 0) {

                if (data != null) {
                    // read data.time
                    dataTime = data.getTime();
                    // read data.content
                    dataContent = data.getContent();
                }
        }
        if ((dirtyFlags & 0x3L) != 0) {

            android.databinding.adapters.TextViewBindingAdapter.setText(this.message, dataContent);
            android.databinding.adapters.TextViewBindingAdapter.setText(this.time, dataTime);
        }
    }

    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<ItemMsgBinding>inflate(inflater, R.layout.item_msg, root, attachToRoot, bindingComponent);
    }

    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(R.layout.item_msg, null, false), bindingComponent);
    }

    @NonNull
    public static ItemMsgBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static ItemMsgBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // The root carries this tag only when inflated from item_msg, so a view from another
        // layout fails here rather than at a cast in the constructor.
        if (!"layout/item_msg_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new ItemMsgBinding(bindingComponent, view);
    }

    /**
     * Replaced with 0x2 by invalidateAll in the constructor, so the all-ones start value never
     * reaches executeBindings.
     */
    private long mDirtyFlags = 0xffffffffffffffffL;
}
