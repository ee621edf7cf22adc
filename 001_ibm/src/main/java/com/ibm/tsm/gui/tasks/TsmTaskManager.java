package com.ibm.tsm.gui.tasks;

import com.ibm.evo.app.IService;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.Future;

/**
 * Runs tasks on a fixed pool of 10 threads and queues the rest in FIFO order. All state is static,
 * so every instance shares it.
 */
public class TsmTaskManager implements IService {

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);

	private static final int MAX_NUM_THREADS = 10;

	private static ExecutorService threadPool = null;

	private static final Object tasksLock = new Object();

	/** tasks - includes waiting and running */
	private static Map<String, BaseTsmTask> tasks = Collections
			.synchronizedMap(new HashMap<String, BaseTsmTask>());

	/** runningTasks - removed when complete */
	private static Map<String, BaseTsmTask> runningTasks = Collections
			.synchronizedMap(new HashMap<String, BaseTsmTask>(MAX_NUM_THREADS));

	/** waiting - FIFO list to hold queued tasks */
	private static final LinkedList<BaseTsmTask> waiting = new LinkedList<BaseTsmTask>();

	@Override
	public void startup() {

		logger.logInfo("Starting TSM Task Manager");
		// Must run before any task is started, because executeTask submits to this pool.
		threadPool = Executors.newFixedThreadPool(MAX_NUM_THREADS);

	}// End of method

	public static BaseTsmTask addTask(BaseTsmTask task) {

		// A task whose ID is already present replaces the earlier entry.
		tasks.put(task.getId(), task);
		return task;

	}// End of method

	public static BaseTsmTask startTask(String taskId) {

		BaseTsmTask task = (BaseTsmTask) getTask(taskId);

		synchronized (tasksLock) {
			// The count check and the move into running or waiting share one lock, so at most 10
			// tasks run at once. With 10 running and 2 waiting, the new task is told 12.
			if (runningTasks.size() < MAX_NUM_THREADS) {
				executeTask(task);
			}// End of if
			else {
				// add it to the waiting list - in proper order
				task.setStateWaiting(
						"tasks",
						"taskWaiting",
						waiting.size() + runningTasks.size() + "");

				waiting.add(task);

			}// End of else

		}// End of synch block

		return task;

	}// End of method

	public static BaseTask getTask(String taskId) {

		return tasks.get(taskId);

	}// End of method

	public static BaseTask[] getActiveTasks() {

		List<BaseTask> result = new ArrayList<BaseTask>();

		synchronized (tasksLock) {
			if (runningTasks.size() > 0) {
				result.addAll(runningTasks.values());
			}// End of if
			// Running tasks come first, then waiting tasks in queue order. Both are copied under
			// the lock, so the two lists agree.
			result.addAll(waiting);
		}// End of synch block

		return result.toArray(new BaseTsmTask[result.size()]);

	}// End of method

	public static void cancelTask(String taskId) {

		logger.debug("TsmTaskManager..cancelTask: " + taskId);

		// if it is a running thread, send a cancel event which requires
		// the task
		// to complete over
		// if it is waiting, just remove it and send the cancelled notice

		if (tasks.containsKey(taskId)) {
			// cancel() is sent to running and waiting tasks alike. Only a waiting task is dropped
			// here; a running one leaves the maps through taskDone when its thread ends.
			BaseTsmTask task = tasks.get(taskId);
			synchronized (tasksLock) {
				task.cancel();
				// see if there is anything in our waiting list
				if (waiting.remove(task)) {
					// the task was still in the waiting list
					// just remove it from the tasks and send a cancelled
					// event
					tasks.remove(task.getId());
					task.update(BaseTask.State.Cancelled);
				}// End of if
				updateWaitingState();
			}// End of synch block

		}// End of if

	}// End of method

	public static void taskDone(String taskId) {

		logger.debug("TsmTaskManager.taskDone: " + taskId);

		synchronized (tasksLock) {
			logger.debug("TsmTaskManager.taskDone - runningTasks.size(): "
					+ runningTasks.size());
			if (runningTasks.containsKey(taskId)) {
				// The slot is freed and the queue head is started under the same lock, so the
				// running count never passes 10.
				runningTasks.remove(taskId);
				tasks.remove(taskId);

				// see if we are waiting for anything that can be started
				if (waiting.size() > 0) {
					BaseTsmTask task = waiting.remove();
					executeTask(task);
					updateWaitingState();
				}// End of if

			}// End of if
			else {
				logger.logWarn("ERROR: lost track of thread processing taskId: "
						+ taskId);
			}// End of else

			logger.debug("TsmTaskManager.taskDone - runningTasks.size(): "
					+ runningTasks.size());
		}// End of synch block
		logger.debug("TsmTaskManager.taskDone: exit");

	}// End of method

	@Override
	public void shutdown() {

		// use shutdownNow so we really stop
		if (threadPool != null) {
			// Interrupts running tasks; queued tasks are never started.
			threadPool.shutdownNow();
		}

	}// End of method

	private static void executeTask(BaseTsmTask task) {

		// create a thread runnable with this task
		TsmTaskThread t = new TsmTaskThread(task);

		// just fire and forget...
		Future<?> future = threadPool.submit(t);

		logger.debug("TsmTaskManager.executeTask: Future - "
				+ future.toString());
		// This runs after submit but inside the caller's tasksLock, so the task's own taskDone
		// call waits until this entry exists.
		runningTasks.put(task.getId(), task);

	}// End of method

	private static void updateWaitingState() {

		// let them know they are still in line
		int numTasks = 1;
		// Numbering restarts at 1 for the queue head, so after a removal each remaining task moves
		// up one place.
		Iterator<BaseTsmTask> iter = waiting.iterator();
		while (iter.hasNext()) {
			BaseTsmTask task = iter.next();
			task.setStateWaiting(
					"tasks",
					"taskWaiting",
					numTasks++ + "");

		}// End of while

	}// End of method

}// End of class
