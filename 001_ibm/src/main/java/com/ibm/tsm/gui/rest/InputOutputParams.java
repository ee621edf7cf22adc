/*
 * String constants that name the parameter keys for client input and the field names for output
 * messages, HTTP status, return code and definitions.
 */
package com.ibm.tsm.gui.rest;

public class InputOutputParams {

/**
 * Keys are used as exact, case-sensitive strings, so changing a value changes the name seen by
 * every user of that constant.
 */
public static final String	CLIENT_NAME		= "name";
public static final String	CLIENT_AUTHENTICATION = "authentication";
public static final String	CLIENT_PASSWORD		= "password";
public static final String	CLIENT_CONTACT		= "contact";
public static final String	CLIENT_EMAIL		= "email";
public static final String	DOMAIN			= "domain";
public static final String	SCHEDULE		= "schedule";
public static final String	OPTIONSET		= "optionset";
public static final String	DEDUPLICATION	= "deduplication";
public static final String	SSL_REQUIRED	= "sslrequied";
public static final String	SESSION_INITIATION = "sessioninitiation";
public static final String  LOCK              = "lock";
public static final String  DECOMMISSION              = "decommission";
	
//output params
public static final String	MESSAGE		= "Message";
public static final String	MESSAGE_DEV	= "Messagefordev";
public static final String	MESSAGE_DEV_2	= "Messagefordev2";
/**
 * The output keys use capitalised spellings such as HTTPStatus and RC, unlike the lower-case input
 * keys above.
 */
public static final String	HTTP_STATUS	= "HTTPStatus";
public static final String	RC		= "RC";
public static final String	SERVER_STATUS	= "s";
public static final String	DEFINITION	= "def"; 

}
