// Stand-in for OkGo's BodyRequest (com.lzy.okgo, not served): the requests that carry a body (POST, PUT, PATCH, DELETE, OPTIONS).
package com.lzy.okgo.request.base;

import java.io.File;
import java.util.List;

public abstract class BodyRequest<T, R extends BodyRequest> extends Request<T, R> {
    protected BodyRequest(String url, String method) {
        super(url, method);
    }

    @SuppressWarnings("unchecked")
    public R isMultipart(boolean isMultipart) {
        this.isMultipart = isMultipart;
        return (R) this;
    }

    /** The body becomes this JSON text, in place of the params and files. */
    @SuppressWarnings("unchecked")
    public R upJson(String json) {
        this.json = json;
        return (R) this;
    }

    /** Files sent as parts of a multipart body, beside the params. */
    @SuppressWarnings("unchecked")
    public R addFileParams(String key, List<File> files) {
        // Files are sent only after isMultipart(true), while OkGo switches to a multipart body by
        // itself once files are added.
        this.files.put(key, files);
        return (R) this;
    }
}
