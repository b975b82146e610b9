// Stand-in for OkGo's TraceRequest (com.lzy.okgo, not served): a request sent with the HTTP method TRACE.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class TraceRequest<T> extends Request<T, TraceRequest<T>> {
    public TraceRequest(String url) {
        super(url, "TRACE");
    }
}
