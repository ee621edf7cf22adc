/*
 * Sends one or more provisioning command beans, in order, to a named server, and validates each
 * bean before running it through the command facade. The constructors fix the bean list and the
 * progress total. call then walks the beans, and each provision result decides whether the loop
 * goes on. The first validation or command failure ends the run and becomes the state that is
 * reported.
 */
package com.ibm.tsm.gui.tasks.clients;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.beans.ProvisionClientsBean;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

public class ProvisionClientsTask extends BaseTsmTask
{
	private static final long serialVersionUID = 1L;

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);

	private ProvisionClientsBean[] cmdBeans = null;
	private String serverName = null;

	/**
	 * Provision one node
	 * Constructor
	 */
	public ProvisionClientsTask(String serverName, ProvisionClientsBean cmdBean)
	{
		// Wraps the single bean in a one-element array so both constructors share the step
		// counting below.
		this(serverName, new ProvisionClientsBean[]
		{ cmdBean });
	}

	/**
	 * Provision multiple nodes
	 * Constructor
	 */
	public ProvisionClientsTask(String serverName, ProvisionClientsBean[] cmdBeans)
	{
		this.cmdBeans = cmdBeans;
		this.serverName = serverName;
		// The progress total is the sum of each bean's command count, so beans with 2 and 3
		// commands give 5; a null array or a null element fails here with a NullPointerException.
		maxSteps = 0;
		for (ProvisionClientsBean bean : this.cmdBeans)
		{
			maxSteps += bean.getNumCommands();
		}
		setName("tsm.common.provisionClients");
	}

	@Override
	public Object call() throws Exception
	{
		BaseTask.State result = BaseTask.State.Completed;

		int steps = 0;
		setProgress(steps, maxSteps);

		update("Begin command processing");
		checkCancelled();
		// Progress advances by one for each completed bean; with an empty array the loop is
		// skipped and Completed is reported.
		for (ProvisionClientsBean cmd : cmdBeans)
		{
			result = provision(cmd);
			if (result == BaseTask.State.Completed)
			{
				setProgress(++steps, maxSteps);
			}
			else
			{
				break;
			}
		}

		update(result);
		return "Some data to return here";
	}

	/**
	 * Issue the command for the provided bean
	 */
	private BaseTask.State provision(ProvisionClientsBean cmdBean) throws Exception
	{
		BaseTask.State result = BaseTask.State.Completed;

		checkCancelled();
		String bundle = "messages";
		String key = "ANRW0012E";
		statusStep(bundle, key, "insert11","insert22");
		
		// Optionally validate a TSM command
		boolean validate = cmdBean.validate();
		// A bean that fails validation is never executed, and its validation text is shown in the
		// status.
		if (validate == false)
		{
			update("Validation Failed: " + cmdBean.getValidationResults());
			result = BaseTask.State.Failure;
		}
		else
		{
			// Execute the command
			ICommandFacade cf = CommandFacade.getInstance();
			checkCancelled();
			// Cancellation is checked on both sides of the server call, so a cancel made during
			// the call is seen before its result is reported.
			TSMCommandResults cr = cf.execute(serverName, cmdBean);
			checkCancelled();
			// A zero error code means success; any other code reports the code and the value of
			// the first result entry.
			if (cr.getErrorCode() == 0)
			{
				update("Your command succeeded.");
				update("TSMCommandResults: " + cr.toString());
				logger.debug("TSMCommandResults: " + cr.toString());
				result = BaseTask.State.Completed;
			}
			else
			{
				update("Your command failed: " + cr.getErrorCode());
				update(cr.getResultList()[0].getValue());
				result = BaseTask.State.Failure;
			}
		}
		return result;
	}

	@Override
	public void onTaskCancelled()
	{
	};
}
