/*
 * A WebApplicationException that collects error details in a JSON object, using the keys from
 * ErrorHandlingConstants. setWrapper nests that object under the error key.
 */
package com.ibm.tsm.gui.rest;

import com.ibm.json.java.JSONObject;

import javax.ws.rs.WebApplicationException;

public class ErrorHandling extends WebApplicationException {
	private JSONObject jsonObj;
	
	public ErrorHandling(){
		this.jsonObj = new JSONObject();
	}
	
	
	public void setHttpStatus(String status) {
		jsonObj.put(ErrorHandlingConstants.KEY_HTTP_STATUS, status);
	}

	public void setMessage(String message) {
		jsonObj.put(ErrorHandlingConstants.KEY_MESSAGE, message);
	}

	public void setCode(int status) {
		jsonObj.put(ErrorHandlingConstants.KEY_CODE, status);
	}
	
	/**
	 * Call this after the setters, because any setter called later writes into the object that
	 * outputWrapper returned.
	 */
	public void setWrapper(){
		jsonObj = ApiUtils.outputWrapper(ErrorHandlingConstants.KEY_ERROR, jsonObj);
	}

	public JSONObject getJsonError() {
		return jsonObj;
	}

}
