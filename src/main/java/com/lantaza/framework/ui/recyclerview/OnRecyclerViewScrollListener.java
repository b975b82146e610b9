/*
 * Receives QuickRecyclerView's reached-top and reached-bottom events, with the scroll delta.
 */
package com.lantaza.framework.ui.recyclerview;

public interface OnRecyclerViewScrollListener {
    /**
     * 滚动到顶部
     */
    void onReachTop(int dy);

    /**
     * 滚动到底部
     */
    void onReachBottom(int dy);
}
