/*
 * Abstract binding base exposing a ConstraintLayout and a TextView as public final fields; the
 * constructor stores both once and passes the component, root and local field count unchanged to
 * ViewDataBinding.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LabelTextBaseBinding extends ViewDataBinding {

    public final ConstraintLayout rootLayout;
    public final TextView textView;

    protected LabelTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, TextView textView) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.textView = textView;
    }
}
