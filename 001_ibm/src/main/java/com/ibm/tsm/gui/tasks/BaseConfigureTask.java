/*
 * Gives configuration tasks short helpers for the inherited step reporting calls; each passes the
 * bundle named by JS_RSBUNDLE plus a message key and optional inserts, so subclasses supply only
 * the key.
 */
package com.ibm.tsm.gui.tasks;

public abstract class BaseConfigureTask extends BaseTsmTask {

	private static final long serialVersionUID = 1L;

	/**
	 * Resource Bundle Key for JavaScript messages
	 */
	protected String JS_RSBUNDLE = "configure";

	/**
	 * Default server name value. (value is "UNKNOWN")
	 */
	protected String[] SERVER_NAME = { "UNKNOWN" };

	protected void stepStarting(String key) {
		// Key-only overloads pass a one-element array holding null rather than an empty array.
		stepStart(JS_RSBUNDLE, key, new String[] { null });
	}
	protected void stepStarting(String key, String... inserts) {
		stepStart(JS_RSBUNDLE, key, inserts);
	}
	protected void stepStartComplete(String key) {
		// Start is reported before completion, so both events for the key arrive in that order.
		stepStart(JS_RSBUNDLE, key, new String[] { null });
		stepCompleted(JS_RSBUNDLE, key, new String[] { null });
	}
	protected void stepComplete(String key) {
		stepCompleted(JS_RSBUNDLE, key, new String[] { null });
	}
	protected void stepComplete(String key, String... inserts) {
		stepCompleted(JS_RSBUNDLE, key, inserts);
	}
	protected void stepWarningMsg(String key) {
		stepWarned(JS_RSBUNDLE, key, new String[] { null });
	}
	protected void stepWarningMsg(String key, String... inserts) {
		stepWarned(JS_RSBUNDLE, key, inserts);
	}
	protected void stepFailedMsg(String key) {
		stepFailed(JS_RSBUNDLE, key, new String[] { null });
	}
	protected void stepFailedMsg(String key, String... inserts) {
		stepFailed(JS_RSBUNDLE, key, inserts);
	}
	protected void statusStepMsg(String key) {
		statusStep(JS_RSBUNDLE, key, new String[] { null });
	}
	protected void statusStepMsg(String key, String... inserts) {
		statusStep(JS_RSBUNDLE, key, inserts);
	}
}
