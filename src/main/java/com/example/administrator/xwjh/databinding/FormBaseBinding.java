/*
 * Abstract binding base for a form layout that exposes 21 views as public final fields: three
 * layouts, a radio group with two radio buttons, a switch, four edit texts, two image views, seven
 * text views and a button. The constructor only stores each view it is given, so a subclass
 * decides which mapped view lands in which field. The fields never change after construction, and
 * the base adds no variables, listeners or bound values.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class FormBaseBinding extends ViewDataBinding {

    public final RelativeLayout bottomLayout;
    public final Button btnLogin;
    public final EditText edSun;
    public final EditText edYing;
    public final EditText etNumber;
    public final EditText etTake;
    public final ImageView ivAdd;
    public final ImageView ivReduce;
    public final LinearLayout llBg;
    public final RadioButton rbMarketPrice;
    public final RadioButton rbOriginalPrice;
    public final RadioGroup radioGroup;
    public final Switch swOpen;
    public final ConstraintLayout topLayout;
    public final TextView tvBtnType;
    public final TextView tvEntrust;
    public final TextView tvNumber;
    public final TextView tvOpen;
    public final TextView tvType;
    public final TextView tvU;
    public final TextView tvZhanyong;

    /**
     * Arguments follow the order of the fields, not the layout's slot order, so a subclass must
     * pass each view to the matching parameter; swapping two same-typed views, such as two of the
     * four EditTexts, still compiles but binds the wrong view.
     */
    protected FormBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, RelativeLayout bottomLayout, Button btnLogin, EditText edSun, EditText edYing, EditText etNumber, EditText etTake, ImageView ivAdd, ImageView ivReduce, LinearLayout llBg, RadioButton rbMarketPrice, RadioButton rbOriginalPrice, RadioGroup radioGroup, Switch swOpen, ConstraintLayout topLayout, TextView tvBtnType, TextView tvEntrust, TextView tvNumber, TextView tvOpen, TextView tvType, TextView tvU, TextView tvZhanyong) {
        super(bindingComponent, root, localFieldCount);
        this.bottomLayout = bottomLayout;
        this.btnLogin = btnLogin;
        this.edSun = edSun;
        this.edYing = edYing;
        this.etNumber = etNumber;
        this.etTake = etTake;
        this.ivAdd = ivAdd;
        this.ivReduce = ivReduce;
        this.llBg = llBg;
        this.rbMarketPrice = rbMarketPrice;
        this.rbOriginalPrice = rbOriginalPrice;
        this.radioGroup = radioGroup;
        this.swOpen = swOpen;
        this.topLayout = topLayout;
        this.tvBtnType = tvBtnType;
        this.tvEntrust = tvEntrust;
        this.tvNumber = tvNumber;
        this.tvOpen = tvOpen;
        this.tvType = tvType;
        this.tvU = tvU;
        this.tvZhanyong = tvZhanyong;
    }
}
