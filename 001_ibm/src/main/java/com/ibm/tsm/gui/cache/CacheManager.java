/*
 * Holds one shared in-memory cache in a static field; the service startup and shutdown hooks do
 * nothing.
 */
package com.ibm.tsm.gui.cache;

import com.ibm.evo.app.IService;
import com.ibm.tsm.gui.cache.impl.MemoryCache;

public class CacheManager implements IService {

	public static ICache DEFAULT = new MemoryCache();

	@Override
	public void startup() {
	}

	@Override
	public void shutdown() {

	}

	public CacheManager() {
	}

}
