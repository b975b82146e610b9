// Stand-in for KLineChart's KLineChartView (com.github.fujianlian.klinechart, not served): keeps the chart state it is given; draws nothing.
package com.github.fujianlian.klinechart;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.View;

import com.github.fujianlian.klinechart.draw.Status;
import com.github.fujianlian.klinechart.formatter.DateFormatter;

public class KLineChartView extends View {
    private KLineChartAdapter adapter;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            invalidate();
        }
    };
    private DateFormatter dateTimeFormatter;
    private boolean loading;
    private Status mainDrawType = Status.MA;
    private boolean mainDrawLine;
    private int childDrawIndex = -1;
    private int textColor;
    private int ma5Color;
    private int ma10Color;
    private int ma30Color;
    private int kType;
    private int macdColor;
    private int volumeType;
    private int realTimePaintColor;

    public KLineChartView(Context context) {
        super(context);
    }

    public KLineChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAdapter(KLineChartAdapter adapter) {
        if (this.adapter != null) this.adapter.unregisterDataSetObserver(observer);
        this.adapter = adapter;
        if (adapter != null) adapter.registerDataSetObserver(observer);
        invalidate();
    }

    public KLineChartAdapter getAdapter() {
        return adapter;
    }

    public void setDateTimeFormatter(DateFormatter formatter) {
        dateTimeFormatter = formatter;
    }

    public void justShowLoading() {
        // Only a flag here; the library's view also shows its progress bar until refreshEnd.
        loading = true;
        invalidate();
    }

    public void refreshEnd() {
        loading = false;
        invalidate();
    }

    public boolean isLoading() {
        return loading;
    }

    public void changeMainDrawType(Status status) {
        mainDrawType = status;
        invalidate();
    }

    public Status getMainDrawType() {
        return mainDrawType;
    }

    /** true: the close as a line (time sharing); false: candles. */
    public void setMainDrawLine(boolean line) {
        mainDrawLine = line;
        invalidate();
    }

    /** Index of the lower indicator: 0 MACD, 1 KDJ, 2 RSI, 3 WR. */
    public void setChildDraw(int index) {
        childDrawIndex = index;
        invalidate();
    }

    public int getChildDrawIndex() {
        return childDrawIndex;
    }

    /** Drops the long-press selection; this view keeps none, so it only redraws. */
    public void hideSelectData() {
        invalidate();
    }

    /** Redraws the bars; this view has no drawing to animate. */
    public void startAnimation() {
        invalidate();
    }

    /**
     * Colours and types are only stored; this view has no paints to apply them to.
     */
    public void setMTextColor(int color) {
        textColor = color;
    }

    public void setMa5Color(int color) {
        ma5Color = color;
    }

    public void setMa10Color(int color) {
        ma10Color = color;
    }

    public void setMa30Color(int color) {
        ma30Color = color;
    }

    /** k_type: 1 red rises / green falls, 2 green rises / red falls. */
    public void setKType(int type) {
        kType = type;
    }

    public void setMACDColor(int type) {
        macdColor = type;
    }

    public void setVolumeType(int type) {
        volumeType = type;
    }

    public void setRealTimePaintColor(int color) {
        realTimePaintColor = color;
        invalidate();
    }
}
