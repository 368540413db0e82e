package com.a90.xinyang.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the root of add_moneny_dialog: no variables, no bound expressions and no views read through it.
 */
public class AddMonenyDialogBinding extends RootOnlyBinding {

    public AddMonenyDialogBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, "layout/add_moneny_dialog_0");
    }

    @NonNull
    public static AddMonenyDialogBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new AddMonenyDialogBinding(bindingComponent, view);
    }
}
