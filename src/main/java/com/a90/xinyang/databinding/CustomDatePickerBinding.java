/*
 * Holds typed references to the views of the custom_date_picker layout: two buttons, a radio group
 * and five DatePickerView fields under a LinearLayout root. The constructor finds them once
 * through mapBindings. The class binds no variables or listeners, so its dirty-flag cycle only
 * records and clears a single bit and never touches a view. Callers get an instance through the
 * static inflate or bind methods and then use the public fields directly.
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
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioGroup;

import com.a90.xinyang.R;
import com.a90.xinyang.util.timeutils.DatePickerView;

public class CustomDatePickerBinding extends ViewDataBinding {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        sViewsWithIds.put(R.id.canlet, 1);
        sViewsWithIds.put(R.id.tv_select, 2);
        sViewsWithIds.put(R.id.group, 3);
        sViewsWithIds.put(R.id.year_pv, 4);
        sViewsWithIds.put(R.id.month_pv, 5);
        sViewsWithIds.put(R.id.day_pv, 6);
        sViewsWithIds.put(R.id.hour_pv, 7);
        sViewsWithIds.put(R.id.minute_pv, 8);
    }
    @NonNull
    public final Button canlet;
    @NonNull
    public final DatePickerView dayPv;
    @NonNull
    public final RadioGroup group;
    @NonNull
    public final DatePickerView hourPv;
    @NonNull
    public final DatePickerView minutePv;
    @NonNull
    public final DatePickerView monthPv;
    @NonNull
    public final Button tvSelect;
    @NonNull
    public final DatePickerView yearPv;
    /**
     * All bits are set, so the binding reads as pending until the first executeBindings clears
     * them.
     */
    private long mDirtyFlags = -1L;

    public CustomDatePickerBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, 0);
        // Nine slots, indices 0 to 8. Each cast depends on the layout's view type at that slot.
        final Object[] bindings = mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds);
        this.canlet = (Button) bindings[1];
        this.dayPv = (DatePickerView) bindings[6];
        this.group = (RadioGroup) bindings[3];
        this.hourPv = (DatePickerView) bindings[7];
        this.mboundView0 = (LinearLayout) bindings[0];
        // Only the root's tag is reset. The id-found views are left untouched.
        this.mboundView0.setTag(null);
        this.minutePv = (DatePickerView) bindings[8];
        this.monthPv = (DatePickerView) bindings[5];
        this.tvSelect = (Button) bindings[2];
        this.yearPv = (DatePickerView) bindings[4];
        setRootTag(root);
        // Schedules a bind whose only effect is to clear the flags.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x1 is the only bit this class sets.
                mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // True from construction until the first bind, and again after each invalidateAll.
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
        // No observable fields are tracked, so nothing here triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Clearing the flags under the lock is the whole effect of a bind here.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable DataBindingComponent bindingComponent) {
        // DataBindingUtil.inflate adds the view to root only when attachToRoot is true.
        return (CustomDatePickerBinding)DataBindingUtil.inflate(inflater, R.layout.custom_date_picker, root, attachToRoot, bindingComponent);
    }
    @NonNull
    public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomDatePickerBinding inflate(@NonNull LayoutInflater inflater, @Nullable DataBindingComponent bindingComponent) {
        // Inflates without a parent and passes the result through bind for the tag check.
        return bind(inflater.inflate(R.layout.custom_date_picker, null, false), bindingComponent);
    }
    @NonNull
    public static CustomDatePickerBinding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    public static CustomDatePickerBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        // A view whose tag is not this layout's throws here, before the constructor casts any
        // slot.
        if (!"layout/custom_date_picker_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new CustomDatePickerBinding(bindingComponent, view);
    }
}
