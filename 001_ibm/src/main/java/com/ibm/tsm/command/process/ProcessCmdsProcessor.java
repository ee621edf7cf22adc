/*
 * Runs process-related server commands: cancelling a process by ID, and running named select
 * queries keyed by process ID for status, completion, success and error messages. Each method
 * builds a command, either inline or through TsmSelectFactory, and passes it with the server name
 * to helpers from the superclass.
 */
package com.ibm.tsm.command.process;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;

public class ProcessCmdsProcessor extends BaseCmdsProcessor {

	public ProcessCmdsProcessor() {
		super();
	}

	public JSONString getProcessesL2HeaderData() {
		return this.getDataSqlLookup("processeses_status_l2header");
	}

	public TSMCommandResults closeProcess(String serverName, int processID)
			throws TsmCmdException {

		// For processID 42 the command is "CANCEL PROCESS 42".
		String command = "CANCEL PROCESS "+processID;
		return executeCommand(serverName,command);
	}

	public JSONString getProcessStatus(String serverName, int processID)
			throws TsmCmdException {
		String cmd = TsmSelectFactory.getSelectCommand("getProcessStatus",processID);
		return getJSONData(serverName, cmd );
	}

	public static boolean processCompletedSuccessful(String serverName, int process) {
		String cmd = TsmSelectFactory.getSelectCommand("isProcessComplete",process);
		JSONObject obj = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName,cmd));
		// Only a first item whose SUCCESSFUL value equals "YES", ignoring case, counts as success.
		return (obj.get("SUCCESSFUL")).toString().equalsIgnoreCase("YES");
	}
	public static boolean isProcessComplete(String serverName, int process) {
		String cmd = TsmSelectFactory.getSelectCommand("isProcessComplete",process);
		// Runs the same "isProcessComplete" query as processCompletedSuccessful, but judges only
		// whether the command result is OK, without reading any rows.
		TSMCommandResults tsmResults = _executeCommands(serverName, cmd);
		return tsmResults.isOK();
	}
	public static String[] getProcessErrorMessages(String serverName, int process) {
		String cmd = TsmSelectFactory.getSelectCommand("getProcessErrorMessages",process);
		JSONArray messageArray = JSONUtils.getFirstItemsArray(getJSONData(serverName,cmd));
		// Takes the MESSAGE attribute from each entry of the first items array.
		String[] results = JSONUtils.pluckAttribute(String.class,messageArray,"MESSAGE");
		return results;
	}
}
