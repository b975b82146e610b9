/*
 * Built with all four values at once and never changed afterwards; the getters map to fields with
 * other names.
 */
package com.example.administrator.xwjh.module;

/**
 * Language choice. Id, name (held as symbol) and language code (held as interval) can be read
 * back, but selected is only set here.
 */
public class LanguageBean {
    private int id;
    private String symbol;
    private String interval;
    /**
     * Assigned only in the constructor; no member of this class reads it.
     */
    private boolean selected;
    public LanguageBean(int id, String symbol, String interval, boolean selected) {
        this.id = id;
        this.symbol = symbol;
        this.interval = interval;
        this.selected = selected;
    }

    public int getId() {
        return id;
    }

    public String getName() {
        return symbol;
    }

    public String getLanguage() {
        return interval;
    }
}
