/*
 * Turns an OkGo response body into T with fastjson, by a plain class at first or by a full generic
 * Type set later.
 */
package com.lantaza.framework.library.http.convert;

import com.alibaba.fastjson.JSON;
import com.lzy.okgo.convert.Converter;

import java.lang.reflect.Type;

import okhttp3.Response;

/**
 * 把响应体的 JSON 解析为实体；设置了完整的泛型类型时按该类型解析
 */
public class JsonConverter<T> implements Converter<T> {

    private Type mType;

    public JsonConverter(Class<?> clazz) {
        mType = clazz;
    }

    /**
     * Must be called before conversion; it replaces the class so nested type arguments, as in
     * ResponseResult of some entity, are kept.
     */
    public void setType(Type type) {
        mType = type;
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        return JSON.parseObject(response.body().string(), mType);
    }
}
