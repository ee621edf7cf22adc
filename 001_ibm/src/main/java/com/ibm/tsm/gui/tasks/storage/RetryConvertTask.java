package com.ibm.tsm.gui.tasks.storage;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.tasks.BaseProcessTask;

/**
 * Retries the conversion of a storage pool, either immediately or scheduled.
 */

public class RetryConvertTask extends BaseProcessTask 
{
	private static final long serialVersionUID = 1L;

	private static final String BUNDLE = "tasks";
	private boolean runImmediatly;
	private String poolName;

	/**
	 * Constructs RetryConvertTask 
	 * @param serverName          The server name
	 * @param poolName            The pool name
	 * @param runImmediatly       Indicates whether or not the retry runs immediately
	 */
	public RetryConvertTask(String serverName, String poolName, boolean runImmediatly)
	{
		this.serverName = serverName;
		this.poolName = poolName;
		this.runImmediatly =  runImmediatly;

		// set up process model of two steps
		this.maxSteps = 2;
		setName(BUNDLE, "retryConvertTitle");
	}

	@Override
	public void onTaskStart()
	{
		statusStep(BUNDLE, "retryConvert"); 
	}

    @Override
	public Object call() throws Exception  
	{
		// The same flag picks the start, failure and success keys, so immediate and scheduled
		// retries are reported separately.
		String stepMessageKey = runImmediatly ? "retryConvertStart" : "retryConvertScheduled";
		stepStart(BUNDLE, stepMessageKey);
		
        // give client chance to display task start
		setProgress(this.currentStep, this.maxSteps);
		Thread.sleep(2000);
		// Progress advances before the command is sent, so the client shows the first of two steps
		// done while the retry runs.
		setProgress(++this.currentStep, this.maxSteps);
		// Checked after the pause, so a cancel during it stops the task before the retry command
		// is issued.
		checkCancelled();

		ICommandFacade cf = CommandFacade.getInstance();
		TSMCommandResults results = cf.retryConvert(this.serverName, this.poolName, this.runImmediatly);
		if (results.getErrorCode() != 0)
		{
			// Server messages are attached only when the command fails.
			this.setSvrMsgs(results);
			stepMessageKey = runImmediatly ? "retryConvertStartFailed" : "retryConvertScheduledFailed";
			stepFailed(BUNDLE, stepMessageKey);
		}
		else
		{
			stepMessageKey = runImmediatly ? "retryConvertStartSuccess" : "retryConvertScheduledSuccess";
			stepCompleted(BUNDLE, stepMessageKey);
		}
		return null;
	}

	@Override
	public void onTaskCancelled()
	{
		this.setProgress(1,1);
		statusStep(BUNDLE, "retryConvertCancel");
	}
	
	@Override
	public void onTaskFinished()
	{
		if (failedAtLeastOnce)
			statusStep(BUNDLE, "retryConvertFailed");
		else if (warnedAtLeastOnce)
			statusStep(BUNDLE, "taskWarning"); 
	}
}
