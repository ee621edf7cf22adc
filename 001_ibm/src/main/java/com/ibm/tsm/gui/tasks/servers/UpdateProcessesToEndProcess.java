/*
 * Ends each listed server process in turn through the command facade and reports progress after
 * every command. If a command returns an error, the message text from the server's JSON reply is
 * passed to the task failure handler.
 */
package com.ibm.tsm.gui.tasks.servers;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.gui.tasks.BaseTsmTask;

public class UpdateProcessesToEndProcess extends BaseTsmTask {
	private static final long serialVersionUID = 1L;
	private JSONObject[] processes = null;
	
	@SuppressWarnings("unchecked")
	@Override
	public Object call() throws Exception {
		int currProcessCnt = 0;
		int maxProcessCnt = processes.length;
		TSMCommandResults results;
		ICommandFacade facade = CommandFacade.getInstance();
		update("nls.common.issuingEndProcess");
		for (JSONObject process : processes) {
			String processSrvr = (String) process.get("SERVER");
			// The JSON library holds whole numbers as Long, so the ID is narrowed to int for the
			// close call.
			int processId = ((Long) process.get("ID")).intValue();
			results = facade.closeProcess(processSrvr, processId);
			// This runs after each close command, so a cancel stops the loop only between
			// processes.
			checkCancelled();
			currProcessCnt++;
			// Progress is set only while processes remain: with 3 processes it reports 1/3 and
			// 2/3, and nothing after the last.
			if (currProcessCnt < maxProcessCnt) {
				setProgress(currProcessCnt, maxProcessCnt);
			}
			if (results.getErrorCode() != 0) {
				// The error text is the msg.def value of the first element of the JSON array in
				// the first result value.
				JSONArray jsonMsg = JSONArray.parse(results.getResultList()[0].getValue());
				String taskMsg = (String) ((JSONObject) ((JSONObject) jsonMsg.get(0)).get("msg")).get("def");
				handleTaskFailure(taskMsg);
			}
		}
		return null;
	}
	
	public UpdateProcessesToEndProcess(JSONObject[] processes) {
		this.processes = processes;
		this.setName("nls.common.updateServerProcessTask");
	}
	
	@Override
	public void onTaskCancelled() {
	}
}
