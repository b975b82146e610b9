/*
 * Converts an OkHttp response into an entity of type T for OkGo requests. The constructor chooses
 * a JSON or a Serializable converter, convertResponse runs it and closes the response, and
 * onSuccess and onCacheSuccess pass only the body on to subclasses. onError additionally shows a
 * toast for timeouts and connection failures.
 */
package com.lantaza.framework.library.callback;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.AbsCallback;
import com.lzy.okgo.convert.Converter;
import com.lantaza.framework.library.http.convert.JsonConverter;
import com.lantaza.framework.library.http.convert.SerializableConverter;
import com.lantaza.framework.tools.ReflectUtils;
import com.lantaza.framework.tools.ToastUtils;

import java.io.Serializable;
import java.lang.reflect.ParameterizedType;
import java.net.ConnectException;
import java.net.SocketTimeoutException;

import okhttp3.Response;

/**
 * 服务端返回实体类的类型转换回调<br/>
 * 支持实体泛型的传递<br/>
 */
public abstract class ResponseCallback<T> extends AbsCallback<T> {

    /**
     * 转换器
     */
    private Converter<T> mConverter;

    public ResponseCallback() {
        this(false);
    }

    /**
     * @param json 是否使用JSON解析,使用JSON时，返回类型必须携带完成的泛型类型，否则可能找不到解析的转换器<br/>
     */
    public ResponseCallback(boolean json) {
        if (json) {
            mConverter = new JsonConverter<>(ReflectUtils.getSuperGenericClass(getClass()));
            // The cast requires the concrete class to extend ResponseCallback directly with a type
            // argument; new ResponseCallback<List<User>>(true){} yields List<User> as the JSON
            // type, while a class without one fails with ClassCastException.
            ParameterizedType type = (ParameterizedType) getClass().getGenericSuperclass();
            ((JsonConverter) mConverter).setType(type.getActualTypeArguments()[0]);
        } else {
            mConverter = new SerializableConverter(ReflectUtils.getSuperGenericClass(getClass()));
        }
    }

    public ResponseCallback(Class<? extends Serializable> clazz) {
        mConverter = new SerializableConverter<T>(clazz);
    }

    @Override
    public T convertResponse(Response response) throws Throwable {
        T t = mConverter.convertResponse(response);
        // The response is closed only after a successful conversion; an exception from the
        // converter propagates first.
        response.close();
        return t;
    }

    @Override
    public final void onSuccess(com.lzy.okgo.model.Response<T> response) {
        // Declared final, so subclasses implement the one-argument onSuccess instead.
        onSuccess(response.body());
    }

    public abstract void onSuccess(T data);

    public void onCacheSuccess(T data) {
    }

    @Override
    public void onCacheSuccess(com.lzy.okgo.model.Response<T> response) {
        onCacheSuccess(response.body());
    }

    @Override
    public void onError(com.lzy.okgo.model.Response<T> response) {
        super.onError(response);
        //服务器请求超时或连接失败
        Throwable throwable = response.getException();
        // A null exception fails both instanceof tests, so only timeouts and connection failures
        // produce a toast, which shows the exception's message.
        if (throwable instanceof SocketTimeoutException || throwable instanceof ConnectException) {
            ToastUtils.makeToast(OkGo.getInstance().getContext(), throwable.getMessage()).show();
        }
    }
}
