/*
 * Holds typed references to the views of the fm_pass layout and keeps the rebind bookkeeping, but
 * binds no variables and sets no view state. The constructor maps nine slots into fields and
 * queues a pass. executeBindings then only clears the dirty flag, so callers work with the exposed
 * views directly. The static inflate and bind methods create instances, and bind refuses a root
 * not tagged for this layout.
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

public class FmPassBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        // Each slot from 1 to 8 is found by id. Slot 0, the root, is the only one left out, and
        // its tag is cleared in the constructor.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.back, 1);
        sViewsWithIds.put(R.id.activity_start_login_password, 2);
        sViewsWithIds.put(R.id.person, 3);
        sViewsWithIds.put(R.id.phone, 4);
        sViewsWithIds.put(R.id.pass_iv, 5);
        sViewsWithIds.put(R.id.pass_edt, 6);
        sViewsWithIds.put(R.id.ferget_pass, 7);
        sViewsWithIds.put(R.id.btn_sure, 8);
    }
    // views
    @NonNull
    public final TextView activityStartLoginPassword;
    @NonNull
    public final ImageView back;
    @NonNull
    public final TextView btnSure;
    @NonNull
    public final TextView fergetPass;
    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final EditText passEdt;
    @NonNull
    public final ImageView passIv;
    @NonNull
    public final ImageView person;
    @NonNull
    public final TextView phone;
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    public FmPassBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots: the root plus the eight ids above. Each cast relies on that view type
        // sitting at that slot in the layout.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.activityStartLoginPassword = (TextView) bindings[2];
        this.back = (ImageView) bindings[1];
        this.btnSure = (TextView) bindings[8];
        this.fergetPass = (TextView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.passEdt = (EditText) bindings[6];
        this.passIv = (ImageView) bindings[5];
        this.person = (ImageView) bindings[3];
        this.phone = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // With no variables, this single bit is the only pending state hasPendingBindings
                // can report.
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
        // The constructor passes 0 observed fields to super, so no change is ever handled here.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Clearing the flag is the whole pass; nothing is written to the views.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
    @NonNull
    public static FmPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        return DataBindingUtil.<FmPassBinding>inflate(inflater, com.a90.xinyang.R.layout.fm_pass, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static FmPassBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPassBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates detached, with a null parent, then validates the root through bind.
        return bind(inflater.inflate(com.a90.xinyang.R.layout.fm_pass, null, false), bindingComponent);
    }
    @NonNull
    public static FmPassBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static FmPassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // Throws for a null tag as well as a mismatched one, quoting the tag found.
        if (!"layout/fm_pass_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new FmPassBinding(bindingComponent, view);
    }
}
