/*
 * Builds the empty-data item binding. mapBindings finds the root and two id'd views, the private
 * constructor casts them and keeps the root privately, then it clears the root's layout tag, links
 * the binding and sets the dirty flag. hasPendingBindings reports true until executeBindings
 * zeroes that flag.
 */
package com.lantaza.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantaza.framework.R;

public class ItemNoDataBinding extends ItemNoDataBaseBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Slots 1 and 2 are the image and text views; slot 0 is the root.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.img_show, 1);
    viewsWithIds.put(R.id.tv_show, 2);
  }
  /**
   * The base class has no field for the root, so the ConstraintLayout from slot 0 is kept here.
   */
  private final ConstraintLayout constraintRoot;

  public ItemNoDataBinding(DataBindingComponent bindingComponent, View root) {
    // 3 slots: the root plus the two entries in viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private ItemNoDataBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    this.constraintRoot = (ConstraintLayout) bindings[0];
    // Removes the string tag that the mapper checked before setRootTag ties this binding to the
    // root.
    this.constraintRoot.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * super() returns before this initializer runs, so the invalidateAll call in the constructor
   * leaves the flag at 1.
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
