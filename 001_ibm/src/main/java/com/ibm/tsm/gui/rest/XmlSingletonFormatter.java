package com.ibm.tsm.gui.rest;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.wink.json4j.utils.XML;

/**
 * This formatter converts data from JSON format to XML for individual objects
 */
public class XmlSingletonFormatter implements ApiFormatter {

	/**
	 * Formats the array as a JSON singleton, then converts it to wrapped XML
	 */
	@Override
	public String format(JSONArray objToParse, ApiFormatData fmtData, ArrayList<String> dateTime) throws IOException {
		// Both overloads use the same wrapper names and the same steps; only the input type
		// differs.
		String singularWrapper = fmtData.getSingularWrapperName();
		String pluralWrapper = fmtData.getPluralWrapperName();
 
		JsonSingletonFormatter fmt = new JsonSingletonFormatter();
		// The order matters: build the JSON singleton text first, parse it as XML, then wrap it in
		// the singular and plural element names.
		return ApiUtils.xmlHelper(XML.toXml(new ByteArrayInputStream(fmt.format(objToParse, fmtData, dateTime).getBytes())), singularWrapper, pluralWrapper);
	}

	/**
	 * Formats the string as a JSON singleton, then converts it to wrapped XML
	 */
	@Override
	public String format(JSONString objToParse, ApiFormatData fmtData, ArrayList<String> dateTime)
			throws IOException
	{
		String singularWrapper = fmtData.getSingularWrapperName();
		String pluralWrapper = fmtData.getPluralWrapperName();
		
		JsonSingletonFormatter fmt = new JsonSingletonFormatter();
		// This is the same sequence as the array overload: JSON singleton text, then XML, then
		// wrapping with the singular and plural names.
		return ApiUtils.xmlHelper(XML.toXml(new ByteArrayInputStream(fmt.format(objToParse, fmtData, dateTime).getBytes())), singularWrapper, pluralWrapper);
	}
}
