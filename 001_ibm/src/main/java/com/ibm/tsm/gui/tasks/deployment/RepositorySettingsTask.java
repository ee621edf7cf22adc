/*
 * Updates the deployment repository settings on the hub server with one command built from a
 * settings bean. The constructor reads the hub server name and its system privilege once.
 * onTaskStart and call both branch on that stored flag, so a user without system privilege sees an
 * authority message and a single failed step, and no command is sent. With the privilege, call
 * runs one update step that reports either success or the mapped server error, then advances the
 * one-step progress.
 */
package com.ibm.tsm.gui.tasks.deployment;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.beans.DeploymentRepositorySettingsBean;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

public class RepositorySettingsTask extends BaseTsmTask
{
	private static final long serialVersionUID = 4507780500839992211L;
	private DeploymentRepositorySettingsBean repositoryBean = null;
	private boolean hasSystemAuth = false;
	private String hubServer;
	private ICommandFacade facade;

	/**
	 * Update the deployment repository settings on the hub server
	 * Constructor
	 */
	public RepositorySettingsTask(DeploymentRepositorySettingsBean repositoryBean)
	{ // simple constructor
		this.repositoryBean = repositoryBean;

		this.facade = CommandFacade.getInstance();

		this.hubServer = ConnectionManager.getMainServerName();
		
		// Authority is read at construction, so a privilege change on the server after that point
		// is not seen by this task.
		this.hasSystemAuth = facade.getAuthorityLevel(hubServer).getSystemPrivilege();
		
		setName("common", "setUpRepository");
		maxSteps = 1;
	}

	/**
	 * Displays the initial messages in the GUI
	 */
	@Override
	public void onTaskStart()
	{
		if (!this.hasSystemAuth)
		{
			statusStep("tasks", "taskCheckAuthority");
		}
		
		statusStep("tasks", "repositorySettingsStart");
	}

	@Override
	public Object call() throws Exception
	{
		setProgress(currentStep, maxSteps);

		if (!this.hasSystemAuth)
		{
			// failed to get required authority
			stepStart("tasks", "taskNoAuthority");
			stepFailed();
			
			return null;
		}

		updateRepositoryStep(this.hubServer);

		return null;
	}

	@Override
	public void onTaskCancelled()
	{
		BaseTask.logger.logInfo("Repository Settings Dialog :onTaskCancelled");
		statusStep("tasks", "repositorySettingsCanceled");
	}

	private boolean updateRepositoryStep(String serverName) throws Exception
	{
		boolean success = false;
		BaseTask.logger.logInfo("To update repository settings on the hub server: " + serverName);

		stepStart("tasks", "repositorySettingsUpdating", serverName);

		// The bean is sent to the hub name stored at construction; the serverName parameter is
		// used only in messages and logging.
		TSMCommandResults results = this.facade.execute(this.hubServer, this.repositoryBean);
		
		if (results.isOK())
		{
			success = true;
			stepCompleted("tasks", "repositorySettingsUpdated", serverName);
		} 
		else
		{
			// On failure the return code is mapped to a message key, and the server messages are
			// attached to the task and written to the log before the step is marked failed.
			final String key = TsmRC.getMessagesKeyFromDsmRC(results.getErrorCode());
			stepLogError("messages", key);

			setSvrMsgs(results);
			TaskUtils.logAllFailureMessages(serverName, results);

			stepFailed("tasks", "repositorySettingsUpdatedErr", serverName);
		}
		// update step counter
		setProgress(++currentStep, maxSteps);

		// Cancellation is checked only after the single command has finished and progress has
		// reached 1 of 1.
		checkCancelled();
		return success;
	}
}
