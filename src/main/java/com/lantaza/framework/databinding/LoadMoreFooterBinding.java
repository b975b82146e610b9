/*
 * Builds the load-more footer binding. mapBindings collects the root and the progress view, and
 * the private constructor casts them into the base fields, clears the root's layout tag, links the
 * binding and marks it dirty. executeBindings then zeroes the dirty flag that hasPendingBindings
 * checks.
 */
package com.lantaza.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantaza.framework.R;

public class LoadMoreFooterBinding extends LoadMoreFooterBaseBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Only refresh_progress has an entry, so slot 1 is the progress image and slot 0 is the root.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.refresh_progress, 1);
  }

  public LoadMoreFooterBinding(DataBindingComponent bindingComponent, View root) {
    // Unlike the toast bindings, the array length is 2 because only one id is mapped.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewsWithIds));
  }
  private LoadMoreFooterBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        );
    // Clears the string tag that FrameworkDataBinderMapper required, before setRootTag links this
    // binding to the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * Overwritten with 1 by invalidateAll before the constructor finishes.
   */
  private long dirtyFlags = 0xffffffffffffffffL;
  @Override
  protected void executeBindings() {
    synchronized(this) {
      long dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
  }
  @Override
  public void invalidateAll() {
    synchronized(this) {
      this.dirtyFlags = 0x1L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }
}
