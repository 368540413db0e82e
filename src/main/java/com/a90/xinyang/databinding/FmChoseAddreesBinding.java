package com.a90.xinyang.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the root of fm_chose_addrees: no variables, no bound expressions and no views read through it.
 */
public class FmChoseAddreesBinding extends RootOnlyBinding {

    public FmChoseAddreesBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, "layout/fm_chose_addrees_0");
    }

    @NonNull
    public static FmChoseAddreesBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new FmChoseAddreesBinding(bindingComponent, view);
    }
}
