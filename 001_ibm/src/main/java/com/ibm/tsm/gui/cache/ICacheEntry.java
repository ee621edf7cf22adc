package com.ibm.tsm.gui.cache;

/**
 * Read-only view of one entry. Times are epoch milliseconds taken from System.currentTimeMillis().
 * getExpiration() is null unless an expiration is currently scheduled.
 */
public interface ICacheEntry {

	/**
	 * Gets the absolute creation time of the cache entry
	 * 
	 * @return the absolute creation time of the cache entry
	 */
	public long getCreation();

	/**
	 * Gets the absolute expiration time of the cache entry
	 * 
	 * @return null or the absolute expiration time
	 */
	public Long getExpiration();

	/**
	 * Gets the absolute creation or last access time of the cache entry
	 * 
	 * @return the absolute creation or last access time of the cache entry
	 */
	public long getLastAccess();

	/**
	 * Gets the absolute creation or last update time of the cache entry
	 * 
	 * @return the absolute creation or last update time of the cache entry
	 */
	public long getLastUpdate();

	/**
	 * Gets the number of times the cache entry has been hit (accessed)
	 * @return the number of times the cache entry has been hit (accessed)
	 */
	public int getHitCount();

	/**
	 * Gets the underlying cache data
	 * 
	 * @return the underlying cache data
	 */
	public Object getData();
}
