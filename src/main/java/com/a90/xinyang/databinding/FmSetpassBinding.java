package com.a90.xinyang.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the root of fm_setpass: no variables, no bound expressions and no views read through it.
 */
public class FmSetpassBinding extends RootOnlyBinding {

    public FmSetpassBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, "layout/fm_setpass_0");
    }

    @NonNull
    public static FmSetpassBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new FmSetpassBinding(bindingComponent, view);
    }
}
