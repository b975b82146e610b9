/*
 * Keeps final, public references to the empty-data item's image and text views as a subclass
 * passes them in; the root is not stored here.
 */
package com.lantaza.framework.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/**
 * 项：没有数据提示
 */
public abstract class ItemNoDataBaseBinding extends ViewDataBinding {

  public final ImageView imgShow;
  public final TextView tvShow;

  protected ItemNoDataBaseBinding(DataBindingComponent _bindingComponent, View _root, int _localFieldCount
    , ImageView imgShow, TextView tvShow) {
    super(_bindingComponent, _root, _localFieldCount);
    this.imgShow = imgShow;
    this.tvShow = tvShow;
  }

}
