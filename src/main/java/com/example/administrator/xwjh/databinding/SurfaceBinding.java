/*
 * Binds a layout whose only view is a SurfaceView at the root, so mapBindings gets a one-slot
 * array and no id table. The base class holds no views; this class keeps the SurfaceView
 * privately, clears its mapping tag, sets this binding as the root tag and schedules a bind. With
 * nothing bound, executeBindings only clears the dirty bits.
 */
package com.example.administrator.xwjh.databinding;

import android.util.SparseIntArray;
import android.view.SurfaceView;
import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class SurfaceBinding extends PlainBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = null;
    }
    // views
    private final SurfaceView surfaceView;
    private long dirtyFlags = -1L;

    public SurfaceBinding(DataBindingComponent bindingComponent, View root) {
        // One slot is enough because slot 0, the root, is the whole layout.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 1, includes, viewIdMap));
    }

    private SurfaceBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
        );
        this.surfaceView = (SurfaceView) bindings[0];
        this.surfaceView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
    }
}
