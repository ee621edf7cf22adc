/*
 * Formats list responses by taking the first items array from the JSONString and passing each
 * element through ApiUtils.formatDateTime and addDataLink. The results are wrapped as the plural
 * name with a matching count key. The JSONArray overload is not supported.
 */
package com.ibm.tsm.gui.rest;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;

import java.io.IOException;
import java.util.ArrayList;
import java.util.Iterator;

public class JsonListFormatter implements ApiFormatter {


	public JsonListFormatter() {
		// No need to create new constructor
	}
	
	@Override public String format(JSONArray objToParse, ApiFormatData fmtData, ArrayList<String> dateTime) throws IOException {
		throw new UnsupportedOperationException();
	}
	
	@Override
	public String format(JSONString objToParse, ApiFormatData fmtData, ArrayList<String> dateTime) throws IOException {
		JSONArray domainArray = JSONUtils.getFirstItemsArray(objToParse.toString());
		
		// An empty list returns {} with no count key, rather than a count of zero.
		if (domainArray.size() == 0){
			return "{}";
		}
		
		Iterator itr = domainArray.iterator();
		JSONArray newArray = new JSONArray();

		while (itr.hasNext()) {
			// Each element is parsed again from its text into a new JSONObject before ApiUtils
			// changes it.
			JSONObject next = JSONObject.parse(itr.next().toString());
			next = ApiUtils.formatDateTime(next, dateTime);
			next = ApiUtils.addDataLink(next, fmtData.getPath(), fmtData.getFormatType());
			newArray.add(next);

		}
		String pluralWrapper = fmtData.getPluralWrapperName();

		
		JSONObject retObj = new JSONObject();
		// Example: with plural wrapper clients and three elements, the result has clients_count
		// set to 3 and a clients array.
		retObj.put(pluralWrapper.concat("_count"), newArray.size());
		retObj.put(pluralWrapper, newArray);

		return retObj.toString();
	}
}
