// Stand-in for the unserved HTTP client library (written from its callers): one cached reply.
package cache.policy;

import okhttp3.Headers;

public class CacheEntry<T> {
    private final T data;
    private final Headers headers;
    private final long savedAt;
    private boolean expired;

    public CacheEntry(T data, Headers headers, long savedAt) {
        this.data = data;
        this.headers = headers;
        this.savedAt = savedAt;
    }

    /**
     * The freshness check the caller runs before use: true when, under this policy, the entry has
     * outlived cacheTime (ms, negative = never), which the caller then records with setExpired.
     * Under CONDITIONAL the server decides (304), so the entry never expires here.
     */
    public boolean isValid(CachePolicy policy, long cacheTime, long now) {
        if (policy == CachePolicy.CONDITIONAL || cacheTime < 0) {
            return false;
        }
        return savedAt + cacheTime < now;
    }

    public void setExpired(boolean expired) {
        this.expired = expired;
    }

    public boolean isInvalid() {
        return expired;
    }

    public T getData() {
        return data;
    }

    public Headers getHeaders() {
        return headers;
    }
}
