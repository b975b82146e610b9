/*
 * Holds final, public references to the duration toast's root LinearLayout, icon and text views. A
 * subclass constructor locates these views and passes them in, while the superclass receives the
 * component, root and field count as given.
 */
package com.lantaza.framework.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * toast消息提示<br/>
 */
public abstract class DurationToastBaseBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;
  public final ImageView toastIcon;
  public final TextView toastText;

  protected DurationToastBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , LinearLayout rootLayout, ImageView toastIcon, TextView toastText) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.toastIcon = toastIcon;
    this.toastText = toastText;
  }

}
