package com.ibm.tsm.gui.cache;

import com.ibm.tsm.gui.cache.callbacks.ICacheEntryRemovedCallback;

import java.util.Set;
import java.util.concurrent.Callable;

/**
 * Key-value cache with optional per-entry expiration and a removal callback. In MemoryCache, keys
 * and values must be non-null, and a get on an absent key counts one miss.
 */
public interface ICache {

	/**
	 * Gets the object identified by the <code>key</code>
	 * from the cache.
	 * 
	 * @param key The cache key to the object.
	 * @return The cached item as the specified type, or null.
	 */
	public <T> T get(String key);

	/**
	 * Given a cache key, returns a cached object. If the object hasn't been cached,
	 * then a call is made to the <code>loader</code> param to create the object, then it is cached.
	 * 
	 * @param key The cache key
	 * @param loader A Callable delegate that creates the object.
	 * @return The cached or newly created object.
	 * @throws Exception General exception
	 */
	public <T> T get(String key, Callable<T> loader) throws Exception;

	/**
	 * Given a cache key, returns a cached object. If the object hasn't been cached,
	 * then a call is made to the <code>loader</code> param to create the object, then it is cached.
	 * 
	 * @param key
	 *	the cache key
	 * @param loader
	 *	a Callable delegate that creates the object.
	 * @param absoluteExpiration
	 *	the absolute expiration time span, or null if not used
	 * @param slidingExpiration
	 *	the sliding expiration time span, or null if not used
	 * @param removedCallback
	 *	a callback to invoke on any cache removal event
	 * @return
	 *  The cached or newly created object.
	 * @throws Exception thrown by the loader
	 */
	public <T> T get(String key, Callable<T> loader, CacheTimeSpan absoluteExpiration, CacheTimeSpan slidingExpiration, ICacheEntryRemovedCallback removedCallback) throws Exception;

	/**
	 * Gets the cache entry meta information
	 * 
	 * @param key the cache key
	 * @return the cache entry or null
	 */
	public ICacheEntry getEntry(String key);

	/**
	 * Store the specified <code>value</code> in the cache under the specified <code>key</code>.
	 * 
	 * @param key
	 *  The key to store the item under.
	 * @param value
	 *  The item to cache.
	 */
	public void put(String key, Object value);

	/**
	 * Store the specified <code>value</code> in the cache under the specified <code>key</code>.
	 * 
	 * @param key
	 *	the cache key
	 * @param value
	 *	the item to cache.
	 * @param absoluteExpiration
	 *	the absolute expiration time span, or null if not used
	 * @param slidingExpiration
	 *	the sliding expiration time span, or null if not used
	 * @param removedCallback
	 *	a callback to invoke on any cache removal event
	 */
	public void put(String key, Object value, CacheTimeSpan absoluteExpiration, CacheTimeSpan slidingExpiration, ICacheEntryRemovedCallback removedCallback);

	/**
	 * Removes the specified <code>key</code> from the cache.
	 * 
	 * @param key
	 *  The key that should be removed from the cache.
	 */
	public void remove(String key);

	/**
	 * Removes all items in the cache
	 */
	public void clear();

	/**
	 * Get the set of keys in the cache
	 * 
	 * @return the set of keys in the cache
	 */
	public Set<String> keySet();

	/**
	 *	Get the number of cache misses
	 * @return the number of cache misses
	 */
	public int getMissCount();

	/**
	 * Gets the number of cache entries
	 * 
	 * @return size of the cache
	 */
	public int getEntryCount();
}
