/*
 * Shared base for one HTTP request strategy on OkHttp. getCacheEntry settles the cache key, the
 * policy and the stored entry. A subclass's start then calls execute to build the single Call and
 * enqueue to send it. enqueue converts responses, writes them to the cache, retries timeouts and
 * passes each outcome to the subclass's onSuccess or onError on OkHttp's callback thread.
 * postToMain moves work to the main handler.
 */
package app.request;

import android.graphics.Bitmap;

import java.io.IOException;
import java.net.SocketTimeoutException;

import cache.policy.CacheEntry;
import cache.policy.CachePolicy;
import http.HttpClient;
import callback.Callback;
import storage.CacheManager;
import errors.Exceptions;
import okhttp3.Call;
import okhttp3.Response;
import okhttp3.Headers;
import model.HttpResponse;
import params.RequestParams;
import util.CacheKeys;
import util.CacheUtils;

/**
 * 说明: 请求基类
 */
public abstract class BaseRequest<T> implements RequestTask<T> {
    protected Call call;
    //是否已经执行
    protected boolean executed;
    /**
     * Read whenever a Call is created; when it is set, the new Call is cancelled instead of sent.
     */
    protected volatile boolean canceled;
    protected RequestParams<T> request;
    //重试次数
    protected volatile int retryCount = 0;
    //回调
    protected Callback<T> callback;
    protected CacheEntry<T> cacheEntry;

    public BaseRequest(RequestParams<T> request) {
        this.request = request;
    }

    private void saveToCache(Headers headers, T data) {
        if (this.request.getCachePolicy() == CachePolicy.NO_CACHE) {
            return;
        }
        if (data instanceof Bitmap) {
            return;
        } //do not handle bitmap
        // A null entry from CacheUtils removes whatever is stored under the key, so the key no
        // longer maps to an older entry.
        CacheEntry<T> entry = CacheUtils.createEntry(headers, data, this.request.getCachePolicy(), this.request.getCacheKey());
        if (entry == null) {
            CacheManager.getInstance().remove(this.request.getCacheKey());
        } else {
            CacheManager.getInstance().put(this.request.getCacheKey(), entry);
        }
    }

    @Override
    public CacheEntry<T> getCacheEntry() {
        // The key and the policy are filled in lazily, so later code never sees them null; the
        // policy defaults to NO_CACHE.
        if (request.getCacheKey() == null) {
            request.setCacheKey(CacheKeys.create(request.getUrl(), request.getCacheParams().key));
        }
        if (request.getCachePolicy() == null) {
            request.setCachePolicy(CachePolicy.NO_CACHE);
        }

        CachePolicy policy = request.getCachePolicy();
        if (policy != CachePolicy.NO_CACHE) {
            cacheEntry = (CacheEntry<T>) CacheManager.getInstance().get(request.getCacheKey());
            CacheUtils.prepare(request, cacheEntry, policy);
            if (cacheEntry != null && cacheEntry.isValid(policy, request.getCacheTime(), System.currentTimeMillis())) {
                cacheEntry.setExpired(true);
            }
        }
        // An entry flagged invalid, or missing data or headers, is dropped, so callers get either
        // a usable entry or null.
        if (cacheEntry != null && (cacheEntry.isInvalid() || cacheEntry.getData() == null || cacheEntry.getHeaders() == null)) {
            cacheEntry = null;
        }
        return cacheEntry;
    }

    public boolean handleNotModified(Call call, Response response) {
        // Hook for subclasses: returning true tells enqueue that the response is fully handled and
        // must not be converted.
        return false;
    }

    public synchronized Call execute() {

        // The method is synchronized, so two threads cannot both create a Call; a second call to
        // execute throws.
        if (executed) throw Exceptions.create("Already executed!");
        executed = true;
        call = request.createCall();
        if (canceled) {
            call.cancel();
        }
        return call;
    }

    protected void enqueue() {
        call.enqueue(new okhttp3.Callback() {
            @Override
            public void onResponse(final Call call, final Response response) {
                int code = response.code();
                // Only 404 and 5xx codes are errors here; other codes, including 304 and the
                // remaining 4xx, reach the hook and the converter.
                if (code == 404 || code >= 500) {
                    HttpResponse<T> httpResponse = HttpResponse.error(false, call, response, Exceptions.unexpectedStatus());
                    onError(httpResponse);
                    return;
                }
                if (handleNotModified(call, response)) return;
                try {
                    final T data = request.getConverter().convertResponse(response);
                    saveToCache(response.headers(), data);
                    HttpResponse<T> httpResponse = HttpResponse.success(false, data, call, response);
                    onSuccess(httpResponse);
                } catch (Throwable t) {
                    HttpResponse<T> httpResponse = HttpResponse.error(false, call, response, t);
                    onError(httpResponse);
                }
            }

            @Override
            public void onFailure(Call call, IOException e) {
                // A timeout is retried with a fresh Call while retryCount is below getMaxRetries;
                // with a limit of 2, the third timeout is reported. The new Call reuses this same
                // callback object.
                if (e instanceof SocketTimeoutException && retryCount < request.getMaxRetries()) {
                    retryCount++;
                    BaseRequest.this.call = request.createCall();
                    if (canceled) {
                        BaseRequest.this.call.cancel();
                    } else {
                        BaseRequest.this.call.enqueue(this);
                    }
                } else {
                    // Failures of cancelled calls are dropped without calling onError.
                    if (!call.isCanceled()) {
                        HttpResponse<T> httpResponse = HttpResponse.error(false, call, null, e);
                        onError(httpResponse);
                    }
                }
            }
        });
    }

    protected void postToMain(Runnable runnable) {
        HttpClient.getInstance().getMainHandler().post(runnable);
    }
}
