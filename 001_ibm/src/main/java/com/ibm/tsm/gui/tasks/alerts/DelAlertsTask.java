/*
 * Deletes a set of alert message numbers from the hub server and then from each spoke server, in
 * batches of at most 100. The constructor copies the numbers into a working list. call repeatedly
 * takes a batch off the front of that list, and processBatch builds one DELete ALERTTrigger
 * command for the batch and runs it on the hub first. The spokes are tried only when the hub
 * returns 0. IssueCommand reports each server's outcome as a step, while the shared counters
 * batchSize, currentMsgCount and currentStep drive the progress bar and the message arguments.
 */
package com.ibm.tsm.gui.tasks.alerts;

import com.ibm.evo.tasks.TaskCancelledException;
import com.ibm.evo.util.StringUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The task to delete alerts Note: When in a multiple server environment, they alerts are deleted
 * from all spoke servers
 */
public class DelAlertsTask extends BaseTsmTask
{

	private static final long serialVersionUID = 3L;

	private static final int maxAlertsPerBatch = 100;

	private ArrayList<String> msgNumsList;

	private int totalMsgCount;// total number of messages passed to this task

	private String hubServer;

	private String[] spokes;

	private boolean isMultiBatch;

	private int batchSize = 0;

	private int currentMsgCount;

	private ICommandFacade facade;

	/**
	 * Constructor for the task
	 *
	 * @param msgNums - The messages to delete
	 */
	public DelAlertsTask(String msgNums[])
	{
		super();
		msgNumsList = new ArrayList<String>(Arrays.asList(msgNums));
		totalMsgCount = msgNumsList.size();
		// The round-style step messages are used only above 100 messages; for example, 250 numbers
		// are sent as batches of 100, 100 and 50.
		isMultiBatch = totalMsgCount > maxAlertsPerBatch ? true : false;
		hubServer = ConnectionManager.getMainServerName();
		facade = CommandFacade.getInstance();
		BaseTask.logger.debug("Del alerts: " + Arrays.toString(msgNums));
		setName("tasks", totalMsgCount > 1 ? "delAlertDlgTitleMultiple" : //$NON-NLS-1$ //$NON-NLS-2$
				"delAlertDlgTitle");//$NON-NLS-1$
	}

	@Override
	public Object call() throws Exception
	{
		spokes = facade.getSpokeServerNames();
		int spokeCount = spokes.length;
		// There is one step per message per server, hub included, so 3 spokes and 250 messages
		// give 4 * 250 = 1000 steps.
		maxSteps = (spokeCount + 1) * totalMsgCount;
		ArrayList<String> batch;
		setProgress(currentStep, maxSteps);
		checkCancelled();

		while (true)
		{
			if (msgNumsList.isEmpty()) //no more messages to delete
				break;
			batch = getBatch(maxAlertsPerBatch);
			processBatch(batch);
		}
		return null;
	}

	private void processBatch(ArrayList<String> batch) throws TaskCancelledException
	{
		//delete alerts on hub server
		String command = buildCommand(batch);
		// batchSize is cumulative, so after the second of those 250-message batches it is 200.
		// currentMsgCount holds only this batch's size.
		batchSize += batch.size();
		currentMsgCount = batch.size();

		int rc = IssueCommand(hubServer, command);
		// A hub rc of 11 is not treated as a failure by IssueCommand, yet it still skips the
		// spokes and leaves progress unadvanced for this batch.
		if (rc == 0) //delete alerts on spoke servers
		{
			currentStep += currentMsgCount; // move the progress for the hub server
			setProgress(currentStep, maxSteps);
			//start the spokes
			for (String serverName : spokes)
			{
				// Cancellation is checked before each spoke, so a cancel can leave a batch deleted
				// on the hub and on only some spokes.
				checkCancelled();
				// A spoke's return code is not checked, so progress advances for each spoke
				// whatever the outcome.
				IssueCommand(serverName, command);
				currentStep += currentMsgCount; // move the progress for spoke servers
				setProgress(currentStep, maxSteps);
			}

		}
	}

	private int IssueCommand(String serverName, String command)
	{
		if (isMultiBatch)
		{
			stepStart("tasks", currentMsgCount > 1 ? "delAlertStepStartRoundsMultiple" : //$NON-NLS-1$//$NON-NLS-2$
					"delAlertStepStartRounds", serverName, String.valueOf(batchSize),//$NON-NLS-1$
					String.valueOf(totalMsgCount));
		}
		else
		{
			stepStart("tasks", "delAlertStepStart", serverName);//$NON-NLS-1$ //$NON-NLS-2$
		}

		TSMCommandResults result = facade.executeCommand(serverName, command);
		int rc = result.getErrorCode();
		// 0 is success, 11 is treated as a non-failing return code
		if (rc == 0 || rc == 11)
		{
			List svrMsgs;
			// On 0 only the success messages are kept. On 11 the full server message list is kept,
			// and its type chooses between a warned step and a completed step.
			if (rc == 0)
				svrMsgs = result.getTsmSvrSuccessMsgs();
			else
				svrMsgs = result.getTsmSvrMsgs();
			TaskUtils.MessagesType msgType = TaskUtils.getMessagesType(svrMsgs);

			setSvrMsgs(svrMsgs);

			if (msgType == TaskUtils.MessagesType.WARNING || msgType == TaskUtils.MessagesType.ERROR_WARNING)
			{
				stepWarned("tasks", currentMsgCount > 1 ? "delAlertStepWarnedMultiple" : //$NON-NLS-1$ //$NON-NLS-2$
						"delAlertStepWarned", serverName);
			}
			else
			{
				stepCompleted("tasks", currentMsgCount > 1 ? "delAlertStepSuccessMultiple" : //$NON-NLS-1$ //$NON-NLS-2$
						"delAlertStepSuccess", serverName);//$NON-NLS-1$
			}
		}
		else
		{
			// On any other code, the message key is derived from the return code and the whole
			// result is recorded before the step is marked failed.
			stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(rc), result.getCommands());//$NON-NLS-1$
			setSvrMsgs(result);
			stepFailed("tasks", currentMsgCount > 1 ? "delAlertStepFailMultiple" : //$NON-NLS-1$ //$NON-NLS-2$
					"delAlertStepFail", serverName);//$NON-NLS-1$
		}
		return rc;
	}

	@Override
	public void onTaskStart()
	{
		statusStep("tasks", "delAlertStart");//$NON-NLS-1$//$NON-NLS-2$
	}

	@Override
	public void onTaskCancelled()
	{
		BaseTask.logger.logInfo("Test task:onTaskCancelled");
		statusStep("tasks", totalMsgCount > 1 ? "delAlertCanceledMultiple" : //$NON-NLS-1$ //$NON-NLS-2$
				"delAlertCanceled");//$NON-NLS-1$
	}

	@Override
	public void onTaskFinished()
	{
		if (failedAtLeastOnce)
			statusStep("tasks", totalMsgCount > 1 ? "delAlertFailMultiple" : //$NON-NLS-1$ //$NON-NLS-2$
					"delAlertFail");//$NON-NLS-1$
		else if (warnedAtLeastOnce)
		{
			statusStep("tasks", "taskWarning");//$NON-NLS-1$//$NON-NLS-2$
		}
	}

	private String buildCommand(ArrayList<String> batch)
	{
		String msgNums = "";
		// The batch must be non-empty, which call guarantees by stopping first. For example, [12,
		// 15] gives "DELete ALERTTrigger 12,15".
		if (batch.size() > 1)
			msgNums = StringUtils.Join(batch, ",");
		else
			msgNums = batch.get(0);
		String command = "DELete ALERTTrigger " + msgNums;
		return command;
	}

	/**
	 * The batchSize parameter shadows the field of the same name.
	 */
	private ArrayList<String> getBatch(int batchSize)
	{
		BaseTask.logger.logInfo("msgNumsList.size() >> : " + msgNumsList.size());
		ArrayList<String> batch;
		if (msgNumsList.isEmpty())
		{
			batch = new ArrayList<String>();
		}
		else if (msgNumsList.size() < batchSize)
		{
			batch = new ArrayList<String>(msgNumsList);
			msgNumsList.clear();

		}
		else
		{
			// Clearing the subList view removes these entries from msgNumsList itself, which is
			// what lets call's loop end. A list of exactly 100 takes this branch and empties the
			// list.
			List<String> subList = msgNumsList.subList(0, (batchSize));
			batch = new ArrayList<String>(subList);
			subList.clear();
		}
		return batch;
	}
}
