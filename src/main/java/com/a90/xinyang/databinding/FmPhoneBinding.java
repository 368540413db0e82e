/*
 * Gives typed access to the six views of the fm_phone layout, one of them an EditText, without
 * binding any variable to them. Construction maps the views, clears the root's tag and queues a
 * rebind, and that rebind only resets the single dirty bit. The static inflate and bind methods
 * create instances, and bind checks that the root carries this layout's tag.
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

public class FmPhoneBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Slots 1–5 are resolved from these ids. Slot 0, the root LinearLayout, is absent, and its
        // tag is cleared after mapping.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.activity_start_login, 2);
        sViewsWithIds.put(R.id.person, 3);
        sViewsWithIds.put(R.id.et_phone, 4);
        sViewsWithIds.put(R.id.btn_sure, 5);
    }
    // views
    @NonNull
    public final TextView activityStartLogin;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnSure;
    @NonNull
    public final EditText etPhone;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final ImageView person;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmPhoneBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Six slots in total. The casts assume each id names a view of the declared type in the
        // layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds);
        this.activityStartLogin = (TextView) bindings[2];
        this.back = (ImageView) bindings[1];
        this.btnSure = (TextView) bindings[5];
        this.etPhone = (EditText) bindings[4];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.person = (ImageView) bindings[3];
        setRootTag(root);
        // Sets bit 0x1, so hasPendingBindings stays true until the queued pass runs.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Replaces the all-ones starting value with the one bit this class uses.
                mDirtyFlags = 0x1L;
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

    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
            return variableSet;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, since the constructor registers zero local fields with super.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // The pass consists only of this reset; the views keep whatever state callers give
            // them.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FmPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmPhoneBinding>inflate(inflater, com.a90.xinyang.R.layout.fm_phone, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmPhoneBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPhoneBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates with no parent and no attach; bind then checks the inflated root's tag.
        return bind(inflater.inflate(com.a90.xinyang.R.layout.fm_phone, null, false), bindingComponent);
    }
    @NonNull
    public static FmPhoneBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPhoneBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Any other tag, null included, ends in a RuntimeException naming that tag.
        if (!"layout/fm_phone_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmPhoneBinding(bindingComponent, view);
    }
}
