package com.example.administrator.xwjh;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.administrator.xwjh.databinding.ActivityKLineBindingImpl;
import com.example.administrator.xwjh.databinding.ActivityMainBindingImpl;
import com.example.administrator.xwjh.databinding.ActivityPermissionBindingImpl;
import com.example.administrator.xwjh.databinding.ActivityQrCodeBindingImpl;
import com.example.administrator.xwjh.databinding.ActivityWelcomeBindingImpl;
import com.example.administrator.xwjh.databinding.BtnOnBindingImpl;
import com.example.administrator.xwjh.databinding.ItemPopupWindowTextBindingImpl;
import com.example.administrator.xwjh.databinding.LayoutQrCodeScannerBindingImpl;
import com.example.administrator.xwjh.databinding.LayoutSurfaceViewBindingImpl;
import com.example.administrator.xwjh.databinding.PopIndexKBindingImpl;
import com.example.administrator.xwjh.databinding.PopUpWindowKBindingImpl;
import com.example.administrator.xwjh.databinding.PopupWindowPayBindingImpl;
import com.example.administrator.xwjh.databinding.PopupWindowTextBindingImpl;
import com.example.administrator.xwjh.databinding.StyleGetCodeBindingImpl;
import com.example.administrator.xwjh.databinding.TvRightBindingImpl;
import com.example.administrator.xwjh.databinding.TvRightNoImgBindingImpl;
import com.example.administrator.xwjh.databinding.TvStyleBindingImpl;
import com.example.administrator.xwjh.databinding.TvTextBindingImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * Maps this module's layout resource ids to their generated binding classes and returns null for
 * any layout not in the table.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  // maps layout resource ids to the internal binding index used below
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(18);

  static {
    // Indices start at 1 because SparseIntArray.get returns 0 for a missing key, so 0 has to mean
    // "not one of these layouts".
    LAYOUT_IDS.put(R.layout.activity_k_line, 1);
    LAYOUT_IDS.put(R.layout.activity_main, 2);
    LAYOUT_IDS.put(R.layout.activity_permission, 3);
    LAYOUT_IDS.put(R.layout.activity_qr_code, 4);
    LAYOUT_IDS.put(R.layout.activity_welcome, 5);
    LAYOUT_IDS.put(R.layout.btn_on, 6);
    LAYOUT_IDS.put(R.layout.item_popup_window_text, 7);
    LAYOUT_IDS.put(R.layout.layout_qr_code_scanner, 8);
    LAYOUT_IDS.put(R.layout.layout_surface_view, 9);
    LAYOUT_IDS.put(R.layout.pop_index_k, 10);
    LAYOUT_IDS.put(R.layout.pop_up_window_k, 11);
    LAYOUT_IDS.put(R.layout.popup_window_pay, 12);
    LAYOUT_IDS.put(R.layout.popup_window_text, 13);
    LAYOUT_IDS.put(R.layout.style_get_code, 14);
    LAYOUT_IDS.put(R.layout.tv_right, 15);
    LAYOUT_IDS.put(R.layout.tv_right_no_img, 16);
    LAYOUT_IDS.put(R.layout.tv_style, 17);
    LAYOUT_IDS.put(R.layout.tv_text, 18);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Unmapped layout ids come back as 0 and skip straight to the null return.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      // The root view's tag must be exactly "layout/<name>_0" for the matched layout. A null tag
      // throws RuntimeException, and any other value throws IllegalArgumentException.
      Object tag = view.getTag();
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Case numbers must match the indices put into LAYOUT_IDS above. Adding a layout means
      // adding both the put and a case here, or the layout falls through to null.
      switch (localizedLayoutId) {
        case 1:
          if (!"layout/activity_k_line_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_k_line is invalid. Received: " + tag);
          }
          return new ActivityKLineBindingImpl(bindingComponent, view);
        case 2:
          if (!"layout/activity_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          return new ActivityMainBindingImpl(bindingComponent, view);
        case 3:
          if (!"layout/activity_permission_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
          }
          return new ActivityPermissionBindingImpl(bindingComponent, view);
        case 4:
          if (!"layout/activity_qr_code_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
          }
          return new ActivityQrCodeBindingImpl(bindingComponent, view);
        case 5:
          if (!"layout/activity_welcome_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
          }
          return new ActivityWelcomeBindingImpl(bindingComponent, view);
        case 6:
          if (!"layout/btn_on_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for btn_on is invalid. Received: " + tag);
          }
          return new BtnOnBindingImpl(bindingComponent, view);
        case 7:
          if (!"layout/item_popup_window_text_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_popup_window_text is invalid. Received: " + tag);
          }
          return new ItemPopupWindowTextBindingImpl(bindingComponent, view);
        case 8:
          if (!"layout/layout_qr_code_scanner_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_qr_code_scanner is invalid. Received: " + tag);
          }
          return new LayoutQrCodeScannerBindingImpl(bindingComponent, view);
        case 9:
          if (!"layout/layout_surface_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_surface_view is invalid. Received: " + tag);
          }
          return new LayoutSurfaceViewBindingImpl(bindingComponent, view);
        case 10:
          if (!"layout/pop_index_k_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pop_index_k is invalid. Received: " + tag);
          }
          return new PopIndexKBindingImpl(bindingComponent, view);
        case 11:
          if (!"layout/pop_up_window_k_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pop_up_window_k is invalid. Received: " + tag);
          }
          return new PopUpWindowKBindingImpl(bindingComponent, view);
        case 12:
          if (!"layout/popup_window_pay_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for popup_window_pay is invalid. Received: " + tag);
          }
          return new PopupWindowPayBindingImpl(bindingComponent, view);
        case 13:
          if (!"layout/popup_window_text_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for popup_window_text is invalid. Received: " + tag);
          }
          return new PopupWindowTextBindingImpl(bindingComponent, view);
        case 14:
          if (!"layout/style_get_code_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for style_get_code is invalid. Received: " + tag);
          }
          return new StyleGetCodeBindingImpl(bindingComponent, view);
        case 15:
          if (!"layout/tv_right_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tv_right is invalid. Received: " + tag);
          }
          return new TvRightBindingImpl(bindingComponent, view);
        case 16:
          if (!"layout/tv_right_no_img_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tv_right_no_img is invalid. Received: " + tag);
          }
          return new TvRightNoImgBindingImpl(bindingComponent, view);
        case 17:
          if (!"layout/tv_style_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tv_style is invalid. Received: " + tag);
          }
          return new TvStyleBindingImpl(bindingComponent, view);
        case 18:
          if (!"layout/tv_text_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tv_text is invalid. Received: " + tag);
          }
          return new TvTextBindingImpl(bindingComponent, view);
        // Not reached for indices 1 to 18. Any other index falls through to the null return.
        default:
          break;
      }
    }
    return null;
  }

  /**
   * Multi-view variant. No layout here binds from a view array, so this only returns null, or
   * throws when a mapped layout's first view has no tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array returns null without any tag check.
    if (views != null && views.length != 0) {
      if (LAYOUT_IDS.get(layoutId) > 0 && views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
      return null;
    }
    return null;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 2 matches the two mappers added below.
    ArrayList<DataBinderMapper> list = new ArrayList<>(2);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The list holds a new instance of this same class next to the base adapters mapper.
    list.add(new com.example.administrator.xwjh.DataBinderMapperImpl());
    return list;
  }
}
