/*
 * Carries a snapshot of a BaseTsmTask to the browser under the USER_TASK topic, with the task id
 * added to the topic so a client can follow one task. The constructor clones the task, formats the
 * event's timestamp as a 12-hour clock string, and stores a bit mask of what changed, built from
 * the flag constants below. The shorter constructors fill in INFO severity and, in one case, null
 * arguments.
 */
package com.ibm.tsm.gui.events;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.text.SimpleDateFormat;
import java.util.Collection;
import java.util.Date;

/**
 * TaskEvent represents a task event for sending server task changes and progress to client browser.
 */
public class TaskEvent extends ClientConsumableEvent {
	private static final long serialVersionUID = 1L;

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);

	// date(time) format is use for storing date string to display time in browser
	private final SimpleDateFormat formatter = new SimpleDateFormat("hh:mm:ss a");
	// the cloned task
	@JSONSerializable
	private BaseTsmTask task;
	// time is derived from the event's timestamp
	@JSONSerializable
	private String time;
	// what information is changed in the task event
	@JSONSerializable
	private int changed;

	// bit spec for changed items
	public static final int NAME = 0x01;
	/**
	 * Flags are ORed into changed; for example STATE | PROGRESS gives 0x02 | 0x08 = 0x0A, which is
	 * 10.
	 */
	public static final int STATE = 0x02;
	public static final int STATUS = 0x04;
	public static final int PROGRESS = 0x08;
	public static final int LOG = 0x10;
	public static final int TASK_PROGRESS = 0x20;

	// Message level by default is INFO
	@JSONSerializable
	protected Severity msgSeverity = Severity.INFO;

	public TaskEvent(BaseTsmTask task, int changed, Collection<?> arguments) {
		this(task, changed, arguments, ClientConsumableEvent.Severity.INFO);
	}

	public TaskEvent(BaseTsmTask task, int changed) {
		// Delegates with null arguments and INFO severity.
		this(task, changed, null, ClientConsumableEvent.Severity.INFO);
	}

	/**
	 * Create a task message to be sent to browser
	 * 
	 * @param task
	 *        the task information to be cloned for sending to the client browser
	 * @param changed
	 *        what change is being made in the task (i.e. task log)
	 * @param arguments
	 * @param msgSeverity
	 *        the message severity
	 */
	public TaskEvent(BaseTsmTask task, int changed, Collection<?> arguments, Severity msgSeverity) {
		super(ClientConsumableEvent.Topic.USER_TASK, arguments);
		// This replaces the INFO default from the field initializer.
		this.msgSeverity = msgSeverity;
		// getTimestamp is set by the super constructor; "hh:mm:ss a" yields text like "03:07:42
		// PM" in the JVM's default time zone and locale.
		this.time = formatter.format(new Date(getTimestamp()));
		this.changed = changed;
		try {
			// The clone keeps later changes to the live task out of this event; task must not be
			// null, and if cloning fails the exception is logged and task stays null.
			this.task = (BaseTsmTask) task.clone();
		} catch (CloneNotSupportedException e) {
			logger.logException(e);
		}
	}

	@Override
	public String getTopic() {
		// The task id goes after a slash following the USER_TASK topic text from super.
		return super.getTopic() + "/" + task.getId();
	}

	/**
	 * @return the message severity
	 */
	public Severity getmsgSeverity() {
		return msgSeverity;
	}

	/**
	 * @return the task being altered
	 */
	public BaseTsmTask getTask() {
		return task;
	}

	/**
	 * @return a time string representing when the text of the task log has been updated.
	 */
	public String getTime() {
		return time;
	}

	/**
	 * @return the bit mask of the items that have been updated.
	 */
	public int getChanged() {
		return changed;
	}

}
