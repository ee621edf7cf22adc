/*
 * Runs a cleanup command for each selected client on its own server, treating each client as one
 * progress step. call pauses, checks for cancellation, then passes every client to doCleanup,
 * which records a completed or failed step for it. The last result whose command returned code
 * zero is kept in a field, so onTaskFinished can check it for command approval and show the server
 * messages.
 */
package com.ibm.tsm.gui.tasks.clients;

import com.ibm.evo.tasks.TaskCancelledException;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.command.servers.ConfigServerCmds;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseProcessTask;

import java.util.List;

public class ClientCleanupTask extends BaseProcessTask {
	
	private static final long serialVersionUID = 1L;
	private JSONObject clients[];
	private String toDate;
	private String toTime;
	private TSMCommandResults result;
	
	public ClientCleanupTask(JSONObject clients[], String toDate, String toTime) {
		this.clients = clients;
		this.toDate = toDate;
		this.toTime = toTime;
		// One step per client; doCleanup advances currentStep once for each client, whatever the
		// outcome.
		this.maxSteps=clients.length;
		setName("common", "cleanUp");
	}

	public void onTaskStart() {
		statusStep("tasks", "startCleanupTask");		
	}

	public Object call() throws Exception {
		setProgress(currentStep, maxSteps);
		Thread.sleep(2000);

		// Cancellation is checked again at the start of each client, so a cancel stops the task
		// before the next client.
		checkCancelled();
		for (JSONObject client : clients) {
			doCleanup(client, toDate, toTime);
		}

		return null;
	}

	@Override
	public void onTaskFinished() {
		if (failedAtLeastOnce)
			statusStep("tasks", "taskError");
		else if (warnedAtLeastOnce)
			statusStep("tasks", "taskWarning");

		// result belongs to the last client whose command returned code zero, because each such
		// client overwrites it.
		if (ConfigServerCmds.commandApprovalEnabled(result)) {
			List<String> svrMsgs = result.getTsmSvrSuccessMsgs();
			setSvrMsgs(svrMsgs);
			stepWarned("tasks", "cmdApprovalTask");
		}
	}
	
	private void doCleanup(JSONObject client, String toDate, String toTime) throws TaskCancelledException{
		checkCancelled();
		String serverName = (String)client.get("server");
		String clientName = (String)client.get("name");
		stepStart("tasks","startCleanupTaskForClient", clientName, serverName);
		try {
			TSMCommandResults result = ClientCmdsProcessor.cleanupClient(serverName, clientName, toDate, toTime);
			int rc = result.getErrorCode();
			if (rc == 0) {
				// RUNNING and ENDED both count as started, FAILURE marks the step failed, and any
				// other state leaves the step unreported.
				ProcessState state = checkProcess(result, serverName);
				this.result = result;
				switch(state) {
				case RUNNING:
				case ENDED:
					stepCompleted("tasks","clientCleanupStarted", clientName, serverName);
					statusStep("tasks", "toViewTask");
					// Return arguments are replaced for each started client, so the last one wins.
					setReturnArgs(buildReturnArgs(serverName, state));
					break;
				case FAILURE:
					stepFailed("tasks","clientCleanupFailed", clientName, serverName);
					break;
				default:
					break;
				}
			} else {
				handleCmdResults(result, "tasks","clientCleanupFailed", clientName, serverName);
			}					
		} catch (Exception e) {
			// Any exception only fails this client, so the loop goes on to the next one.
			// TaskCancelledException from the check above is outside the try and still stops the
			// task.
			stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(4), e.getMessage());
			stepFailed("tasks","clientCleanupFailed",clientName, serverName);
		}
		// Progress moves forward even when this client failed.
		setProgress(++currentStep, maxSteps);
	}
}
