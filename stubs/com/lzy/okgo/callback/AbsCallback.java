// Stand-in for the OkGo 2.x library (not served by any registry): the request callback. Order of calls, all on the
// main thread: onBefore, then either onSuccess or onError, then onAfter. convertSuccess runs on the network thread.
package com.lzy.okgo.callback;

import com.lzy.okgo.request.BaseRequest;

import okhttp3.Call;
import okhttp3.Response;

public abstract class AbsCallback<T> {

    /** Before the request is sent. */
    public void onBefore(BaseRequest request) {
    }

    /** Turns the HTTP response into T; runs off the main thread. */
    public abstract T convertSuccess(Response response) throws Exception;

    /** A response other than HTTP 404 or 5xx, converted. */
    public abstract void onSuccess(T t, Call call, Response response);

    /** No response (response is null), HTTP 404 or 5xx (body already buffered), or a conversion failure. */
    public void onError(Call call, Response response, Exception e) {
    }

    /** Always last; t is null on error, e is null on success. */
    public void onAfter(T t, Exception e) {
    }
}
