/*
 * Runs a background migration of one storage pool, optionally first setting the pool's number of
 * migration processes. The constructor reads all settings as strings from the JSON arguments, and
 * a missing process count leaves that update out and makes maxSteps 1 instead of 2. call() runs
 * the process-count update first and starts the migration only when that update returns code zero.
 * It then maps the migration's process state to completion, failure or ended handling.
 */
package com.ibm.tsm.gui.tasks.storage;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.tasks.BaseProcessTask;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

public class MigrateStoragePoolTask extends BaseProcessTask {
	private static final long serialVersionUID = 1L;

	private String storagePoolName;
	private String duration;
	private String lowMigrate;
	private String isReclaim;
	private String numProcesses;
	/**
	 * Constructor
	 * @param serverName
	 * @param args
	 */
	public MigrateStoragePoolTask(String serverName, JSONObject args) {
		setServerName(serverName);
		this.storagePoolName = (String) args.get("sourcePoolName");
		this.duration = (String) args.get("durationValue");
		this.lowMigrate = (String) args.get("lowMIGValue");
		this.isReclaim = (String) args.get("reclaimValue");
		this.numProcesses = (String) args.get("processCountValue");
		this.maxSteps = (this.numProcesses==null) ? 1 : 2;
		this.setName("tasks", "migrateStgpoolDlgTitle");
	}
	
	public void onTaskStart() {
		statusStep("tasks", "migrateStart");
	}
	
	public Object call() throws Exception {
		// rc stays 0 when no process count is given, so the migration still runs in that case.
		int rc = 0;
		
		setProgress(currentStep, maxSteps);
		Thread.sleep(2000);
		checkCancelled();
		
		ICommandFacade facade = CommandFacade.getInstance();

		if (this.numProcesses!=null) {
			// The count is parsed as an int only to choose the message key's wording; a
			// non-numeric value makes parseInt throw NumberFormatException before any command is
			// sent.
			String key = TaskUtils.numericText("migrateProcessNumberUpdate", Integer.parseInt(this.numProcesses));
			checkCancelled();
			stepStart("tasks", key, this.numProcesses);
			TSMCommandResults results = facade.setMigrateProcess(serverName, storagePoolName, numProcesses);
			rc = results.getErrorCode();
			if (rc != 0)
				handleCmdResults(results, "tasks","migrateProcessNumberUpdate", this.numProcesses);
			else {
				setProgress(++currentStep, maxSteps);
				stepCompleted();
			}
		}
		
		if (rc == 0) {
			stepStart("tasks", "migrateStgpoolStart", storagePoolName, serverName);
			TSMCommandResults results = facade.migrateStoragePool(serverName, storagePoolName, duration, lowMigrate, isReclaim);
			if (results.getErrorCode()!=0) {
				handleCmdResults(results, "tasks", "migrateStgpoolStartFail", this.storagePoolName, serverName);
			}
			else {
				BaseProcessTask.ProcessState s = this.checkProcess(results, serverName);
				// A zero error code can still yield FAILURE from checkProcess; only RUNNING and
				// ENDED set return arguments.
				switch(s) {
				case RUNNING:
					stepCompleted();
					handleSuccess(results, "migrate", this.storagePoolName);
					setReturnArgs(buildReturnArgs(this.serverName, s));
					break;
				case FAILURE:
					stepFailed("tasks", "migrateStgpoolStartFail", this.storagePoolName, serverName);
					break;
				case ENDED:
					stepCompleted();
					handleProcessEnded(results, "migrate", this.storagePoolName);
					setReturnArgs(buildReturnArgs(this.serverName, s));
					break;
				}
			}
		}

		return null;
	}

	public void onTaskCancelled() {
		BaseTask.logger.logInfo("Test task:onTaskCancelled");
		setProgress(1,1);
		statusStep("tasks", "canceledMigrate");
	}
	
	public void onTaskFinished() {
		// Failure takes precedence over warning, so only one final status message is shown.
		if (failedAtLeastOnce) {
			statusStep("tasks", "migrateStgpoolFail");
		} else if (warnedAtLeastOnce) {
			statusStep("tasks", "taskWarning");
		}
	}	
}
