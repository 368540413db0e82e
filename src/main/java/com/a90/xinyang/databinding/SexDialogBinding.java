package com.a90.xinyang.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the root of sex_dialog: no variables, no bound expressions and no views read through it.
 */
public class SexDialogBinding extends RootOnlyBinding {

    public SexDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, "layout/sex_dialog_0");
    }

    @NonNull
    public static SexDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new SexDialogBinding(bindingComponent, view);
    }
}
