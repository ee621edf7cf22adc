/*
 * Routes client deployment requests from the GUI to the backend without holding any state. Each
 * method is a static pass-through, so no order between calls is imposed here, and whatever the
 * processor or facade returns goes back to the caller unchanged.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.beans.DeploymentRepositorySettingsBean;
import com.ibm.tsm.gui.deploy.DeployCmdsProcessor;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.deployment.RepositorySettingsTask;

/**
 * The RPC handlers for client deployments. The repository settings run as a task that is
 * registered with TsmTaskManager and returned; the deployment requests return the result of the
 * command facade or of DeployCmdsProcessor.
 */
public class DeployRPC {

	/**
	 * Save the deployment repository settings
	 * 
	 * @param repositoryBean
	 * @return Task Object
	 */
	public static BaseTask repositorySettings(DeploymentRepositorySettingsBean repositoryBean) {
		// The bean is given to the task whole; none of its fields are read or checked here.
		BaseTsmTask task = new RepositorySettingsTask(repositoryBean);
		TsmTaskManager.addTask(task);
		return task;
	}

	public static JSONString getDeploymentStatusCounts() {
		return CommandFacade.getInstance().getDeploymentStatusCounts();
	}

	/**
	 * The method names follow an endpoint-plus-verb form, and each maps one-to-one to the
	 * DeployCmdsProcessor method of the same name.
	 */
	public static JSONString Deployments_POST(JSONObject deploymentRequest) {
		return DeployCmdsProcessor.Deployments_POST(deploymentRequest);
	}

	/**
	 * The deletion request arrives as a JSON string rather than a parsed JSONObject and is
	 * forwarded unparsed.
	 */
	public static JSONString Deployments_DELETE(String deploymentJson) {
		return DeployCmdsProcessor.Deployments_DELETE(deploymentJson);
	}

	public static JSONString DeploymentsClientsPackages_GET() {
		return DeployCmdsProcessor.DeploymentsClientsPackages_GET();
	}

	public static JSONString DeploymentsClientsPackage_GET(String version) {
		return DeployCmdsProcessor.DeploymentsClientsPackage_GET(version);
	}

	public static JSONString DeploymentsPackagesRepository_GET() {
		return DeployCmdsProcessor.DeploymentsPackagesRepository_GET();
	}

	/**
	 * retentionCount is a primitive int, so a caller cannot send null for it; no range is enforced
	 * here.
	 */
	public static JSONString DeploymentsPackagesRepository_PUT(String repositoryDirectory, int retentionCount) {
		return DeployCmdsProcessor.DeploymentsPackagesRepository_PUT(repositoryDirectory, retentionCount);
	}

	/**
	 * taskID is forwarded unchanged; this lookup goes to DeployCmdsProcessor rather than to
	 * TsmTaskManager.
	 */
	public static JSONString Tasks_GET(String taskID) {
		return DeployCmdsProcessor.Tasks_GET(taskID);
	}

}
