/*
 * Binds a ConstraintLayout root and one TextView found by R.id.tv_text: slot 0 becomes the base's
 * rootLayout and slot 1 its textView, so this class keeps no view field of its own. The
 * constructor clears the root's mapping tag, sets this binding as the root tag and calls
 * invalidateAll, which sets bit 0x1 and requests a rebind. executeBindings only takes and clears
 * the dirty bits, since nothing is bound.
 */
package com.example.administrator.xwjh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.administrator.xwjh.R;

public class TextLayoutBinding extends TextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        viewIdMap.put(R.id.tv_text, 1);
    }
    private long dirtyFlags = -1L;

    public TextLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private TextLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (ConstraintLayout) bindings[0]
                , (TextView) bindings[1]
        );
        // rootLayout is already assigned by the super call, so its tag can be cleared here without
        // a local cast.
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
