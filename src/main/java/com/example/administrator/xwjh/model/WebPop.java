/*
 * Read-only pair of a display name and a numeric id, both set once in the constructor and exposed
 * through getters.
 */
package com.example.administrator.xwjh.model;

/**
 * 交易对弹窗的一项：交易对名称和id
 */
public class WebPop {
    private String name;
    private int id;

    public WebPop(String name, int id) {
        this.name = name;
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public int getId() {
        return id;
    }
}
