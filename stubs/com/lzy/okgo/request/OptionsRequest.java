// Stand-in for OkGo's OptionsRequest (com.lzy.okgo, not served): a request sent with the HTTP method OPTIONS.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class OptionsRequest<T> extends Request<T, OptionsRequest<T>> {
    public OptionsRequest(String url) {
        super(url, "OPTIONS");
    }
}
