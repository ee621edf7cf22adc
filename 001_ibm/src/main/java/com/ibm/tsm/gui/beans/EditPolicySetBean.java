/*
 * Turns a list of policy-set edits, each a JSON object, into administrative command strings for
 * one domain and policy set. getCommands first builds the shared command prefixes from domain and
 * policySet, then runs each updateItems entry through processUpdate. processUpdate dispatches on
 * the entry's operation and type to a builder method that appends management-class names and
 * key=value options. The public builder methods read the prefix fields, so they give usable output
 * only after setBasicPolicySetCommands has run, which getCommands guarantees. Commands come out in
 * updateItems order, one string per item.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.json.java.JSONObject;

import java.util.ArrayList;

public class EditPolicySetBean extends BaseInputParmsBean {

	private static final long serialVersionUID = 1L;

	//Basic Commands
	public static final String ASSIGN_MGMTCLASS_BASE_CMD = "ASSIGN DEFMGMTCLASS ";
	public static final String UPDATE_MGMTCLASS_BASE_CMD = "UPDATE MGMTCLASS ";
	public static final String UPDATE_OBJDOMAIN_BASE_CMD = "UPDATE OBJECTDOMAIN ";
	public static final String DELETE_MGMTCLASS_BASE_CMD = "DELETE MGMTCLASS ";
	public static final String DEFINE_COPYGROUP_BASE_CMD = "DEFINE COPYGROUP ";
	public static final String UPDATE_COPYGROUP_BASE_CMD = "UPDATE COPYGROUP ";
	public static final String DELETE_COPYGROUP_BASE_CMD = "DELETE COPYGROUP ";
	
	//Optional default param for clarity in building cmd. We don't need these keywords sent in update array
	public static final String BACKUP_COPYGROUP_TYPE_PARAM = " TYPE=Backup ";
	public static final String ARCHIVE_COPYGROUP_TYPE_PARAM = " TYPE=Archive ";
	
	public static final String SPACE = " ";
	
	//Properties for details for the update params
	public static final String DETAILS_MGMTCLASS_PARAM = "className";
	public static final String DETAILS_OPERATION_PARAM = "operation";
	public static final String DETAILS_TYPE_PARAM = "type";
	public static final String DETAILS_UPDATE_PARAM = "updateParams";
	
	//Operation types
	public static final String OPERATION_UPDATE_KEY = "UPDATE";
	/**
	 * Values matched against each item's "operation" field; UPDATEOBJDOMAIN is tested separately
	 * from UPDATE by exact string comparison.
	 */
	public static final String OPERATION_UPDATE_OBJDOMAIN_KEY = "UPDATEOBJDOMAIN";
	public static final String OPERATION_CREATE_KEY = "DEFINE";
	public static final String OPERATION_DELETE_KEY = "DELETE";
	public static final String OPERATION_ASSIGNDEF_KEY = "ASSIGN";
	
	/**
	 * Values matched against each item's "type" field. MC is handled only by the DELETE operation,
	 * and the HSM type changes the management class rather than a copy group.
	 */
	public static final String TYPE_BACKUP_KEY = "BK";
	public static final String TYPE_ARCHIVE_KEY = "ARCH";
	public static final String TYPE_HSM_KEY = "HSM";
	public static final String TYPE_MGMTCLASS_KEY = "MC";

	//JSON Keys
	//backup params
	public static final String DETAILS_DESTINATION_KEY = "destination";
	public static final String DETAILS_BACKUPS_KEY = "backups";
	public static final String DETAILS_KEEP_BACKUPS_KEY = "keepBackups";
	public static final String DETAILS_DELETED_KEY = "numDeleted";
	public static final String DETAILS_KEEP_DELETED_KEY = "keepDeleted";
	//archive params.. share same destination param
	public static final String DETAILS_KEEP_ARCHIVES_KEY = "keepArchives";
	//HSM params
	public static final String DETAILS_REQUIRES_BACKUP_KEY = "requiresBackup";
	public static final String DETAILS_TECHNIQUE_KEY = "technique";
	//backup TOC destination param
	public static final String DETAILS_TOC_DESTINATION_KEY = "tocDestination";
		
	//Basic commands
	private String basicUpdateMgmtClassCmd;
	/**
	 * Prefixes cached by setBasicPolicySetCommands, each ending in a space so a class name can be
	 * appended directly. They are recomputed on every getCommands call, so they follow the current
	 * domain and policySet.
	 */
	private String basicDeleteMgtmClassCmd;
	private String basicAssignDefMgmtClassCmd;
	private String basicUpdateCopyGroupCmd;
	private String basicCreateCopyGroupCmd;
	private String basicDeleteCopyGroupCmd;
	private String basicUpdateObjectDomainCmd;

	//Server name
	private String server;
	
	//Domain name
	private String domain;

	//Policyset name
	private String policySet;

	//json array of json objects
	private JSONObject[] updateItems;
	
	public String getServer() {
		return server;
	}

	public void setServer(String server) {
		this.server = server;
	}

	public String getDomain() {
		return domain;
	}

	public void setDomain(String domain) {
		this.domain = domain;
	}

	public String getPolicySet() {
		return policySet;
	}

	public void setPolicySet(String policySet) {
		this.policySet = policySet;
	}

	public JSONObject[] getUpdateItems() {
		return updateItems;
	}

	public void setUpdateItems(JSONObject[] updateItems) {
		this.updateItems = updateItems;
	}
	
	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public String getValidationResults() {
		return "Validation results";
	}

	@Override
	public String[] getCommands() {
		String method = "getCommands";
		logger.text(this, method, "Generating Edit Policy Set Commands.. ");
		
		//Initialize basic command(s)
		setBasicPolicySetCommands();

		ArrayList<String> cmds = new ArrayList<String>();
		// The updateItems array must be set first, because a null array makes the for-each throw.
		// Items are cast to JSONObject and processed in array order.
		for (Object o : updateItems) {	
			JSONObject jsonItem = (JSONObject) o;
			logger.text(this, method, "Update Item: " + jsonItem.get(DETAILS_MGMTCLASS_PARAM));

			//JSONObject is an individual item containing JSONobject params for that item
			//build the command string for adding the individual cmd to the array
			String cmd = processUpdate(jsonItem);
			cmds.add(cmd);
		}
		logger.text(this, method, " Cmds to Process: " + cmds);
		
		return cmds.toArray(new String[0]);
	}

	/**
	 * Reads operation, type and className from the item and chooses a builder. DEFINE and UPDATE
	 * differ only in the copy-group prefix they pass, DEFINE COPYGROUP versus UPDATE COPYGROUP;
	 * for HSM both call the same management-class update. If no branch matches, an FFDC entry is
	 * logged and cmd stays as initialised.
	 */
	private String processUpdate(JSONObject update) {
		String cmd = "";
		String method = "processUpdate";
		
		//Get operation and type
		String operation = (String) update.get(DETAILS_OPERATION_PARAM);
		String type = (String) update.get(DETAILS_TYPE_PARAM);
		String mgmtClass = (String) update.get(DETAILS_MGMTCLASS_PARAM);

		//depending on operation type, update, create, or delete, perform the commands
		if (OPERATION_CREATE_KEY.equals(operation)) {
			// Each builder gets a fresh StringBuilder seeded from the cached prefix, so appends
			// for one item never carry into the next.
			JSONObject updateParams = (JSONObject) update.get(DETAILS_UPDATE_PARAM);
			if (TYPE_BACKUP_KEY.equals(type)) {
				cmd = getBackupGroupCmd(mgmtClass, new StringBuilder(basicCreateCopyGroupCmd), updateParams);
			} else if (TYPE_ARCHIVE_KEY.equals(type)) {
				cmd = getArchiveGroupCmd ( mgmtClass, new StringBuilder(basicCreateCopyGroupCmd), updateParams);
			} else if (TYPE_HSM_KEY.equals(type)) {
				cmd = getUpdateMgmtClassHSMSetupCmd( mgmtClass, updateParams);
			} else {
				logger.logFFDC(this, method, "Unexpected DEFINE type: " + type);
			}	
		} else if (OPERATION_UPDATE_KEY.equals(operation)) {
			JSONObject updateParams = (JSONObject) update.get(DETAILS_UPDATE_PARAM);
			if (TYPE_BACKUP_KEY.equals(type)) {
				cmd = getBackupGroupCmd(mgmtClass, new StringBuilder(basicUpdateCopyGroupCmd), updateParams);
			} else if (TYPE_ARCHIVE_KEY.equals(type)) {
				cmd = getArchiveGroupCmd(mgmtClass, new StringBuilder(basicUpdateCopyGroupCmd), updateParams);
			} else if (TYPE_HSM_KEY.equals(type)) {
				cmd = getUpdateMgmtClassHSMSetupCmd(mgmtClass, updateParams);
			} else {
				logger.logFFDC(this, method, "Unexpected UPDATE type: " + type);
			}	
		} else if (OPERATION_DELETE_KEY.equals(operation)) {
			// DELETE with type HSM does not delete anything; it resets the class's
			// space-management technique to NONE through getResetHSMDestinationCmd.
			if (TYPE_MGMTCLASS_KEY.equals(type)) {
				cmd = getDeleteMgmtClassCmd(mgmtClass);
			} else if (TYPE_BACKUP_KEY.equals(type)) {
				cmd = getDeleteCopyGroupCmd(mgmtClass, true);
			} else if (TYPE_ARCHIVE_KEY.equals(type)) {
				cmd = getDeleteCopyGroupCmd(mgmtClass, false);
			} else if (TYPE_HSM_KEY.equals(type)) {
				cmd = getResetHSMDestinationCmd(mgmtClass);
			} else {
				logger.logFFDC(this, method, "Unexpected DELETE type: " + type);
			}	
		} else if (OPERATION_ASSIGNDEF_KEY.equals(operation)) {
			cmd = getAssignDEFMgtmClassCmd(mgmtClass);
		} else if (OPERATION_UPDATE_OBJDOMAIN_KEY.equals(operation)) {
			// The object-domain update uses its own prefix, which holds only the domain, because
			// that command takes no policy set.
			JSONObject updateParams = (JSONObject) update.get(DETAILS_UPDATE_PARAM);
			cmd = getUpdateObjectDomainCmd(mgmtClass, new StringBuilder(basicUpdateObjectDomainCmd), updateParams);
		} else {
			logger.logFFDC(this, method, "Unexpected operation: " + operation);
		}
		return cmd;
	}

	/**
	 * Builds the shared prefixes. For domain D and policy set P, the delete prefix is "DELETE
	 * MGMTCLASS D P ", so getDeleteMgmtClassCmd("MC1") returns "DELETE MGMTCLASS D P MC1".
	 */
	private void setBasicPolicySetCommands() {
		String cmdPositionalParams = domain + SPACE + policySet + SPACE;
		basicUpdateMgmtClassCmd = new StringBuilder(UPDATE_MGMTCLASS_BASE_CMD).append(cmdPositionalParams).toString();
		basicDeleteMgtmClassCmd = new StringBuilder(DELETE_MGMTCLASS_BASE_CMD).append(cmdPositionalParams).toString();
		basicAssignDefMgmtClassCmd = new StringBuilder(ASSIGN_MGMTCLASS_BASE_CMD).append(cmdPositionalParams).toString();
		basicUpdateCopyGroupCmd = new StringBuilder(UPDATE_COPYGROUP_BASE_CMD).append(cmdPositionalParams).toString();
		basicCreateCopyGroupCmd = new StringBuilder(DEFINE_COPYGROUP_BASE_CMD).append(cmdPositionalParams).toString();
		basicDeleteCopyGroupCmd = new StringBuilder(DELETE_COPYGROUP_BASE_CMD).append(cmdPositionalParams).toString();
		basicUpdateObjectDomainCmd = new StringBuilder(UPDATE_OBJDOMAIN_BASE_CMD).append(domain).append(SPACE).toString();
	}

	public final String getAssignDEFMgtmClassCmd(String mgmtClassName) {
		return basicAssignDefMgmtClassCmd + mgmtClassName;
	}
	
	
	public final String getDeleteMgmtClassCmd(String mgmtClassName) {
		return basicDeleteMgtmClassCmd + mgmtClassName;
	}
	
	/**
	 * For class MC1 in domain D and policy set P, a backup delete returns "DELETE COPYGROUP D P
	 * MC1 TYPE=Backup " and an archive delete returns the same ending in TYPE=Archive.
	 */
	public final String getDeleteCopyGroupCmd(String mgmtClassName, boolean isBackup) {

		String cgTypeParam = isBackup ? BACKUP_COPYGROUP_TYPE_PARAM : ARCHIVE_COPYGROUP_TYPE_PARAM;
		return basicDeleteCopyGroupCmd + mgmtClassName + cgTypeParam;
	}

	/**
	 * Appends the class name and TYPE=Backup, then maps each known JSON key to its server option.
	 * For example, backups maps to VERExist and keepDeleted maps to RETOnly, and each option is
	 * followed by a space. Keys that are not recognised are skipped. Options appear in whatever
	 * order keySet yields. For {destination:POOL1, backups:2} the result is "UPDATE COPYGROUP D P
	 * MC1 TYPE=Backup destination=POOL1 VERExist=2 " in some key order.
	 */
	public final String getBackupGroupCmd(String mgmtClassName, StringBuilder cmd, JSONObject updateParams) {

		//append copygroup type param, optional but for clarity
		cmd.append(mgmtClassName).append(BACKUP_COPYGROUP_TYPE_PARAM);
		
		for (Object param : updateParams.keySet()) {
			// Every value is cast to String, so a numeric or boolean JSON value throws
			// ClassCastException.
			String val = (String) updateParams.get(param);
			if (param.equals(DETAILS_DESTINATION_KEY)) {
				cmd.append(DETAILS_DESTINATION_KEY).append("=").append(val).append(SPACE);
			} else if (param.equals(DETAILS_BACKUPS_KEY)) {
				cmd.append("VERExist").append("=").append(val).append(SPACE);
			} else if (param.equals(DETAILS_KEEP_BACKUPS_KEY)) {
				cmd.append("RETExtra").append("=").append(val).append(SPACE);
			} else if (param.equals(DETAILS_DELETED_KEY)) {
				cmd.append("VERDeleted").append("=").append(val).append(SPACE);
			} else if (param.equals(DETAILS_KEEP_DELETED_KEY)) {
				cmd.append("RETOnly").append("=").append(val).append(SPACE);
			} else if (param.equals(DETAILS_TOC_DESTINATION_KEY)) {
				// Only the TOC destination value is wrapped in double quotes; all other values are
				// appended bare.
				cmd.append("tocdestination").append("=").append("\"").append(val).append("\"").append(SPACE);
			} 
		}
		logger.text(this, "getBackupGroupCmd", "DEV BACKUPCG: " + cmd);
		return cmd.toString();
	}
	
	/**
	 * Appends STANDARDPOOL and COLDPOOL options from keys with those exact names, and ignores all
	 * other keys. The builder passed in already holds "UPDATE OBJECTDOMAIN D ".
	 */
	public final String getUpdateObjectDomainCmd(String mgmtClassName, StringBuilder cmd, JSONObject updateParams) {

		for (Object param : updateParams.keySet()) {
			String val = (String) updateParams.get(param);
			if (param.equals("STANDARDPOOL")) {
				cmd.append("STANDARDPOOL").append("=").append(val).append(SPACE);
			} else if (param.equals("COLDPOOL")) {
				cmd.append("COLDPOOL").append("=").append(val).append(SPACE);
			}
		}
			
		logger.text(this, "getUpdateObjectDomainCmd ", "UPD OBJDOMAIN: " + cmd);
		return cmd.toString();
	}
	
	/**
	 * Archive copy groups take only destination and keepArchives, which maps to RETVer. Other keys
	 * are ignored, and option order follows keySet.
	 */
	public final String getArchiveGroupCmd(String mgmtClassName, StringBuilder cmd, JSONObject updateParams) {

		//append copygroup type param, optional but for clarity
		cmd.append(mgmtClassName).append(ARCHIVE_COPYGROUP_TYPE_PARAM);

		for (Object param : updateParams.keySet()) {
			String val = (String) updateParams.get(param);
			if (param.equals(DETAILS_DESTINATION_KEY)) {
				cmd.append(DETAILS_DESTINATION_KEY).append("=").append(val).append(SPACE);
			} else if (param.equals(DETAILS_KEEP_ARCHIVES_KEY)) {
				cmd.append("RETVer").append("=").append(val).append(SPACE);
			}
		}
		logger.text(this, "getArchiveGroupCmd", "DEV ARCHCG: " + cmd);
		return cmd.toString();
	}

	/**
	 * For class MC1 this produces "UPDATE MGMTCLASS D P MC1 SPACEMGTECHnique=NONE".
	 */
	public final String getResetHSMDestinationCmd(String mgmtClassName) {
		StringBuilder cmd = new StringBuilder(basicUpdateMgmtClassCmd).append(mgmtClassName).append(SPACE);

		//set to NONE to reset
		cmd.append("SPACEMGTECHnique").append("=").append("NONE");

		logger.text(this, "getResetHSMDestinationCmd", "DEV RESET HSM: " + cmd);
		return cmd.toString();
	}
	
	/**
	 * Maps destination to MIGDESTination, technique to SPACEMGTECHnique and requiresBackup to
	 * MIGREQUIRESBkup on an UPDATE MGMTCLASS command. The same method serves both DEFINE and
	 * UPDATE of the HSM type.
	 */
	public final String getUpdateMgmtClassHSMSetupCmd(String mgmtClassName, JSONObject updateParams) {
		StringBuilder cmd = new StringBuilder(basicUpdateMgmtClassCmd).append(mgmtClassName).append(SPACE);
		
		for (Object param : updateParams.keySet()) {
			String val = (String) updateParams.get(param);
			if (param.equals(DETAILS_DESTINATION_KEY)) {
				cmd.append("MIGDESTination").append("=").append(val).append(SPACE);
			} else if (param.equals(DETAILS_TECHNIQUE_KEY)) {
				cmd.append("SPACEMGTECHnique").append("=").append(val).append(SPACE);
			} else if (param.equals(DETAILS_REQUIRES_BACKUP_KEY)) {
				cmd.append("MIGREQUIRESBkup").append("=").append(val).append(SPACE);
			} 
		}
		logger.text(this, "getUpdateMgmtClassHSMSetupCmd", "DEV UPD HSM: " + cmd);

		return cmd.toString();
	}

	
	@Override
	public String toString() {
		return new StringBuilder("EditPolicySetClassBean *")
				.append("[server:").append(server)
				.append(" ][domain:").append(domain)
				.append(" ][policySet:").append(policySet)
				.append(" ][updateItems: ").append(printUpdateItems())
				.append("*").toString();
	}
	
	/**
	 * Prints out a readable view of the update items
	 * @return the update items concatenated as JSON text
	 */
	public String printUpdateItems () {
		// Concatenates each item's JSON text with no separator. It is also called by toString, so
		// updateItems must be non-null for toString to succeed.
		StringBuilder sb = new StringBuilder();
		for (Object o : updateItems) {
			JSONObject jsonItem = (JSONObject) o;
			sb.append(jsonItem.toString());
		}		
		return sb.toString();
	}

}
