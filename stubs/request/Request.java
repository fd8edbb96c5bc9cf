// Stand-in for the unserved HTTP client library (written from its callers): a request being built
// (URL, tag, headers, parameters, retries) and run through the strategy its cache policy names.
package request;

import java.util.Map;

import app.request.CacheIfAvailableRequest;
import app.request.CacheOnErrorRequest;
import app.request.CacheThenNetworkRequest;
import app.request.ConditionalRequest;
import app.request.NetworkOnlyRequest;
import app.request.RequestTask;
import cache.policy.CachePolicy;
import callback.Callback;
import http.HttpClient;
import okhttp3.Call;
import okhttp3.RequestBody;
import params.RequestParams;
import util.CacheKeys;

@SuppressWarnings({"unchecked", "rawtypes"})
public abstract class Request<T, R extends Request> extends RequestParams<T> {
    /** The URL sent, i.e. the base URL with the parameters. */
    protected String url;
    protected Object tag;

    public Request(String url) {
        this.baseUrl = url;
        this.url = url;
    }

    public R tag(Object tag) {
        this.tag = tag;
        return (R) this;
    }

    public R headers(String name, String value) {
        setHeader(name, value);
        return (R) this;
    }

    public R params(Map<String, String> params) {
        if (params != null) {
            cacheParams.key.putAll(params);
        }
        return (R) this;
    }

    /** Retries after a timeout; returns the request as the type it is assigned to. */
    public <S extends Request> S retryCount(int count) {
        this.maxRetries = count;
        return (S) this;
    }

    protected abstract RequestBody generateRequestBody();

    public abstract okhttp3.Request buildRequest(RequestBody body);

    protected okhttp3.Request.Builder newRequestBuilder(RequestBody body) {
        return new okhttp3.Request.Builder().headers(headerBuilder.build());
    }

    @Override
    public Call createCall() {
        url = CacheKeys.create(baseUrl, cacheParams.key);
        return HttpClient.getInstance().getOkHttpClient().newCall(buildRequest(generateRequestBody()));
    }

    /** Sends the request; the callback converts the reply and hears the result on the main thread. */
    public void execute(Callback callback) {
        this.converter = callback;
        RequestTask<T> task;
        if (cachePolicy == CachePolicy.CONDITIONAL) {
            task = new ConditionalRequest<>(this);
        } else if (cachePolicy == CachePolicy.CACHE_ON_ERROR) {
            task = new CacheOnErrorRequest<>(this);
        } else if (cachePolicy == CachePolicy.CACHE_IF_AVAILABLE) {
            task = new CacheIfAvailableRequest<>(this);
        } else if (cachePolicy == CachePolicy.CACHE_THEN_NETWORK) {
            task = new CacheThenNetworkRequest<>(this);
        } else {
            task = new NetworkOnlyRequest<>(this);
        }
        task.start(task.getCacheEntry(), callback);
    }
}
