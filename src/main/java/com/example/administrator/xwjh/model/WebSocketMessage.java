/*
 * Holds one ticker update as Gson fills it. Fields are matched to JSON keys by their exact names,
 * c_cny included, so renaming a field stops that value from being parsed. There are no setters.
 * Missing keys leave id and the prices at zero and symbol null.
 */
package com.example.administrator.xwjh.model;

/**
 * 行情推送的一条数据，由Gson按字段名从页面传来的JSON解析
 */
public class WebSocketMessage {

    /**
     * 交易对id
     */
    private int id;
    /**
     * 交易对名称
     */
    private String symbol;
    /**
     * 24小时开盘价
     */
    private double o;
    /**
     * 最新成交价
     */
    private double c;
    /**
     * 24小时最高价
     */
    private double h;
    /**
     * 24小时最低价
     */
    private double l;
    /**
     * 24小时成交量
     */
    private double v;
    /**
     * 人民币估值
     */
    private double c_cny;

    public int getId() {
        return id;
    }

    public String getSymbol() {
        return symbol;
    }

    public double getO() {
        return o;
    }

    public double getC() {
        return c;
    }

    public double getH() {
        return h;
    }

    public double getL() {
        return l;
    }

    public double getV() {
        return v;
    }

    public double getC_cny() {
        return c_cny;
    }
}
