package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.gui.beans.ActivatePolicySetBean;
import com.ibm.tsm.gui.beans.AddManagementClassBean;
import com.ibm.tsm.gui.beans.EditPolicySetBean;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.policy.ActivatePolicySetTask;
import com.ibm.tsm.gui.tasks.policy.AddManagementClassTask;
import com.ibm.tsm.gui.tasks.policy.EditPolicySetTask;

/**
 * 
 * The RPC handlers class for retrieving policies
 * 
 *
 */
public class PolicyRPC {

	/**
	 * Add Management Class
	 * 
	 * @param AddManagementClassBean
	 *            addManagementClassBean Object
	 * @return Task Object
	 */
	public static BaseTask addManagementClass(
			AddManagementClassBean addManagementClassBean) {

		BaseTsmTask task = new AddManagementClassTask(addManagementClassBean);

		// The task is registered before it is returned; the caller gets the task object, not the
		// outcome of adding the management class.
		TsmTaskManager.addTask(task);

		return task;
	}

	/**
	 * Get a list of Policy domains
	 * 
	 * @param serverName
	 * @return JSONArray
	 */
	public static JSONArray getPolicyDomainsList(String serverName) {
		// Read-only lookups like this one call CommandFacade directly and return its JSON without
		// creating a tracked task.
		return CommandFacade.getInstance().getPolicyDomainsList(serverName);
	}

	/**
	 * Check whether a Management Class is defined
	 * 
	 * @param serverName
	 * @param domainName
	 * @param policysetName
	 * @param mgmtClassName
	 * @return JSONObject
	 */

	public static JSONObject isMgmtclassDefined(String serverName,
			String domainName, String policysetName, String mgmtClassName) {
		return CommandFacade.getInstance().isMgmtclassDefined(serverName,
				domainName, policysetName, mgmtClassName);
	}

	/**
	 * Activate Policyset
	 * 
	 * @param ActivatePolicySetBean
	 *            bean object
	 * @return Task Object
	 */
	public static BaseTask activatePolicySet(ActivatePolicySetBean bean) {
		// Same pattern as addManagementClass: the bean is passed to the task unchanged and no
		// validation happens here.
		BaseTsmTask task = new ActivatePolicySetTask(bean);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Edit Policyset
	 * 
	 * @param EditPolicySetBean
	 *            bean object
	 * @return Task Object
	 */
	public static BaseTask editPolicySet(EditPolicySetBean bean) {
		BaseTsmTask task = new EditPolicySetTask(bean);
		// Registering before returning keeps the returned task and the manager's entry the same
		// object.
		TsmTaskManager.addTask(task);
		return task;
	}

}
