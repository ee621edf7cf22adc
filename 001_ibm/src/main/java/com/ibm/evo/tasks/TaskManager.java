package com.ibm.evo.tasks;

import com.ibm.evo.app.IService;
import com.ibm.evo.msg.Bundles;
import com.ibm.evo.util.UserSession;
import com.ibm.evo.util.log.EvoLogger;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;

/**
 *
 * Performs asynchronous task
 */
public abstract class TaskManager implements ITaskManager, IService {

	private Thread taskThread;
	private boolean shuttingDown = false;

	/**
	 * The running task, the queue and the id map are static and shared by every TaskManager
	 * instance; only the worker thread is per instance.
	 */
	private static BaseTask runningTask;
	private final static Object runningTaskLock = new Object();

	private final static BlockingQueue<BaseTask> pending = new LinkedBlockingQueue<BaseTask>();

	private static Map<String, BaseTask> tasks = Collections
			.synchronizedMap(new HashMap<String, BaseTask>());

	/**
	 * The task is registered in the map before it is queued. If a task is already running, it is
	 * shown as waiting at position size + 1.
	 */
	public static void addTask(BaseTask task) {
		tasks.put(task.getId(), task);

		synchronized (runningTaskLock) {
			if (null != runningTask) {
				task.setStateWaiting(Bundles.Bundle.Evo, "task.waiting",
						pending.size() + 1);
			}
		}

		pending.offer(task);
	}

	public static BaseTask getTask(String taskId) {
		return tasks.get(taskId);
	}

	/**
	 * gets multiple tasks
	 * 
	 * @return list of tasks
	 */
	public static BaseTask[] getActiveTasks() {
		List<BaseTask> result = new ArrayList<BaseTask>();

		// Get the running task first, then the waiting ones
		synchronized (runningTaskLock) {
			if (runningTask != null)
				result.add(runningTask);
		}

		// Locking on pending keeps this snapshot consistent with cancelTask's remove-and-renumber.
		synchronized (pending) {
			result.addAll(pending);
		}

		return result.toArray(new BaseTask[result.size()]);
	}

	/**
	 * cancel a task which was recently added to the list which is waiting to be
	 * exeuted - between the time it was decided to cancel it , it may have been
	 * started
	 * 
	 * @param taskId
	 */
	public static void cancelTask(String taskId) {
		// The flag is set first. A still-queued task is dequeued and marked Cancelled here; a task
		// that already started stops at its next checkCancelled.
		if (tasks.containsKey(taskId)) {
			BaseTask task = tasks.get(taskId);

			task.cancel();

			synchronized (pending) {
				if (pending.remove(task)) {
					// Remove the task from the active tasks list
					tasks.remove(task.getId());
					task.update(BaseTask.State.Cancelled);
				}
				// renumber the tasks that are still waiting
				updateWaitingState();
			}
		}
	}

	@Override
	public void startup() {
		initializeTaskThread();
		taskThread.start();
	}

	/**
	 * The new thread is created first, so the old loop's taskThread == thisThread test fails and
	 * the old thread exits. The running task is failed, then completed, so its status reports the
	 * interruption.
	 */
	public void restart() {
		Thread oldTaskThread = taskThread;
		initializeTaskThread();

		// Fail and complete the running task
		synchronized (runningTaskLock) {
			if (null != runningTask) {
				runningTask.update(BaseTask.State.Failure, Bundles.Bundle.Evo,
						"task.interrupted");
				runningTask.update(BaseTask.State.Completed);
				runningTask = null;
			}
		}

		// Wake up the old task thread
		if (oldTaskThread != null && oldTaskThread.isAlive()) {
			try {
				oldTaskThread.interrupt();
			} catch (Exception ex) {
				EvoLogger.getLogger().logException(ex, "TaskManager:restart");
			}
		}

		taskThread.start();
	}

	private void initializeTaskThread() {
		taskThread = new Thread(new Runnable() {
			@Override
			public void run() {
				Thread thisThread = Thread.currentThread();
				// The loop runs only while this thread is the current worker; restart ends it.
				while (taskThread == thisThread) {
					// Waits until something is ready on the pending queue
					try {
						runningTask = pending.take();
					} catch (InterruptedException e) {
						EvoLogger.getLogger().logException(e,
								"Task interrupted");
						// An interrupt that is not a shutdown, such as one from restart, goes back
						// to the loop test, which ends a replaced thread.
						if (shuttingDown)
							break;
						else
							continue;
					}

					// Renumber the tasks that are still waiting
					synchronized (pending) {
						updateWaitingState();
					}

					// Remember this, as the runningTask can be set to null when
					// restarting the task Thread
					BaseTask localTask = null;
					// Re-read under the lock, because restart may have cleared runningTask.
					synchronized (runningTaskLock) {
						localTask = runningTask;
					}

					if (localTask != null) {
						localTask.markStarted();
						localTask.update(BaseTask.State.Running);
						try {
							String taskName = localTask.getClass()
									.getSimpleName();
							// The task runs under the session of the thread that created it.
							UserSession.setSession(localTask.getUserSession());
							EvoLogger.getLogger().logDebug(
									"Starting task " + taskName);
							onTaskStart(localTask);
							localTask.setReturnValue(localTask.call());
							onTaskFinished(localTask);

							// When the internal task class has completed, the
							// task should be 100% completed
							localTask.setProgress(100);

							EvoLogger.getLogger().logDebug(
									"Finished task " + taskName);
							localTask.update(BaseTask.State.Completed);
						} catch (TaskCancelledException e) {
							onTaskCancelled(localTask);
							EvoLogger.getLogger().logException(e,
									"Task cancelled");
							localTask.update(BaseTask.State.Cancelled);
						} catch (Exception e) {
							onTaskException(localTask);
							EvoLogger.getLogger().logException(e);
							localTask.update(e);
							// Completed follows the failure so that the completion message reports
							// failures.
							localTask.update(BaseTask.State.Completed);
						} finally {
							// The hasExpired window starts from here, on every path.
							localTask.markFinished();
							// Remove the task from the active tasks list
							tasks.remove(localTask.getId());
						}
					}
					// runningTask is cleared only if no restart replaced this thread meanwhile.
					synchronized (runningTaskLock) {
						// leave runningTask alone if the thread has been
						// restarted in the meantime
						if (taskThread == thisThread)
							runningTask = null;
					}

				}
			}
		}, "TaskManager");
	}

	private static void updateWaitingState() {
		// Waiting positions start at 1 in queue order.
		int numTasks = 1;
		for (BaseTask task : pending) {
			task.setStateWaiting(Bundles.Bundle.Evo, "task.waiting",
					numTasks++);
		}
	}

	@Override
	public void shutdown() {
		// Set before the interrupt, so the take() handler leaves the loop.
		shuttingDown = true;
		if (taskThread != null) {
			taskThread.interrupt();
		}
	}

}
