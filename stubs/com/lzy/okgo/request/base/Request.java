// Stand-in for OkGo's Request (com.lzy.okgo, not served): collects url, params and body, sends them with the OkGo client and drives the callback.
package com.lzy.okgo.request.base;

import android.os.Handler;
import android.os.Looper;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.model.Response;

import java.io.File;
import java.io.IOException;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;

import okhttp3.Call;
import okhttp3.FormBody;
import okhttp3.HttpUrl;
import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import okhttp3.internal.http.HttpMethod;

public abstract class Request<T, R extends Request> {
    private static final MediaType MEDIA_TYPE_JSON = MediaType.get("application/json;charset=utf-8");
    private static final MediaType MEDIA_TYPE_FILE = MediaType.get("application/octet-stream");
    private static final Handler MAIN = new Handler(Looper.getMainLooper());

    private final String url;
    private final String method;
    private final LinkedHashMap<String, String> params = new LinkedHashMap<>();
    private final LinkedHashMap<String, List<String>> urlParams = new LinkedHashMap<>();
    protected boolean isMultipart;
    protected String json;
    protected final LinkedHashMap<String, List<File>> files = new LinkedHashMap<>();

    protected Request(String url, String method) {
        this.url = url;
        this.method = method;
    }

    @SuppressWarnings("unchecked")
    public R params(String key, String value) {
        // A null key or value is left out of the request (a symbol not yet known is simply not sent).
        if (key != null && value != null) {
            params.put(key, value);
        }
        return (R) this;
    }

    /** These values always go into the url's query, whatever the method. */
    @SuppressWarnings("unchecked")
    public R addUrlParams(String key, List<String> values) {
        urlParams.put(key, values);
        return (R) this;
    }

    /**
     * Sends the request asynchronously. onStart runs on the main thread before anything is read,
     * so a cancelAll there cancels this call too; convertResponse runs on okhttp's worker thread,
     * then onSuccess or onError and onFinish run on the main thread.
     */
    public void execute(final Callback<T> callback) {
        final Call call = OkGo.getInstance().getOkHttpClient().newCall(build());
        final CountDownLatch started = new CountDownLatch(1);
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onFailure(Call call, IOException e) {
                // A failed call goes straight to onError, while OkGo first retries timed-out calls
                // up to its retry count.
                await(started);
                deliver(callback, Response.<T>error(e));
            }

            @Override
            public void onResponse(Call call, okhttp3.Response response) {
                await(started);
                Response<T> result;
                try {
                    if (call.isCanceled()) {
                        throw new IOException("Canceled");
                    }
                    // Any status outside 2xx is an error here, while OkGo sends only 404 and 5xx
                    // to onError and lets other codes reach convertResponse.
                    if (!response.isSuccessful()) {
                        throw new IOException("HTTP " + response.code() + " " + response.message());
                    }
                    result = Response.success(callback.convertResponse(response));
                } catch (Throwable e) {
                    result = Response.error(e);
                } finally {
                    response.close();
                }
                deliver(callback, result);
            }
        });
        Runnable start = new Runnable() {
            @Override
            public void run() {
                try {
                    callback.onStart(Request.this);
                } finally {
                    started.countDown();
                }
            }
        };
        if (Looper.myLooper() == Looper.getMainLooper()) {
            start.run();
        } else {
            MAIN.post(start);
        }
    }

    private okhttp3.Request build() {
        HttpUrl.Builder urlBuilder = HttpUrl.get(url).newBuilder();
        for (Map.Entry<String, List<String>> entry : urlParams.entrySet()) {
            for (String value : entry.getValue()) {
                urlBuilder.addQueryParameter(entry.getKey(), value);
            }
        }
        RequestBody body = null;
        if (HttpMethod.permitsRequestBody(method)) {
            body = buildBody();
        } else {
            for (Map.Entry<String, String> entry : params.entrySet()) {
                urlBuilder.addQueryParameter(entry.getKey(), entry.getValue());
            }
        }
        okhttp3.Request.Builder builder = new okhttp3.Request.Builder().url(urlBuilder.build());
        for (Map.Entry<String, String> header : OkGo.getInstance().getCommonHeaders().getHeaders().entrySet()) {
            builder.header(header.getKey(), header.getValue());
        }
        return builder.method(method, body).build();
    }

    private RequestBody buildBody() {
        if (json != null) {
            return RequestBody.create(MEDIA_TYPE_JSON, json);
        }
        if (isMultipart) {
            MultipartBody.Builder multipart = new MultipartBody.Builder().setType(MultipartBody.FORM);
            for (Map.Entry<String, String> entry : params.entrySet()) {
                multipart.addFormDataPart(entry.getKey(), entry.getValue());
            }
            for (Map.Entry<String, List<File>> entry : files.entrySet()) {
                for (File file : entry.getValue()) {
                    multipart.addFormDataPart(entry.getKey(), file.getName(), RequestBody.create(MEDIA_TYPE_FILE, file));
                }
            }
            return multipart.build();
        }
        FormBody.Builder form = new FormBody.Builder();
        for (Map.Entry<String, String> entry : params.entrySet()) {
            form.add(entry.getKey(), entry.getValue());
        }
        return form.build();
    }

    private static void await(CountDownLatch started) {
        try {
            started.await();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }

    private static <T> void deliver(final Callback<T> callback, final Response<T> result) {
        MAIN.post(new Runnable() {
            @Override
            public void run() {
                try {
                    if (result.getException() == null) {
                        callback.onSuccess(result);
                    } else {
                        callback.onError(result);
                    }
                } finally {
                    callback.onFinish();
                }
            }
        });
    }
}
