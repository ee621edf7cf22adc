/*
 * Static wrappers that turn deployment and task operations into REST calls through the inherited
 * httpRequest, each wrapping the response text in a JSONString. Paths are relative, such as
 * "deployments/" or "tasks/", and caller values are appended to them as given.
 */
package com.ibm.tsm.gui.deploy;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.BaseRestProcessor;

public class DeployCmdsProcessor extends BaseRestProcessor {

	/**
	 * <code>Deployments_POST</code>
	 *
	 * @param <code>deploymentRequest</code>
	 *
	 * @return standard JSONString.
	 */
	public static JSONString Deployments_POST(JSONObject deploymentRequest) {
		// The request's toString text becomes the body, so a null request throws
		// NullPointerException before any call is made.
		return new JSONString(httpRequest("deployments/", "POST", deploymentRequest.toString()));
	}
	
	/**
	 * <code>Deployments_DELETE</code>
	 *
	 * @param <code>deploymentJson (JSON String)</code>
	 *
	 * @return standard JSONString.
	 */
	public static JSONString Deployments_DELETE(String deploymentJson) {
		// The caller's JSON text is passed on unchanged, without being parsed here, so it must
		// already be valid JSON.
		return new JSONString(httpRequest("deployments/", "DELETE", null, deploymentJson));
	}
	
	public static JSONString DeploymentsClientsPackages_GET() {
		return new JSONString(httpRequest("deployments/clients/packages", "GET"));
	}

	public static JSONString DeploymentsClientsPackage_GET(String version) {
		// The version is joined straight onto the path, e.g. "8.1" gives
		// "deployments/clients/package/8.1"; null gives ".../package/null".
		return new JSONString(httpRequest("deployments/clients/package/"+version, "GET"));
	}

	public static JSONString DeploymentsPackagesRepository_GET() {
		return new JSONString(httpRequest("deployments/packages/repository", "GET"));
	}
	
	public static JSONString DeploymentsPackagesRepository_PUT(String repositoryDirectory, int retentionCount) {
		JSONObject repository = new JSONObject();
		repository.put("repositoryDirectory", repositoryDirectory);
		// For "/repo" and 3 the body is {"repositoryDirectory":"/repo","retentionCount":3}, with
		// the count boxed to an Integer.
		repository.put("retentionCount", retentionCount);
		return new JSONString(httpRequest("deployments/packages/repository", "PUT", repository.toString()));
	}

	public static JSONString Tasks_GET(String taskID) {
		// A null taskID becomes the path "tasks/null".
		return new JSONString(httpRequest("tasks/"+taskID, "GET"));
	}
}
