/*
 * Hands out one shared lock object per string id for callers to synchronize on. The static map
 * keeps every lock for the life of the class.
 */
package com.ibm.tsm.gui.utils;

import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ConcurrentMap;

/**
 * Helper class for synchronization locks based on strings.
 * 
 *
 */
public class SyncUtils {
	
	private static ConcurrentMap<String,SyncLock> locks = new ConcurrentHashMap<String,SyncLock>();
	
	public static SyncLock getSyncLock(String id) {
		SyncLock lock = new SyncLock(id);
		// putIfAbsent is atomic, so concurrent callers get the same lock and a losing racer's new
		// lock is discarded.
		SyncLock lockC = locks.putIfAbsent(id, lock);
		if (lockC == null) {
			return lock;
		} else {
			return lockC;
		}
	}
	
	
	public static class SyncLock {
		public String id;
		
		public SyncLock(String id) {
			this.id = id;
		}
	}
	
}
