package com.ibm.tsm.gui.tasks;

import com.ibm.evo.tasks.TaskCancelledException;
import com.ibm.evo.util.UserSession;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

/**
 * Runs one task on a pool thread and hands its slot back to TsmTaskManager when the task ends.
 */
public class TsmTaskThread implements Runnable {

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);

	private BaseTsmTask localTask = null;
	private String name = "TsmTaskThread";
	private String taskName = "NONE";

	public TsmTaskThread(BaseTsmTask task) {

		// With a null task, run does nothing and never calls taskDone.
		if (task != null) {
			taskName = task.getClass().getSimpleName();
			name = name + "-" + taskName;
			localTask = task;
		}// End of if

	}// End of constructor

	public void run() {

		String method = "TsmTaskThread.run: ";

		// each thread will have its own name since it will be processing a
		// single task
		Thread.currentThread().setName(name);

		logger.debug(method + "starting - " + taskName);

		if (localTask != null) {

			// Update task state
			localTask.markStarted();
			localTask.update(BaseTask.State.Running);

			try {

				// Set the user session for this thread
				UserSession.setSession(localTask.getUserSession());

				// inform the task that it is starting...
				onTaskStart();

				// *** run the task
				localTask.setReturnValue(localTask.call());

				// inform the task that it is completing...
				onTaskFinished();

				// make sure the progress is finished
				localTask.setProgress(100);

				logger.debug(method + "finished - "
						+ taskName);

				// Update task state
				localTask.update(BaseTask.State.Completed);

			}// End of try
			catch (TaskCancelledException e) {
				onTaskCancelled();
				logger.logException(e, method + "cancelled - " + taskName);
				localTask.update(BaseTask.State.Cancelled);
			}// End of catch
			catch (Exception e) {
				onTaskException(e);
				logger.logException(e, method + "exception - " + taskName);
				// Failures also end in Completed; onTaskException has already posted the
				// exception.
				localTask.update(BaseTask.State.Completed);
			}// End of catch
			finally {

				// Runs whatever the outcome, including errors not caught above, so the pool slot
				// is released and the next queued task can start.
				localTask.markFinished();

				// let the task manager release this slot and start the next
				// waiting task
				TsmTaskManager.taskDone(localTask.getId());

			}// End of finally

		}// End of if

	}// End of method

	public void onTaskStart() {

		// this has to be set before the process to perform gets started...
		CommandFacade.setMode(localTask.getCommandFacadeMode());
		localTask.onTaskStart();

	}// End of method

	public void onTaskFinished() {

		localTask.onTaskFinished();

	}// End of method

	public void onTaskCancelled() {

		// Cancelled tasks run both hooks, the cancel hook first and then the finish hook.
		localTask.onTaskCancelled();

		// do the same thing as onTaskFinished
		localTask.onTaskFinished();

	}// End of method

	public void onTaskException(Exception e) {

		// make sure we post the exception on update
		localTask.update(e);
		localTask.onTaskException();

		// do the same thing as onTaskFinished
		localTask.onTaskFinished();

	}// End of method

}// End of class
