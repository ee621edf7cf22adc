/*
 * Immutable holder for what one HTTP exchange returned: response headers, body text, status code
 * and the command it came from. toString leaves out the headers.
 */
package com.ibm.tsm.rest.client;

import java.util.List;
import java.util.Map;

public class HttpResponse {

	private Map<String, List<String>> headers;
	private String result;
	private Integer returnCode;
	private String command;

	/**
	 * rc is boxed into returnCode, so objects built here never return a null code.
	 */
	public HttpResponse(String command, Map<String, List<String>> headers, int rc,	String result) {
		super();
		this.headers = headers;
		this.result = result;
		this.returnCode = rc;
		this.command = command;
	}
	
	public Map<String, List<String>> getHeaders() {
		return headers;
	}

	public String getResult() {
		return result;
	}

	public Integer getReturnCode() {
		return returnCode;
	}

	public String getCommand() {
		return command;
	}

	@Override
	public String toString() {
		return "HttpResponse [result=" + result + ", returnCode=" + returnCode + ", command=" + command + "]";
	}
	
}
