/*
 * Full-width popup that lists ListPopUp names in a RecyclerView, scrolling in the direction the
 * caller gives. A click on a row stores its position, refreshes the adapter, reports the position
 * to the OnItemSelectedListener and closes the popup. The constructor's arguments are stored
 * before createPopup() and are read back by initView and by the row views.
 */
package com.example.administrator.xwjh.popup;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.example.administrator.xwjh.R;
import com.example.administrator.xwjh.databinding.RecyclerBaseBinding;
import com.example.administrator.xwjh.model.ListPopUp;
import com.jakewharton.rxbinding2.view.RxView;
import com.lantaza.framework.ui.popup.BasePopupWindow;
import com.lantaza.framework.ui.recyclerview.BaseItemAdapter;
import com.lantaza.framework.ui.recyclerview.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class ListPopUpWindow extends BasePopupWindow<RecyclerBaseBinding> {
    private BaseItemAdapter<ListPopUp, BaseViewHolder> adapter;
    private int selectedPosition;
    private List<ListPopUp> list;
    private ListPopUpWindow.OnItemSelectedListener listener;
    /**
     * A LinearLayoutManager orientation constant, HORIZONTAL (0) or VERTICAL (1). It sets the
     * scroll direction and also decides the row backgrounds.
     */
    private int orientation;
    private Context mContext;

    public ListPopUpWindow(Context mContext, int orientation, List<ListPopUp> list,
                           ListPopUpWindow.OnItemSelectedListener listener) {
        super(mContext);
        this.list = list;
        this.listener = listener;
        this.orientation = orientation;
        this.mContext = mContext;
        setPopupWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setTouchOutsideDismiss(true);
        createPopup();
        getPopupWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void initView(View view) {
        mBinding.recyclerView.setBackgroundResource(R.color.color_09182B);
        // The adapter holds the same list passed to the constructor, and every row uses the
        // item_popup_window_text layout.
        adapter = new BaseItemAdapter<ListPopUp, BaseViewHolder>(list) {
            @Override
            protected BaseViewHolder newViewHolder(int viewType, ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    @Override
                    protected void bindData(Object o, int position) {
                        bind((ListPopUp) o, position);
                    }

                    // The text comes from list.get(position), not from the item argument, so a row
                    // shows the name at its adapter position in the constructor's list.
                    protected void bind(ListPopUp item, int position) {
                        ConstraintLayout layout = rootView.findViewById(R.id.cl_parent);
                        ((TextView) rootView.findViewById(R.id.tv_text))
                                .setText(ListPopUpWindow.this.list.get(position).getName());
                        // click throttled to one per 200 ms
                        RxView.clicks(rootView).throttleFirst(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                // The position is stored and the list redrawn before the listener
                                // is told, and dismissal comes last, so the listener runs while
                                // the popup is still showing.
                                ListPopUpWindow.this.selectedPosition = position;
                                ListPopUpWindow.this.adapter.notifyDataSetChanged();
                                ListPopUpWindow.this.listener.onItemSelected(position);
                                ListPopUpWindow.this.dismiss();
                            }
                        });
                        // Only in the horizontal orientation does each row get the dark background.
                        if (ListPopUpWindow.this.orientation == LinearLayoutManager.HORIZONTAL) {
                            layout.setBackgroundResource(R.color.color_09182B);
                        }
                    }
                };
            }

            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.item_popup_window_text;
            }
        };
        // The caller's orientation sets the manager's direction before the manager is attached to
        // recyclerView.
        LinearLayoutManager manager = new LinearLayoutManager(mContext);
        manager.setOrientation(orientation);
        mBinding.recyclerView.setLayoutManager(manager);
        // The adapter is handed to the binding's adapter variable rather than set directly on
        // recyclerView here.
        mBinding.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_window_pay;
    }

    @Override
    protected void initData() {}

    /**
     * Receives the adapter position of the clicked row, which is an index into the constructor's
     * list.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
