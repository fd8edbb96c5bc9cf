/*
 * Sends the request and treats a 304 Not Modified response as permission to use the stored cache
 * entry. handleNotModified overrides the base hook, so for 304 enqueue skips conversion and
 * caching and the cached data is reported instead. All other responses follow the normal success
 * and error path.
 */
package app.request;

import cache.policy.CacheEntry;
import callback.Callback;
import errors.ErrorFactory;
import okhttp3.Call;
import okhttp3.Response;
import model.HttpResponse;
import params.RequestParams;

/**
 * 说明: 请求网络，服务器返回304时使用缓存数据
 */
public class ConditionalRequest<T> extends BaseRequest<T> {
    public ConditionalRequest(RequestParams<T> request) {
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
                    ConditionalRequest.this.execute();
                } catch (Throwable t) {
                    HttpResponse<T> httpResponse = HttpResponse.error(false, call, null, t);
                    callback.onError(httpResponse);
                    return;
                }
                ConditionalRequest.this.enqueue();
            }
        });
    }

    @Override
    public boolean handleNotModified(Call call, Response response) {
        // Any code other than 304 returns false, so enqueue converts the body as usual.
        if (response.code() != 304) {
            return false;
        }
        // The entry comes from the field set by getCacheEntry; without it a 304 cannot be answered
        // and is reported through ErrorFactory.cacheNotFound for the key.
        if (this.cacheEntry == null) {
            final HttpResponse<T> result = HttpResponse.error(true, call, response, ErrorFactory.cacheNotFound(request.getCacheKey()));
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onError(result);
                    callback.onFinish();
                }
            });
        } else {
            final HttpResponse<T> result = HttpResponse.success(true, cacheEntry.getData(), call, response);
            postToMain(new Runnable() {
                @Override
                public void run() {
                    callback.onCacheSuccess(result);
                    callback.onFinish();
                }
            });
        }
        // Returns true for every 304, with or without cached data, so the base class never
        // converts that response.
        return true;
    }

    @Override
    public void onError(final HttpResponse<T> result) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onError(result);
                callback.onFinish();
            }
        });
    }

    @Override
    public void onSuccess(final HttpResponse<T> result) {
        postToMain(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(result);
                callback.onFinish();
            }
        });
    }
}
