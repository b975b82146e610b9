// Stand-in for OkGo's DeleteRequest (com.lzy.okgo, not served): a request sent with the HTTP method DELETE.
package com.lzy.okgo.request;

import com.lzy.okgo.request.base.Request;

public class DeleteRequest<T> extends Request<T, DeleteRequest<T>> {
    public DeleteRequest(String url) {
        super(url, "DELETE");
    }
}
