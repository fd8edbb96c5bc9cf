/*
 * Asks the network first in every case and falls back to cached data only when the request fails.
 * start executes and enqueues the Call on the main handler, and a success goes straight to
 * onSuccess.
 */
package app.request;

import cache.policy.CacheEntry;
import callback.Callback;
import model.HttpResponse;
import params.RequestParams;

/**
 * 说明: 先请求网络，当请求失败后使用缓存
 */
public class CacheOnErrorRequest<T> extends BaseRequest<T> {
    public CacheOnErrorRequest(RequestParams<T> request) {
        super(request);
    }

    @Override
    public void start(final CacheEntry<T> cacheEntry, final Callback<T> callback) {
        this.callback = callback;
        postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(request);
                try {
                    CacheOnErrorRequest.this.execute();
                } catch (Throwable t) {
                    HttpResponse<T> httpResponse = HttpResponse.error(false, call, null, t);
                    callback.onError(httpResponse);
                    return;
                }
                enqueue();
            }
        });
    }

    @Override
    public void onError(final HttpResponse<T> error) {
        // On failure with a cached entry, the caller gets onCacheSuccess carrying the cached data
        // plus the failed call and response; enqueue passes a null response for I/O failures.
        if (cacheEntry != null) {
            final HttpResponse<T> result = HttpResponse.success(true, cacheEntry.getData(), error.getCall(), error.getResponse());
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(result);
                    callback.onFinish();
                }
            });
            // Returning here keeps the error from reaching the callback once cached data has been
            // delivered.
            return;
        } else {
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(error);
                    callback.onFinish();
                }
            });
        }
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
