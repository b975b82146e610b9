// Stand-in for OkGo's OptionsRequest (com.lzy.okgo, not served): a request sent with the HTTP method OPTIONS.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class OptionsRequest<T> extends BodyRequest<T, OptionsRequest<T>> {
    public OptionsRequest(String url) {
        super(url, "OPTIONS");
    }
}
