/*
 * Forwards an adapter to QuickRecyclerView.addAdapter and skips null, so a binding evaluated
 * before its adapter exists does nothing.
 */
package com.lantaza.framework.ui;

import com.lantaza.framework.ui.recyclerview.BaseItemAdapter;
import com.lantaza.framework.ui.recyclerview.QuickRecyclerView;

/**
 * 布局绑定中用到的设置方法
 */
public final class BindingAdapters {

    /**
     * 把adapter加入QuickRecyclerView，adapter为null时不处理
     *
     * @param recyclerView 列表
     * @param adapter      列表项adapter
     */
    public static void setAdapter(QuickRecyclerView recyclerView, BaseItemAdapter adapter) {
        if (adapter != null) {
            recyclerView.addAdapter(adapter);
        }
    }
}
