/*
 * Holds the topic and the parsed JSON of one pushed event. setJSONResultsList fills result and
 * results, and toString prints only the parts that are not empty.
 */
package com.ibm.tsm.gui.connections;

import com.ibm.json.java.JSON;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;

/**
 * Base of the notifications a push connection hands to its listeners. The JSON texts of an event
 * are kept parsed: a single object as result, and the objects of arrays (or of further texts) in
 * results.
 */
public class Notification {
	public enum Topic {
		CONNECTION, STATUS, ALERT
	}

	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_EVENTS);

	private Topic topic;
	/**
	 * Starts as an empty object rather than null, so setJSONResultsList and toString can call
	 * isEmpty without a null check. The first object parsed replaces this instance.
	 */
	protected JSONObject result = new JSONObject();
	protected JSONArray results = new JSONArray();

	public Notification(Topic topic) {
		this.topic = topic;
	}

	/**
	 * Parses the JSON texts of the event. The first text that is an object becomes result; every
	 * other object, and the entries of each array, are added to results. A text that does not parse
	 * is logged and left out.
	 */
	public void setJSONResultsList(String[] list) {
		if (list == null) {
			return;
		}
		for (String text : list) {
			try {
				Object json = JSON.parse(text);
				// The entries of an array are added one by one, so a text [{...},{...}] adds two
				// entries to results, not one nested array.
				if (json instanceof JSONArray) {
					results.addAll((JSONArray) json);
				} else if (json instanceof JSONObject) {
					// An empty object counts as not yet set: for the texts "{}" then {"a":1},
					// result ends as {"a":1} and results stays empty.
					if (result.isEmpty()) {
						result = (JSONObject) json;
					} else {
						results.add(json);
					}
				}
			} catch (IOException e) {
				logger.logException(e, "Notification: unparsable JSON: " + text);
			}
		}
	}

	@Override
	public String toString() {
		StringBuffer sb = new StringBuffer("Topic: ");
		sb.append(topic);
		if (!result.isEmpty()) {
			sb.append("  Result: ");
			sb.append(result);
		}
		if (!results.isEmpty()) {
			sb.append("  Results: ");
			sb.append(results);
		}
		return sb.toString();
	}
}
