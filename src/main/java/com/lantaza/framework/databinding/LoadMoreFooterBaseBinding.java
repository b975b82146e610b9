/*
 * Stores final, public references to the load-more footer's root LinearLayout and its progress
 * image, as located and passed in by a subclass.
 */
package com.lantaza.framework.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public abstract class LoadMoreFooterBaseBinding extends ViewDataBinding {

  public final LinearLayout rootLayout;
  public final ImageView refreshProgress;

  protected LoadMoreFooterBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , LinearLayout rootLayout, ImageView refreshProgress) {
    super(_bindingComponent, _root, _localFieldCount);
    this.rootLayout = rootLayout;
    this.refreshProgress = refreshProgress;
  }

}
