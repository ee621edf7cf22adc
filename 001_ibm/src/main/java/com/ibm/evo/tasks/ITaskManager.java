package com.ibm.evo.tasks;

/**
 * acts as an interface that the task manager should stick to
 */
public interface ITaskManager {
	/**
	 * Callbacks run on TaskManager's worker thread around each task's call().
	 */
	public void onTaskStart(BaseTask task) throws Exception;

	public void onTaskFinished(BaseTask task) throws Exception;

	public void onTaskCancelled(BaseTask task);

	public void onTaskException(BaseTask task);
}
