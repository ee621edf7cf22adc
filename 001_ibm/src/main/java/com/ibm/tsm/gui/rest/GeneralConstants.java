/*
 * Shared media type strings and the OC-API-VERSION header name with its current value 1.0, held as
 * static constants.
 */
package com.ibm.tsm.gui.rest;

import javax.ws.rs.WebApplicationException;

public class GeneralConstants extends WebApplicationException {
	
	public static final String	XML_CONTENTTYPE = "application/xml";
	public static final String	JSON_CONTENTTYPE = "application/json";
	public static final String  VERSION_HEADER = "OC-API-VERSION";
	public static final String	CURRENT_VERSION = "1.0";

	

}
