package com.a90.xinyang.databinding;

import android.databinding.DataBindingComponent;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.view.View;

/**
 * Holds the root of item_chose_address: no variables, no bound expressions and no views read through it.
 */
public class ItemChoseAddressBinding extends RootOnlyBinding {

    public ItemChoseAddressBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        super(bindingComponent, root, "layout/item_chose_address_0");
    }

    @NonNull
    public static ItemChoseAddressBinding bind(@NonNull View view, @Nullable DataBindingComponent bindingComponent) {
        return new ItemChoseAddressBinding(bindingComponent, view);
    }
}
