/*
 * Turns the results of a command that starts a server process into task log lines and return
 * arguments. A subclass runs the command, then calls checkProcess, which asks ProcessCmdsProcessor
 * whether the process number in the results is still running, ended well or failed. On a failure
 * the process's error messages are stored so that they go out with the next line. handleSuccess
 * and handleProcessEnded post a status line whose first insert is the process number.
 * handleCmdResults and handleException fail the step with the return code's message, the server
 * messages and the caller's failure message.
 */
package com.ibm.tsm.gui.tasks;

import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.process.ProcessCmdsProcessor;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.connections.TsmRC;

/**
 * Base of the tasks that start a background process on a server and report how it went.
 * <p>
 * Messages about the process are keys of the "tasks" bundle built from an id: handleSuccess uses
 * id + "ProcStarted" and handleProcessEnded uses id + "ProcEnded", with the process number as the
 * first insert ({0}) and the caller's inserts after it.
 */
public abstract class BaseProcessTask extends BaseTsmTask {

	private static final long serialVersionUID = 1L;

	private static final String BUNDLE = "tasks";

	/**
	 * Where a process that a command started stands.
	 */
	public static enum ProcessState {
		/** still running on the server */
		RUNNING,
		/** already ended successfully */
		ENDED,
		/** ended without success */
		FAILURE
	}

	/**
	 * Looks up the process that the command started. When it has ended without success, its error
	 * messages are kept as server messages for the next step line.
	 */
	protected ProcessState checkProcess(TSMCommandResults cmdResults, String serverName) {
		int process = cmdResults.getProcessNumber();
		// Completion is checked before success, so a process that is still running is never
		// reported as failed.
		if (!ProcessCmdsProcessor.isProcessComplete(serverName, process)) {
			return ProcessState.RUNNING;
		}
		if (ProcessCmdsProcessor.processCompletedSuccessful(serverName, process)) {
			return ProcessState.ENDED;
		}
		// The messages are only stored here; they are sent with whichever line is posted next,
		// such as the failure line the subclass posts.
		setSvrMsgs(ProcessCmdsProcessor.getProcessErrorMessages(serverName, process));
		return ProcessState.FAILURE;
	}

	/**
	 * Return arguments that lead the browser to the server and the state of its process.
	 */
	protected GenericBean buildReturnArgs(String serverName, ProcessState state) {
		return GenericBean.from("server", serverName, "running", state);
	}

	/**
	 * Reports that the process has started: key id + "ProcStarted".
	 */
	protected void handleSuccess(TSMCommandResults cmdResults, String id, String... inserts) {
		statusStep(BUNDLE, id + "ProcStarted", processInserts(cmdResults, inserts));
	}

	/**
	 * Reports that the process has already ended: key id + "ProcEnded".
	 */
	protected void handleProcessEnded(TSMCommandResults cmdResults, String id, String... inserts) {
		statusStep(BUNDLE, id + "ProcEnded", processInserts(cmdResults, inserts));
	}

	/**
	 * Fails the step of a command that did not succeed: the return code's message, the server
	 * messages, then the step's failure message.
	 */
	protected void handleCmdResults(TSMCommandResults cmdResults, String bundle, String key, String... inserts) {
		// This line must be posted before setSvrMsgs, because every posted line clears pending
		// server messages. Set after it, the messages go out with the stepFailed line instead.
		stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(cmdResults.getErrorCode()), cmdResults.getCommands());
		setSvrMsgs(cmdResults);
		stepFailed(bundle, key, inserts);
	}

	/**
	 * As handleCmdResults, for a command that threw.
	 */
	protected void handleException(TsmCmdException e, String bundle, String key, String... inserts) {
		stepLogError("messages", TsmRC.getMessagesKeyFromDsmRC(e.getErrorCode()), e.getMessage());
		setSvrMsgs(e);
		stepFailed(bundle, key, inserts);
	}

	private static String[] processInserts(TSMCommandResults cmdResults, String[] inserts) {
		// Example: process 42 with inserts {"POOL1"} gives {"42", "POOL1"}; with no inserts it
		// gives {"42"}.
		String[] result = new String[inserts.length + 1];
		result[0] = String.valueOf(cmdResults.getProcessNumber());
		System.arraycopy(inserts, 0, result, 1, inserts.length);
		return result;
	}
}
