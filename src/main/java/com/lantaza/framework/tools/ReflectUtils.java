/*
 * Returns, as a Class, the first type argument that a class passes to its generic superclass.
 */
package com.lantaza.framework.tools;

import com.lantaza.framework.tools.log.Logger;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;

/**
 * 反射助手
 */
public final class ReflectUtils {

    /**
     * 获取父类泛型类型
     *
     * @param clazz 当前类
     * @return 父类泛型类
     */
    public static Class<? extends Serializable> getSuperGenericClass(Class<?> clazz) {
        // The superclass must be parameterized or this cast throws. A nested parameterized
        // argument, as in Base<Wrapper<Item>>, yields Item, and a failure there is logged and
        // gives null.
        Type type = ((ParameterizedType) clazz.getGenericSuperclass()).getActualTypeArguments()[0];
        if (type instanceof Class)
            return (Class) type;
        try {
            return (Class) ((ParameterizedType) type).getActualTypeArguments()[0];
        } catch (Exception e) {
            Logger.error(e);
        }
        return null;
    }

}
