/*
 * Turns a layout resource id and an inflated view into the binding class for one of four layouts.
 * The id is first translated to a small local code, then the root view's tag must name that same
 * layout before the binding is constructed. An unknown layout yields null. collectDependencies
 * gives the data binding runtime one more mapper to consult.
 */
package com.lantaza.framework;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantaza.framework.databinding.DurationToastBinding;
import com.lantaza.framework.databinding.ItemNoDataBinding;
import com.lantaza.framework.databinding.LoadMoreFooterBinding;
import com.lantaza.framework.databinding.ToastBinding;

import java.util.ArrayList;
import java.util.List;

public class FrameworkDataBinderMapper extends DataBinderMapper {
  private static final int LAYOUT_DURATIONTOAST = 1;

  private static final int LAYOUT_ITEMNODATA = 2;

  private static final int LAYOUT_LIBLOADMOREFOOTER = 3;

  private static final int LAYOUT_TOASTLAYOUT = 4;

  /**
   * Keys are layout resource ids and values are the local codes above; the capacity of 4 matches
   * the four entries added below.
   */
  private static final SparseIntArray LAYOUTS = new SparseIntArray(4);

  static {
    LAYOUTS.put(R.layout.duration_toast_layout, LAYOUT_DURATIONTOAST);
    LAYOUTS.put(R.layout.item_no_data, LAYOUT_ITEMNODATA);
    LAYOUTS.put(R.layout.lib_load_more_footer, LAYOUT_LIBLOADMOREFOOTER);
    LAYOUTS.put(R.layout.toast_layout, LAYOUT_TOASTLAYOUT);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // SparseIntArray.get returns 0 for a missing key, which is why the codes start at 1 and the
    // test uses > 0; an unlisted id gives 0 and the method returns null.
    int localizedLayoutId = LAYOUTS.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // For example, R.layout.item_no_data maps to 2, and the tag must then equal
      // "layout/item_no_data_0" to produce an ItemNoDataBinding; a mismatched tag throws
      // IllegalArgumentException instead of returning null.
      switch(localizedLayoutId) {
        case  LAYOUT_DURATIONTOAST: {
          if("layout/duration_toast_layout_0".equals(tag)) {
            return new DurationToastBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for duration_toast_layout is invalid. Received: " + tag);
        }
        case  LAYOUT_ITEMNODATA: {
          if("layout/item_no_data_0".equals(tag)) {
            return new ItemNoDataBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for item_no_data is invalid. Received: " + tag);
        }
        case  LAYOUT_LIBLOADMOREFOOTER: {
          if("layout/lib_load_more_footer_0".equals(tag)) {
            return new LoadMoreFooterBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for lib_load_more_footer is invalid. Received: " + tag);
        }
        case  LAYOUT_TOASTLAYOUT: {
          if("layout/toast_layout_0".equals(tag)) {
            return new ToastBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for toast_layout is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns early, so views[0] below is always in range.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = LAYOUTS.get(layoutId);
    // For a known layout, only the first view's tag is checked for null; this method constructs no
    // binding, so it returns null on every path that does not throw.
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    // This is the single dependency, so the runtime also looks up layouts through the base
    // adapters mapper.
    result.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }
}
