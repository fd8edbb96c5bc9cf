/*
 * Contract for one request strategy: getCacheEntry looks up cached data, start runs the request,
 * and onSuccess and onError receive the results.
 */
package app.request;

import cache.policy.CacheEntry;
import callback.Callback;
import model.HttpResponse;

/**
 * 说明: 请求执行接口
 */
public interface RequestTask<T> {
    void start(CacheEntry<T> entry, Callback<T> callback);
    CacheEntry<T> getCacheEntry();
    void onError(HttpResponse<T> error);
    void onSuccess(HttpResponse<T> response);
}
