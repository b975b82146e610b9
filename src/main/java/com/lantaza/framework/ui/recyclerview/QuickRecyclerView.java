/*
 * RecyclerView that builds its own vlayout VirtualLayoutManager and one DelegateAdapter, so
 * callers add section adapters instead of setting an adapter directly. XML attributes, read first
 * in the constructor, decide item-type sharing, an optional horizontal divider with margins, color
 * and height, and nested scrolling. A scroll listener tells an optional
 * OnRecyclerViewScrollListener when a scroll ends at the bottom or top edge.
 */
package com.lantaza.framework.ui.recyclerview;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.lantaza.framework.R;
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration;

import java.util.Arrays;
import java.util.List;

/**
 * RecyclerView
 */
public class QuickRecyclerView extends RecyclerView {
    private VirtualLayoutManager layoutManager;
    private DelegateAdapter delegateAdapter;
    private OnRecyclerViewScrollListener scrollListener;

    /**
     * 设置嵌套中的滚动事件
     */
    private boolean nestedScrolling = false;

    /**
     * 是否为同一Item类型
     */
    private boolean consistItemType;
    /**
     * Defaults to true, so a divider is added unless the XML turns it off.
     */
    private boolean hasItemDecoration;
    private int itemDecorationMarginLeft;
    private int itemDecorationMarginRight;

    /**
     * 0 means not set; the divider builder then keeps its default color.
     */
    private int dividerColor;

    /**
     * Item分割线大小
     */
    private int mDividerHeight;

    private OnBottomClickListener bottomClickListener;

    public QuickRecyclerView(Context context) {
        this(context, null);
    }

    public QuickRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Must run first: consistItemType, the divider values and nestedScrolling below are all
        // read from these attributes.
        initAttributes(context, attrs);
        layoutManager = new VirtualLayoutManager(context);
        setLayoutManager(layoutManager);
        // consistItemType goes into the DelegateAdapter here, so it is fixed for the lifetime of
        // this view.
        delegateAdapter = new DelegateAdapter(layoutManager, consistItemType);
        setOverScrollMode(OVER_SCROLL_NEVER);
        if (hasItemDecoration) {
            // Item分割线
            HorizontalDividerItemDecoration.Builder builder = new HorizontalDividerItemDecoration.Builder(context).margin(itemDecorationMarginLeft, itemDecorationMarginRight).size(mDividerHeight);
            if (dividerColor != 0) builder.color(dividerColor);
            addItemDecoration(builder.build());
        }
        addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                if (scrollListener != null) {
                    // Bottom is tested first, so when the content is shorter than the view and
                    // both edges hold, only onReachBottom fires.
                    if (isAtBottom()) {
                        scrollListener.onReachBottom(dy);
                    } else if (isAtTop()) {
                        scrollListener.onReachTop(dy);
                    }
                }
            }
        });
        // Tells RecyclerView that adapter content changes don't resize this view itself, so it can
        // skip a full relayout.
        setHasFixedSize(true);
        setNestedScrollingEnabled(nestedScrolling);
    }

    /**
     * 设置RecyclerView滚动事件
     *
     * @param scrollListener 滚动事件
     */
    public void setOnRecyclerViewScrollListener(OnRecyclerViewScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public boolean isAtTop() {
        // -1 asks whether there is content above; true here means no further upward scroll is
        // possible.
        return !canScrollVertically(-1);
    }

    public boolean isAtBottom() {
        return !canScrollVertically(1);
    }

    private void initAttributes(Context context, AttributeSet attrs) {
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.QuickRecyclerView);
        consistItemType = typedArray.getBoolean(R.styleable.QuickRecyclerView_hasConsistItemType, false);
        hasItemDecoration = typedArray.getBoolean(R.styleable.QuickRecyclerView_hasItemDecoration, true);

        itemDecorationMarginLeft = typedArray.getDimensionPixelSize(R.styleable.QuickRecyclerView_marginLeftItemDecoration, 0);
        itemDecorationMarginRight = typedArray.getDimensionPixelSize(R.styleable.QuickRecyclerView_marginRightItemDecoration, 0);
        dividerColor = typedArray.getColor(R.styleable.QuickRecyclerView_dividerColor, 0);
        // Divider height defaults to 1 px.
        mDividerHeight = typedArray.getDimensionPixelSize(R.styleable.QuickRecyclerView_dividerHeight, 1);

        nestedScrolling = typedArray.getBoolean(R.styleable.QuickRecyclerView_nestedScrolling, false);
        typedArray.recycle();
    }

    public void addAdapter(DelegateAdapter.Adapter adapter) {
        delegateAdapter.addAdapter(adapter);
        // Sets the same DelegateAdapter again after each addition, so the new section shows up in
        // the list.
        super.setAdapter(delegateAdapter);
    }

    public void setAdapters(List<DelegateAdapter.Adapter> adapters) {
        // Goes through addAdapters on the existing DelegateAdapter rather than building a new one.
        delegateAdapter.addAdapters(adapters);
        super.setAdapter(delegateAdapter);
    }

    public void setAdapters(DelegateAdapter.Adapter... adapters) {
        setAdapters(Arrays.asList(adapters));
    }

    @Override
    public DelegateAdapter getAdapter() {
        // Returns the DelegateAdapter even before any section has been added.
        return delegateAdapter;
    }

    public void setOnBottomClickListener(OnBottomClickListener bottomClickListener) {
        this.bottomClickListener = bottomClickListener;
    }

    public interface OnBottomClickListener {

    }

}
