/*
 * Gathers the retention calls the GUI can make into one static class with no state. Changes run as
 * tasks: each handler builds or obtains a BaseTsmTask, registers it with TsmTaskManager and
 * returns it. Single-object reads and the set-properties update go through
 * CommandFacade.getInstance(). Rule membership, client choosers, media moves, approval checks and
 * job control go straight to RetentionCmdsProcessor. Several of those processor calls declare
 * throws Exception and pass any failure on to the caller unwrapped.
 */
package com.ibm.tsm.gui.rpc.handlers;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.retention.RetentionCmdsProcessor;
import com.ibm.tsm.gui.beans.RetentionRuleBean;
import com.ibm.tsm.gui.tasks.ATaskBeanGeneric;
import com.ibm.tsm.gui.tasks.BaseTask;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.gui.tasks.TsmTaskManager;
import com.ibm.tsm.gui.tasks.retention.DeleteRetsetsTask;
import com.ibm.tsm.gui.tasks.retention.SetRetentionRuleTask;
import com.ibm.tsm.gui.tasks.retention.UpdateExpirationRetsetsTask;

/**
 * The RPC handlers for retention rules, retention sets and holds. Changes that run as tasks are
 * registered with TsmTaskManager and the task is returned; lookups return the result of the
 * command facade or of RetentionCmdsProcessor.
 */
public class RetentionRPC {

	// ---- Tasks ----

	/**
	 * Create or update a retention rule, or create a retention set
	 * 
	 * @param ruleBean
	 * @return Task Object
	 */
	public static BaseTask setRetentionRule(RetentionRuleBean ruleBean) {
		// This method does not branch between creating a rule, updating one or creating a set; the
		// bean is passed to the task whole.
		BaseTsmTask task = new SetRetentionRuleTask(ruleBean);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Delete retention sets
	 * 
	 * @param retsets
	 * @return Task Object
	 */
	public static BaseTask deleteRetsets(JSONObject[] retsets) {
		// Deleting sets and updating their expiration both take an array of retention-set entries
		// as JSONObject, and the entries reach the task unchanged.
		BaseTsmTask task = new DeleteRetsetsTask(retsets);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Update the expiration of retention sets
	 * 
	 * @param retsets
	 * @return Task Object
	 */
	public static BaseTask updateExpirationRetsets(JSONObject[] retsets) {
		BaseTsmTask task = new UpdateExpirationRetsetsTask(retsets);
		TsmTaskManager.addTask(task);
		return task;
	}

	/**
	 * Run the commands of a task bean (RetentionHoldBean, MoveRetentionMediaBean,
	 * DeleteRetsetFSBean) as a task
	 * 
	 * @param bean
	 * @return Task Object
	 */
	public static BaseTask createTask(ATaskBeanGeneric.ATaskBean bean) {
		// The bean builds its own task, so this one handler serves any ATaskBean subtype, and the
		// object returned by createTask is what gets registered and returned. A null bean throws
		// NullPointerException here, before anything is registered.
		BaseTsmTask task = bean.createTask();
		TsmTaskManager.addTask(task);
		return task;
	}

	// ---- Command facade ----

	public static JSONString getRetentionRule(String serverName, String ruleName) {
		return CommandFacade.getInstance().getRetentionRule(serverName, ruleName);
	}

	public static JSONString getRetentionRuleFrequencies() {
		return CommandFacade.getInstance().getRetentionRuleFrequencies();
	}

	public static JSONArray getRetentionPools(String serverName) {
		return CommandFacade.getInstance().getRetentionPools(serverName);
	}

	public static JSONString getRetentionSetStatus(String serverName, String setID) {
		return CommandFacade.getInstance().getRetentionSetStatus(serverName, setID);
	}

	public static JSONString getRetentionSetProperties(String serverName, String setID) {
		return CommandFacade.getInstance().getRetentionSetProperties(serverName, setID);
	}

	/**
	 * This call changes a set directly and returns TSMCommandResults; it is not wrapped in a task
	 * or registered with TsmTaskManager.
	 */
	public static TSMCommandResults setRetentionSetProperties(String serverName, String resourceId, String expiration,
			String description) {
		return CommandFacade.getInstance().setRetentionSetProperties(serverName, resourceId, expiration, description);
	}

	public static JSONString getRetentionHold(String serverName, String holdName) {
		return CommandFacade.getInstance().getRetentionHold(serverName, holdName);
	}

	// ---- RetentionCmdsProcessor ----

	public static JSONString getRetentionRulesByServer(String selectedSERVER) {
		return RetentionCmdsProcessor.getRetentionRulesByServer(selectedSERVER);
	}

	/**
	 * Declared throws Exception: any failure from the processor reaches the RPC caller as is.
	 */
	public static JSONArray getRetentionRuleClients(String server, String ruleName) throws Exception {
		return RetentionCmdsProcessor.getRetentionRuleClients(server, ruleName);
	}

	/**
	 * Deleting one set here returns TSMCommandResults at once, whereas deleteRetsets handles many
	 * sets through a task.
	 */
	public static TSMCommandResults deleteRetentionSet(String server, String selectedRETSETID) {
		return RetentionCmdsProcessor.deleteRetentionSet(server, selectedRETSETID);
	}

	public static JSONArray getFileSpacesInRetentionSets(String server, String client, String vm_owner) {
		return RetentionCmdsProcessor.getFileSpacesInRetentionSets(server, client, vm_owner);
	}

	public static JSONObject getRetentionSetsL3HeaderCounts(String serverName, String ruleName) {
		return RetentionCmdsProcessor.getRetentionSetsL3HeaderCounts(serverName, ruleName);
	}

	public static JSONObject prepareRetentionSetGridMoveMediaDialog(String serverName, String setId) {
		return RetentionCmdsProcessor.prepareRetentionSetGridMoveMediaDialog(serverName, setId);
	}

	public static JSONObject getDRMStatusSettings(String serverName, String devclassName) {
		return RetentionCmdsProcessor.getDRMStatusSettings(serverName, devclassName);
	}

	public static JSONString getMoveVolumesHeader(String serverName, String summary) {
		return RetentionCmdsProcessor.getMoveVolumesHeader(serverName, summary);
	}

	public static JSONString getTargetClient(String replserv, String client, String vm_owner) {
		return RetentionCmdsProcessor.getTargetClient(replserv, client, vm_owner);
	}

	/**
	 * addClientsToRule, deleteSpecificMember and deleteRulePattern all take the raw parms object
	 * and return ClientChooserData, and each may throw any Exception from the processor.
	 */
	public static ClientChooserData addClientsToRule(JSONObject parms) throws Exception {
		return RetentionCmdsProcessor.addClientsToRule(parms);
	}

	public static ClientChooserData deleteSpecificMember(JSONObject parms) throws Exception {
		return RetentionCmdsProcessor.deleteSpecificMember(parms);
	}

	/**
	 * The result is a boxed Boolean; a caller that unboxes a null result gets a
	 * NullPointerException.
	 */
	public static Boolean deleteCache(JSONObject parms) {
		return RetentionCmdsProcessor.deleteCache(parms);
	}

	public static ClientChooserData deleteRulePattern(JSONObject parms) throws Exception {
		return RetentionCmdsProcessor.deleteRulePattern(parms);
	}

	public static JSONObject getVMOwnerNodes(JSONObject parms) {
		return RetentionCmdsProcessor.getVMOwnerNodes(parms);
	}

	public static JSONObject getFSOwnerClients(JSONObject postedValues) {
		return RetentionCmdsProcessor.getFSOwnerClients(postedValues);
	}

	public static JSONObject testRulePattern(JSONObject postedValues) {
		return RetentionCmdsProcessor.testRulePattern(postedValues);
	}

	public static JSONArray getClientHasBuData(String[] clients) {
		return RetentionCmdsProcessor.getClientHasBuData(clients);
	}

	/**
	 * The set check takes a set id and the hold check takes a hold name, each with the server
	 * name, and both answer as a primitive boolean.
	 */
	public static boolean retSetRequiresCommandApproval(String serverName, String setId) {
		return RetentionCmdsProcessor.retSetRequiresCommandApproval(serverName, setId);
	}

	public static boolean retHoldRequiresCommandApproval(String serverName, String holdName) {
		return RetentionCmdsProcessor.retHoldRequiresCommandApproval(serverName, holdName);
	}

	/**
	 * The three job-control calls take the same JSONObject[] of jobs and return nothing, so the
	 * caller gets no result or task back to follow.
	 */
	public static void interruptJob(JSONObject[] jobs) {
		RetentionCmdsProcessor.interruptJob(jobs);
	}

	public static void resumeJob(JSONObject[] jobs) {
		RetentionCmdsProcessor.resumeJob(jobs);
	}

	public static void terminateJob(JSONObject[] jobs) {
		RetentionCmdsProcessor.terminateJob(jobs);
	}

}
