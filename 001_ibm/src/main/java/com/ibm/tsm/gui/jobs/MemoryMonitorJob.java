/*
 * Samples JVM heap figures at a fixed interval and keeps the recent samples for callers that chart
 * memory use. Each run records one MemoryStats snapshot into a BoundedQueue capped at 576 entries,
 * and getHistory hands the held samples back as an array.
 */
package com.ibm.tsm.gui.jobs;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.json.annotations.SuppressClazz;
import com.ibm.tsm.gui.utils.BoundedQueue;

public class MemoryMonitorJob extends AbstractJob {

	private static MemoryMonitorJob instance = null;

	public static synchronized MemoryMonitorJob getInstance() {
		if (instance == null) {
			instance = new MemoryMonitorJob();
		}
		return instance;
	}

	private static final int collectionInterval = 300; // seconds
	/**
	 * 24 hours times 12 samples per hour at 300 seconds each, times 2 days, is 576 samples.
	 */
	private static final int collectionCount = 24 * 12 * 2; // two days of samples

	private BoundedQueue<MemoryStats> history = new BoundedQueue<MemoryStats>(collectionCount);

	private MemoryMonitorJob() {
		super(MemoryMonitorJob.class.getSimpleName(), collectionInterval, 0);
	}

	@Override
	public void run() {
		history.offer(new MemoryStats());
	}

	public MemoryStats[] getHistory() {
		return history.toArray(new MemoryStats[0]);
	}

	@SuppressClazz
	public class MemoryStats extends JSONAble {
		private static final long serialVersionUID = 1L;
		@JSONSerializable
		private long time;
		@JSONSerializable
		private long total;
		@JSONSerializable
		private long max;
		@JSONSerializable
		private long free;

		/**
		 * Values come from Runtime at construction, so each object is a fixed snapshot of total,
		 * free and max memory in bytes, with its capture time in epoch millis.
		 */
		public MemoryStats() {
			Runtime runtime = Runtime.getRuntime();
			this.total = runtime.totalMemory();
			this.free = runtime.freeMemory();
			this.max = runtime.maxMemory();
			this.time = System.currentTimeMillis();
		}

		public long getTime() {
			return time;
		}

		public long getTotal() {
			return total;
		}

		public long getMax() {
			return max;
		}

		public long getFree() {
			return free;
		}
	}
}
