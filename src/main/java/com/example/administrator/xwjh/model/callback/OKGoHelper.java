/*
 * Fluent wrapper around an OkGo request. A static factory picks the HTTP method, and the params
 * overloads collect values into one shared map. addFile and addUrlParams act on the request at
 * once. execute turns the map into a single encrypted field, attaches it as a JSON body or as
 * plain parameters, and passes the callback to OkGo. mMultipart, set by addFile, chooses between
 * the two forms. Parameters added after execute are never sent.
 */
package com.example.administrator.xwjh.model.callback;

import com.lzy.okgo.callback.Callback;
import com.lzy.okgo.request.DeleteRequest;
import com.lzy.okgo.request.GetRequest;
import com.lzy.okgo.request.HeadRequest;
import com.lzy.okgo.request.OptionsRequest;
import com.lzy.okgo.request.PatchRequest;
import com.lzy.okgo.request.PostRequest;
import com.lzy.okgo.request.PutRequest;
import com.lzy.okgo.request.TraceRequest;
import com.lzy.okgo.request.base.BodyRequest;
import com.lzy.okgo.request.base.Request;
import com.lantaza.framework.library.localeutil.AesCipher;
import com.lantaza.framework.tools.log.Logger;

import java.io.File;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Builder that collects parameters in a map. Nothing is put on the request until execute, when the
 * whole map is sent encrypted: as a JSON body, or as parameters beside files or without a body.
 */
public class OKGoHelper<T> {
    /**
     * Values of mixed types share one map, and a later call with the same key replaces the earlier
     * value.
     */
    private HashMap<String, Object> mHashMap = new HashMap<>();
    /**
     * Captured at construction, so the timestamp sent is when the helper was created, not when
     * execute runs.
     */
    private Date mDate = new Date();
    private Request mRequest;
    private boolean mMultipart;

    private OKGoHelper(Request request) {
        this.mRequest = request;
    }

    public static <T> OKGoHelper<T> get(String url) {
        return new OKGoHelper<>(new GetRequest<T>(url));
    }

    public static <T> OKGoHelper<T> post(String url) {
        return new OKGoHelper<>(new PostRequest<T>(url));
    }

    public static <T> OKGoHelper<T> put(String url) {
        return new OKGoHelper<>(new PutRequest<T>(url));
    }

    public static <T> OKGoHelper<T> head(String url) {
        return new OKGoHelper<>(new HeadRequest<T>(url));
    }

    public static <T> OKGoHelper<T> delete(String url) {
        return new OKGoHelper<>(new DeleteRequest<T>(url));
    }

    public static <T> OKGoHelper<T> options(String url) {
        return new OKGoHelper<>(new OptionsRequest<T>(url));
    }

    public static <T> OKGoHelper<T> patch(String url) {
        return new OKGoHelper<>(new PatchRequest<T>(url));
    }

    public static <T> OKGoHelper<T> trace(String url) {
        return new OKGoHelper<>(new TraceRequest<T>(url));
    }

    public OKGoHelper<T> params(Map<String, String> params) {
        // Entries from the map overwrite keys already collected.
        mHashMap.putAll(params);
        return this;
    }

    public OKGoHelper<T> params(String key, String value) {
        mHashMap.put(key, value);
        return this;
    }

    public OKGoHelper<T> params(String key, Integer value) {
        mHashMap.put(key, value);
        return this;
    }

    public OKGoHelper<T> params(String key, Float value) {
        mHashMap.put(key, value);
        return this;
    }

    public OKGoHelper<T> params(String key, Double value) {
        mHashMap.put(key, value);
        return this;
    }


    public OKGoHelper<T> params(String key, Long value) {
        mHashMap.put(key, value);
        return this;
    }

    /**
     * The char is stored boxed as a Character.
     */
    public OKGoHelper<T> params(String key, char value) {
        mHashMap.put(key, value);
        return this;
    }

    public OKGoHelper<T> params(String key, Boolean value) {
        mHashMap.put(key, value);
        return this;
    }

    /**
     * Casts the request to BodyRequest, so this throws ClassCastException on a request type that
     * is not one. It also forces the non-JSON path in jsonBody.
     */
    public OKGoHelper<T> addFile(String key, List<File> values) {
        ((BodyRequest) this.mRequest).isMultipart(true).addFileParams(key, values);
        this.mMultipart = true;
        return this;
    }

    public OKGoHelper<T> params(String key, List<Integer> items) {
        mHashMap.put(key, items);
        return this;
    }

    public OKGoHelper<T> addUrlParams(String key, List<String> values) {
        // URL parameters go straight to the request, bypass the map and are not part of the
        // encrypted payload.
        mRequest.addUrlParams(key, values);
        return this;
    }

    public void execute(Callback<T> callback) {
        // jsonBody rewrites the map, so call execute once per helper.
        jsonBody();
        // OkGo delivers the result through the given callback.
        mRequest.execute(callback);
    }

    // Adds a timestamp, AES-encrypts all parameters and sends them as the JSON field "send"
    private OKGoHelper<T> jsonBody() {
        // Milliseconds become whole seconds, zero-padded to 10 digits: 5,000 ms gives 5, which is
        // sent as "0000000005".
        long mTime = mDate.getTime();
        long mTimeNew = mTime / 1000;
        String time = String.format("%010d", mTimeNew);
        mHashMap.put("timestamp", time);
        // The timestamp is added before serializing, so it ends up inside the encrypted text.
        JSONObject jsonObject = new JSONObject(mHashMap);
        String sendAES= null;
        try {
            sendAES = AesCipher.encrypt(jsonObject.toString());
            // Logs the decrypted plaintext at debug level, which confirms the round trip.
            Logger.debug("sendAES",AesCipher.decrypt(sendAES));
            // The map is cleared only after encryption succeeds. If encrypt throws, the original
            // parameters and the timestamp stay in the map and are sent unencrypted.
            mHashMap.clear();
            mHashMap.put("send",sendAES);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // On success the body is {"send": <encrypted parameter JSON>}. GET, HEAD and TRACE have no
        // body, and a multipart body carries the files: there the same fields go as parameters.
        if (mRequest instanceof BodyRequest && !mMultipart) {
            ((BodyRequest) mRequest).upJson(new JSONObject(mHashMap).toString());
        } else {
            // Each value is sent as its String.valueOf text, so a list arrives in its toString
            // form.
            for (Map.Entry<String, Object> entry : mHashMap.entrySet()) {
                mRequest.params(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        return this;
    }
}
