/*
 * Read-only pair of a display name and a type string, both set once in the constructor and only
 * exposed through getters.
 */
package com.example.administrator.xwjh.model;

/**
 * 列表弹窗的一项：显示的名称和它代表的K线周期
 */
public class ListPopUp {
    private String name;
    private String type;

    public ListPopUp(String name, String type) {
        this.name = name;
        this.type = type;
    }

    public String getName() {
        return name;
    }

    public String getType() {
        return type;
    }
}
