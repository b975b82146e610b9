/*
 * Abstract binding base with no view fields; the constructor passes the component, root and local
 * field count straight to ViewDataBinding.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class PlainBaseBinding extends ViewDataBinding {

    protected PlainBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
