/*
 * Holds final, public references to the toast's icon and text views; unlike the duration toast,
 * the root layout has no field here.
 */
package com.lantaza.framework.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * toast消息提示<br/>
 */
public abstract class ToastBaseBinding extends ViewDataBinding {

  public final ImageView toastIcon;
  public final TextView toastText;

  protected ToastBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , ImageView toastIcon, TextView toastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.toastIcon = toastIcon;
    this.toastText = toastText;
  }

}
