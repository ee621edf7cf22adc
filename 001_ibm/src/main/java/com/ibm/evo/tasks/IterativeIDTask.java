/*
 * Runs performAction on each id in array order as one task, checking for cancellation before each
 * id and reporting progress through BaseTask. Subclasses supply performAction and may override
 * getName to label an id in failure messages. The task name is resolved from its bundle key once,
 * at construction.
 */
package com.ibm.evo.tasks;

import com.ibm.evo.msg.Bundles.Bundle;

public abstract class IterativeIDTask extends BaseTask {
	private static final long serialVersionUID = 1L;

	private final long[] ids;

	private final IterativeIDTask.FailureMessageKey failureMessageKey;

	public static class TaskKey {
		private final String key;
		private final Bundle bundle;

		public String getKey() {
			return key;
		}

		public Bundle getBundle() {
			return bundle;
		}

		public TaskKey(Bundle b, String k) {
			key = k;
			bundle = b;
		}
	}

	public static class TaskNameKey extends TaskKey {
		public TaskNameKey(Bundle b, String k) {
			super(b, k);
		}
	}

	public static class FailureMessageKey extends TaskKey {
		public FailureMessageKey(Bundle b, String k) {
			super(b, k);
		}
	}

	protected IterativeIDTask(long[] ids, IterativeIDTask.TaskNameKey taskNameKey,
			IterativeIDTask.FailureMessageKey failureMessageKey) {
		this.ids = ids;
		this.failureMessageKey = failureMessageKey;
		setName(taskNameKey.getBundle(), taskNameKey.getKey());
	}

	/**
	 * performs the action on each of the ids in turn
	 * 
	 * @return null
	 */

	@Override
	public Void call() throws Exception {
		// An empty array skips the loop and returns at once with no progress update.
		final int TOTAL_STEPS = ids.length;
		int completedSteps = 0;

		for (int i = 0; i < ids.length; i++) {
			checkCancelled();
			long id = ids[i];
			// A failing id is reported and the loop continues with the next one. Cancellation,
			// between ids or from performAction, ends the run.
			try {
				performAction(id);
			} catch (TaskCancelledException e) {
				throw e;
			} catch (Exception e) {
				// Logs the failure message with getName(id) as its insert and marks the task
				// Failure, so the finished task reports some failures.
				update(e, failureMessageKey.getBundle(), failureMessageKey.getKey(),
						new Object[] { getName(id) });
			}

			// With 4 ids, progress goes to 25, 50 and 75 after the first three. The last id skips
			// the update, and TaskManager sets 100 once call returns.
			if (++completedSteps != TOTAL_STEPS) {
				setProgress(completedSteps, TOTAL_STEPS);

			}

		}

		return null;

	}

	protected String getName(long identifier) {
		return String.valueOf(identifier);
	}

	protected abstract void performAction(long id) throws TaskCancelledException;

}
