/*
 * Maps eighteen layout resources to the binding classes that wrap an inflated view of each layout,
 * for the data binding library to use. A lookup first turns the layout id into a local index
 * through a static table. It then checks that the view's tag names the expected layout before
 * building the binding. Layout ids that are not in the table give null, and collectDependencies
 * supplies the other mappers. The overload for several views never builds a binding; it only
 * checks the tag of the first view.
 */
package com.example.administrator.xwjh;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.administrator.xwjh.databinding.TradeChartBindingImpl;
import com.example.administrator.xwjh.databinding.WebViewBindingImpl;
import com.example.administrator.xwjh.databinding.SingleViewBindingImpl;
import com.example.administrator.xwjh.databinding.QrCodeScanBinding;
import com.example.administrator.xwjh.databinding.ImageLayoutBinding;
import com.example.administrator.xwjh.databinding.ButtonLayoutBinding;
import com.example.administrator.xwjh.databinding.TextLayoutBinding;
import com.example.administrator.xwjh.databinding.ScannerFrameBinding;
import com.example.administrator.xwjh.databinding.SurfaceBinding;
import com.example.administrator.xwjh.databinding.MultiTextLayoutBinding;
import com.example.administrator.xwjh.databinding.FormLayoutBinding;
import com.example.administrator.xwjh.databinding.RecyclerLayoutBinding;
import com.example.administrator.xwjh.databinding.TextDataBinding;
import com.example.administrator.xwjh.databinding.VerifyCodeBindingImpl;
import com.example.administrator.xwjh.databinding.ItemArrowBindingImpl;
import com.example.administrator.xwjh.databinding.ItemTextArrowBindingImpl;
import com.example.administrator.xwjh.databinding.ItemIconArrowBindingImpl;

import java.util.ArrayList;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  // maps layout resource ids to the internal binding index used below
  private static final SparseIntArray LAYOUT_IDS = new SparseIntArray(18);

  static {
    // Indices run from 1 to 18, one per layout, and none is 0. SparseIntArray.get returns 0 for a
    // missing key, so 0 stands for a layout this mapper does not know.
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
    // An id not put in the table gives 0, fails the test below and falls through to return null
    // without reading the view's tag.
    int localizedLayoutId = LAYOUT_IDS.get(layoutId);
    if (localizedLayoutId > 0) {
      Object tag = view.getTag();
      // Every mapped layout's root view must carry a tag, and the check runs once before the
      // switch so each case can compare against it.
      if (tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Each case accepts only the tag string layout/<name>_0 for its own layout, and otherwise
      // throws IllegalArgumentException quoting the tag it received. For example, an id mapped to
      // 10 needs the tag layout/pop_index_k_0 and yields a MultiTextLayoutBinding over the view,
      // built with the bindingComponent passed in.
      switch (localizedLayoutId) {
        case 1:
          if (!"layout/activity_k_line_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_k_line is invalid. Received: " + tag);
          }
          return new TradeChartBindingImpl(bindingComponent, view);
        case 2:
          if (!"layout/activity_main_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_main is invalid. Received: " + tag);
          }
          return new WebViewBindingImpl(bindingComponent, view);
        case 3:
          if (!"layout/activity_permission_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_permission is invalid. Received: " + tag);
          }
          return new SingleViewBindingImpl(bindingComponent, view);
        case 4:
          if (!"layout/activity_qr_code_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_qr_code is invalid. Received: " + tag);
          }
          return new QrCodeScanBinding(bindingComponent, view);
        case 5:
          if (!"layout/activity_welcome_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for activity_welcome is invalid. Received: " + tag);
          }
          return new ImageLayoutBinding(bindingComponent, view);
        case 6:
          if (!"layout/btn_on_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for btn_on is invalid. Received: " + tag);
          }
          return new ButtonLayoutBinding(bindingComponent, view);
        case 7:
          if (!"layout/item_popup_window_text_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for item_popup_window_text is invalid. Received: " + tag);
          }
          return new TextLayoutBinding(bindingComponent, view);
        case 8:
          if (!"layout/layout_qr_code_scanner_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_qr_code_scanner is invalid. Received: " + tag);
          }
          return new ScannerFrameBinding(bindingComponent, view);
        case 9:
          if (!"layout/layout_surface_view_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for layout_surface_view is invalid. Received: " + tag);
          }
          return new SurfaceBinding(bindingComponent, view);
        case 10:
          if (!"layout/pop_index_k_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pop_index_k is invalid. Received: " + tag);
          }
          return new MultiTextLayoutBinding(bindingComponent, view);
        case 11:
          if (!"layout/pop_up_window_k_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for pop_up_window_k is invalid. Received: " + tag);
          }
          return new FormLayoutBinding(bindingComponent, view);
        case 12:
          if (!"layout/popup_window_pay_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for popup_window_pay is invalid. Received: " + tag);
          }
          return new RecyclerLayoutBinding(bindingComponent, view);
        // popup_window_text (index 13) and tv_text (index 18) both produce a TextDataBinding, each
        // after its own tag check.
        case 13:
          if (!"layout/popup_window_text_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for popup_window_text is invalid. Received: " + tag);
          }
          return new TextDataBinding(bindingComponent, view);
        case 14:
          if (!"layout/style_get_code_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for style_get_code is invalid. Received: " + tag);
          }
          return new VerifyCodeBindingImpl(bindingComponent, view);
        case 15:
          if (!"layout/tv_right_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tv_right is invalid. Received: " + tag);
          }
          return new ItemArrowBindingImpl(bindingComponent, view);
        case 16:
          if (!"layout/tv_right_no_img_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tv_right_no_img is invalid. Received: " + tag);
          }
          return new ItemTextArrowBindingImpl(bindingComponent, view);
        case 17:
          if (!"layout/tv_style_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tv_style is invalid. Received: " + tag);
          }
          return new ItemIconArrowBindingImpl(bindingComponent, view);
        case 18:
          if (!"layout/tv_text_0".equals(tag)) {
            throw new IllegalArgumentException("The tag for tv_text is invalid. Received: " + tag);
          }
          return new TextDataBinding(bindingComponent, view);
        // The table holds only indices 1 to 18 and each has a case, so none of the stored values
        // reaches this branch.
        default:
          break;
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // Returns null for every input. A null or empty array returns at once; otherwise the only
    // effect is a RuntimeException when the layout is mapped and the first view has no tag.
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
    // Two dependent mappers are returned, the androidx base adapters mapper first, and the list is
    // built anew on each call.
    ArrayList<DataBinderMapper> list = new ArrayList<>(2);
    list.add(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
    // The framework module's mapper, for its own layouts.
    list.add(new com.lantaza.framework.FrameworkDataBinderMapper());
    return list;
  }
}
