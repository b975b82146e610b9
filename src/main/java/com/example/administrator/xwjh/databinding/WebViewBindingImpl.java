/*
 * Concrete binding for a layout holding a WebView. mapBindings fills a two-slot array, and the
 * private constructor casts slot 1 to the WebView field and keeps slot 0 as a private root.
 * mDirtyFlags links invalidateAll, hasPendingBindings and executeBindings under the lock.
 */
package com.example.administrator.xwjh.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.example.administrator.xwjh.R;

public class WebViewBindingImpl extends WebViewBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes;
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // webView maps to slot 1 and the root takes slot 0, so the array needs 2 slots.
        sViewsWithIds.put(R.id.webView, 1);
    }
    /**
     * Root LinearLayout from slot 0. The base class has no field for it, so it is held here, where
     * only its tag is cleared.
     */
    private final android.widget.LinearLayout rootLayout;

    /**
     * Starts at -1 so pending work shows even before invalidateAll runs.
     */
    private long mDirtyFlags = -1L;
    public WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, sIncludes, sViewsWithIds));
    }
    private WebViewBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (com.tencent.smtt.sdk.WebView) bindings[1]
            );
        this.rootLayout = (android.widget.LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            // Takes and clears the flags under the lock; nothing else is updated, so
            // hasPendingBindings then returns false.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
    }
}
