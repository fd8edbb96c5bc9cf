/*
 * Ignores any cached entry and reports only the network result. start posts to the main handler,
 * calls onStart, builds the Call with execute and enqueues it. onSuccess and onError post the
 * result followed by onFinish.
 */
package app.request;

import cache.policy.CacheEntry;
import callback.Callback;
import model.HttpResponse;
import params.RequestParams;

/**
 * 说明: 不回调缓存数据,只会直接发起HTTP请求
 */
public class NetworkOnlyRequest<T> extends BaseRequest<T> {
    public NetworkOnlyRequest(RequestParams<T> request) {
        super(request);
    }

    @Override
    public void start(CacheEntry<T> entry, Callback<T> callback) {
        this.callback = callback;
        postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(request);
                try {
                    NetworkOnlyRequest.this.execute();
                } catch (Throwable t) {
                    // If creating the Call throws, only onError is sent, with no onFinish.
                    HttpResponse<T> httpResponse = HttpResponse.error(false, call, null, t);
                    callback.onError(httpResponse);
                    return;
                }
                NetworkOnlyRequest.this.enqueue();
            }
        });
    }

    @Override
    public void onError(final HttpResponse<T> error) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(error);
                callback.onFinish();
            }
        });
    }

    @Override
    public void onSuccess(final HttpResponse<T> response) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(response);
                callback.onFinish();
            }
        });
    }

}
