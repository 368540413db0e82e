package com.a90.xinyang.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the root of activity_home: no variables, no bound expressions and no views read through it.
 */
public class ActivityHomeBinding extends RootOnlyBinding {

    public ActivityHomeBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, "layout/activity_home_0");
    }

    @NonNull
    public static ActivityHomeBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ActivityHomeBinding(bindingComponent, view);
    }
}
