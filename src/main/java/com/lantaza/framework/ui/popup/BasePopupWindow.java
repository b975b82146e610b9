/*
 * Skeleton for data-bound popups. A subclass supplies the layout id and the two hooks, sets width
 * and outside-dismiss, then calls createPopup. createPopup inflates the binding, builds the
 * PopupWindow and runs initView, then initData. Width and dismiss settings are read only inside
 * createPopup, so later changes have no effect. showAsDropDown, dismiss and getPopupWindow need
 * createPopup to have run, since popupWindow stays null until then.
 */
package com.lantaza.framework.ui.popup;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * PopupWindow基类：子类给出布局，createPopup绑定布局并建立PopupWindow
 *
 * @param <VDB> 布局的binding
 */
public abstract class BasePopupWindow<VDB extends ViewDataBinding> {
    private Context context;
    private PopupWindow popupWindow;
    private int popupWidth = ViewGroup.LayoutParams.WRAP_CONTENT;
    /**
     * False by default, which gives a popup that is neither focusable nor closed by outside
     * touches.
     */
    private boolean touchOutsideDismiss;
    protected VDB mBinding;

    public BasePopupWindow(Context context) {
        this.context = context;
    }

    /**
     * 获取布局id
     */
    protected abstract int getLayoutId();

    /**
     * 初始化视图，mBinding已可用
     *
     * @param view 布局根视图
     */
    protected abstract void initView(View view);

    /**
     * 初始化数据，在initView之后
     */
    protected abstract void initData();

    /**
     * 设置宽度，在createPopup之前调用
     *
     * @param width 像素或ViewGroup.LayoutParams.MATCH_PARENT / WRAP_CONTENT
     */
    protected void setPopupWidth(int width) {
        this.popupWidth = width;
    }

    /**
     * 点击外部是否关闭，在createPopup之前调用
     */
    protected void setTouchOutsideDismiss(boolean touchOutsideDismiss) {
        this.touchOutsideDismiss = touchOutsideDismiss;
    }

    /**
     * 绑定布局，建立PopupWindow，再依次调用initView、initData
     */
    protected void createPopup() {
        // Inflated with no parent and not attached, so the root's own layout_ params are dropped
        // and the PopupWindow's width and height decide its size.
        mBinding = DataBindingUtil.inflate(LayoutInflater.from(context), getLayoutId(), null, false);
        View view = mBinding.getRoot();
        popupWindow = new PopupWindow(view, popupWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
        // Both flags follow the same setting, so focus and closing on outside taps are always
        // switched on or off together.
        popupWindow.setFocusable(touchOutsideDismiss);
        popupWindow.setOutsideTouchable(touchOutsideDismiss);
        initView(view);
        initData();
    }

    public PopupWindow getPopupWindow() {
        return popupWindow;
    }

    /**
     * 显示在anchor下方
     */
    public void showAsDropDown(View anchor, int xoff, int yoff) {
        popupWindow.showAsDropDown(anchor, xoff, yoff);
    }

    public void dismiss() {
        popupWindow.dismiss();
    }
}
