// Stand-in for the unserved HTTP client library (written from its callers): which request strategy
// (app/request) a request runs with.
package cache.policy;

public enum CachePolicy {
    /** Network only, nothing stored (NetworkOnlyRequest). */
    NO_CACHE,
    /** Network; a 304 reply is answered from the cache (ConditionalRequest). */
    CONDITIONAL,
    /** Network; the cache when it fails (CacheOnErrorRequest). */
    CACHE_ON_ERROR,
    /** The cache if present, else the network (CacheIfAvailableRequest). */
    CACHE_IF_AVAILABLE,
    /** The cache first, then the network (CacheThenNetworkRequest). */
    CACHE_THEN_NETWORK
}
