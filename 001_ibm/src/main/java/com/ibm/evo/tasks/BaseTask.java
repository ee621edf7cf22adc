package com.ibm.evo.tasks;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.events.PollingManager;
import com.ibm.evo.events.TaskEvent;
import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.msg.Bundles;
import com.ibm.evo.msg.Bundles.Bundle;
import com.ibm.evo.util.UserSession;
import com.ibm.evo.util.log.EvoLogger;

import java.util.Locale;
import java.util.UUID;
import java.util.concurrent.Callable;

/**
 * Base for queued tasks. The constructor captures the current UserSession and its locale, and
 * every later message is built with that locale, whichever thread runs the task.
 */
public abstract class BaseTask extends JSONAble implements Callable<Object>,
		Cloneable {

	private static final long serialVersionUID = 1L;

	/**
	 * this is the states which are possible for this task to be in
	 */
	public static enum State {
		Running, Cancelled, Failure, Warning, Completed, Waiting, SyncCache
	}

	// =================start variables that have annotations and
	// discoverablity===

	private volatile boolean isCancelled = false;

	// timestamp when the task was either cancelled, failed or successfully
	// finished
	private long finished;

	@JSONSerializable
	protected long started;
	@JSONSerializable
	protected String id;
	@JSONSerializable
	protected String name;
	@JSONSerializable
	protected State state;
	@JSONSerializable
	protected String status;
	@JSONSerializable
	protected int progress;

	// if returns an oject then it should serielisabel else make this function
	// null in the child
	@JSONSerializable
	protected Object returnValue;

	// =================end variables that have annotations and discoverablity===

	// ===============start variables that should be avoided from discoverablity
	// and bookeeping===

	protected boolean failedAtLeastOnce = false;
	protected boolean warnedAtLeastOnce = false;

	private final UserSession userSession;

	private final Locale locale;

	// ===============end variables that should be avoided from discoverablity
	// and bookeeping===

	public BaseTask() {
		// A unique id per instance. CompositeTask.addTask overwrites it on sub-tasks with the
		// composite's id.
		this.id = UUID.randomUUID().toString();
		this.status = "";
		userSession = UserSession.getInstance();
		locale = userSession.getLocale();
		// -1 means no progress reported yet.
		this.progress = -1;
	}

	public Locale getLocale() {
		return locale;
	}

	public UserSession getUserSession() {
		return userSession;
	}

	public void cancel() {
		this.isCancelled = true;
	}

	protected void fireUpdateEvent(int changed) {
		PollingManager.addEvent(new TaskEvent(this, changed, null,
				ClientConsumableEvent.Severity.INFO));
	}

	protected void fireUpdateEvent(int changed,
			ClientConsumableEvent.Severity msgSeverity) {
		PollingManager.addEvent(new TaskEvent(this, changed, null, msgSeverity));
	}

	public String getId() {
		return this.id;
	}

	public void setId(String newId) {
		this.id = newId;
	}

	public String getName() {
		return this.name;
	}

	public State getState() {
		return this.state;
	}

	public String getStatus() {
		return this.status;
	}

	public Object getReturnValue() {
		return returnValue;
	}

	public long getStarted() {
		return started;
	}

	public void setReturnValue(Object returnValue) {
		this.returnValue = returnValue;
	}

	/**
	 * True only for a task that is not Running and finished more than 600000 ms (10 minutes) ago.
	 * A task that never called markFinished has finished == 0 and returns false.
	 */
	public boolean hasExpired() {

		// state to make sure it is no longer running

		long outdated = System.currentTimeMillis() - 600000L;
		if (state != State.Running && finished > 0 && finished < outdated)
			return true;
		return false;
	}

	protected void setName(Bundle bundle, String key, Object... arguments) {
		this.name = Bundles.getString(bundle, getLocale(), key, arguments);
	}

	protected void log(Bundle bundle, String key, Object... arguments) {
		// Event codes: log sends 16 and update sends 20 (0x14 = 4 | 16).
		update(16, bundle, key, arguments);
	}

	protected void update(Bundle bundle, String key, Object... arguments) {
		update(20, bundle, key,
				arguments);
	}

	protected void update(String status) {
		update(status, 20,
				ClientConsumableEvent.Severity.INFO);
	}

	protected void update(int event, Bundle bundle, String key,
			Object... arguments) {
		update(Bundles.getString(bundle, getLocale(), key, arguments), event,
				ClientConsumableEvent.Severity.INFO);
	}

	protected void update(String status, int event,
			ClientConsumableEvent.Severity sev) {
		this.status = status;
		fireUpdateEvent(event, sev);
	}

	/**
	 * Failure and Warning only set their flags and keep the current status. Completed reads those
	 * flags, so they must be recorded before Completed is set.
	 */
	public void update(State state) {
		int changed = 2;
		if (state == State.Running) {
			status = Bundles.getString(Bundles.Bundle.Evo, getLocale(),
					"task.started");
			changed |= 0x10;
		} else if (state == State.Cancelled) {
			status = Bundles.getString(Bundles.Bundle.Evo, getLocale(),
					"task.cancelled");
			changed |= 4;
		} else if (state == State.Completed) {
			// Failures take priority over warnings when the completion message is chosen.
			status = Bundles.getString(
					Bundles.Bundle.Evo,
					getLocale(),
					failedAtLeastOnce ? "task.completed.somefailures"
							: (warnedAtLeastOnce ? "task.completed.somewarnings"
									: "task.completed"));
			changed |= 0x14;
		} else if (state == State.Failure)
			failedAtLeastOnce = true;
		else if (state == State.Warning)
			warnedAtLeastOnce = true;

		this.state = state;
		fireUpdateEvent(changed);
	}

	public void setStateWaiting(Bundle bundle, String key, Object... arguments) {
		update(State.Waiting, bundle, key, arguments);
	}

	protected void stepFailed(Bundle bundle, String key, Object... arguments) {
		update(State.Failure, bundle, key, arguments);
	}

	protected void stepWarned(Bundle bundle, String key, Object... arguments) {
		update(State.Warning, bundle, key, arguments);
	}

	/**
	 *
	 * 
	 *            failedStep: RUNNING -> FAILURE and set failedAtLeastOnce = true
	 *            succeededStep: RUNNING -> WARNING and set warnedAtLeastOnce =
	 *            true
	 */
	protected void update(State state, Bundle bundle, String key,
			Object... arguments) {
		// Unlike update(State), this sets status from the bundle for every state and always fires
		// 22 (= 2 | 20).
		this.state = state;
		if (state == State.Failure)
			failedAtLeastOnce = true;
		if (state == State.Warning) {
			warnedAtLeastOnce = true;
		}
		status = Bundles.getString(bundle, getLocale(), key, arguments);
		fireUpdateEvent(22);
	}

	/**
	 * makes this a global exception handler where its state becomes failure and
	 * adds error log
	 * 
	 * @param e
	 */
	protected void update(Exception e) {
		this.state = State.Failure;
		failedAtLeastOnce = true;
		// The status carries the exception's message; the event is sent with ERROR severity.
		status = Bundles.getString(Bundles.Bundle.Evo, getLocale(),
				"task.exception", e.getMessage());
		fireUpdateEvent(22,
				ClientConsumableEvent.Severity.ERROR);
	}

	/**
	 * logs the exceptions, logs the failure message, and marks that
	 * particular step (child of a run function) as failed
	 * 
	 * @param e
	 * @param bundle
	 * @param failureMsgKey
	 * @param failureMsgInserts
	 */
	protected void update(Exception e, Bundle bundle, String failureMsgKey,
			Object... failureMsgInserts) {
		// Order matters: the failure message goes out as its own event first, then update(e)
		// overwrites status with the exception text. With a null bundle or key, only the exception
		// is reported.
		if (bundle != null && failureMsgKey != null) {
			update(bundle, failureMsgKey, failureMsgInserts);
			EvoLogger.getLogger().logError(failureMsgKey, bundle.toString(),
					failureMsgInserts);
		}
		update(e);
	}

	public int getProgress() {
		return progress;
	}

	public void setProgress(int progress) {
		// Once progress is 100, every later call is ignored, including lower values.
		if (this.progress != 100) {
			this.progress = progress;
			status = Bundles.getString(Bundles.Bundle.Evo, getLocale(),
					"task.progress", progress);
			fireUpdateEvent(24);
		}
	}

	/**
	 *
	 * @param progress
	 *            a double between 0 and 1
	 */
	public void setProgress(double progress) {
		// The fraction is scaled and truncated: 0.337 gives 33. Values outside 0..1 are passed
		// through unchanged.
		setProgress(new Double(progress * 100).intValue());
	}

	public void setProgress(int currentStep, int maxSteps) {
		// The cast avoids integer division: 1 of 3 gives 33. maxSteps 0 throws nothing: 1/0
		// becomes Integer.MAX_VALUE and 0/0 becomes 0.
		setProgress((double) currentStep / maxSteps);
	}

	/**
	 * stop execution of this task if it has been cancelled and has not caught
	 * the 'TaskCancelledException'
	 * 
	 * @throws TaskCancelledException
	 */
	protected void checkCancelled() throws TaskCancelledException {
		// Cancellation is cooperative. cancel only sets the flag, and a task stops only where it
		// calls this.
		if (isCancelled)
			throw new TaskCancelledException();
	}

	public void markFinished() {
		this.finished = System.currentTimeMillis();
	}

	public void markStarted() {
		this.started = System.currentTimeMillis();
	}

	@Override
	public BaseTask clone() throws CloneNotSupportedException {
		// A shallow copy: the clone shares userSession, locale and returnValue, and keeps the same
		// id.
		return (BaseTask) super.clone();
	}
}
