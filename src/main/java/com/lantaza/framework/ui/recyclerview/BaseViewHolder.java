/*
 * Base holder that keeps a data-binding object whose root view serves as the RecyclerView item
 * view, and takes a Context from the host when the host is an activity or fragment.
 * BaseItemAdapter creates it through newViewHolder, and before each bindData call it sets the
 * shared map and extra-view list that the adapter owns.
 */
package com.lantaza.framework.ui.recyclerview;

import android.content.Context;
import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.lantaza.framework.library.base.BaseView;

import java.util.List;
import java.util.Map;

/**
 * RecyclerView ViewHolder
 */
public abstract class BaseViewHolder<Item, VDB extends ViewDataBinding> extends RecyclerView.ViewHolder {
    protected VDB binding;
    protected Context mContext;
    protected BaseView host;
    protected View rootView;
    private Map<String, Object> sharedData;
    private List<View> extraViews;

    /**
     * Package-private and final, so only code in this package, such as the adapter, can attach
     * these lists; the holder stores the adapter's own instance.
     */
    final void setExtraViews(List<View> extraViews) {
        this.extraViews = extraViews;
    }

    final void setSharedData(Map<String, Object> sharedData) {
        this.sharedData = sharedData;
    }

    public BaseViewHolder(VDB binding) {
        this(binding, null);
    }

    public BaseViewHolder(VDB binding, BaseView host) {
        super(binding.getRoot());
        this.host = host;
        this.binding = binding;
        this.rootView = this.binding.getRoot();
        // mContext stays null unless host is a FragmentActivity or Fragment.
        if (host instanceof FragmentActivity) {
            this.mContext = (Context) host;
        } else if (host instanceof androidx.fragment.app.Fragment) {
            // getContext returns null while the fragment is not attached.
            this.mContext = ((androidx.fragment.app.Fragment) host).getContext();
        }
    }

    /**
     * 绑定View和Item数据
     *
     * @param item Item数据
     */
    protected abstract void bindData(Item item, int position);

    public VDB getBinding() {
        return binding;
    }
}
