package com.a90.xinyang.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the root of item_address: no variables, no bound expressions and no views read through it.
 */
public class ItemAddressBinding extends RootOnlyBinding {

    public ItemAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, "layout/item_address_0");
    }

    @NonNull
    public static ItemAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemAddressBinding(bindingComponent, view);
    }
}
