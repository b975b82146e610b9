/*
 * Generic envelope of code, message and data, with a getter and setter for each so parsers can
 * fill it; declaring Serializable makes the whole object serializable only when data is.
 */
package com.example.administrator.xwjh.model.callback;

import java.io.Serializable;

/**
 * 接口返回的统一结构：code 为 0 表示成功，data 保持解析出的原样（JSONObject、JSONArray 或其他值）
 */
public class ResponseResult<T> implements Serializable {
    private int code;
    private String message;
    private T data;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
