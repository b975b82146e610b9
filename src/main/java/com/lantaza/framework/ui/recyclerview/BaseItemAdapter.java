/*
 * Supplies one section of a vlayout DelegateAdapter from a list of items, laid out linearly.
 * onCreateViewHolder inflates a data-binding layout chosen by getLayoutId and wraps it through
 * newViewHolder. onBindViewHolder gives each holder the adapter's shared map and extra-view list,
 * then calls its bindData with the item at that position. Subclasses supply only the layout id and
 * the holder type.
 */
package com.lantaza.framework.ui.recyclerview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.lantaza.framework.library.base.BaseView;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * RecyclerView Item
 */
public abstract class BaseItemAdapter<Item, VH extends BaseViewHolder> extends DelegateAdapter.Adapter {
    /**
     * Binding of the holder bound most recently; each bind overwrites it.
     */
    private ViewDataBinding binding;
    protected Context mContext;
    protected BaseView host;
    /**
     * Held by reference, so changes the caller makes to the list are read on the next count or
     * bind; a null list becomes an empty ArrayList.
     */
    protected List<Item> items;
    /**
     * Every holder this adapter binds gets this same map, so holders can exchange values through
     * it; as a ConcurrentHashMap it rejects null keys and values.
     */
    private Map<String, Object> sharedData;
    private List<View> extraViews;

    /**
     * 获取布局id
     *
     * @param viewType View类型
     * @return 布局id
     */
    protected abstract int getLayoutId(int viewType);

    /**
     * 创建Item ViewHolder对象
     *
     * @param viewType int
     * @param binding  binding
     * @return Item ViewHolder
     */
    protected abstract VH newViewHolder(int viewType, ViewDataBinding binding);


    public BaseItemAdapter(List<Item> items) {
        this(items, null);
    }

    public BaseItemAdapter(List<Item> items, BaseView host) {
        this.items = items == null ? new ArrayList<Item>() : items;
        this.host = host;
        this.sharedData = new ConcurrentHashMap<>();
        this.extraViews = new ArrayList<>();
        // mContext stays null unless host is a FragmentActivity or Fragment, including when the
        // one-argument constructor passes a null host.
        if (host instanceof FragmentActivity) {
            this.mContext = (Context) host;
        } else if (host instanceof androidx.fragment.app.Fragment) {
            this.mContext = ((androidx.fragment.app.Fragment) host).getContext();
        }
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        // Unchecked cast: every holder here comes from onCreateViewHolder, which returns
        // newViewHolder's VH.
        bindViewHolder((VH) holder, position);
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return inflateViewHolder(parent, viewType);
    }

    public VH inflateViewHolder(ViewGroup parent, int type) {
        ViewDataBinding binding = DataBindingUtil.inflate(LayoutInflater.from(parent.getContext()), getLayoutId(type), parent, false);
        return newViewHolder(type, binding);
    }

    public void bindViewHolder(VH holder, int position) {
        binding = holder.getBinding();
        holder.setExtraViews(extraViews);
        holder.setSharedData(sharedData);
        // The shared map and view list are attached first, so they are already in place when
        // bindData runs.
        holder.bindData(items.get(position), position);
        // Applies the changes made in bindData now rather than on the next frame, so the view is
        // measured with the new data.
        binding.executePendingBindings();
    }

    @Override
    public int getItemCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }
}
