// Stand-in for the unserved HTTP client library (written from its callers): what a reply may be cached
// as, and the conditional headers a request sends for its cached copy.
package util;

import cache.policy.CacheEntry;
import cache.policy.CachePolicy;
import okhttp3.Headers;
import params.RequestParams;

public class CacheUtils {

    /** null when the reply must not be cached: no-store, or under CONDITIONAL no-cache or nothing to validate with. */
    public static <T> CacheEntry<T> createEntry(Headers headers, T data, CachePolicy policy, String key) {
        String control = headers == null ? null : headers.get("Cache-Control");
        if (control != null && control.contains("no-store")) {
            return null;
        }
        if (policy == CachePolicy.CONDITIONAL && (control != null && control.contains("no-cache")
                || headers == null || headers.get("ETag") == null && headers.get("Last-Modified") == null)) {
            return null;
        }
        return new CacheEntry<>(data, headers, System.currentTimeMillis());
    }

    /** Under CONDITIONAL, asks the server to answer 304 when the cached copy is still current. */
    public static <T> void prepare(RequestParams<T> request, CacheEntry<T> entry, CachePolicy policy) {
        if (policy != CachePolicy.CONDITIONAL || entry == null || entry.getHeaders() == null) {
            return;
        }
        String etag = entry.getHeaders().get("ETag");
        String lastModified = entry.getHeaders().get("Last-Modified");
        if (etag != null) {
            request.setHeader("If-None-Match", etag);
        }
        if (lastModified != null) {
            request.setHeader("If-Modified-Since", lastModified);
        }
    }
}
