/*
 * Carries a string key and a value of any type as an event. Both fields start null and are filled
 * through the setters or create. Java serialization of an instance succeeds only if the value is
 * serializable as well.
 */
package com.lantaza.framework.library.events;

import java.io.Serializable;

/**
 * 依赖于EventBus框架的事件交互实体类
 */
public class KeyValuePair<T> implements Serializable {
    private String key;
    private T value;

    /**
     * 获取Key
     *
     * @return key
     */
    public String getKey() {
        return key;
    }

    /**
     * 设置Key
     *
     * @param key key
     */
    public void setKey(String key) {
        this.key = key;
    }

    /**
     * 获取Value
     *
     * @return value
     */
    public T getValue() {
        return value;
    }

    /**
     * 设置Value
     *
     * @param value value
     */
    public void setValue(T value) {
        this.value = value;
    }

    /**
     * Returns the raw type, so getValue on the result yields Object and callers must cast it; a
     * null key or value is stored as given.
     */
    public static <T> KeyValuePair create(String key, T value) {
        KeyValuePair keyValuePair = new KeyValuePair();
        keyValuePair.setKey(key);
        keyValuePair.setValue(value);
        return keyValuePair;
    }
}
