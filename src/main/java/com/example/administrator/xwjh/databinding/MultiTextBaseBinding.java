/*
 * Abstract binding base for a LinearLayout with eight TextViews that also carries a click listener
 * variable. The constructor stores the container and the TextViews as public final fields.
 * setClickListener is left to the subclass, which decides which views receive the listener and
 * when it is applied.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class MultiTextBaseBinding extends ViewDataBinding {

    /**
     * Set by the subclass's setClickListener and read when bindings execute; unlike the view
     * fields it can change after construction.
     */
    protected View.OnClickListener clickListener;
    public final LinearLayout llContainer;
    public final TextView tvAll;
    public final TextView tvBoll;
    public final TextView tvKdj;
    public final TextView tvMa;
    public final TextView tvMacd;
    public final TextView tvMinor;
    public final TextView tvRsi;
    public final TextView tvWr;

    protected MultiTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llContainer, TextView tvAll, TextView tvBoll, TextView tvKdj, TextView tvMa, TextView tvMacd, TextView tvMinor, TextView tvRsi, TextView tvWr) {
        super(bindingComponent, root, localFieldCount);
        this.llContainer = llContainer;
        this.tvAll = tvAll;
        this.tvBoll = tvBoll;
        this.tvKdj = tvKdj;
        this.tvMa = tvMa;
        this.tvMacd = tvMacd;
        this.tvMinor = tvMinor;
        this.tvRsi = tvRsi;
        this.tvWr = tvWr;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);
}
