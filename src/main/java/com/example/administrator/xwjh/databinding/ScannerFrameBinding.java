/*
 * Binds a RelativeLayout root with one FrameLayout, found by R.id.qr_code_fl_scanner in slot 1,
 * which the base exposes as frameLayout. The constructor clears the root's mapping tag, tags the
 * root with this binding and calls invalidateAll, which sets bit 0x1 and requests a rebind.
 * Nothing is bound, so executeBindings just takes and clears the dirty bits, after which
 * hasPendingBindings returns false until the next invalidateAll.
 */
package com.example.administrator.xwjh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.administrator.xwjh.R;

public class ScannerFrameBinding extends FrameBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.qr_code_fl_scanner, 1);
    }
    // views
    private final RelativeLayout rootLayout;
    /**
     * -1L keeps hasPendingBindings true from construction until the first executeBindings.
     */
    private long dirtyFlags = -1L;

    public ScannerFrameBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private ScannerFrameBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (FrameLayout) bindings[1]
        );
        this.rootLayout = (RelativeLayout) bindings[0];
        this.rootLayout.setTag(null);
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
