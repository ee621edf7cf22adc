/*
 * Exposes server command actions as static RPC entry points that keep no state of their own.
 * Actions that change a server follow one pattern: build a BaseTsmTask from the caller's
 * arguments, hand it to TsmTaskManager.addTask, and return that same object as a BaseTask, so the
 * caller holds a reference to exactly what was registered. Immediate calls instead fetch
 * CommandFacade.getInstance() on each call and return its result unchanged. No argument is checked
 * here, so null or empty input reaches the task or facade as given.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.servers.ApprovePendingCommandTask;
import com.ibm.tsm.gui.tasks.servers.BackupDBTask;
import com.ibm.tsm.gui.tasks.servers.CancelTask;
import com.ibm.tsm.gui.tasks.servers.UpdateCmdsTask;
import com.ibm.tsm.gui.tasks.servers.UpdateProcessesToEndProcess;
import com.ibm.tsm.utils.TsmObjectType;

/**
 * The RPC handlers for server commands
 */
public class CommandRPC {

	/**
	 * Issue update commands on a server
	 * 
	 * @param serverName
	 * @param cmds
	 * @return Task Object
	 */
	public static BaseTask updateCmds(String serverName, String[] cmds) {
		// No check is made here on serverName or cmds; they reach the task exactly as received.
		BaseTsmTask task = new UpdateCmdsTask(serverName, cmds);
		// Registration happens before the return, so the object the caller receives is already
		// known to TsmTaskManager.
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Cancel server tasks
	 * 
	 * @param serverName
	 * @param tasks
	 * @return Task Object
	 */
	public static BaseTask cancel(String serverName, JSONObject[] tasks) {
		BaseTsmTask task = new CancelTask(serverName, tasks);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * End server processes
	 * 
	 * @param processes
	 * @return Task Object
	 */
	public static BaseTask updateProcessesToEndProcess(JSONObject[] processes) {
		// Unlike the other task handlers, this one takes no server name; the processes arrive only
		// as an array of JSONObject entries.
		BaseTsmTask task = new UpdateProcessesToEndProcess(processes);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Approve or reject a pending command
	 * 
	 * @param serverName
	 * @param requestId
	 * @param command
	 * @param reason
	 * @return Task Object
	 */
	public static BaseTask approvePendingCommand(String serverName, String requestId, String command, String reason) {
		BaseTsmTask task = new ApprovePendingCommandTask(serverName, requestId, command, reason);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Back up the server database
	 * 
	 * @param serverName
	 * @param devclass
	 * @param bkupType
	 * @param setDefault
	 * @return Task Object
	 */
	public static BaseTask backupDB(String serverName, String devclass, String bkupType, boolean setDefault) {
		BaseTsmTask task = new BackupDBTask(serverName, devclass, bkupType, setDefault);
		TsmTaskManager.addTask(task);
		return task;
	}

	public static JSONObject getMessageText(String messageLabel) {
		return CommandFacade.getInstance().getMessageText(messageLabel);
	}

	/**
	 * ignoreError and logCommand are forwarded untouched with the command, and the
	 * TSMCommandResults from the facade is returned as is.
	 */
	public static TSMCommandResults executeCommand(String serverName, String command, boolean ignoreError, boolean logCommand) {
		return CommandFacade.getInstance().executeCommand(serverName, command, ignoreError, logCommand);
	}

	public static JSONString getCmdMetaData(String serverName, String command) {
		return CommandFacade.getInstance().getCmdMetaData(serverName, command);
	}

	public static JSONString getCommandList(String serverName) {
		return CommandFacade.getInstance().getCommandList(serverName);
	}

	/**
	 * The name and its TsmObjectType travel together to the facade; neither is checked for null
	 * here.
	 */
	public static JSONObject objectExists(String serverName, String name, TsmObjectType tsmObjectType) {
		return CommandFacade.getInstance().objectExists(serverName, name, tsmObjectType);
	}

}
