package com.ibm.tsm.gui.rest;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;

import java.io.IOException;
import java.util.ArrayList;

public class JsonSingletonFormatter implements ApiFormatter {


	public JsonSingletonFormatter() {
		// No need for a new Constructor
	}
	
	/**
	 * Format the JSONArray into a String with the wrapper and the right format
	 * @param objToParse - a JSONArray
	 * @return the formatted String array
	 * @throws IOException
	 */
	@Override
	public String format(JSONArray objToParse, ApiFormatData fmtData, ArrayList<String> dateTime) throws IOException {
		
		String singularWrapper = fmtData.getSingularWrapperName();

		// Empty input gives "{}" without the wrapper key.
		if (objToParse.size() == 0){
			return "{}";
		}
		// Only the first element is used; any further elements are dropped.
		JSONObject obj =  JSONObject.parse(objToParse.get(0).toString());
		obj = ApiUtils.formatDateTime(obj, dateTime);
		obj = ApiUtils.addDataLink(obj, fmtData.getPath(), fmtData.getFormatType());
		// The wrapper name is inserted unescaped, so it must be a plain JSON key; "help" gives
		// {"help":{...}}.
		return "{\"".concat(singularWrapper).concat("\":").concat(obj.toString()).concat("}");
	}

	/**
	 * Format the JSONString into a String with the wrapper and the right format
	 * @param objToParse - JSONString
	 * @return the formatted String array
	 * @throws IOException
	 */
	@Override
	public String format(JSONString objToParse, ApiFormatData fmtData, ArrayList<String> dateTime) throws IOException {
		
		String singularWrapper = fmtData.getSingularWrapperName();

		// Same rules as the JSONArray overload, applied to the first items array pulled from the
		// string.
		JSONArray arr = JSONUtils.getFirstItemsArray(objToParse.toString());
		
		if (arr.size() == 0){
			return "{}";
		}
		JSONObject obj = JSONObject.parse(arr.get(0).toString());
		
		obj = ApiUtils.formatDateTime(obj, dateTime);
		obj =  ApiUtils.addDataLink(obj, fmtData.getPath(), fmtData.getFormatType());
		String ret = "{\"".concat(singularWrapper).concat("\":").concat(obj.toString()).concat("}");

		return ret;

	}


}
