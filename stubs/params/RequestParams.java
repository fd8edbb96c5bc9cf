// Stand-in for the unserved HTTP client library (written from its callers in app/request): the state of
// one request that the request strategies read - URL, cache key and policy, retries, converter.
package params;

import java.util.LinkedHashMap;
import java.util.Map;

import cache.policy.CachePolicy;
import callback.Callback;
import okhttp3.Call;
import okhttp3.Headers;

public abstract class RequestParams<T> {
    protected String baseUrl;
    protected String cacheKey;
    protected CachePolicy cachePolicy;
    /** How long a cached reply stays fresh, in ms; -1 = for ever. */
    protected long cacheTime = -1;
    protected int maxRetries;
    protected Callback<T> converter;
    protected final Headers.Builder headerBuilder = new Headers.Builder();
    protected final UrlParams cacheParams = new UrlParams();

    /** The URL parameters; with the URL they make the cache key (and the query string). */
    public static class UrlParams {
        public final Map<String, String> key = new LinkedHashMap<>();
    }

    public String getUrl() {
        return baseUrl;
    }

    public String getCacheKey() {
        return cacheKey;
    }

    public void setCacheKey(String cacheKey) {
        this.cacheKey = cacheKey;
    }

    public CachePolicy getCachePolicy() {
        return cachePolicy;
    }

    public void setCachePolicy(CachePolicy cachePolicy) {
        this.cachePolicy = cachePolicy;
    }

    public long getCacheTime() {
        return cacheTime;
    }

    public UrlParams getCacheParams() {
        return cacheParams;
    }

    public int getMaxRetries() {
        return maxRetries;
    }

    /** The callback that turns the okhttp reply into T. */
    public Callback<T> getConverter() {
        return converter;
    }

    /** Sets a header that the next call sends (replacing one of the same name). */
    public void setHeader(String name, String value) {
        headerBuilder.set(name, value);
    }

    /** A new okhttp call for this request; each retry needs its own. */
    public abstract Call createCall();
}
