/*
 * Immutable record of one table-row change: whether it was an add, update or delete, the row id
 * and the row's JSON content, with a toString for logging.
 */
package com.ibm.tsm.persistance;

import com.ibm.json.java.JSONObject;

public class TableEvent {
	public enum EventType { ADD, UPDATE, DELETE }
	
	private Integer id;
	private EventType type;
	private JSONObject row;
	
	public TableEvent(EventType type, Integer id, JSONObject row) {
		this.type = type;
		this.id = id;
		this.row = row;
	}
	
	public EventType getType() {
		return type;
	}

	public Integer getId() {
		return id;
	}

	public JSONObject getRow() {
		return row;
	}

	@Override
	public String toString() {
		return "TableEvent [id=" + id + ", type=" + type + ", row=" + row + "]";
	}	
}
