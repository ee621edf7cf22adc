package com.ibm.tsm.gui.rest;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.util.ArrayList;

import org.apache.wink.json4j.utils.XML;

/**
 * This formatter converts data from JSON format to XML for array data
 */
public class XmlListFormatter implements ApiFormatter {

	/**
	 * XML list conversions of JSON arrays are not supported
	 */
	@Override
	public String format(JSONArray objToParse, ApiFormatData fmtData, ArrayList<String> dateTime) throws IOException {
		// A JSONArray input always fails here, so only JSONString data can be rendered as an XML
		// list.
		throw new UnsupportedOperationException();
	}
	
	/**
	 * Formats the data as a JSON list, then converts it to wrapped XML
	 */
	@Override
	public String format(JSONString objToParse, ApiFormatData fmtData, ArrayList<String> dateTime)
			throws IOException
	{
		String singularWrapper = fmtData.getSingularWrapperName();
		String pluralWrapper = fmtData.getPluralWrapperName();
		
		JsonListFormatter fmt = new JsonListFormatter();
		// The order matters: build the JSON list text first, parse it as XML, then wrap it in the
		// singular and plural element names.
		return ApiUtils.xmlHelper(XML.toXml(new ByteArrayInputStream(fmt.format(objToParse, fmtData, dateTime).getBytes())), singularWrapper, pluralWrapper);
	}
	
	
}
