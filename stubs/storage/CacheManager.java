// Stand-in for the unserved HTTP client library (written from its callers): the reply cache, kept in
// memory for the life of the process.
package storage;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import cache.policy.CacheEntry;

public class CacheManager {
    private static final CacheManager INSTANCE = new CacheManager();
    private final Map<String, CacheEntry<?>> entries = new ConcurrentHashMap<>();

    public static CacheManager getInstance() {
        return INSTANCE;
    }

    public CacheEntry<?> get(String key) {
        return key == null ? null : entries.get(key);
    }

    public void put(String key, CacheEntry<?> entry) {
        if (key != null && entry != null) {
            entries.put(key, entry);
        }
    }

    public void remove(String key) {
        if (key != null) {
            entries.remove(key);
        }
    }
}
