/*
 * Base for bindings of layouts with nothing to bind: the constructor checks the root's layout tag,
 * clears it, registers the binding on the root and schedules one rebind, after which
 * executeBindings only clears the dirty flags.
 */
package com.a90.xinyang.databinding;

import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * The binding of a layout that holds only its root: no variables, no bound expressions and no views
 * read through it. The root must carry the layout's tag.
 */
public abstract class RootOnlyBinding extends ViewDataBinding {
    // dirty flag
    private long mDirtyFlags = 0xffffffffffffffffL;

    protected RootOnlyBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root, @NonNull String layoutTag) {
        super(bindingComponent, root, 0);
        // Calling equals on layoutTag means a root with no tag fails the check instead of throwing
        // a NullPointerException.
        if (!layoutTag.equals(root.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + root.getTag());
        }
        // One view is mapped, so bindings[0] is the root itself.
        final Object[] bindings = mapBindings(bindingComponent, root, 1, null, null);
        ((View) bindings[0]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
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
        // Returns true for any id without storing anything.
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are read and cleared under the lock; with nothing to bind, hasPendingBindings is
        // false afterwards.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
