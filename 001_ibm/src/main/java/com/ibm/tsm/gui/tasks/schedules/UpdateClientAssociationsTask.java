/*
 * Defines or removes schedule associations for a set of selected clients on one server as a
 * background task. call() first builds the commands through getCommands, which reads the domain of
 * the first selected client and, for each action, packs clients into AssociateCommandBean objects
 * under a length limit. Each command then runs in order through the command facade, with step
 * status and progress reported per command. numSuccess, filled during call(), decides whether
 * onTaskFinished pauses and posts a final status.
 */
package com.ibm.tsm.gui.tasks.schedules;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.ConnUtils;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TaskUtils;

import java.util.ArrayList;
import java.util.List;

public class UpdateClientAssociationsTask extends BaseTsmTask {
	private static final long serialVersionUID = 1L;

	private String serverName;
	private String selectedClients[];
	private JSONObject actions[];
	/**
	 * Counts commands that returned 0, 10 or 11; read by onTaskFinished after call() finishes.
	 */
	private int numSuccess = 0;

	public UpdateClientAssociationsTask(final String serverName, final String selectedClients[], final JSONObject actions[]) {
		super();

		this.serverName = serverName;
		this.selectedClients = selectedClients;
		this.actions = actions;

		setName("tasks", TaskUtils.numericText("titleUpdateAssoc", selectedClients.length)); // NON-NLS-1
	}

	@Override
	public Object call() throws Exception {
		List<AssociateCommandBean> commands = getCommands();

		// One step more than the number of commands, so progress stays below the maximum after
		// every command has run.
		maxSteps = commands.size() + 1;
		setProgress(currentStep, maxSteps);

		ICommandFacade commandFacade = CommandFacade.getInstance();

		for (AssociateCommandBean command : commands) {
			checkCancelled();
			boolean isDefine = command.isDefine();
			String nlsKey = isDefine ? "associateClient" : "disassociateClient"; // NON-NLS-1 // NON-NLS-2
			stepStart("tasks", TaskUtils.numericText(nlsKey, selectedClients.length), command.getScheduleName()); // NON-NLS-1
			try {
				TSMCommandResults tsmCmdResults = commandFacade.executeCommand(serverName, command.getCommand());

				int rc = tsmCmdResults.getErrorCode();
				if (rc == 0) {
					numSuccess++;
					currentStep++;
					stepCompleted();
				} else {
					// Codes 10 and 11 count as success and are shown as already associated or
					// disassociated; currentStep is not advanced in this branch.
					if (rc == 10  || rc == 11) {
						numSuccess++;
						nlsKey = isDefine ? "alreadyAssociatedClient" : "alreadyDisassociatedClient"; // NON-NLS-1 // NON-NLS-2
						stepEndInfo("tasks", TaskUtils.numericText(nlsKey, selectedClients.length), command.getScheduleName()); // NON-NLS-1
					} else {
						currentStep++;
						stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(rc), tsmCmdResults.getCommands()); // NON-NLS-1
						setSvrMsgs(tsmCmdResults);
						nlsKey = isDefine ? "failedAssociateClient" : "failedDisassociateClient"; // NON-NLS-1 // NON-NLS-2
						stepFailed("tasks", TaskUtils.numericText(nlsKey, selectedClients.length), command.getScheduleName()); // NON-NLS-1
					}
				}
			} catch (TsmCmdException tce) {
				// A thrown TsmCmdException is reported like a nonzero return code, using the
				// exception's code and message instead of the command results.
				currentStep++;
				stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(tce.getErrorCode()), tce.getMessage()); // NON-NLS-1
				setSvrMsgs(tce);
				nlsKey = isDefine ? "failedAssociateClient" : "failedDisassociateClient"; // NON-NLS-1 // NON-NLS-2
				stepFailed("tasks", TaskUtils.numericText(nlsKey, selectedClients.length), command.getScheduleName()); // NON-NLS-1
				logger.debug(tce.toString());
			}
			setProgress(currentStep, maxSteps);
		}

		return null;
	}

	@Override
	public void onTaskFinished() {
		if (numSuccess > 0) {
			// Waits five seconds before the completion-time status, and only when at least one
			// command succeeded; an interrupt is ignored.
			try { Thread.sleep(5 * 1000); } catch (InterruptedException ie) {} // Pause for 5 sec
			statusStep("tasks", "statusTimeToComplete"); // NON-NLS-1
		}
	}

	/**
	 * A bean class to hold a client association command. Multiple clients associated
	 * to the same schedule are combined into one command while it stays under the
	 * maximum command length.
	 */
	public class AssociateCommandBean {
		private String scheduleName;
		private String action;
		private String domain;
		private String assocCommand;
		private boolean isDefine;
		private StringBuilder clients;
		private int maxClientsLength;

		/**
		 * Yields a prefix such as "DEFINE ASSOCIATION DOM1 SCHED1 " whose trailing space separates
		 * it from the comma-separated client list.
		 */
		private static final String ASSOCIATION = "%s ASSOCIATION %s %s "; // NON-NLS-1
	    private static final String DEFINE = "DEFINE"; // NON-NLS-1

		public AssociateCommandBean(final JSONObject action, final String domain, final String client) {
			super();

			this.domain = domain;
			this.action = (String)action.get("action"); // NON-NLS-1
			// Only the exact text DEFINE sets isDefine; any other action is reported with the
			// disassociate messages.
			this.isDefine = this.action.equals(DEFINE);
			this.scheduleName = (String)action.get("sched"); // NON-NLS-1

			assocCommand = String.format(ASSOCIATION, this.action, domain, scheduleName);

			clients = new StringBuilder(client);
			// The client list must stay below this length; with a 1000-character limit and a
			// 30-character prefix, the list stays under 945 characters.
			maxClientsLength = ConnUtils.MAX_COMMAND_LEN - 25 - assocCommand.length();
		}

		public boolean addClient(final String client) {
			boolean added = false;
			// The extra 1 covers the comma; with 940 characters already held, a 4-character name
			// gives 945, which is not below 945, so it is refused.
			if ((clients.length() + client.length() + 1) < maxClientsLength) {
				clients.append(",").append(client); // NON-NLS-1
				added = true;
			}
			return added;
		}

		public String getCommand() {
			return assocCommand + clients.toString();
		}

		public String getScheduleName() {
			return scheduleName;
		}

		public String getDomain() {
			return domain;
		}

		public boolean isDefine() {
			return isDefine;
		}

		@Override
		public String toString() {
			return getCommand();
		}
	}

	/**
	 * Create all of the commands that will associate the selected clients to the selected schedules.
	 */
	private List<AssociateCommandBean> getCommands() {
		List<AssociateCommandBean> commands = new ArrayList<AssociateCommandBean>();

		String domain = getDomain();
		for (JSONObject action : actions) {
			// Each bean starts with the first client, so selectedClients must hold at least one
			// entry.
			AssociateCommandBean bean = new AssociateCommandBean(action, domain, selectedClients[0]);
			if (selectedClients.length > 1) {
				for (int i = 1; i < selectedClients.length; i++) {
					// A client that does not fit closes the current bean and starts a new one, so
					// no client is dropped; clients A, B and C, where C overflows, give two
					// commands ending in A,B and C.
					if (!bean.addClient(selectedClients[i])) {
						commands.add(bean);
						bean = new AssociateCommandBean(action, domain, selectedClients[i]);
					}
				}
			}
			// Stores the last bean for this action, which the loop leaves open.
			commands.add(bean);
		}

		return commands;
	}

	/**
	 * Gets the controlling domain for the client.
	 */
	private String getDomain() {
		// Only the first selected client is queried
		String query = TsmSelectFactory.getSelectCommand("get_client_domain", serverName, selectedClients[0]); // NON-NLS-1

		JSONString outData = BaseCmdsProcessor.getJSONData(query);
		JSONObject jsonObj = JSONUtils.getFirstObjectFromItemsArray(outData);
		// The DOMAIN column of the first returned row is used for every client and every action.
		String domain = (String)jsonObj.get("DOMAIN"); // NON-NLS-1

		return domain;
	}
}
