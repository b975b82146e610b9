/*
 * Popup of indicator choices that changes what a KLineChartView draws. A click on the MACD, KDJ,
 * RSI or WR view picks the chart's child indicator by that view's place in a list. The BOLL and MA
 * views change the main draw type instead, and the window then closes.
 */
package com.example.administrator.xwjh.popup;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.example.administrator.xwjh.R;
import com.example.administrator.xwjh.databinding.MultiTextBaseBinding;
import com.github.fujianlian.klinechart.KLineChartView;
import com.github.fujianlian.klinechart.draw.Status;
import com.lantaza.framework.ui.popup.BasePopupWindow;

import java.util.ArrayList;
import java.util.List;

public class IndexPopupWindow extends BasePopupWindow<MultiTextBaseBinding> implements View.OnClickListener {
    private List<TextView> indexViews;
    private KLineChartView chartView;

    public IndexPopupWindow(Context context, KLineChartView chartView, int width) {
        super(context);
        this.chartView = chartView;
        // A width of zero or less falls back to 300. Width and touch-outside dismissal are set
        // before createPopup(), and the background is cleared afterwards on the window
        // getPopupWindow() returns.
        setPopupWidth(width <= 0 ? 300 : width);
        setTouchOutsideDismiss(true);
        createPopup();
        getPopupWindow().setBackgroundDrawable(null);
    }

    @Override
    protected void initView(View view) {
        mBinding.setClickListener(this);
        // position in this list is the child draw index of the chart
        indexViews = new ArrayList<>();
        // A click on tvRsi therefore calls setChildDraw(2), and reordering these lines changes
        // which indicator each view selects.
        indexViews.add(mBinding.tvMacd);
        indexViews.add(mBinding.tvKdj);
        indexViews.add(mBinding.tvRsi);
        indexViews.add(mBinding.tvWr);
    }

    @Override
    public void onClick(View view) {
        // While a_2.tz() returns true, a click does nothing at all, not even dismiss.
        if (!com.linsh.utilseverywhere.a_2.tz()) {
            for (int i = 0; i < indexViews.size(); i++) {
                if (view == indexViews.get(i)) {
                    chartView.setChildDraw(i);
                }
            }
            int id = view.getId();
            // Any other id leaves the main draw type unchanged, and a click on an indicator view
            // still reaches dismiss().
            if (id != R.id.tv_boll) {
                if (id == R.id.tv_ma) {
                    chartView.changeMainDrawType(Status.MA);
                }
            } else {
                chartView.changeMainDrawType(Status.BOLL);
            }
            dismiss();
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.pop_index_k;
    }

    @Override
    protected void initData() {}
}
