/*
 * Data binding for a layout whose root is a ConstraintLayout holding one TextView. The constructor
 * maps the view tree into the two fields of LabelTextBaseBinding, marks the binding dirty and
 * requests a rebind. No variables are bound, so executeBindings only clears the dirty flags. All
 * access to mDirtyFlags is synchronized on the instance.
 */
package com.example.administrator.xwjh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.example.administrator.xwjh.R;

public class TextDataBinding extends LabelTextBaseBinding {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Maps the tv_text id to slot 1 of the array built by mapBindings; slot 0 is the root, which
     * the constructor casts to ConstraintLayout.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private long mDirtyFlags;

    static {
        sViewsWithIds.put(R.id.tv_text, 1);
    }

    public TextDataBinding(DataBindingComponent component, View view) {
        // Asks mapBindings for 2 slots: the root view and the one TextView with an id.
        this(component, view, mapBindings(component, view, 2, sIncludes, sViewsWithIds));
    }

    private TextDataBinding(DataBindingComponent component, View view, Object[] objs) {
        // The 0 tells the base class this binding observes no fields.
        super(component, view, 0, (ConstraintLayout) objs[0], (TextView) objs[1]);
        this.mDirtyFlags = -1L;
        this.rootLayout.setTag(null);
        setRootTag(view);
        // Overwrites the -1 set above with 1, so the first executeBindings has a flag to clear.
        invalidateAll();
    }

    @Override // androidx.databinding.ViewDataBinding
    public void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Stays true from construction or invalidateAll until executeBindings resets the flags
            // to 0.
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    protected void executeBindings() {
        synchronized (this) {
            // The flags are read and zeroed under the lock; with no bound variables nothing is
            // pushed to the views.
            long flag = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
    }
}
