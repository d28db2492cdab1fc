// Stand-in for the OkGo 2.x library (not served by any registry): cache modes. Only NO_CACHE is used by the app,
// and this stand-in never caches, whatever mode is set.
package com.lzy.okgo.cache;

public enum CacheMode {
    NO_CACHE,
    DEFAULT,
    REQUEST_FAILED_READ_CACHE,
    IF_NONE_CACHE_REQUEST,
    FIRST_CACHE_THEN_REQUEST
}
