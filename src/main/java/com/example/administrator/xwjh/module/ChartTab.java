package com.example.administrator.xwjh.module;

/**
 * Tab value. Id, symbol and interval can be read back, but selected is only set here.
 */
public class ChartTab {
    private int id;
    private String symbol;
    private String interval;
    private boolean selected;
    public ChartTab(int id, String symbol, String interval, boolean selected) {
        this.id = id;
        this.symbol = symbol;
        this.interval = interval;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public String getInterval() {
        return interval;
    }
}
