package com.ibm.tsm.gui.jobs;

import com.ibm.evo.app.IService;
import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Utility class to ease the copy & pasting of
 * scheduled actions.<br/>
 * This class provides lifecycle methods to start (scheduling) 
 * and stop (canceling) an intervel task.
 * 
 */
public abstract class AbstractJob implements IService, Runnable {
	
	/**
	 * Handle used to cancel the intervaled job
	 * 
	 * @see #shutdown()
	 */
	private ScheduledFuture<?> scheduleHandle = null;
	
	/**
	 * Thread scheduler
	 */
	private ScheduledExecutorService scheduler;
	
	/**
	 * The OCLogger
	 */
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);
	
	/**
	 * Job update duration in seconds.<br/>
	 * The default is 60 seconds. Classes extending this class may
	 * alter the initial delay prior to start times.
	 */
	protected long updateDuration = 60; // seconds
	
	/**
	 * Delay (seconds) prior to the first job execution.<br/>
	 * Default of 1 second
	 */
	protected long initialDelay = 1;
	
	/**
	 * Constructor
	 * @param jobName The job name. This name will appear as
	 * the thread Id.
	 */
	protected AbstractJob(String jobName) {
		// One worker thread per job, so runs of the same job never overlap.
		scheduler = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory(jobName));
	}
	
	/**
	 * Constructor
	 * @param jobName The name of the job
	 * @param updateDuration Duration in seconds between job updates.
	 * @param initialDelay Delay in seconds prior to the first job execution.
	 */
	protected AbstractJob(String jobName, long updateDuration, long initialDelay) {
		this(jobName);
		// Overwrites the field defaults; the values are only read when startup() schedules the
		// task.
		this.updateDuration = updateDuration;
		this.initialDelay = initialDelay;
	}
	

	@Override 
	public void startup() {
		logger.text("AbstractJob", "startup", new StringBuilder("Job started for ")
		.append(this.getClass().toString()).toString());
		
		// Fixed delay counts from the end of one run to the start of the next: with 60 seconds and
		// a 5 second run, starts are 65 seconds apart.
		scheduleHandle = scheduler.scheduleWithFixedDelay(new Runnable() {
			
			@Override 
			public void run() {
				// An exception escaping a scheduled task suppresses all later runs, so it is
				// logged here instead.
				try {
					// Invoke on the abstract method
					AbstractJob.this.run();
				} catch (Exception ex) {
					logger.logException(ex);
				}
			}
		}, initialDelay, updateDuration, TimeUnit.SECONDS);
	}

	@Override 
	public void shutdown() {
		if (scheduleHandle != null) {
			// Passing true interrupts a run already in progress.
			scheduleHandle.cancel(true); // cancel the future
			scheduleHandle = null;
		}
		if(scheduler != null){
			// After shutdown() the executor rejects new tasks, so a later startup() on this job
			// fails.
			scheduler.shutdown(); // cancel the thread (if it lingers)
		}
	}
	
}
