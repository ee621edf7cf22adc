/*
 * Keeps a shared registry of command builder tasks keyed by task id and runs them on a cached
 * thread pool. Callers register a task with addCommand or executeCommand, rerun an existing id
 * through executeCommand, and stop it with cancelTask. startup must run first, because it creates
 * the pool and schedules a background cleanup that evicts idle tasks. shutdown stops both.
 */
package com.ibm.tsm.command.builder;

import com.ibm.evo.app.IService;
import com.ibm.evo.json.JSONString;
import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.logic.DataRetrieval;
import com.ibm.tsm.logging.LogSensitiveCmd;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.tivoli.dsm.adminapi.util.ApiUtils;

import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

public class CmdBuilderManager implements IService {
	private static OCLogger logger = OCLogger
			.getLogger(OCLogGroups.OC_COMMAND);
	private static ExecutorService threadPool = null;

	/**
	 * Synchronized so that request threads and the cleanup thread can add and remove entries at
	 * the same time. Iterating the map still needs an explicit lock on it.
	 */
	private static Map<String, CmdBuilderTask> tasks = Collections
			.synchronizedMap(new HashMap<String, CmdBuilderTask>());
	private static final ScheduledExecutorService scheduler = Executors
			.newSingleThreadScheduledExecutor(new DaemonThreadFactory(
					"CmdBuilderManager"));
	private static ScheduledFuture<?> scheduleHandle = null;

	/**
	 * 900000 ms, or 15 minutes. It is both the cleanup period and the idle age after which a task
	 * is evicted.
	 */
	private static final long UPDATE_DURATION = 15 * 60 * 1000;

	public static JSONString getServersNames() throws Exception {
		return DataRetrieval.getServersNames();
	}

	/**
	 * Unknown ids are ignored. cancelTask does not remove the task from the map, so a cancelled
	 * task stays until the cleanup evicts it.
	 */
	public static void cancelTask(String taskId) {
		if (tasks.containsKey(taskId)) {
			// Found the task Id
			CmdBuilderTask task = tasks.get(taskId);
			task.cancel();
		}
		return;
	}

	public static GenericBean executeCommand(String taskId,
			String serverName, @LogSensitiveCmd  String command, boolean confirm) {

		boolean newTask = false;

		 logger.debug("CmdBuilder Execute Command: " + ApiUtils.toCommandSubCommand(command));
		CmdBuilderTask task;
		// An existing id gets its command replaced and is run again. An unknown id, including one
		// already evicted, creates a task whose id comes from the task itself. Callers must
		// therefore use the returned taskId and newTask flag.
		if (tasks.containsKey(taskId)) {
			// Found the task Id
			task = tasks.get(taskId);
			task.setCommand(serverName, command, confirm);
		} else {
			task = new CmdBuilderTask(serverName, command, confirm);

			tasks.put(task.getId(), task);
			newTask = true;

		}

		TsmFutureTask future = new TsmFutureTask(task);
		// threadPool is set only by startup, so this call needs startup to have run.
		threadPool.submit(future);
		task.setFuture(future);

		return new GenericBean("taskId", task.getId(), "newTask", newTask);

	}

	public static GenericBean addCommand(String serverName,
			@LogSensitiveCmd String command, boolean confirm) {

		// Registers the task without running it. A later executeCommand with this id runs it.
		CmdBuilderTask task = new CmdBuilderTask(serverName, command, confirm);

		tasks.put(task.getId(), task);

		return new GenericBean("taskId", task.getId(), "newTask", true);
	}

	@Override
	public void startup() {
		logger.logInfo("Starting Command Builder Manager");
		threadPool = Executors.newCachedThreadPool();
		scheduleHandle = scheduler.scheduleWithFixedDelay(new Runnable() {
			@Override
			public void run() {
				String tid = " [tid=" + Thread.currentThread().getId() + "]";
				Thread.currentThread().setName(getClass().getSimpleName());

				// Cutoff time: a task whose idle timestamp is at or before now minus 15 minutes is
				// evicted.
				long outdated = System.currentTimeMillis()
						- CmdBuilderManager.UPDATE_DURATION;
				logger.logInfo("CmdBuilderManager: cleanup start" + tid);
				// Iterating a synchronizedMap's entry set requires holding the map's own lock.
				// Otherwise concurrent puts could break the iteration.
				synchronized (CmdBuilderManager.tasks) {
					 
					Iterator<Map.Entry<String, CmdBuilderTask>> iter = 
				    		CmdBuilderManager.tasks.entrySet().iterator(); 
				       
				    while (iter.hasNext()) { 
				    	Map.Entry<String, CmdBuilderTask> entry = iter.next();
				    	
				    	logger.logInfo("task key: " + entry.getKey());
				    	logger.logInfo("task value: " + entry.getValue().toString());
						if (isTimedOut(entry.getValue().getIdleTime(), outdated)) {  
			                   // Removing through the iterator keeps the loop valid while entries
			                   // are deleted.
			                   iter.remove(); 
			                   entry.getValue().cancel(); 
			                   logger.logInfo("Cancel CmdBuilder Task: " + entry.getKey()); 
			              } 
					} // end while
				}
				logger.logInfo("CmdBuilderManager: cleanup end" + tid);
			}

			private boolean isTimedOut(long idleAtMillis, long outdated) {
				boolean timedOut = false;

				logger.debug("idleAtMillis: " + idleAtMillis);
				logger.debug("outdated: " + outdated);

				// An idle time of zero or less counts as not idle, so such tasks are never
				// evicted. Example: with now at 1,000,000 ms, outdated is 100,000, so a task idle
				// at 90,000 is evicted and one idle at 150,000 is kept.
				if (idleAtMillis > 0L)
					timedOut = idleAtMillis <= outdated;
				return timedOut;
			}
		}
		// first cleanup after UPDATE_DURATION, then every UPDATE_DURATION; idle tasks are removed and cancelled
		, CmdBuilderManager.UPDATE_DURATION, CmdBuilderManager.UPDATE_DURATION,
				TimeUnit.MILLISECONDS);
	}

	@Override
	public void shutdown() {
		if (scheduleHandle != null) {
			// true also interrupts a cleanup that is running at this moment.
			scheduleHandle.cancel(true);
			scheduleHandle = null;
		}
		if (scheduler != null) {
			scheduler.shutdown();
		}
		if (threadPool != null) {
			// shutdownNow interrupts commands that are still running instead of waiting for them.
			threadPool.shutdownNow();
		}
	}

}
