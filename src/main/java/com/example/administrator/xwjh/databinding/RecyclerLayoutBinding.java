/*
 * Binds a LinearLayout root that holds a QuickRecyclerView and carries an adapter variable. With
 * no id table, both views come from their tags: slot 0 is the container and slot 1 the recycler
 * view. setAdapter stores the adapter, sets dirty bit 0x1 and requests a rebind. executeBindings
 * then passes the stored adapter to the recycler view through BindingAdapters.setAdapter.
 */
package com.example.administrator.xwjh.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantaza.framework.ui.recyclerview.BaseItemAdapter;
import com.lantaza.framework.ui.recyclerview.QuickRecyclerView;

public class RecyclerLayoutBinding extends RecyclerBaseBinding {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        // Null means no view is located by id; mapBindings fills both slots from the layout's
        // tags.
        viewIdMap = null;
    }
    /**
     * Bit 0x1 marks a new adapter and 0x2 a full rebind; -1L sets both at construction.
     */
    private long dirtyFlags = -1L;

    public RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, includes, viewIdMap));
    }

    private RecyclerLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[0]
                , (QuickRecyclerView) bindings[1]
        );
        this.container.setTag(null);
        this.recyclerView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            dirtyFlags = 0x2L;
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
    public void setAdapter(BaseItemAdapter adapter) {
        this.adapter = adapter;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(1);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;

        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        BaseItemAdapter adapter = this.adapter;
        // Either bit applies the adapter. After construction the flags are 0x2, so the first bind
        // passes whatever adapter is stored, which is null if setAdapter has not run yet.
        if ((dirtyFlags & 0x3L) != 0) {
            com.lantaza.framework.ui.BindingAdapters.setAdapter(this.recyclerView, adapter);
        }
    }
}
