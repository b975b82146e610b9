// Stand-in for OkGo's PatchRequest (com.lzy.okgo, not served): a request sent with the HTTP method PATCH.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class PatchRequest<T> extends BodyRequest<T, PatchRequest<T>> {
    public PatchRequest(String url) {
        super(url, "PATCH");
    }
}
