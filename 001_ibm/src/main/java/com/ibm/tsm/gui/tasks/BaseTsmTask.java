/*
 * Turns the work of a server task into a stream of log events for the browser and decides at the
 * end whether to roll back. Every step method leads into post, which sets stepState and status,
 * fires one event and clears pending server messages. The failed and warned paths also set the
 * task state and the evo at-least-once flags, and onTaskFinished reads the failure flag. stepText
 * carries the running step's text from stepStart or stepUpdate to the end methods that take no
 * message. The command facade mode is captured when the task is constructed.
 */
package com.ibm.tsm.gui.tasks;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.events.PollingManager;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.TsmRestException;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.events.TaskEvent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Base of the tasks that TsmTaskManager runs. TsmTaskThread calls the hooks around call():
 * onTaskStart, then onTaskFinished after call() returns; onTaskCancelled and then onTaskFinished
 * when checkCancelled stopped the task; onTaskException and then onTaskFinished when call() threw.
 * <p>
 * The task log is a list of message lines. Each step method resolves its message in the task's
 * locale, stores it in status with the kind of line in stepState, and posts a TaskEvent with a
 * copy of the task, so each line reaches the browser with the state of that moment. Server
 * messages stored with setSvrMsgs go out with the next line and are then dropped.
 */
public abstract class BaseTsmTask extends BaseTask {

	private static final long serialVersionUID = 1L;

	/**
	 * The kind of a line in the task log.
	 */
	public static enum StepState {
		/** a line about the whole task: start, summary, cancel */
		Status,
		/** a step has started */
		Started,
		/** the text of the running step has changed */
		Updated,
		/** the step has ended successfully */
		Completed,
		/** the step has failed */
		Failed,
		/** the step has ended with warnings */
		Warned,
		/** the step has ended with information for the user; counted as a success */
		Info,
		/** information inside a step */
		Log,
		/** an error inside a step, or a failure of the task */
		Error
	}

	/** Number of steps that progress counts, set by the task. */
	protected int maxSteps;
	/** Steps done so far. */
	protected int currentStep = 0;
	protected String serverName;
	/** Running count of failures, kept by the task. */
	protected int error;
	/** Running count of successes, kept by the task. */
	protected int succeeded;

	/**
	 * The kind of the line now held in status; it is marked for the task's JSON so each line
	 * carries its kind.
	 */
	@JSONSerializable
	private StepState stepState;

	/**
	 * Non-null only between a setSvrMsgs call and the next posted line, which clears it after
	 * firing.
	 */
	@JSONSerializable
	private List<String> svrMsgs;

	/**
	 * False once the browser must no longer offer to cancel the task.
	 */
	@JSONSerializable
	private boolean cancelable = true;

	/**
	 * What the browser needs to go on from the task, e.g. the server and process to show.
	 */
	@JSONSerializable
	private GenericBean returnArgs;

	/**
	 * The text of the step that is running, for the step methods that take no message.
	 */
	private String stepText;

	/**
	 * The command facade mode of the request that created the task; TsmTaskThread sets it on the
	 * thread that runs the task.
	 */
	private final CommandFacade.Mode commandFacadeMode;

	protected BaseTsmTask() {
		// Read on the thread that constructs the task, so the task thread can later use the mode
		// of the request that created it.
		commandFacadeMode = CommandFacade.getMode();
	}

	public CommandFacade.Mode getCommandFacadeMode() {
		return commandFacadeMode;
	}

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public StepState getStepState() {
		return stepState;
	}

	public List<String> getSvrMsgs() {
		return svrMsgs;
	}

	public boolean isCancelable() {
		return cancelable;
	}

	public GenericBean getReturnArgs() {
		return returnArgs;
	}

	public void setReturnArgs(GenericBean returnArgs) {
		this.returnArgs = returnArgs;
	}

	// ============ hooks, called by TsmTaskThread

	public void onTaskStart() {
	}

	/**
	 * Rolls back a task that failed or was cancelled.
	 */
	public void onTaskFinished() {
		// failedAtLeastOnce is set by postFailed and handleTaskFailure; a step that only warned
		// does not lead to a rollback.
		if (failedAtLeastOnce || canceled) {
			rollback();
		}
	}

	public void onTaskCancelled() {
	}

	public void onTaskException() {
	}

	// ============ events

	@Override
	protected void fireUpdateEvent(int changed) {
		// The message argument is null; the line's text travels in the status of the task that the
		// event carries.
		PollingManager.addEvent(new TaskEvent(this, changed, null, ClientConsumableEvent.Severity.INFO));
	}

	@Override
	protected void fireUpdateEvent(int changed, ClientConsumableEvent.Severity msgSeverity) {
		PollingManager.addEvent(new TaskEvent(this, changed, null, msgSeverity));
	}

	/**
	 * Writes one line to the task log; pending server messages go with it.
	 */
	private void post(StepState step, String text, int changed, ClientConsumableEvent.Severity severity) {
		// Order matters. The kind and text are set before the event fires so that it carries them,
		// and server messages are cleared only afterwards, so they go out with exactly this one
		// line.
		stepState = step;
		status = text;
		fireUpdateEvent(changed, severity);
		svrMsgs = null;
	}

	private void postInfo(StepState step, String text) {
		// STATUS | LOG: the line both sets the status and is added to the log.
		post(step, text, TaskEvent.STATUS | TaskEvent.LOG, ClientConsumableEvent.Severity.INFO);
	}

	private void postFailed(String text) {
		failedAtLeastOnce = true;
		// No step method in this class sets the state back, so a step completed later leaves
		// Failure in place.
		state = State.Failure;
		// The running step has ended; a later stepCompleted() with no message then falls back to
		// the last status text.
		stepText = null;
		post(StepState.Failed, text, TaskEvent.STATE | TaskEvent.STATUS | TaskEvent.LOG,
				ClientConsumableEvent.Severity.ERROR);
	}

	private void postWarned(String text) {
		warnedAtLeastOnce = true;
		// A later postFailed replaces Warning with Failure.
		state = State.Warning;
		stepText = null;
		post(StepState.Warned, text, TaskEvent.STATE | TaskEvent.STATUS | TaskEvent.LOG,
				ClientConsumableEvent.Severity.WARNING);
	}

	/**
	 * The text of the step that is running, else the last text.
	 */
	private String stepText() {
		// Example: after stepStart, stepText holds that step's text. After stepCompleted it is
		// null, and the last posted status, such as a stepLog line, is returned instead.
		return stepText != null ? stepText : status;
	}

	// ============ the task log

	/**
	 * A status line of the task as a whole, or the message it names ("nls.common.key").
	 */
	@Override
	protected void update(String status) {
		// Plain status texts from the evo task also become Status lines: "nls.common.key" is
		// resolved, and any other text is posted as given.
		postInfo(StepState.Status, getText(status));
	}

	/**
	 * A line about the whole task: its start, its summary, its cancellation.
	 */
	protected void statusStep(String bundle, String key, String... inserts) {
		postInfo(StepState.Status, getText(bundle, key, inserts));
	}

	protected void stepStart(String bundle, String key, String... inserts) {
		stepText = getText(bundle, key, inserts);
		postInfo(StepState.Started, stepText);
	}

	/**
	 * Changes the text of the running step, e.g. to count what it has done.
	 */
	protected void stepUpdate(String bundle, String key, String... inserts) {
		stepText = getText(bundle, key, inserts);
		// Only STATUS is flagged here, without LOG, unlike the other posted lines.
		post(StepState.Updated, stepText, TaskEvent.STATUS, ClientConsumableEvent.Severity.INFO);
	}

	/**
	 * Ends the running step as done, with its own text.
	 */
	protected void stepCompleted() {
		String text = stepText();
		// Cleared before posting so that no later end method reuses the text of the finished step.
		stepText = null;
		postInfo(StepState.Completed, text);
	}

	protected void stepCompleted(String bundle, String key, String... inserts) {
		// The running step's text is dropped in favour of the keyed message.
		stepText = null;
		postInfo(StepState.Completed, getText(bundle, key, inserts));
	}

	/**
	 * Ends the running step with information for the user.
	 */
	protected void stepEndInfo(String bundle, String key, String... inserts) {
		stepText = null;
		postInfo(StepState.Info, getText(bundle, key, inserts));
	}

	/**
	 * Ends the running step as failed, with its own text.
	 */
	protected void stepFailed() {
		// Without a running step this fails with the last status text, so a text is always sent.
		postFailed(stepText());
	}

	protected void stepFailed(String bundle, String key, String... inserts) {
		postFailed(getText(bundle, key, inserts));
	}

	/**
	 * Ends the running step with warnings, with its own text.
	 */
	protected void stepWarned() {
		postWarned(stepText());
	}

	protected void stepWarned(String bundle, String key, String... inserts) {
		postWarned(getText(bundle, key, inserts));
	}

	/**
	 * Information inside the running step.
	 */
	protected void stepLog(String bundle, String key, String... inserts) {
		postInfo(StepState.Log, getText(bundle, key, inserts));
	}

	/**
	 * An error inside the running step; the step goes on until it is ended.
	 */
	protected void stepLogError(String bundle, String key, String... inserts) {
		// Neither the state nor stepText changes, so the step must still be ended with
		// stepCompleted, stepFailed or stepWarned.
		post(StepState.Error, getText(bundle, key, inserts), TaskEvent.STATUS | TaskEvent.LOG,
				ClientConsumableEvent.Severity.ERROR);
	}

	/**
	 * The task failed with a text that is not a message of a bundle, e.g. an exception's text or a
	 * server message.
	 */
	protected void handleTaskFailure(String text) {
		// The text is logged because it is not from a bundle. failedAtLeastOnce makes
		// onTaskFinished roll back, but unlike postFailed the state and stepText are left as they
		// are.
		logger.logInfo(getClass().getSimpleName() + " failed: " + text);
		failedAtLeastOnce = true;
		post(StepState.Error, text, TaskEvent.STATUS | TaskEvent.LOG, ClientConsumableEvent.Severity.ERROR);
	}

	// ============ server messages, shown with the next line

	protected void setSvrMsgs(TSMCommandResults cmdResults) {
		svrMsgs = cmdResults.getTsmSvrMsgs();
	}

	protected void setSvrMsgs(List<String> msgs) {
		svrMsgs = msgs;
	}

	protected void setSvrMsgs(String[] msgs) {
		// Arrays.asList gives a fixed-size list backed by the array passed in.
		svrMsgs = Arrays.asList(msgs);
	}

	protected void setSvrMsgs(TsmCmdException e) {
		svrMsgs = e.getTsmSvrMsgs();
	}

	/**
	 * The keyed message of the exception, resolved in the bundle it names, and its error text.
	 */
	protected void setSvrMsgs(TsmRestException e) {
		// Example: an exception with both a keyed message and an error message gives two entries.
		// With neither, its getMessage is used, so the list is never empty.
		List<String> msgs = new ArrayList<String>();
		if (e.getKeyedMessage() != null) {
			msgs.add(getText(e.getBundle(), e.getKeyedMessage(), e.getKeyedInserts()));
		}
		if (e.getErrorMessage() != null) {
			msgs.add(e.getErrorMessage());
		}
		if (msgs.isEmpty()) {
			msgs.add(e.getMessage());
		}
		svrMsgs = msgs;
	}

	/**
	 * Tells the browser to stop offering Cancel, before steps that cannot be undone. A cancel
	 * requested earlier still stops the task at its next checkCancelled.
	 */
	protected void disableCancelButton() {
		cancelable = false;
		// Only STATE is flagged, so the browser re-reads the task's state fields, cancelable among
		// them.
		fireUpdateEvent(TaskEvent.STATE);
	}
}
