/*
 * Runs the deployment_status_counts select and folds its rows into one JSON object that maps each
 * STATUS to its COUNT, both as strings, returned wrapped in a JSONString.
 */
package com.ibm.tsm.command.deploy;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;

public class DeployCmdsLegacyProcessor extends BaseCmdsProcessor {
		
	public static JSONString getStatusCounts() {
		
		String command = TsmSelectFactory.getSelectCommand("deployment_status_counts");
		JSONArray rows = getFirstItemsArray(command);
		JSONObject counts = new JSONObject();
		
		for(Object c : rows){
			JSONObject jobj = (JSONObject)c;
			// A repeated STATUS overwrites the earlier count, and a null STATUS or COUNT throws
			// NullPointerException.
			counts.put(jobj.get("STATUS").toString(),jobj.get("COUNT").toString());
		}
		JSONString counts_json = new JSONString(counts.toString());
		return counts_json;
	}
}
