/*
 * Keeps cache entries in a concurrent map keyed by string and expires them on one scheduler thread
 * shared by every entry of this cache. A read either records a hit on the entry, which can push
 * out a sliding expiration, or counts a miss; the loader form fills the cache on a miss. A write
 * reuses any existing entry for the key, then resets its expiration and callback. A removal,
 * whether explicit or by timer, takes the entry out of the map, runs its callback, then cancels
 * its timer.
 */
package com.ibm.tsm.gui.cache.impl;

import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.tsm.gui.cache.CacheTimeSpan;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.cache.ICacheEntry;
import com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason;
import com.ibm.tsm.gui.cache.callbacks.ICacheEntryRemovedCallback;

import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.atomic.AtomicInteger;

public class MemoryCache implements ICache {

	private static final int threadPoolSize = 1; // single threaded

	ConcurrentMap<String, CacheEntry> store;
	AtomicInteger missCount;

	/**
	 *	An executor pool for scheduling actions
	 */
	public ScheduledExecutorService scheduler;

	public MemoryCache() {
		store = new ConcurrentHashMap<String, CacheEntry>();
		missCount = new AtomicInteger();
		// A pool of one thread runs all expiration tasks for this cache, so removals by timer
		// happen one at a time.
		scheduler = Executors.newScheduledThreadPool(threadPoolSize, new DaemonThreadFactory("MemoryCacheExpirator"));
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T get(String key) {
		CacheEntry entry = store.get(key);
		if (entry != null) {
			entry.hit();
			return (T) entry.getData();
		}

		miss();

		return null;
	}

	@Override
	public <T> T get(String key, Callable<T> loader) throws Exception {
		return get(key, loader, null, null, null);
	}

	@SuppressWarnings("unchecked")
	@Override
	public <T> T get(String key, Callable<T> loader, CacheTimeSpan absoluteExpiration, CacheTimeSpan slidingExpiration, ICacheEntryRemovedCallback removedCallback) throws Exception {
		CacheEntry entry = store.get(key);
		if (entry != null) {
			entry.hit();
			return (T) entry.getData();
		} 
		
		// No lock is held while the loader runs, so two threads that miss the same key can both
		// call it, and the later put replaces the earlier value. An exception from the loader
		// propagates and nothing is cached.
		miss();

		T value = loader.call();

		// A null result is returned but not cached, so the next call loads again and counts
		// another miss.
		if (value != null) {
			put(key, value, absoluteExpiration, slidingExpiration, removedCallback);
		}

		return value;
	}

	private void checkNulls(String key, Object value) {
		if (key == null) {
			throw new NullPointerException("'key' is null");
		}

		if (value == null) {
			throw new NullPointerException("'value' is null");
		}
	}

	/**
	 *	Stores the value, reusing the existing entry for the key if there is one.
	 */
	private CacheEntry _put(String key, Object value) {
		checkNulls(key, value);

		CacheEntry entry = store.get(key);
		if (entry != null) {
			entry.setData(value);
		} else {
			entry = new CacheEntry(this, key, value);
			// putIfAbsent covers another thread inserting the key after the get. The existing
			// entry then takes the new value, so each key keeps a single entry.
			CacheEntry existing = store.putIfAbsent(key, entry);
			if (existing != null) {
				existing.setData(value);
				entry = existing;
			}
		}

		return entry;
	}

	@Override
	public void put(String key, Object value) {
		put(key, value, null, null, null);
	}

	@Override
	public void put(String key, Object value, CacheTimeSpan absoluteExpiration, CacheTimeSpan slidingExpiration, ICacheEntryRemovedCallback removedCallback) {
		CacheEntry entry = _put(key, value);

		// This check runs after _put, so the value is already stored when the exception is thrown.
		if (absoluteExpiration != null && slidingExpiration != null) {
			throw new IllegalArgumentException("You may not specify both an absolute and a sliding expiration");
		}

		// Both kinds of expiration are cleared first, so a plain put leaves the entry without any
		// timer.
		entry.cancelExpiration();
		entry.setSlidingExpiration(0);

		if (absoluteExpiration != null) {
			entry.scheduleExpiration(absoluteExpiration.getRelative());
		} else if (slidingExpiration != null) {
			entry.setSlidingExpiration(slidingExpiration.getRelative());
		}

		// The callback is replaced even when null, so a plain put drops an earlier callback.
		entry.setRemovedCallback(removedCallback);
	}

	public void remove(String key) {
		remove(key, CacheEntryRemovedReason.Removed);
	}

	protected void remove(String key, CacheEntryRemovedReason reason) {
		// Only the caller that takes the entry out of the map runs the callback. A timer and an
		// explicit remove that race on one key therefore invoke it once.
		CacheEntry entry = store.remove(key);
		if (entry != null) {
			ICacheEntryRemovedCallback callback = entry.getRemovedCallback();
			if (callback != null) {
				callback.invoke(key, entry.getData(), reason);
			}
			entry.cleanup();
		}
	}

	/**
	 * Cancels every timer but runs no removal callbacks.
	 */
	public void clear() {
		for (CacheEntry entry : store.values()) {
			entry.cleanup();
		}
		store.clear();
	}

	public Set<String> keySet() {
		// Returns the map's live key view, which reflects later puts and removals.
		return this.store.keySet();
	}

	@Override
	public ICacheEntry getEntry(String key) {
		return this.store.get(key);
	}

	private void miss() {
		missCount.incrementAndGet();
	}

	@Override
	public int getMissCount() {
		return missCount.get();
	}

	@Override
	public int getEntryCount() {
		return store.size();
	}

}
