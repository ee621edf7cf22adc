/*
 * Gives subclasses static helpers that run a RetrieveData request for a RetrieveType either
 * directly or through CacheManager.DEFAULT. The getRequestedData overloads fill in defaults step
 * by step: a new RetrieveParms, a one-minute sliding expiration, no absolute expiration and no
 * removal callback. All of them end in the five-argument form. Cached lookups key on the type's
 * cache key for the parameters plus the parameters' key suffix, and they hand the cache the getter
 * to call when it needs a value.
 */
package com.ibm.tsm.gui.logic;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.command.facade.RetrieveData;
import com.ibm.tsm.command.facade.RetrieveParms;
import com.ibm.tsm.command.facade.RetrieveType;
import com.ibm.tsm.gui.cache.CacheManager;
import com.ibm.tsm.gui.cache.CacheTimeSpan;
import com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason;
import com.ibm.tsm.gui.cache.callbacks.ICacheEntryRemovedCallback;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.concurrent.TimeUnit;

public abstract class BaseLogic {

    protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);

    public static final CacheTimeSpan ONE_MINUTE = new CacheTimeSpan(1, TimeUnit.MINUTES);
    public static final CacheTimeSpan TWO_MINUTES = new CacheTimeSpan(2, TimeUnit.MINUTES);
    public static final CacheTimeSpan TEN_MINUTES = new CacheTimeSpan(10, TimeUnit.MINUTES);

    public static final CacheTimeSpan ONE_HOUR = new CacheTimeSpan(1, TimeUnit.HOURS);
    public static final CacheTimeSpan THREE_HOURS = new CacheTimeSpan(3, TimeUnit.HOURS);

    /**
     * Builds a callback that only logs the key and the removal reason, for passing as
     * removedCallback to getRequestedData.
     */
    protected static ICacheEntryRemovedCallback newCacheEntryRemovedLogger() {
        final ICacheEntryRemovedCallback cb = new ICacheEntryRemovedCallback() {
            public void invoke(String key, Object value, CacheEntryRemovedReason reason) {
                logger.logInfo("Cache item: " + key + " removed because: " + reason);
            }
        };
        return cb;
    }
    
    /**
     * Math.random is in [0, 1), so the result runs from 0 to max - 1; with max 10, a draw of 0.97
     * gives floor(9.7) = 9. A max of 0 always gives 0.
     */
    protected static int randomInt(int max) {
    	return (int) Math.floor(Math.random() * max);
    }

    protected static <T> T getRequestedDataNoCache(RetrieveType type) throws Exception {
        return getRequestedDataNoCache(type, null);
    }

    protected static <T> T getRequestedDataNoCache(RetrieveType type, @IgnoreLogging RetrieveParms parms) throws Exception {
    	T result = null;

        // With no parameters a default RetrieveParms is used, and the request runs on the calling
        // thread with no caching.
        if (parms == null) {
            parms = new RetrieveParms();
        }
        RetrieveData<T> getter = new RetrieveData<T>(type, parms);
        result = getter.call();
        return result;
    }

    protected static <T> T getRequestedDataFromCache(RetrieveType type) throws Exception {
        return getRequestedDataFromCache(type, null);
    }

    protected static <T> T getRequestedDataFromCache(RetrieveType type, RetrieveParms parms) throws Exception {
        if (parms == null) {
            parms = new RetrieveParms();
        }
        String key;
        // The key is computed after the null check, so passing null and passing a new default
        // RetrieveParms share one cache entry.
        key = type.getCacheKey(parms);

        RetrieveData<T> getter = new RetrieveData<T>(type, parms);
        key = key + parms.getKeySuffix();
        // No expiration or callback is passed here, so the entry gets whatever this get overload
        // of the cache applies.
        return CacheManager.DEFAULT.get(key, getter);

    }

    protected static <T> T getRequestedData(RetrieveType type) throws Exception {
        return getRequestedData(type, ONE_MINUTE);
    }

    protected static <T> T getRequestedData(RetrieveType type, RetrieveParms parms) throws Exception {
        return getRequestedData(type, parms, ONE_MINUTE);
    }

    protected static <T> T getRequestedData(RetrieveType type, CacheTimeSpan slidingExpiration) throws Exception {
        return getRequestedData(type, slidingExpiration, null);
    }

    protected static <T> T getRequestedData(RetrieveType type, RetrieveParms parms, CacheTimeSpan slidingExpiration) throws Exception {
        return getRequestedData(type, parms, slidingExpiration, null);
    }

    protected static <T> T getRequestedData(RetrieveType type, CacheTimeSpan slidingExpiration,
            ICacheEntryRemovedCallback removedCallback) throws Exception {
        return getRequestedData(type, null, slidingExpiration, removedCallback);
    }

    protected static <T> T getRequestedData(RetrieveType type, RetrieveParms parms, CacheTimeSpan slidingExpiration,
            ICacheEntryRemovedCallback removedCallback) throws Exception {
        return getRequestedData(type, parms, null, slidingExpiration, removedCallback);
    }

    protected static <T> T getRequestedData(RetrieveType type, RetrieveParms parms, CacheTimeSpan absoluteExpiration,
            CacheTimeSpan slidingExpiration, ICacheEntryRemovedCallback removedCallback) throws Exception {

        T result = null;

        if (parms == null) {
            parms = new RetrieveParms();
        }

        String key;
        key = type.getCacheKey(parms);

        RetrieveData<T> getter = new RetrieveData<T>(type, parms);
        key = key + parms.getKeySuffix();
        // The explicit <T> binds the cache's result type to the caller's; the unchecked value is
        // cast where the caller assigns it, so a RetrieveType whose data does not match the
        // expected type fails there with ClassCastException.
        result = CacheManager.DEFAULT.<T> get(key, getter, absoluteExpiration, slidingExpiration, removedCallback);
        return result;
    }

}
