/*
 * Builds the toast binding from an inflated root. mapBindings fills three slots, the private
 * constructor passes the icon and text up and keeps the root LinearLayout itself, then it clears
 * the root's layout tag, links the binding and sets the dirty flag that executeBindings clears and
 * hasPendingBindings reads.
 */
package com.lantaza.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantaza.framework.R;

public class ToastBinding extends ToastBaseBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.toast_icon, 1);
    viewsWithIds.put(R.id.toast_text, 2);
  }
  /**
   * The root from slot 0 is kept here because ToastBaseBinding has no root field.
   */
  private final LinearLayout linearRoot;

  public ToastBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root plus toast_icon and toast_text.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private ToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.linearRoot = (LinearLayout) bindings[0];
    // Removes the string tag that the mapper matched before setRootTag ties this binding to the
    // root.
    this.linearRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * This initializer runs after super(), so the constructor's invalidateAll call sets it to 1.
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
