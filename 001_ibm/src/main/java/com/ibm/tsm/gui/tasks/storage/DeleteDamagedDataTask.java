/*
 * Runs a two-step background task that asks the command facade to delete damaged data in one
 * storage pool on a server, reporting progress and messages from the "tasks" bundle. call() sets
 * progress for the first step, waits two seconds, advances progress and checks for cancellation
 * before issuing the command.
 */
package com.ibm.tsm.gui.tasks.storage;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.tasks.BaseProcessTask;

public class DeleteDamagedDataTask extends BaseProcessTask {
	private static final long serialVersionUID = 1L;
	private static final String BUNDLE = "tasks";
	private String poolName;

	/**
	 * Constructor
	 * @param serverName
	 * @param poolName
	 */
	public DeleteDamagedDataTask(String serverName, String poolName) {
		this.serverName = serverName;
		this.poolName = poolName;
		maxSteps = 2;
		setName(BUNDLE, "deleteDamagedTitle");
	}
	
	public void onTaskStart() {
		statusStep(BUNDLE, "startingTask");
	}
	
	public Object call() throws Exception {
		stepStart(BUNDLE, "deleteDamagedStart");
		setProgress(currentStep, maxSteps);
		Thread.sleep(2000);
		setProgress(++currentStep, maxSteps);
		checkCancelled();

		TSMCommandResults results = CommandFacade.getInstance().deleteDamagedData(serverName, poolName);
		// A nonzero error code counts as failure; the server messages are stored before the step
		// is marked failed.
		if (results.getErrorCode()!=0) {
			setSvrMsgs(results);
			stepFailed(BUNDLE, "deleteDamagedStartFail");
		}
		else {
			stepCompleted(BUNDLE, "deleteDamagedStartSuccess");
			GenericBean args = GenericBean.from("server", serverName, "running", BaseProcessTask.ProcessState.RUNNING);
			setReturnArgs(args);
		}
		return null;
	}

	public void onTaskCancelled() {
		setProgress(1,1);
		statusStep(BUNDLE, "deleteDamagedCancel");
	}
	
	public void onTaskFinished() {
		// Failure is checked first, so a task that both failed and warned reports only the failure
		// message.
		if (failedAtLeastOnce) {
			statusStep(BUNDLE, "deleteDamagedFailed");
		} else if (warnedAtLeastOnce) {
			statusStep(BUNDLE, "taskWarning");
		}
	}
}
