// Stand-in for vlayout's DelegateAdapter (com.alibaba.android.vlayout, not served): shows the rows of its sub-adapters one after another.
package com.alibaba.android.vlayout;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

@SuppressWarnings({"rawtypes", "unchecked"})
public class DelegateAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    /** A sub-adapter: an ordinary RecyclerView adapter that names the layout of its section. */
    public abstract static class Adapter<VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
        public abstract LayoutHelper onCreateLayoutHelper();
    }

    /** True: sub-adapters share view types (and so recycled holders); false: each adapter's types are its own. */
    private final boolean hasConsistItemType;
    private final List<Adapter> adapters = new ArrayList<>();
    // outer view type -> the adapter that creates it and the type that adapter knows it by
    private final List<Adapter> typeAdapters = new ArrayList<>();
    private final List<Integer> typeInner = new ArrayList<>();
    private final Map<Integer, Adapter> sharedTypeOwners = new HashMap<>();

    /** Every section is linear, so the layout manager needs nothing from this adapter. */
    public DelegateAdapter(VirtualLayoutManager layoutManager, boolean hasConsistItemType) {
        // layoutManager is ignored and no sub-adapter's onCreateLayoutHelper is ever called,
        // unlike vlayout, which hands each section's LayoutHelper to the VirtualLayoutManager;
        // here all sections form one plain vertical list.
        this.hasConsistItemType = hasConsistItemType;
    }

    public void addAdapter(Adapter adapter) {
        final Adapter sub = adapter;
        adapters.add(sub);
        sub.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override public void onChanged() {
                notifyDataSetChanged();
            }

            @Override public void onItemRangeChanged(int start, int count) {
                notifyItemRangeChanged(offsetOf(sub) + start, count);
            }

            @Override public void onItemRangeChanged(int start, int count, Object payload) {
                notifyItemRangeChanged(offsetOf(sub) + start, count, payload);
            }

            @Override public void onItemRangeInserted(int start, int count) {
                notifyItemRangeInserted(offsetOf(sub) + start, count);
            }

            @Override public void onItemRangeRemoved(int start, int count) {
                notifyItemRangeRemoved(offsetOf(sub) + start, count);
            }

            @Override public void onItemRangeMoved(int from, int to, int count) {
                notifyItemMoved(offsetOf(sub) + from, offsetOf(sub) + to);
            }
        });
        notifyDataSetChanged();
    }

    public void addAdapters(List<Adapter> list) {
        for (Adapter adapter : list) addAdapter(adapter);
    }

    private int offsetOf(Adapter adapter) {
        int offset = 0;
        for (Adapter a : adapters) {
            if (a == adapter) break;
            offset += a.getItemCount();
        }
        return offset;
    }

    /** The adapter holding this outer position; local[0] receives the position inside it. */
    private Adapter find(int position, int[] local) {
        for (Adapter a : adapters) {
            int count = a.getItemCount();
            if (position < count) {
                local[0] = position;
                return a;
            }
            position -= count;
        }
        throw new IndexOutOfBoundsException("no item at " + position);
    }

    @Override
    public int getItemCount() {
        int count = 0;
        for (Adapter a : adapters) count += a.getItemCount();
        return count;
    }

    @Override
    public int getItemViewType(int position) {
        int[] local = new int[1];
        Adapter adapter = find(position, local);
        int inner = adapter.getItemViewType(local[0]);
        if (hasConsistItemType) {
            sharedTypeOwners.put(inner, adapter);
            return inner;
        }
        for (int type = 0; type < typeAdapters.size(); type++) {
            if (typeAdapters.get(type) == adapter && typeInner.get(type) == inner) return type;
        }
        typeAdapters.add(adapter);
        typeInner.add(inner);
        return typeAdapters.size() - 1;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (hasConsistItemType) {
            return sharedTypeOwners.get(viewType).onCreateViewHolder(parent, viewType);
        }
        return typeAdapters.get(viewType).onCreateViewHolder(parent, typeInner.get(viewType));
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        int[] local = new int[1];
        // vlayout then also calls the sub-adapter's onBindViewHolderWithOffset with the outer
        // position; this stub's Adapter has no such hook.
        find(position, local).onBindViewHolder(holder, local[0]);
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position, @NonNull List<Object> payloads) {
        int[] local = new int[1];
        find(position, local).onBindViewHolder(holder, local[0], payloads);
    }
}
