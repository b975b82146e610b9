/*
 * Abstract binding base holding a LinearLayout container and a QuickRecyclerView as public final
 * fields, plus a protected adapter variable. RecyclerLayoutBinding implements setAdapter by
 * storing the adapter and applying it to the recycler view on the next bind.
 */
package com.example.administrator.xwjh.databinding;

import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import com.lantaza.framework.ui.recyclerview.BaseItemAdapter;
import com.lantaza.framework.ui.recyclerview.QuickRecyclerView;

public abstract class RecyclerBaseBinding extends ViewDataBinding {

    public final LinearLayout container;
    public final QuickRecyclerView recyclerView;

    protected RecyclerBaseBinding(DataBindingComponent bindingComponent, View root, int localFieldCount, LinearLayout container, QuickRecyclerView recyclerView) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.recyclerView = recyclerView;
    }

    public abstract void setAdapter(BaseItemAdapter adapter);

    // variables
    protected BaseItemAdapter adapter;
}
