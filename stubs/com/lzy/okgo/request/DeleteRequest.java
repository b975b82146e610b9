// Stand-in for OkGo's DeleteRequest (com.lzy.okgo, not served): a request sent with the HTTP method DELETE.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.BodyRequest;

public class DeleteRequest<T> extends BodyRequest<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url, "DELETE");
    }
}
