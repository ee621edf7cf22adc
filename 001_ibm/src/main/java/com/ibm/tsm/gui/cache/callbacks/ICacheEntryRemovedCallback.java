/*
 * Notified with the key, the cached value and the reason an entry left the cache.
 */
package com.ibm.tsm.gui.cache.callbacks;

public interface ICacheEntryRemovedCallback {
	public void invoke(String key, Object value, CacheEntryRemovedReason reason);
}
