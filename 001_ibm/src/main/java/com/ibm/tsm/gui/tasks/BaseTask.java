/*
 * Adapts the evo task to the Tsm message bundles and keeps a cancel flag that subclasses can read.
 * getBundle turns bundle ids into full bundle names, and getText resolves keys in the task's
 * locale. The one-argument getText lets a plain text also name a message, which setName and the
 * status update of BaseTsmTask rely on. setProgress is narrowed to a progress-only event, and
 * update(Exception) is opened to this package.
 */
package com.ibm.tsm.gui.tasks;

import com.ibm.evo.msg.Bundles;
import com.ibm.tsm.gui.events.TaskEvent;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

/**
 * The task type of the RPC handlers. It is the evo task with messages that name their bundle by
 * an id such as "tasks", "common" or "global": the id is the bundle com.ibm.tsm.msg.&lt;id&gt;
 * (e.g. com/ibm/tsm/msg/tasks.properties), and texts are resolved in the locale of the session that
 * created the task. A key that a bundle lacks is shown as the key itself.
 */
public abstract class BaseTask extends com.ibm.evo.tasks.BaseTask {

	private static final long serialVersionUID = 1L;

	/**
	 * Package of the bundles that the bundle ids name, next to the Tsm bundle.
	 */
	private static final String BUNDLE_PACKAGE = "com.ibm.tsm.msg.";

	/**
	 * A text of this form, "nls.&lt;bundle id&gt;.&lt;key&gt;", names a message instead of being
	 * one.
	 */
	private static final String NLS_PREFIX = "nls.";

	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);

	/**
	 * Set by cancel(); the flag that checkCancelled reads is private to the evo task.
	 */
	protected volatile boolean canceled = false;

	@Override
	public void cancel() {
		// The evo task's own cancel runs first. canceled is then read by onTaskFinished in
		// BaseTsmTask to decide whether to roll back.
		super.cancel();
		canceled = true;
	}

	/**
	 * The bundle of a bundle id: "tasks" is com.ibm.tsm.msg.tasks.
	 */
	protected static Bundles.Bundle getBundle(String bundle) {
		return new Bundles.Bundle(BUNDLE_PACKAGE + bundle);
	}

	/**
	 * The text of key in the bundle with that id, in the locale of the task, with the inserts
	 * merged in as {0}, {1}, ...
	 */
	protected String getText(String bundle, String key, String... inserts) {
		return Bundles.getString(getBundle(bundle), getLocale(), key, (Object[]) inserts);
	}

	/**
	 * The text as given, or the message it names when it has the form "nls.&lt;bundle id&gt;.&lt;key&gt;".
	 */
	protected String getText(String text) {
		if (text != null && text.startsWith(NLS_PREFIX)) {
			// The limit of 3 keeps dots inside the key: "nls.tasks.a.b" gives bundle "tasks" and
			// key "a.b". "nls.x" splits into only two parts and is returned unchanged, and null is
			// returned as null.
			String[] parts = text.split("\\.", 3);
			if (parts.length == 3) {
				return getText(parts[1], parts[2]);
			}
		}
		return text;
	}

	/**
	 * Sets the name from a text, or from the message it names ("nls.common.addServerTask").
	 */
	protected void setName(String text) {
		this.name = getText(text);
	}

	protected void setName(String bundle, String key, String... inserts) {
		this.name = getText(bundle, key, inserts);
	}

	public void setStateWaiting(String bundle, String key, String... inserts) {
		update(State.Waiting, getBundle(bundle), key, (Object[]) inserts);
	}

	/**
	 * Reports the progress alone. The evo task also writes a progress text into the status, which
	 * would replace the text of the current step.
	 */
	@Override
	public void setProgress(int progress) {
		// Once progress is 100, every later call is ignored, as in the evo task.
		if (this.progress != 100) {
			this.progress = progress;
			// Only the PROGRESS flag is set, so the status text is left as it is.
			fireUpdateEvent(TaskEvent.PROGRESS);
		}
	}

	/**
	 * Open to this package, where TsmTaskThread posts the exception of a task that failed.
	 */
	@Override
	protected void update(Exception e) {
		super.update(e);
	}

	/**
	 * Undoes what the task did. Runs from the default onTaskFinished of BaseTsmTask when the task
	 * failed or was cancelled; tasks that change a server override it.
	 */
	public void rollback() {
	}
}
