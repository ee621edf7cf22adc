/*
 * Checked exception that tags a communication failure with an error category and, where one is
 * known, an HTTP return code. Every constructor funnels into the four-argument one, which prefixes
 * the message with the category name.
 */
package com.ibm.tsm.rest.client;

public class CommunicationException extends Exception {
	private static final long serialVersionUID = 1L;
	
	public static enum COMMUNICATION_ERROR_TYPE {UNSUCCESSFUL_HTTP_RC, UNAVAILABLE, READ_WRITE, INVALID_RESPONSE, CONNECTION, BAD_REQUEST, SSL_SETUP, TIMEOUT};
	private int httpReturnCode;	
	
	private COMMUNICATION_ERROR_TYPE type;
	
	public CommunicationException(COMMUNICATION_ERROR_TYPE type, String message) {
		// The return code is 0 whenever the caller supplies none.
		this(type, null, message, 0);
	}
	
	public CommunicationException(COMMUNICATION_ERROR_TYPE type, String message, int httpReturnCode) {
		this(type, null, message, httpReturnCode);
	}
	
	public CommunicationException(COMMUNICATION_ERROR_TYPE type) {
		this(type, null, "", 0);
	}	
		
	public CommunicationException(COMMUNICATION_ERROR_TYPE type, Throwable cause) {
		this(type, cause, "", 0);
	}
	
	public CommunicationException(COMMUNICATION_ERROR_TYPE type, Throwable cause, String message) {
		this(type, cause, message, 0);
	}

	public CommunicationException(COMMUNICATION_ERROR_TYPE type, Throwable cause, String message, int httpReturnCode) {
		// Type TIMEOUT with message "read" gives "TIMEOUT:read", while the constructors without a
		// message give "TIMEOUT:". A null type throws NullPointerException here.
		super(type.name() + ":" + message, cause);
		this.httpReturnCode = httpReturnCode;
		setType(type);
	}
	
	public COMMUNICATION_ERROR_TYPE getType() {
		return type;
	}

	public void setType(COMMUNICATION_ERROR_TYPE type) {
		this.type = type;
	}

	public int getHttpReturnCode() {
		return httpReturnCode;
	}

	public void setHttpReturnCode(int httpReturnCode) {
		this.httpReturnCode = httpReturnCode;
	}
}
