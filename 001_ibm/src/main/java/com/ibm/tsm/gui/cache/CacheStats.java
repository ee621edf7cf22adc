/*
 * Builds a snapshot of a cache's contents for JSON output. The constructor walks every key, wraps
 * each entry still present in a per-entry record of its data type, creation time, expiration and
 * hit count, and sums the entry sizes and hit counts as it goes. The miss count is copied from the
 * cache at the end. Sizes come from Java serialization of each entry's data, so they are measured
 * when the snapshot is built.
 */
package com.ibm.tsm.gui.cache;

import com.ibm.evo.json.IJSONAble;
import com.ibm.evo.json.JSONString;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.json.annotations.SuppressClazz;
import com.ibm.tsm.gui.utils.TimeUtils;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectOutputStream;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Set;

@SuppressClazz
public class CacheStats {
	@JSONSerializable
	List<CacheEntryStats> entryStats;

	@JSONSerializable
	private long memoryUsedBytes;

	@JSONSerializable
	private int cacheHitCount;

	@JSONSerializable
	private int cacheMissCount;

	public CacheStats() {
		this(CacheManager.DEFAULT);
	}

	public CacheStats(ICache cache) {
		Set<String> keys = cache.keySet();
		entryStats = new ArrayList<CacheEntryStats>(keys.size());

		// The null check skips keys whose entry was removed between taking the key set and looking
		// the entry up.
		for (String key : keys) {
			ICacheEntry entry = cache.getEntry(key);
			if (entry != null) {
				CacheEntryStats ces = new CacheEntryStats(key, entry);
				// An entry whose data cannot be serialized reports -1, which is added as is to the
				// total.
				memoryUsedBytes += ces.getObjectSize();
				cacheHitCount += ces.getHitCount();
				entryStats.add(ces);
			}
		}

		// The miss count is read after the loop, so misses counted while the loop ran are
		// included.
		cacheMissCount = cache.getMissCount();
	}

	public List<CacheEntryStats> getEntryStats() {
		return entryStats;
	}

	public long getMemoryUsedBytes() {
		return memoryUsedBytes;
	}

	public int getCacheHitCount() {
		return cacheHitCount;
	}

	public int getCacheMissCount() {
		return cacheMissCount;
	}

	/**
	 *	Class representing statistics for each entry in the cache
	 */
	@SuppressClazz
	public class CacheEntryStats implements IJSONAble {

		@JSONSerializable
		private String key;
		@JSONSerializable
		private int objectSize;
		@JSONSerializable
		private String objectType;
		@JSONSerializable
		private String creationTime;
		@JSONSerializable
		private String expirationRelative;
		@JSONSerializable
		private String expirationAbsolute;
		@JSONSerializable
		private int hitCount;
		private ICacheEntry entry;

		public CacheEntryStats(String key, ICacheEntry ce) {
			this.key = key;
			this.entry = ce;
			// The cache implementation in this package rejects null values, so the entry's data
			// always has a class to read here.
			this.objectType = ce.getData().getClass().getName();
			this.creationTime = new Date(ce.getCreation()).toString();
			Long expiration = ce.getExpiration();
			// Both expiration strings stay null when the entry has no expiration.
			if (expiration != null) {
				// The remaining time in ms is passed on. For example, an expiration 30000 ms from
				// now passes 30000, and an expiration already past passes a negative value.
				expirationRelative = TimeUtils.toElapsedTime(expiration - System.currentTimeMillis());
				expirationAbsolute = new Date(expiration).toString();
			}
			this.hitCount = ce.getHitCount();
		}

		/**
		 * @return the key
		 */
		public String getKey() {
			return key;
		}

		/**
		 * @return the serialized size of the cached data, or -1 if it could not be serialized
		 */
		public int getObjectSize() {
			// Serializes the entry's current data on every call, so the result changes if the data
			// has been replaced since the snapshot.
			return CacheStats.getSizeOf(entry.getData());
		}

		/**
		 * @return the objectType
		 */
		public String getObjectType() {
			return objectType;
		}

		/**
		 * @return the hitCount
		 */
		public int getHitCount() {
			return hitCount;
		}

		/**
		 * @return the creationTime
		 */
		public String getCreationTime() {
			return creationTime;
		}

		/**
		 * @return the expirationRelative
		 */
		public String getExpirationRelative() {
			return expirationRelative;
		}

		/**
		 * @return the expirationAbsolute
		 */
		public String getExpirationAbsolute() {
			return expirationAbsolute;
		}

	}

	private static int getSizeOf(Object oIn) {
		Object o = oIn;

		// A JSONString wrapper is unwrapped so that its value is measured rather than the wrapper.
		if (oIn instanceof JSONString) {
			o = ((JSONString) oIn).getValue();
		}

		ByteArrayOutputStream baos = new ByteArrayOutputStream();
		int size = -1;

		// A value that is not Serializable makes writeObject throw an IOException, so the size
		// stays -1.
		try {
			ObjectOutputStream oos = new ObjectOutputStream(baos);
			oos.writeObject(o);
			oos.close();

			// The size is read after close so that buffered bytes have reached baos. The count
			// includes the serialization stream header.
			size = baos.size();

			baos.close();

		} catch (IOException e) {
			// size stays -1 when the object cannot be serialized
		}

		return size;
	}

}
