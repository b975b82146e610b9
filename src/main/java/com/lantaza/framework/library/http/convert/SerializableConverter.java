/*
 * Parses an OkGo response body into the given Serializable class with fastjson and casts it to T
 * unchecked, so a mismatched T fails only where the result is used.
 */
package com.lantaza.framework.library.http.convert;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.convert.Converter;

import java.io.Serializable;

import okhttp3.Response;

/**
 * 把响应体的 JSON 解析为 Serializable 实体，未声明类型的字段得到 fastjson 的 JSONObject / JSONArray
 */
public class SerializableConverter<T> implements Converter<T> {

    private Class<? extends Serializable> mClass;

    public SerializableConverter(Class<? extends Serializable> clazz) {
        mClass = clazz;
    }

    @Override
    @SuppressWarnings("unchecked")
    public T convertResponse(Response response) throws Throwable {
        // string reads the whole body and closes it, so each response can be converted only once.
        return (T) JSON.parseObject(response.body().string(), mClass);
    }
}
