/*
 * Abstract binding base that stores a FrameLayout passed in by a subclass in a public final field;
 * the field is fixed at construction and no bound values live here.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FrameBaseBinding extends ViewDataBinding {

    public final FrameLayout frameLayout;

    protected FrameBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, FrameLayout frameLayout) {
        super(bindingComponent, root, localFieldCount);
        this.frameLayout = frameLayout;
    }
}
