/*
 * Delivers a supplied cached entry first and then always fetches from the network. The callback
 * can therefore see onCacheSuccess followed by onSuccess or onError. onFinish arrives once, after
 * the network result.
 */
package app.request;

import cache.policy.CacheEntry;
import callback.Callback;
import model.HttpResponse;
import params.RequestParams;

/**
 * 说明: 如果有缓存，先返回缓存数据，然后再发起HTTP请求进行数据获取
 */
public class CacheThenNetworkRequest<T> extends BaseRequest<T> {
    public CacheThenNetworkRequest(RequestParams<T> request) {
        super(request);
    }

    @Override
    public void start(final CacheEntry<T> cachedEntry, final Callback<T> callback) {
        this.callback = callback;
        postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onStart(request);
                try {
                    CacheThenNetworkRequest.this.execute();
                } catch (Throwable t) {
                    // If the Call cannot be created, neither the cached data nor onFinish is
                    // delivered.
                    HttpResponse<T> httpResponse = HttpResponse.error(false, call, null, t);
                    callback.onError(httpResponse);
                    return;
                }

                if (cachedEntry != null) {
                    HttpResponse<T> httpResponse = HttpResponse.success(true, cachedEntry.getData(), call, null);
                    // No onFinish here: the request is still running, and onFinish follows the
                    // network outcome.
                    callback.onCacheSuccess(httpResponse);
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
