/*
 * Builds the duration toast binding from an inflated root. The public constructor locates the
 * views with mapBindings, and the private one casts them into the base fields, clears the root's
 * layout tag, links the binding to the root and marks it dirty. executeBindings resets that flag
 * and hasPendingBindings reads it.
 */
package com.lantaza.framework.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantaza.framework.R;

public class DurationToastBinding extends DurationToastBaseBinding {

  private static final ViewDataBinding.IncludedLayouts includes = null;

  /**
   * Maps view ids to array slots: slots 1 and 2 become toastIcon and toastText, and slot 0 holds
   * the root.
   */
  private static final SparseIntArray viewsWithIds = new SparseIntArray();
  static {
    viewsWithIds.put(R.id.toast_icon, 1);
    viewsWithIds.put(R.id.toast_text, 2);
  }

  public DurationToastBinding(DataBindingComponent bindingComponent, View root) {
    // 3 is the array length, made of the root plus the two ids in viewsWithIds.
    this(bindingComponent, root, mapBindings(bindingComponent, root, 3, includes, viewsWithIds));
  }
  private DurationToastBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
    super(bindingComponent, root, 0
        , (android.widget.LinearLayout) bindings[0]
        , (android.widget.ImageView) bindings[1]
        , (android.widget.TextView) bindings[2]
        );
    // Clears the string tag that FrameworkDataBinderMapper matched, after which setRootTag
    // associates this binding with the root.
    this.rootLayout.setTag(null);
    setRootTag(root);
    invalidateAll();
  }
  /**
   * This initializer runs right after super() returns, so invalidateAll at the end of the
   * constructor replaces the all-ones value with 1.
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
