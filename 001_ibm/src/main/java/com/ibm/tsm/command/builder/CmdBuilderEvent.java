/*
 * An event that carries one command builder run to the browser: the task id, whether the command
 * ran or failed, and either its results or the throwable that stopped it. Each instance's topic
 * ends with its own task id, so events of different tasks get different topics.
 */
package com.ibm.tsm.command.builder;

import com.ibm.evo.events.ClientConsumableEvent;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.tsm.command.TSMCommandResults;

/**
 * Tells the command builder in the browser how its command went. The topic is LRT/&lt;task id&gt;.
 */
public class CmdBuilderEvent extends ClientConsumableEvent {

	private static final long serialVersionUID = 1L;

	public enum EventType {
		/** the command ran; results holds its output */
		RESULTS,
		/** the command could not run; cause holds why */
		SEVERE_ERROR
	}

	@JSONSerializable
	private String taskId;

	@JSONSerializable
	private EventType eventType;

	@JSONSerializable
	private TSMCommandResults results;

	@JSONSerializable
	private Throwable cause;

	/**
	 * The results constructor leaves cause null and the other leaves results null, so at most one
	 * of them is set.
	 */
	public CmdBuilderEvent(String taskId, EventType eventType, TSMCommandResults results) {
		super(Topic.LRT, null);
		this.taskId = taskId;
		this.eventType = eventType;
		this.results = results;
	}

	public CmdBuilderEvent(String taskId, EventType eventType, Throwable cause) {
		super(Topic.LRT, null);
		this.taskId = taskId;
		this.eventType = eventType;
		this.cause = cause;
	}

	@Override
	public String getTopic() {
		// The topic is built on each call rather than stored; a null task id gives a topic ending
		// in /null.
		return super.getTopic() + "/" + taskId;
	}

	public String getTaskId() {
		return taskId;
	}

	public EventType getEventType() {
		return eventType;
	}

	public TSMCommandResults getResults() {
		return results;
	}

	public Throwable getCause() {
		return cause;
	}
}
