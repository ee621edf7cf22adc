package com.ibm.tsm.rest.client;

/** 
 * Defines a call back method to be invoked when an async HttpRequest is finished executing
 * 
 */
public interface AsyncHttpRequestCallback {

	/** Callback method that is invoked when an HttpRequest finishes execution.
	 * 
	 * @param httpRequest HttpRequest reference provided to the callback.
	 * <p>
	 * @param result json/html result string provided to the callback (may be null)
	 */
	void	invoke(HttpRequest httpRequest,	String result);
	
	/**
	 * 
	 * @param e The exception that was thrown
	 * @param httpRequest, The original HttpRequest
	 * @param result Any result provided from the server (may be null)
	 */
	void	handleException(Exception e, HttpRequest httpRequest, String result);
	
}
