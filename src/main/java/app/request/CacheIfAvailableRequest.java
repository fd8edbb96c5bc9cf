/*
 * Answers from the cache when an entry is supplied and goes to the network only when none is.
 * start runs on the main handler. onSuccess and onError also post their callbacks there, each
 * followed by onFinish.
 */
package app.request;

import cache.policy.CacheEntry;
import callback.Callback;
import model.HttpResponse;
import params.RequestParams;

/**
 * 说明: 如果有缓存，渠道缓存数据，否则直接请求网络
 */
public class CacheIfAvailableRequest<T> extends BaseRequest<T> {
    public CacheIfAvailableRequest(RequestParams<T> request) {
        super(request);
    }

    @Override
    public void start(final CacheEntry<T> cachedEntry, final Callback<T> callback) {
        this.callback = callback;
        postToMain(new Runnable() {
            @Override
            public void run() {
                // onStart always comes first, before any result or error.
                callback.onStart(request);
                try {
                    // A failure to create the Call is reported with onError alone, without
                    // onFinish.
                    CacheIfAvailableRequest.this.execute();
                } catch (Throwable t) {
                    HttpResponse<T> httpResponse = HttpResponse.error(false, call, null, t);
                    callback.onError(httpResponse);
                    return;
                }
                // With a cached entry, the Call made by execute is never enqueued, and onFinish
                // follows the cache result directly.
                if (cachedEntry != null) {
                    HttpResponse<T> httpResponse = HttpResponse.success(true, cachedEntry.getData(), call, null);
                    callback.onCacheSuccess(httpResponse);
                    callback.onFinish();
                    return;
                }
                enqueue();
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
