package com.a90.xinyang.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the root of hint_dialog: no variables, no bound expressions and no views read through it.
 */
public class HintDialogBinding extends RootOnlyBinding {

    public HintDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, "layout/hint_dialog_0");
    }

    @NonNull
    public static HintDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new HintDialogBinding(bindingComponent, view);
    }
}
