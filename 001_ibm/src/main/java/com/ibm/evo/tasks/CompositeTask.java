package com.ibm.evo.tasks;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.events.TaskEvent;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.util.log.EvoLogger;

import java.util.ArrayList;
import java.util.Iterator;

public abstract class CompositeTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	@JSONSerializable
	protected int taskProgress;

	// behaviour flag whether to continue on error or to fail the whole
	// operation
	private boolean resumeOnError;

	ArrayList<BaseTask> taskList = new ArrayList<BaseTask>();

	/**
	 * Flattens nested composites. Their sub-tasks are moved out of the other composite, which ends
	 * up empty, and the composite itself is never queued. Null is ignored.
	 */
	protected void addTask(BaseTask task) {
		if (task != null) {
			if (task instanceof CompositeTask) {

				Iterator<BaseTask> itr = ((CompositeTask) task).taskList
						.iterator();
				while (itr.hasNext()) {
					BaseTask subTask = itr.next();
					// All sub-tasks take this composite's id, so their events are reported under
					// it.
					subTask.setId(getId());
					itr.remove();

					taskList.add(subTask);
				}
			} else {
				task.setId(getId());
				taskList.add(task);
			}
		}
	}

	public CompositeTask(boolean roe) {
		resumeOnError = roe;
	}

	public CompositeTask() {
		resumeOnError = false;
	}

	public int getTaskProgress() {
		return taskProgress;
	}

	public void setTaskProgress(int progress) {
		taskProgress = progress;
		PollingManager.addEvent(new TaskEvent(this,
				32));
	}

	/**
	 *
	 * @param progress
	 *            a double between 0 and 1
	 */
	public void setTaskProgress(double progress) {
		setTaskProgress(new Double(progress * 100).intValue());
	}

	public void setTaskProgress(int currentStep, int maxSteps) {
		setTaskProgress((double) currentStep / maxSteps);
	}

	/*
	 * overriding behaviour of calling callback against sub tasks
	 */
	@Override
	public final Object call() throws Exception {
		// Sub-tasks run in insertion order on the calling thread. This composite's cancel flag is
		// checked before each one.
		int totalTasks = taskList.size();
		int currentTask = 0;
		if (totalTasks > 0) {

			for (BaseTask task : taskList) {
				// before performing each task check if it has been cancelled

				checkCancelled();
				currentTask++;
				// update the main progress as well
				setTaskProgress(currentTask, totalTasks);

				try {
					task.call();
				} catch (Exception e) {
					// log the exception first
					EvoLogger.getLogger().logException(e);
					// With resumeOnError, the failure is recorded on both tasks and the loop
					// continues. Otherwise the first exception aborts the remaining sub-tasks.
					if (resumeOnError) {
						// mark this composite task as failed at least once and
						// the sub task as failed, then go on with the next one
						failedAtLeastOnce = true;
						task.update(e);
					} else {
						throw e;
					}
				}
			}
		}
		return null;
	}
}
