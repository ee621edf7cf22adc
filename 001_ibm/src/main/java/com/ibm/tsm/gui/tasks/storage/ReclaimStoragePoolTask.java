package com.ibm.tsm.gui.tasks.storage;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.tasks.BaseProcessTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

/**
 *  Starts reclamation of a storage pool, optionally updating the number of
 *  reclamation processes of the pool first.
 */
public class ReclaimStoragePoolTask extends BaseProcessTask
{
	private static final long serialVersionUID = 1L;
	private String storagePoolName;
	private String duration;
	private String lowMigrate;
	private String numProcesses;

	/**
	 * Constructs reclaim storage pool task 
	 * @param serverName         The server
     * @param values             Json containing the following params 
	 *     poolName              The reclamation storage pool
	 *     durationValue         Duration value
	 *     lowMIGValue           The low MIG value 
	 *     processCountValue     No of process value
	 */
	public ReclaimStoragePoolTask(String serverName, JSONObject values)
	{
		this.serverName = serverName;
		// A missing key yields null and a non-String value throws ClassCastException; a null
		// processCountValue means the process-count update is skipped and the task has one step.
		this.storagePoolName = (String) values.get("poolName");
		this.duration = (String) values.get("durationValue");
		this.lowMigrate = (String) values.get("lowMIGValue");
		this.numProcesses = (String) values.get("processCountValue");

		// update process is separate step
		this.maxSteps = (this.numProcesses == null) ? 1 : 2;

		setName("tasks", "reclaimStgpoolDlgTitle");
	}

	@Override
	public void onTaskStart()
	{
		statusStep("tasks", "reclaimStart");
	}

	@Override
	public Object call() throws Exception
	{
		// give client chance to display initial status
		setProgress(this.currentStep, this.maxSteps);
		Thread.sleep(2000);
		checkCancelled();

		com.ibm.tsm.command.facade.ICommandFacade cf = com.ibm.tsm.command.facade.CommandFacade.getInstance();
		com.ibm.tsm.command.TSMCommandResults cmdResults;
		int errorCode = 0;

		// first issue reclaim process command (if present) to update reclamation
		// process on storage pool
		if (this.numProcesses != null)
		{
			// count only selects the message key, while the raw string is sent to the server; a
			// non-numeric value throws NumberFormatException before any command runs.
			int count = Integer.parseInt(numProcesses);
			String stepMessageKey = TaskUtils.numericText("reclaimProcessNumberUpdate", count);
			
			// report intent to perform step
			checkCancelled();
			stepStart("tasks", stepMessageKey, this.numProcesses);
			// do the operation and cache results
			cmdResults = cf.setReclaimProcess(this.serverName, this.storagePoolName, this.numProcesses);
			errorCode = cmdResults.getErrorCode();
			if (errorCode != 0)
			{
				// ensure error message is logged and return with failed status
				handleCmdResults(cmdResults, "tasks", stepMessageKey, this.numProcesses);
			}
			else
			{
				this.setProgress(++this.currentStep, this.maxSteps);
				stepCompleted();
			}
		}

		// Reclamation starts only if the process-count update succeeded; errorCode stays 0 when no
		// count was given.
		if (errorCode == 0) // non-zero indicates failed set reclamation update
		{
			// next issue reclaim command to start process
			stepStart("tasks", "reclaimStgpoolStart", this.storagePoolName, this.serverName);
			cmdResults = cf.reclaimStoragePool(this.serverName, this.storagePoolName,
					this.duration, this.lowMigrate);
			if (cmdResults.getErrorCode() != 0)
			{
				handleCmdResults(cmdResults, "tasks", "reclaimStgpoolStartFail",
						this.storagePoolName, this.serverName);
			}
			else
			{
				// Set up return name/val pairs depending on the process state
				ProcessState processState = checkProcess(cmdResults, this.serverName);
				switch (processState)
				{
					case RUNNING:
						stepCompleted();
						handleSuccess(cmdResults, "reclaim", this.storagePoolName);
						setReturnArgs(buildReturnArgs(this.serverName, processState));
						break;
					case ENDED:
						stepCompleted();
						handleProcessEnded(cmdResults, "reclaim", this.storagePoolName);
						setReturnArgs(buildReturnArgs(this.serverName, processState));
						break;
					case FAILURE:
						stepFailed("tasks", "reclaimStgpoolStartFail",
								this.storagePoolName, this.serverName);
						break;
					// Any other process state leaves the step neither completed nor failed and
					// sets no return arguments.
					default:
						break;
				}
			}
		}

		return null;
	}

	/**
	 * Handle cancel request of reclaim operation.
	 */
	@Override
	public void onTaskCancelled()
	{
		logger.debug("ReclaimStoragePoolTask.onTaskCancelled");

		// Cancelling shows full progress however many steps actually ran.
		this.setProgress(1, 1);
		statusStep("tasks", "canceledReclaim");
	}

	@Override
	public void onTaskFinished()
	{
		// Failure takes precedence over warning; a clean run sets no final status here.
		if (failedAtLeastOnce)
			statusStep("tasks", "reclaimStgpoolFail");
		else if (warnedAtLeastOnce)
			statusStep("tasks", "taskWarning");
	}
}
