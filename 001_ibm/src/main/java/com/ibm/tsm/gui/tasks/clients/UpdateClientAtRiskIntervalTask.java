/*
 * Applies one At Risk interval type and value to each client in a JSON array, with one facade call
 * per client, and reports each client as a separate step. A failure or exception for one client is
 * recorded and the loop moves on, so the remaining clients are still attempted. Progress advances
 * after every client, whatever its outcome.
 */
package com.ibm.tsm.gui.tasks.clients;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

public class UpdateClientAtRiskIntervalTask extends BaseTsmTask
{
	private static final long serialVersionUID = 3L;

	private JSONObject[] clients = null;

	private String type;

	private int interval;

	private int numClients = 0;

	/**
	 * Update the At Risk interval for one or more clients
	 */
	public UpdateClientAtRiskIntervalTask(final JSONObject[] clients, final String type, final int interval)
	{
		this.clients = clients;
		this.type = type;
		this.interval = interval;
		// A null array fails here; the step total is one more than the client count, so with 3
		// clients maxSteps is 4 and the loop advances progress by 3 of those 4.
		this.numClients = clients.length;

		BaseTask.logger.debug("UpdateClientAtRiskIntervalTask - count of clients: " + clients.length);

		this.maxSteps = numClients + 1;

		setName("tasks", TaskUtils.numericText("titleUpdateAtRisk", numClients));
	}

	@Override
	public Object call() throws Exception
	{
		final ICommandFacade facade = CommandFacade.getInstance();
		setProgress(currentStep, this.maxSteps);

		for (final JSONObject client : clients)
		{
			checkCancelled();

			// Each entry is read for string values under "server", "name" and "vmfsid"; a
			// non-string value makes the cast throw.
			final String node = (String) client.get("server");
			final String client_name = (String) client.get("name");
			final String vmfsid = (String) client.get("vmfsid");

			stepStart("tasks", "stepUpdateAtRiskStarted", client_name, node);
			try
			{
				final TSMCommandResults results = facade.updateClientAtRiskInterval(node, client_name, vmfsid, this.type,
						this.interval);

				final int rc = results.getErrorCode();
				if (rc == 0)
				{
					stepCompleted();
				}
				else
				{
					final String key = TsmRC.getMessagesKeyFromDsmRC(rc);
					stepLogError("messages", key, results.getCommands());
					setSvrMsgs(results);
					stepFailed("tasks", "failedStepUpdateAtRisk", client_name, node);
				}
			}
			catch (final Exception e)
			{
				// An exception is reported with the message key mapped from return code 4, with
				// the exception text as the insert, instead of the command list used for a nonzero
				// code.
				final String key = TsmRC.getMessagesKeyFromDsmRC(4);
				stepLogError("messages", key, e.getMessage());
				stepFailed("tasks", "failedStepUpdateAtRisk", client_name, node);
			}

			setProgress(++currentStep, this.maxSteps);
		}

		return null;
	}
}
