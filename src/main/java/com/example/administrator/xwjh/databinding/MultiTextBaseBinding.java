package com.example.administrator.xwjh.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * Holds the six tab-like TextViews plus container views. clickListener is stored here, but only
 * the subclass applies it to views.
 */
public abstract class MultiTextBaseBinding extends ViewDataBinding {

    protected View.OnClickListener clickListener;
    public final LinearLayout llContainer;
    public final TextView tvAll;
    public final TextView tvFirst;
    public final TextView tvSecond;
    public final TextView tvThird;
    public final TextView tvFourth;
    public final TextView tvMinor;
    public final TextView tvFifth;
    public final TextView tvSixth;

    protected MultiTextBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout llContainer, TextView tvAll, TextView tvFirst, TextView tvSecond, TextView tvThird, TextView tvFourth, TextView tvMinor, TextView tvFifth, TextView tvSixth) {
        super(bindingComponent, root, localFieldCount);
        this.llContainer = llContainer;
        this.tvAll = tvAll;
        this.tvFirst = tvFirst;
        this.tvSecond = tvSecond;
        this.tvThird = tvThird;
        this.tvFourth = tvFourth;
        this.tvMinor = tvMinor;
        this.tvFifth = tvFifth;
        this.tvSixth = tvSixth;
    }

    /**
     * Implementations must store the listener and schedule a rebind so it reaches the views.
     */
    public abstract void setClickListener(View.OnClickListener clickListener);
}
