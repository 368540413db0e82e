/*
 * Gives typed access to the eight views of the dialog_code layout: the LinearLayout root, an
 * EditText, four TextViews and two ImageViews. The constructor finds them once through mapBindings
 * and then calls invalidateAll. No variables or listeners are bound, so each bind only clears the
 * single dirty bit and leaves the views as they are. Callers create instances through the static
 * inflate or bind methods and work with the public fields directly.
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
import android.widget.LinearLayout;
import android.widget.TextView;

import com.a90.xinyang.R;

public class DialogCodeBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.activity_start_login_code, 2);
        sViewsWithIds.put(R.id.want_phone, 3);
        sViewsWithIds.put(R.id.code_btn, 4);
        sViewsWithIds.put(R.id.pass_iv, 5);
        sViewsWithIds.put(R.id.code_edt, 6);
        sViewsWithIds.put(R.id.btn_sure, 7);
    }
    @NonNull
    public final TextView activityStartLoginCode;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnSure;
    @NonNull
    public final TextView codeBtn;
    @NonNull
    public final EditText codeEdt;
    @NonNull
    private final LinearLayout mboundView0;
    /**
     * -1L makes the binding count as pending until its first bind.
     */
    private long mDirtyFlags = -1L;

    public DialogCodeBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Eight slots, indices 0 to 7. Each cast relies on the layout's view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 8, sIncludes, sViewsWithIds);
        this.activityStartLoginCode = (TextView) bindings[2];
        this.back = (ImageView) bindings[1];
        this.btnSure = (TextView) bindings[7];
        this.codeBtn = (TextView) bindings[4];
        this.codeEdt = (EditText) bindings[6];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is reset. The other views keep theirs.
        this.mboundView0.setTag(null);
        this.passIv = (ImageView) bindings[5];
        this.wantPhone = (TextView) bindings[3];
        setRootTag(root);
        // The first bind only clears the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the single bit this class uses.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first bind, and after each invalidateAll until the
            // next bind.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable fields are tracked, so this never requests a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            // Resetting the flags under the lock is all a bind does here.
            mDirtyFlags = 0;
        }
    }

    @NonNull
    public final ImageView passIv;
    @NonNull
    public final TextView wantPhone;
    @NonNull
    public static DialogCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate adds the view to root only when attachToRoot is true.
        return (DialogCodeBinding)DataBindingUtil.inflate(inflater, R.layout.dialog_code, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static DialogCodeBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCodeBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent, so no layout parameters come from a container, and then checks
        // the tag through bind.
        return bind(inflater.inflate(R.layout.dialog_code, null, false), bindingComponent);
    }
    @NonNull
    public static DialogCodeBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static DialogCodeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Rejects a view from another layout, or one without a tag, before the constructor casts
        // its slots.
        if (!"layout/dialog_code_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new DialogCodeBinding(bindingComponent, view);
    }
}
