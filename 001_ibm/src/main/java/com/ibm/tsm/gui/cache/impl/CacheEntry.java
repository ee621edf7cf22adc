/*
 * Holds one cached value with its timestamps and hit count, and owns the timer that removes it
 * from its MemoryCache. An expiration is a task on the cache's scheduler that calls the cache's
 * remove with the Expired reason. Scheduling a new task cancels the pending one first, and a
 * sliding expiration is rescheduled on every hit.
 */
package com.ibm.tsm.gui.cache.impl;

import com.ibm.tsm.gui.cache.ICacheEntry;
import com.ibm.tsm.gui.cache.callbacks.CacheEntryRemovedReason;
import com.ibm.tsm.gui.cache.callbacks.ICacheEntryRemovedCallback;

import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CacheEntry implements ICacheEntry {

	private MemoryCache cache;

	private String key;
	long creation;
	long lastAccess;
	long lastUpdate;
	/**
	 * The sliding window in ms; 0 means there is no sliding expiration.
	 */
	long slidingExpiration;
	Long expiration;
	private ScheduledFuture expirationAction;
	volatile Object data;
	volatile int hitCount;
	ICacheEntryRemovedCallback removedCallback;

	/**
	 *	Create a cache entry
	 */
	protected CacheEntry(MemoryCache cache, String key, Object data) {
		this.cache = cache;
		this.key = key;
		this.data = data;
		long ticks = System.currentTimeMillis();
		this.lastAccess = ticks;
		this.lastUpdate = ticks;
		this.creation = ticks;
		this.expiration = null;
	}

	public long getCreation() {
		return creation;
	}

	@Override
	public Long getExpiration() {
		return expiration;
	}

	/**
	 *	Call to cancel an expiration schedule.
	 */
	public synchronized void cancelExpiration() {
		expiration = null;
		if (expirationAction != null) {
			// cancel(false) lets a removal task that is already running finish instead of
			// interrupting it.
			expirationAction.cancel(false);
			expirationAction = null;
		}
	}

	/**
	 *	Schedule an expiration, relative to now.
	 */
	protected synchronized void scheduleExpiration(long relativeMs) {
		cancelExpiration();
		// The absolute deadline; for example, a clock of 1000 plus 500 gives 1500, which
		// getExpiration later reports.
		expiration = System.currentTimeMillis() + relativeMs;
		expirationAction = cache.scheduler.schedule(new Runnable() {

			@Override
			public void run() {
				cache.remove(key, CacheEntryRemovedReason.Expired);
			}
		}, relativeMs, TimeUnit.MILLISECONDS);
	}

	public long getLastAccess() {
		return lastAccess;
	}

	@Override
	public long getLastUpdate() {
		return lastUpdate;
	}

	public Object getData() {
		return data;
	}

	public void setData(Object newData) {
		data = newData;
		lastUpdate = System.currentTimeMillis();
	}

	public int getHitCount() {
		return hitCount;
	}

	/**
	 * Records an access and restarts a sliding expiration, if any.
	 */
	public synchronized void hit() {
		hitCount++;
		lastAccess = System.currentTimeMillis();
		// Each hit pushes the deadline out by the full window from the time of the hit.
		if (slidingExpiration != 0) {
			scheduleExpiration(slidingExpiration);
		}
	}

	public void setRemovedCallback(ICacheEntryRemovedCallback removedCallback) {
		this.removedCallback = removedCallback;
	}

	public ICacheEntryRemovedCallback getRemovedCallback() {
		return removedCallback;
	}

	/**
	 * @param relativeMs sliding expiration in ms, 0 to disable
	 */
	public void setSlidingExpiration(long relativeMs) {
		slidingExpiration = relativeMs;
		// A zero or negative value only records the window and schedules nothing.
		if (relativeMs > 0) {
			scheduleExpiration(relativeMs);
		}
	}

	/**
	 *	Cancels any pending expiration.
	 */
	public void cleanup() {
		cancelExpiration();
	}

}
