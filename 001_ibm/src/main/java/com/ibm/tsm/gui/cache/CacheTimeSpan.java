package com.ibm.tsm.gui.cache;

import java.util.concurrent.TimeUnit;

/**
 *	A TimeSpan is made up of a relative value. This is used
 *	by the caching module to determine when a cache entry can no longer
 *	be used and should be expired. 
 */
public class CacheTimeSpan {

	private long delta;

	/**
	 *  Creates a relative TimeSpan
	 * @param value value
	 * @param unit unit
	 */
	public CacheTimeSpan(int value, TimeUnit unit) {
		// toMillis saturates at Long.MAX_VALUE instead of overflowing. For example, 5 MINUTES
		// gives 300000.
		this.delta = unit.toMillis(value);
	}

	/**
	 * @return the relative delta time in ms
	 */
	public long getRelative() {
		return delta;
	}

}
