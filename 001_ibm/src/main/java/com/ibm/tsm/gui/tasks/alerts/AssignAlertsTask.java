/*
 * Updates the status or assignee of a set of alerts on one or more servers, as a background task
 * that reports progress steps. The constructor takes the alert count, alert type and replacement
 * values from an AlertsBean. call() walks the bean's servers, splits each server's alert ids into
 * batches of at most 25, builds UPDATE ALERTSTatus command strings for each batch and runs them
 * through the command facade, counting successes and failures as it goes. The lifecycle hooks
 * onTaskStart, onTaskFinished and onTaskCancelled turn those counters into summary messages, so
 * onTaskFinished relies on call() having filled numSuccess and numFail first.
 */
package com.ibm.tsm.gui.tasks.alerts;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.beans.AlertsBean;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 
 * The <code>AssignAlertsTask</code> class assigns or closes alerts by issuing
 * TSM commands to each affected server.
 */
public class AssignAlertsTask extends BaseTsmTask {
	private static final long	serialVersionUID	= 3L;
	/**
	 * Replacement values keyed "STATUS" and "ASSIGNED", read by buildCommand(String) for every
	 * command string; a null entry leaves that clause out of the command.
	 */
	private JSONObject values;
	// Server commands to issue are stored in contained data bean
	private AlertsBean 	bean;	// have to support multiple servers edit
	/**
	 * Used to choose between the assign and close step messages and as part of message keys such
	 * as "title"+alertType+"Alert".
	 */
	private String alertType;
	/**
	 * numAlerts is fixed at construction, while numSuccess and numFail are updated during call()
	 * and read by onTaskFinished.
	 */
	private int	numAlerts = 0;		// run-time counters
	private int	numSuccess = 0;
	private int	numFail    = 0;
	
	// Constructors
	public AssignAlertsTask(JSONObject[] alerts, JSONObject values, String alertType) {
		// values, in the form ("attribute", "newValue"), is an object handle to the replacement values
		this(new AlertsBean(alerts, values, alertType));
	}

	public AssignAlertsTask(AlertsBean bean) {
		super();
		this.bean = bean;				// set the bean
		numAlerts = bean.getNumberAlerts(); // set the count of alerts to display
		logger.debug("AssignAlertsTask - count of alerts: " + numAlerts); //$NON-NLS-1$
		alertType = bean.getAlertType();
		values = bean.getValues();
		setName( "tasks",
				TaskUtils.numericText("title" + alertType + "Alert", numAlerts)); //$NON-NLS-1$
	}

	// Perform the Alert Maintenance
	@Override
	public Object call() throws Exception {
		int start, end;
		// One-based position of the first alert in the next command, carried across servers so
		// step messages number the alerts 1..numAlerts over the whole task.
		int alert = 1;
		// Test whether this is one alert being updated or more than one...
		boolean oneAlert = numAlerts == 1;
		boolean assign = alertType.equalsIgnoreCase("assign");

		// Steps: one per command issued to a server, plus one
		maxSteps = getCommandCount()+1;

		// Iterate over all servers and issue all commands per server
		ICommandFacade tc = CommandFacade.getInstance();
		setProgress(currentStep, maxSteps);
		for (String server : bean.getServers()) {
			checkCancelled();
			List<AlertCommand> cmds = getCommands(server);
			for (AlertCommand command : cmds) {
				checkCancelled();
				start = alert;
				// Example: if alert is 26 and the command covers 25 ids, the step reports alerts
				// 26 to 50.
				end = start+command.getAlertCount()-1;				
				// issue status step (begin command execution)
				if (oneAlert) {
					// With a single alert, the message names its id and server instead of a
					// numeric range.
					ArrayList<String> alertIds = bean.getAlertContainer(server).getAlertIds();
					stepStart("tasks", "stepAlertStarted", alertIds.get(0), server);
				} else {
					if (assign) stepStart("tasks","stepAssignStarted",String.valueOf(start),String.valueOf(end));
					else		stepStart("tasks","stepCloseStarted",String.valueOf(start),String.valueOf(end),server);
				}
					
				// issue the TSM command
				TSMCommandResults results = tc.executeCommands(server, command.getCommand());
				int rc = results.getErrorCode();
				// A nonzero code marks the whole command as failed, so none of its alerts are
				// added to numSuccess.
				if (rc != 0) {	// check error code from api message
					stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(rc), results.getCommands());
					setSvrMsgs(results);
					// Append the failure string to display...
					if (oneAlert) {
						ArrayList<String> alertIds = bean.getAlertContainer(server).getAlertIds();
						stepFailed( "tasks", 
								"failedStep"+alertType+"Alert1", 
								alertIds.get(0),server);
					} else {
						numFail = numAlerts-numSuccess;
						error = numFail-1;
						stepFailed( "tasks",
								"failedStep"+alertType+"Alert2", 
								String.valueOf(start), String.valueOf(end), server);
					}
				} else {
					numSuccess += command.getAlertCount();
					succeeded = numSuccess-1;
					stepCompleted();
				}
				// Advanced on success and on failure alike, so later ranges stay aligned with
				// alert positions.
				alert += command.getAlertCount();
				setProgress(++currentStep, maxSteps); // next step
			}
		}
		return null;
	}

	// Control text labels for run-time task output messages
	@Override
	public void onTaskStart() {
		statusStep("tasks", TaskUtils.numericText("start"+alertType+"Alert", numAlerts), String.valueOf(numAlerts)); //$NON-NLS-1$
	}

	@Override
	public void onTaskFinished() {
		if (numSuccess > 0) {
			try {
				// Runs only when at least one alert changed, and delays the table-refresh message
				// by five seconds.
				Thread.sleep(5 * 1000);
			} catch (InterruptedException e) { /* it's not fatal */
			}
			// if some alerts were updated, wait a bit, then signal the table to Update itself
			statusStep("tasks", "alertTableUpdated"); //$NON-NLS-1$
		}
		// Summaries are shown only for multi-alert tasks, because a single alert's outcome was
		// already reported by its step message.
		if (numAlerts > 1) {
			if (failedAtLeastOnce) {
				// The key suffix is "One" when exactly one failure was counted, otherwise "More".
				statusStep("tasks", "failed"+(numFail == 1 ? "One" : "More")+alertType+"Alert", String.valueOf(numFail)); //$NON-NLS-1$ 
				statusStep( "tasks", 
						"failedSummary"+alertType+"Alert", 
						String.valueOf(numSuccess), String.valueOf(numAlerts)); //$NON-NLS-1$
			}
			else if (warnedAtLeastOnce || canceled )
				statusStep( "tasks", 
						"failedSummary"+alertType+"Alert", 
						String.valueOf(numSuccess), String.valueOf(numAlerts)); //$NON-NLS-1$
			else
				statusStep( "tasks", 
						TaskUtils.numericText("success"+alertType+"Alert", numAlerts), String.valueOf(numAlerts)); //$NON-NLS-1$
		}
	}
	
	@Override
	public void onTaskCancelled() {
		logger.logInfo("Test task:onTaskCancelled");
		statusStep("tasks", "canceled"+alertType+"Alert"); //$NON-NLS-1$
	}

	/**
	 * Get the total command count that will be executed
	 * 
	 * @return the total command count
	 */
	private int getCommandCount() {
		// Calls getCommands for each server, which builds the same batches that call() builds
		// later, so the step total matches as long as the bean's containers do not change in
		// between.
		int count = 0;
		for (String server : bean.getServers())
			count += getCommands(server).size();
		return count;
	}

	/**
	 * Divides set of alerts into sets of <= 25 and returns corresponding set of
	 * commands to be invoked for the specified server.
	 * 
	 * @param servername
	 *            the server for which we are batching alert command update
	 * @return list of commands
	 */
	private List<AlertCommand> getCommands(String servername) {
		AlertsBean.AlertContainer container = bean.getAlertContainer(servername);
		return getCommands(container);
	}
	
	/**
	 * A null container yields an empty list, so that server adds no steps.
	 */
	private List<AlertCommand> getCommands(AlertsBean.AlertContainer container) {
		ArrayList<AlertCommand> cmds = new ArrayList<AlertCommand>();
		if (container != null) {
			String server = container.getServerName();
			ArrayList<String> ids = container.getAlertIds();	
			
			// if this server is not batchable
			// build a separate command for each id
			boolean batchable = isBatchable(server);
			
			final int maxIDsPerCommand = 25;
			// Example: 60 ids give the sublists [0,25), [25,50) and [50,60), that is, three
			// AlertCommands of 25, 25 and 10 alerts.
			for (int i=0; i<ids.size(); i += maxIDsPerCommand)
				cmds.add(buildCommand(ids.subList(i, Math.min(ids.size(), i+maxIDsPerCommand)), batchable));
		}
		return cmds;
	}
	
	/**
	 * Utility class for tracking command string arrays and the
	 * number of alert IDs each array controls.
	 */
	public class AlertCommand {
		/**
		 * Number of alert ids the command covers, used by call() for step ranges and success
		 * counts no matter how many strings the command holds.
		 */
		private int alertCount;
		private String[] command;
		
		public int getAlertCount() {
			return alertCount;
		}
		
		public String[] getCommand() {
			return command;
		}
		
		public AlertCommand(String[] command, int count) {
			this.alertCount = count;
			this.command = command;
		}
	}
	
	/** Creates a list of command string necessary to update the set of alerts. * */
	private AlertCommand buildCommand(List<String> alertIDs, boolean useList) {
		ArrayList<String> cmds = new ArrayList<String>();
		// Without list support, each id gets its own command string, but all of them sit inside
		// one AlertCommand, so they are issued in one executeCommands call and share one return
		// code.
		if (!useList)
			for(String cmd : alertIDs) {
				cmds.add(buildCommand(cmd));
			}
		else {
			// strip the list brackets and join the ids with commas
			String cmdStr = alertIDs.toString().replaceAll("(^.|.$)", "").replace(", ", ",");
			//add single command
			cmds.add(buildCommand(cmdStr));
		}
		
		return new AlertCommand(cmds.toArray(new String[0]), alertIDs.size());
	}
	
	private String buildCommand(String alertID) {
		// Create the command string for the selected row(s)
		String cmdStr = "UPDATE ALERTSTatus " + alertID; //$NON-NLS-1$
		// set status on all selected rows to this status
		String temp = (String) values.get("STATUS");
		if (temp != null) cmdStr += " STatus=" + temp; //$NON-NLS-1$
		
		// Set user on all selected rows to this assignee
		temp = (String) values.get("ASSIGNED");
		// Single quotes inside the assignee are doubled before quoting, so a'b becomes
		// ASSigned='a''b'.
		if (temp != null) cmdStr += " ASSigned='"+temp.replace("'", "''")+"'"; //$NON-NLS-1$ //$NON-NLS-2$

		return cmdStr;
	}
	
	private boolean isBatchable(String serverName) {
		// Decides whether the server gets one comma-joined command per batch rather than one
		// command per id.
		return ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_7_1_0);
	}
}
