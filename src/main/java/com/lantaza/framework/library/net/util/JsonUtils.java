/*
 * Classifies text by parsing it fully with fastjson and checking the type of the root value.
 */
package com.lantaza.framework.library.net.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

/**
 * JSON 工具
 */
public final class JsonUtils {

    /**
     * JSON 文本的类型
     */
    public enum JsonType {
        JSON_TYPE_OBJECT,
        JSON_TYPE_ARRAY,
        JSON_TYPE_ERROR
    }

    /**
     * 判断文本是 JSON 对象、JSON 数组还是都不是
     *
     * @param json 文本
     * @return 类型；不是对象或数组（或无法解析）时为 JSON_TYPE_ERROR
     */
    public static JsonType getJsonType(String json) {
        try {
            // A full parse, not a first-character test, so truncated text such as an unclosed
            // brace is reported as an error.
            Object value = JSON.parse(json);
            if (value instanceof JSONObject) {
                return JsonType.JSON_TYPE_OBJECT;
            }
            if (value instanceof JSONArray) {
                return JsonType.JSON_TYPE_ARRAY;
            }
        } catch (Exception e) {
            // not JSON
        }
        // Also reached for scalars such as 42 or a quoted string, and for null or empty input,
        // whether parse returns null or throws.
        return JsonType.JSON_TYPE_ERROR;
    }
}
