package com.ibm.tsm.gui.rest;

/**
 * This interface gets the different GET requests so that they can all be sent,
 * as well as a function, to the function processGetRequest
 *
 */
public interface GetRequestRetrievalCall {
	/**
	 * May throw any Exception; the returned Object is what gets formatted.
	 */
	Object call() throws Exception;

}
