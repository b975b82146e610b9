/*
 * Popup that lists WebPop entries, each row showing the entry's name followed by the desc string
 * resource. A click stores the position, refreshes the adapter, passes the position to the
 * OnItemSelectedListener and then dismisses the popup. The width falls back to 300 when the caller
 * passes zero or less.
 */
package com.example.administrator.xwjh.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

import com.example.administrator.xwjh.R;
import com.example.administrator.xwjh.databinding.RecyclerBaseBinding;
import com.example.administrator.xwjh.model.WebPop;
import com.jakewharton.rxbinding2.view.RxView;
import com.lantaza.framework.tools.ResourceUtils;
import com.lantaza.framework.ui.popup.BasePopupWindow;
import com.lantaza.framework.ui.recyclerview.BaseItemAdapter;
import com.lantaza.framework.ui.recyclerview.BaseViewHolder;

import java.util.List;
import java.util.concurrent.TimeUnit;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Consumer;

public class WebPopupWindow extends BasePopupWindow<RecyclerBaseBinding> {
    private BaseItemAdapter<WebPop, BaseViewHolder> adapter;
    private int selectedPosition;
    private List<WebPop> list;
    private WebPopupWindow.OnItemSelectedListener listener;
    private Context mContext;

    public WebPopupWindow(Context mContext, List<WebPop> list, int width, WebPopupWindow.OnItemSelectedListener listener) {
        super(mContext);
        this.list = list;
        this.listener = listener;
        this.mContext = mContext;
        // The constructor's fields are set before createPopup(), and the window background is
        // cleared after it on the window getPopupWindow() returns.
        setPopupWidth(width <= 0 ? 300 : width);
        setTouchOutsideDismiss(true);
        createPopup();
        getPopupWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void initView(View view) {
        // Rows use the item_popup_window_text layout, and the adapter holds the constructor's
        // list.
        adapter = new BaseItemAdapter<WebPop, BaseViewHolder>(list) {
            @Override
            protected BaseViewHolder newViewHolder(int viewType, ViewDataBinding binding) {
                return new BaseViewHolder(binding) {
                    @Override
                    protected void bindData(Object o, int position) {
                        bind((WebPop) o, position);
                    }

                    // The name is read by position from list, not from the item argument, and the
                    // desc string is appended directly with no separator.
                    protected void bind(WebPop item, int position) {
                        ((TextView) rootView.findViewById(R.id.tv_text))
                                .setText(WebPopupWindow.this.list.get(position).getName()
                                        + ResourceUtils.getString(WebPopupWindow.this.mContext, R.string.desc));
                        // click throttled to one per 200 ms
                        RxView.clicks(rootView).throttleFirst(200L, TimeUnit.MILLISECONDS, AndroidSchedulers.mainThread()).subscribe(new Consumer<Object>() {
                            @Override
                            public void accept(Object o) {
                                // The position is stored and the list redrawn before the listener
                                // is told, and dismissal comes last.
                                WebPopupWindow.this.selectedPosition = position;
                                WebPopupWindow.this.adapter.notifyDataSetChanged();
                                WebPopupWindow.this.listener.onItemSelected(position);
                                WebPopupWindow.this.dismiss();
                            }
                        });
                    }
                };
            }

            @Override
            protected int getLayoutId(int viewType) {
                return R.layout.item_popup_window_text;
            }
        };
        mBinding.setAdapter(adapter);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.popup_window_pay;
    }

    @Override
    protected void initData() {}

    /**
     * Receives the clicked row's position, which is an index into the constructor's list.
     */
    public interface OnItemSelectedListener {
        void onItemSelected(int position);
    }
}
