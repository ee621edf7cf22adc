/*
 * Contract for formatting retrieved data, given as a JSONString or a JSONArray, into a response
 * string shaped by ApiFormatData and a dateTime list.
 */
package com.ibm.tsm.gui.rest;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;

import java.io.IOException;
import java.util.ArrayList;

public interface ApiFormatter {

	public abstract String format(JSONString objToParse, ApiFormatData fmtData, ArrayList<String> dateTime) throws IOException;
	public abstract String format(JSONArray objToParse, ApiFormatData fmtData, ArrayList<String> dateTime) throws IOException;
	

}
