// Stand-in for the unserved HTTP client library (written from its callers): errors about the cache.
package errors;

public class ErrorFactory {

    /** The server answered 304 but no cached copy exists under key. */
    public static Throwable cacheNotFound(String key) {
        return new IllegalStateException("304 Not Modified but nothing cached for " + key);
    }
}
