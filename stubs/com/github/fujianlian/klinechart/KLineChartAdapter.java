// Stand-in for KLineChart's KLineChartAdapter (com.github.fujianlian.klinechart, not served): the bars the chart shows, with change notices.
package com.github.fujianlian.klinechart;

import android.database.DataSetObservable;
import android.database.DataSetObserver;

import java.util.ArrayList;
import java.util.List;

public class KLineChartAdapter {
    private final List<KLineEntity> data = new ArrayList<>();
    private final DataSetObservable observable = new DataSetObservable();

    public int getCount() {
        return data.size();
    }

    public KLineEntity getItem(int position) {
        return data.get(position);
    }

    /** The chart's bars become these (a copy); notifyDataSetChanged tells the chart. */
    public void addHeaderData(List<KLineEntity> bars) {
        data.clear();
        data.addAll(bars);
    }

    public void changeItem(int position, KLineEntity bar) {
        data.set(position, bar);
        notifyDataSetChanged();
    }

    public void notifyDataSetChanged() {
        observable.notifyChanged();
    }

    public void registerDataSetObserver(DataSetObserver observer) {
        observable.registerObserver(observer);
    }

    public void unregisterDataSetObserver(DataSetObserver observer) {
        observable.unregisterObserver(observer);
    }
}
