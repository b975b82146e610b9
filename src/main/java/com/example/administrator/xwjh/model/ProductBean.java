/*
 * Mutable holder for one product record. Each field has a plain getter and setter and no
 * validation, and toString prints every field. Getter and setter names keep the underscore field
 * names, such as getEnglish_name_abb, so any bean-property mapping sees those exact names.
 */
package com.example.administrator.xwjh.model;

public class ProductBean{

    /**
     * The int fields id, single_max and price_range default to 0 when never set, so a missing
     * value cannot be told apart from a real 0.
     */
    private int id;
    /**
     * The String fields default to null until set. Numeric-looking content in them, such as
     * multiple, spread or close1, has to be parsed by the caller.
     */
    private String english_name_abb;
    private String coinname;
    private String icon_url;
    private int single_max;
    private String multiple;
    private String spread;
    private String gg_size;
    private String close1;
    private int price_range;
    private String url;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getEnglish_name_abb() {
        return english_name_abb;
    }

    public void setEnglish_name_abb(String english_name_abb) {
        this.english_name_abb = english_name_abb;
    }

    public String getCoinname() {
        return coinname;
    }

    public void setCoinname(String coinname) {
        this.coinname = coinname;
    }

    public String getIcon_url() {
        return icon_url;
    }

    public void setIcon_url(String icon_url) {
        this.icon_url = icon_url;
    }

    public int getSingle_max() {
        return single_max;
    }

    public void setSingle_max(int single_max) {
        this.single_max = single_max;
    }

    public String getMultiple() {
        return multiple;
    }

    public void setMultiple(String multiple) {
        this.multiple = multiple;
    }

    public String getSpread() {
        return spread;
    }

    public void setSpread(String spread) {
        this.spread = spread;
    }

    public String getGg_size() {
        return gg_size;
    }

    public void setGg_size(String gg_size) {
        this.gg_size = gg_size;
    }

    public String getClose1() {
        return close1;
    }

    public void setClose1(String close1) {
        this.close1 = close1;
    }

    public int getPrice_range() {
        return price_range;
    }

    public void setPrice_range(int price_range) {
        this.price_range = price_range;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    @Override
    public String toString() {
        // String fields are printed in single quotes and null ones as 'null', for example
        // coinname='null'. The int fields are printed bare.
        return "ProductBean{" +
                "id=" + id +
                ", english_name_abb='" + english_name_abb + '\'' +
                ", coinname='" + coinname + '\'' +
                ", icon_url='" + icon_url + '\'' +
                ", single_max=" + single_max +
                ", multiple='" + multiple + '\'' +
                ", spread='" + spread + '\'' +
                ", gg_size='" + gg_size + '\'' +
                ", close1='" + close1 + '\'' +
                ", price_range=" + price_range +
                ", url='" + url + '\'' +
                '}';
    }
}
