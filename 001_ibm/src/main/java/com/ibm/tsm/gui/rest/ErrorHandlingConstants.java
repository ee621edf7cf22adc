/*
 * Key names for JSON error bodies, plus fixed message texts for authentication failures and
 * OC-API-VERSION header failures.
 */
package com.ibm.tsm.gui.rest;

public class ErrorHandlingConstants {

	public static final String	KEY_MESSAGE = "message";
	public static final String	KEY_CODE = "errorCode";
	public static final String	KEY_HTTP_STATUS = "httpStatus";
	public static final String	KEY_ERROR = "error";
	
	/**
	 * The text ends at username=, so a name is expected to be appended after it.
	 */
	public static final String	AUTHENTICATION_FAILED = "Authentication failed: username=";
	public static final String	ACCEPTABLE_VERSION_HEADER = "Current acceptable headers are OC-API-VERSION: 1.0";
	public static final String	EMPTY_VERSION_HEADER = "No API version header was specified. ";
	public static final String	WRONG_VERSION_HEADER = "No supported value for OC-API-VERSION was found out of the ones specified: ";
	

}
