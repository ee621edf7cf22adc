/*
 * Runs one free-form command at a time for a command builder session and reports its results under
 * a fixed task id. setCommand prepares a run and setFuture records the future it runs in. call
 * then runs the command confirmed or unconfirmed and posts a RESULTS event unless cancel was
 * called meanwhile. idleTime is 0 while call runs and otherwise holds when the task last became
 * idle or got a command.
 */
package com.ibm.tsm.command.builder;

import com.ibm.evo.events.PollingManager;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.gui.rest.FreeFormCmdsProcessor;
import com.ibm.tsm.logging.LogSensitiveCmd;
import com.tivoli.dsm.adminapi.util.ApiUtils;

import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * One session of the command builder: runs a command on a server and posts its results as a
 * CmdBuilderEvent under the task id. CmdBuilderManager reuses the task for the next command of
 * the session and drops it after 15 idle minutes.
 */
public class CmdBuilderTask implements Callable<Integer> {

	/**
	 * Fixed for the task's life, so every run of a reused task posts under the same topic.
	 */
	private final String id = UUID.randomUUID().toString();

	private String serverName;
	private String command;
	private boolean confirm;

	private TsmFutureTask future;

	/**
	 * volatile, because cancel and call may run on different threads and each must see the other's
	 * writes.
	 */
	private volatile boolean cancelled = false;

	/**
	 * When the task last went idle, in ms; 0 while a command runs.
	 */
	private volatile long idleTime;

	/**
	 * @param confirm true when the command is confirmed and runs without asking again
	 */
	public CmdBuilderTask(String serverName, @LogSensitiveCmd String command, boolean confirm) {
		setCommand(serverName, command, confirm);
	}

	public String getId() {
		return id;
	}

	/**
	 * Sets the command for the next run.
	 */
	public void setCommand(String serverName, @LogSensitiveCmd String command, boolean confirm) {
		this.serverName = serverName;
		this.command = command;
		this.confirm = confirm;
		// A new command clears an earlier cancel, so the results of this run are posted again.
		this.cancelled = false;
		this.idleTime = System.currentTimeMillis();
	}

	public void setFuture(TsmFutureTask future) {
		this.future = future;
	}

	public long getIdleTime() {
		return idleTime;
	}

	/**
	 * Stops the command that runs, if any; its results are then not posted.
	 */
	public void cancel() {
		// The flag is set before the future is cancelled, so if the command still finishes, the
		// check in call skips posting.
		cancelled = true;
		if (future != null) {
			future.cancel(true);
		}
	}

	/**
	 * Runs the command; a failure to run it ends in TsmFutureTask.done as a SEVERE_ERROR event.
	 * 
	 * @return the command's return code
	 */
	@Override
	public Integer call() throws Exception {
		idleTime = 0;
		try {
			FreeFormCmdsProcessor processor = new FreeFormCmdsProcessor();
			TSMCommandResults results = confirm ? processor.freeFormConfirmedCmd(serverName, command)
					: processor.freeFormUnconfirmedCmd(serverName, command);
			if (!cancelled) {
				PollingManager.addEvent(new CmdBuilderEvent(id, CmdBuilderEvent.EventType.RESULTS, results));
			}
			return results.getErrorCode();
		} finally {
			// In finally, so the idle clock restarts even when the command throws.
			idleTime = System.currentTimeMillis();
		}
	}

	@Override
	public String toString() {
		return "CmdBuilderTask [id=" + id + ", serverName=" + serverName + ", command="
				+ ApiUtils.toCommandSubCommand(command) + ", idleTime=" + idleTime + ", cancelled=" + cancelled + "]";
	}
}
