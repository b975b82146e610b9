/*
 * Abstract binding base that keeps the layout's button as a public final field, set once by the
 * constructor from the view a subclass passes in.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonBaseBinding extends ViewDataBinding {

    public final Button button;

    protected ButtonBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, Button button) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
    }
}
