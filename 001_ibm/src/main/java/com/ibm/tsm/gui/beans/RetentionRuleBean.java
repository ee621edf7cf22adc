/*
 * Builds the admin command strings that create, modify or delete a retention rule from the
 * wizard's fields. getCommands picks the path by actionType. It gets the client members either
 * from ClientChooserData held in the shared cache under CHOOSER_CACHEID or from the CLIENTS JSON
 * list. buildUpdateClients then splits those members into ADD CLIENT or REMOVE CLIENT update
 * commands that each stay under ConnUtils.MAX_COMMAND_LEN. Values placed inside quoted parameters
 * have their embedded quotes doubled by quoteValue, and formatFrequencyParameters turns the
 * RULE_FREQUENCY text into schedule keywords. commitSaved is separate and only forwards to the
 * cached chooser data.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.ClientChooserData.NodePattern;
import com.ibm.tsm.command.retention.RetentionCmdsProcessor;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.ConnUtils;

import java.time.OffsetDateTime;
import java.time.format.DateTimeFormatter;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;

public class RetentionRuleBean extends BaseInputParmsBean {

	private static final long serialVersionUID = 1L;

	/**
	 * The same cache instance RetentionCmdsProcessor uses; getCachedData and commitSaved look up
	 * ClientChooserData in it by CHOOSER_CACHEID.
	 */
	private static final ICache CACHE = RetentionCmdsProcessor.CACHE;

	/**
	 * These three strings are compared to actionType by the switch in getCommands, so the match is
	 * case-sensitive; any value other than create or delete takes the modify path.
	 */
	private static final String CREATE = "create";

	private static final String MODIFY = "modify";

	private static final String DELETE = "delete";

	// These variables hold all values of the retention rule

	@JSONSerializable
	protected String RULE_NAME; // NOSONAR

	/**
	 * Decides, via RetentionCmdsProcessor.supportsRetentionPools, whether the DESTINATION, STACK
	 * and MAXCOPYPROC keywords are sent at all.
	 */
	@JSONSerializable
	protected String SERVER;

	@JSONSerializable
	protected boolean ACTIVE; // NOSONAR

	/**
	 * Defaults to empty, which sends DESTINATION="" instead of a pool name when the server
	 * supports pools.
	 */
	@JSONSerializable
	protected String TARGET_RETPOOL = "";

	@JSONSerializable
	protected String RETPERIOD;

	@JSONSerializable
	protected String RULE_FREQUENCY;

	/**
	 * Defaults to the moment the bean is built; only its hour, minute and second reach the
	 * command.
	 */
	@JSONSerializable
	protected OffsetDateTime START_TIME = OffsetDateTime.now();

	@JSONSerializable
	protected String DESCRIPTION;

	@JSONSerializable
	protected String CHOOSER_CACHEID;

	@JSONSerializable
	protected String actionType;

	// Do we want to create a new retention set?
	@JSONSerializable
	protected boolean createRetentionSet = false;

	/**
	 * Unless set, formatFrequencyParameters returns an empty string and no schedule keywords are
	 * sent, whatever RULE_FREQUENCY holds.
	 */
	@JSONSerializable
	protected boolean frequencyChanged = false;

	@JSONSerializable
	protected boolean STACK;

	@JSONSerializable
	protected String MAXCOPYPROC;

	/**
	 * Used to build the client list on create only when CHOOSER_CACHEID is null.
	 */
	@JSONSerializable
	protected JSONObject[] CLIENTS;

	// Update command strings
	private static final String UPD_RETRULE_ADD_CLIENT = "UPDATE RETRULE \"%s\" ADD CLIENT ";
	/**
	 * The %s takes the already quoted rule name; clients are appended after the trailing space.
	 */
	private static final String UPD_RETRULE_REMOVE_CLIENT = "UPDATE RETRULE \"%s\" REMOVE CLIENT ";

	/**
	 * Appended after the closing quote of a filespace clause and counted in the unicode length
	 * check; it is 10 characters long.
	 */
	private static final String UNICODE_NAMETYPE = " NAMET=UNI";

	private static final String BEGIN_FS = " \"";

	private static final String END_FS = "\"";

	
	@Override
	public boolean validate() {
		return true;
	}
	
	@Override
	public String getValidationResults() {
		return "Validation results";
	}
	
	
	
	/**
	 * Closes the current filespace clause, adds the command to the list and returns a new buffer.
	 * 
	 * @param filespaceBuffer
	 * @param unicode
	 * @param commandList
	 * @param noLogFlag
	 * @param cmdBase
	 */
	private static StringBuilder terminateFilespace(StringBuilder filespaceBuffer, boolean unicode,
            ArrayList<String> commandList, String noLogFlag, String cmdBase) {
        // End of nodes to process
        filespaceBuffer.append(END_FS);
        // Only the unicode pass sets this flag, so its filespaces are marked by name type and the
        // others are not.
        if (unicode) {
            filespaceBuffer.append(UNICODE_NAMETYPE);
        }

        // noLogFlag is either empty or " $$TSM_NOLOGCMD$$", and it always ends the command.
        filespaceBuffer.append(noLogFlag);

        // Push the current update command on the list
        commandList.add(filespaceBuffer.toString()); // NOSONAR

        // Make a new buffer for the remaining nodes
        return new StringBuilder(cmdBase);
    }

    /**
     * @param filespaceBuffer
     * @param nodeName
     * @param filespaceName
     */
    private static void beginFilespace(StringBuilder filespaceBuffer, String nodeName, String filespaceName) {
        // Begin a new filespace clause
        filespaceBuffer.append(nodeName);
        // The opening quote is left unclosed; later filespaces are added with commas, and
        // terminateFilespace closes the quote.
        filespaceBuffer.append(BEGIN_FS);
        filespaceBuffer.append(filespaceName);

    }

    /** Creates a list of update retrules commands from the given clients and node patterns
     * @param cmdBase The initial base of the commands
     * @param noLogFlag
     * @param members
     */
    private ArrayList<String> buildUpdateClients(String cmdBase, String noLogFlag, Map<String,Set<NodePattern>> members)
    {
        // A buffer whose length still equals the base length holds no members yet, which is how
        // the code tells an empty command from one to finish.
        final int noMembers = cmdBase.length();
        ArrayList<String> commandList = new ArrayList<>();


        // Shared by every node group, so plain node names from all groups are packed into as few
        // commands as the length limit allows.
        StringBuilder nodesBuffer = new StringBuilder(cmdBase);

        // Each node's filespaces are built in their own buffer, so all filespaces of a filespace command
        // belong to the same node name.
        for (Set<NodePattern> nodeMembers : members.values()) {

            /*
             * Build first a command of just all the unicode filespaces
             */
            StringBuilder filespaceBuffer = new StringBuilder(cmdBase);
            
            for (NodePattern nodePattern : nodeMembers) {
                // Unicode filespaces are done in a pass of their own so the NAMET=UNI suffix
                // applies to a whole command.
                if (nodePattern.getType() != NodePattern.NodePatternType.UNICODE_FS) {
                    continue;
                }

                // Get the filespace and process it
                String filespaceStr = nodePattern.getFilespace().replace("\"", "\"\"");

                // Example: a 40-character buffer and a 10-character filespace give 40 + 1 + 10 +
                // 10 = 61; the command is split only if that exceeds MAX_COMMAND_LEN.
                if (filespaceBuffer.length() + 1 + filespaceStr.length() + UNICODE_NAMETYPE.length() > ConnUtils.MAX_COMMAND_LEN) {

                    // End of nodes to process
                    filespaceBuffer = terminateFilespace(filespaceBuffer, true, commandList, noLogFlag, cmdBase);

                    // Begin a new command
                    beginFilespace(filespaceBuffer, nodePattern.getNode(), filespaceStr);
                } else if (filespaceBuffer.length() == noMembers) {
                    // Begin a new filespace clause
                    beginFilespace(filespaceBuffer, nodePattern.getNode(), filespaceStr);
                } else {

                    // Add the next file to the current command
                    filespaceBuffer.append(',');
                    filespaceBuffer.append(filespaceStr);
                }
            }

            // Consume the trailing filespace we have not yet processed
            if (filespaceBuffer.length() > noMembers) {
                // The fresh buffer returned here lets the non-unicode pass for the same node start
                // from the base.
                filespaceBuffer = terminateFilespace(filespaceBuffer, true, commandList, noLogFlag, cmdBase);
            } else {
                // Otherwise, we have an empty template - just swap it back in
                filespaceBuffer = new StringBuilder(cmdBase);
            }

            /*
             * Next build the commands for the non-unicode filespaces; plain node names go into the
             * shared nodes buffer.
             */
            for (NodePattern nodePattern : nodeMembers) {

                // Unicode filespaces were handled above
                if (nodePattern.getType() == NodePattern.NodePatternType.UNICODE_FS) {
                    continue;
                }

                // A pattern with a filespace becomes a node-plus-filespace clause; one without
                // goes into the shared node list.
                if (nodePattern.hasFilespace()) {

                    // Get the filespace and process it
                    String filespaceStr = nodePattern.getFilespace().replace("\"", "\"\"");

                    // Same split rule as the unicode pass, without the NAMET=UNI length.
                    if (filespaceBuffer.length() + 1 + filespaceStr.length() > ConnUtils.MAX_COMMAND_LEN) {

                        // End of nodes to process
                        filespaceBuffer = terminateFilespace(filespaceBuffer, false, commandList, noLogFlag, cmdBase);

                        // Begin a new command
                        beginFilespace(filespaceBuffer, nodePattern.getNode(), filespaceStr);

                    } else if (filespaceBuffer.length() == noMembers) {
                        // Begin a new filespace clause
                        beginFilespace(filespaceBuffer, nodePattern.getNode(), filespaceStr);
                    } else {

                        // Add it to the current command
                        filespaceBuffer.append(',');
                        filespaceBuffer.append(filespaceStr);
                    }

                    // Or just a node name - goes in the list of nodes
                } else {

                    // Get the node name
                    String nodeStr = nodePattern.getNode();

                    // Make sure it doesn't add too many nodes
                    if (nodesBuffer.length() + 1 + nodeStr.length() > ConnUtils.MAX_COMMAND_LEN) {
                        // Finishes the full node command before the overflowing name starts a new
                        // one, so no name is ever split across commands.
                        nodesBuffer.append(noLogFlag);
                        commandList.add(nodesBuffer.toString());

                        // Start a new nodes buffer
                        nodesBuffer = new StringBuilder(cmdBase);

                        // Add the node
                        nodesBuffer.append(nodeStr);

                    } else {
                        // Otherwise, add it to the current nodes list
                        if (nodesBuffer.length() != noMembers) {
                            // The comma is skipped when the buffer is still at its base length, so
                            // a list never starts with a comma.
                            nodesBuffer.append(',');
                        }
                        nodesBuffer.append(nodeStr);
                    }
                }
            }

            // Flushes this node's last non-unicode filespace command before the next node starts a
            // new buffer.
            if (filespaceBuffer.length() > noMembers) {
                // We have content to add in the current buffer
                terminateFilespace(filespaceBuffer, false, commandList, noLogFlag, cmdBase);
            }
        }

        // Push the last nodeCmd on the list
        if (nodesBuffer.length() > noMembers)
        {
            // The node list is flushed once, after all groups, because it is shared across them.
            nodesBuffer.append(noLogFlag);
            commandList.add(nodesBuffer.toString());
        }

        // The list is empty when members has no entries.
        return commandList;
    }
	
	@Override
	public String[] getCommands() {
		ArrayList<String> cmds = new ArrayList<>();
		String noLogFlag = "";
		// The schedule is sent as time of day only, for example 14:05:00.
		String start_time = START_TIME.format(DateTimeFormatter.ofPattern("HH:mm:ss"));
		String destination = "";
		String ruleName = quoteValue(RULE_NAME);
		String retPeriod = quoteValue(RETPERIOD);
		String description = quoteValue(DESCRIPTION);
		if (RetentionCmdsProcessor.supportsRetentionPools(SERVER)) {
			// With a pool name, STACK is sent as YES or NO from the boolean and MAXCOPYPROC is
			// quoted.
			destination = !TARGET_RETPOOL.isEmpty() ? String
					.format("DESTINATION=\"%s\" STACK=\"%s\" MAXCOPYPROC=\"%s\"", quoteValue(TARGET_RETPOOL),
							STACK ? "YES" : "NO", quoteValue(MAXCOPYPROC))
					: "DESTINATION=\"\"";
		}

		// A null actionType throws NullPointerException here, as switching on a null String does.
		switch (actionType) {
		case CREATE:
			if ("onetime".equalsIgnoreCase(RULE_FREQUENCY)) {
				start_time = "NOW";
				// A one-time create starts NOW, and every command in this path then ends with the
				// no-log flag.
				noLogFlag = " $$TSM_NOLOGCMD$$";
			}
			// Create needs at least one client, since the next lines take the first element of the
			// first group.
			Map<String, Set<NodePattern>> members = getFormattedClientList();

			Set<NodePattern> filespaceSet = members.values().iterator().next();
			NodePattern heldoutNodePattern = filespaceSet.iterator().next();
			// Removing the held-out pattern keeps it from being added a second time by
			// buildUpdateClients, because DEFINE already names it.
			filespaceSet.remove(heldoutNodePattern);

			// The rule is defined with ACTIVE=NO, so it stays inactive while its clients are
			// added.
			cmds.add(String.format(
					"DEFINE RETRULE \"%s\" %s RETENTION=\"%s\" ACTIVE=NO DESCRIPTION=\"%s\" STARTTIME=%s %s %s %s", ruleName,
					heldoutNodePattern.formatForCommand(), retPeriod, description, start_time,
					formatFrequencyParameters(), destination, noLogFlag));

			cmds.addAll(buildUpdateClients(String.format(UPD_RETRULE_ADD_CLIENT, ruleName), noLogFlag, members));
			// The set may be the cached chooser data, so the removed pattern is put back after the
			// update commands are built.
			filespaceSet.add(heldoutNodePattern);

			// The real ACTIVE value is applied last, after the rule holds all its clients.
			cmds.add(String.format("UPDATE RETRULE \"%s\" ACTIVE=%s %s", ruleName, formatYesNo(ACTIVE), noLogFlag));
			break;
		case MODIFY:
		default:
			// For "modify" we need to break down the client list by
			// adds/deletes
			ClientChooserData chooserPanelState = getCachedData();

			// Modify likewise turns the rule off before changing its clients, then restores ACTIVE
			// at the end.
			cmds.add(String.format("UPDATE RETRULE \"%s\" RETENTION=\"%s\" ACTIVE=NO DESCRIPTION=\"%s\" STARTTIME=%s %s %s %s",
					ruleName, retPeriod, description, start_time, formatFrequencyParameters(), destination,
					noLogFlag));

			// Adds are queued before removes; both come from the cached chooser state, so modify
			// needs CHOOSER_CACHEID set.
			cmds.addAll(buildUpdateClients(String.format(UPD_RETRULE_ADD_CLIENT, ruleName), noLogFlag,
					chooserPanelState.getAddClients()));

			cmds.addAll(buildUpdateClients(String.format(UPD_RETRULE_REMOVE_CLIENT, ruleName), noLogFlag,
					chooserPanelState.getRemoveClients()));

			cmds.add(String.format("UPDATE RETRULE \"%s\" ACTIVE=%s", ruleName, formatYesNo(ACTIVE)));
			break;

		case DELETE:
			// Delete sends one command and ignores the other fields.
			cmds.add(String.format("DELETE RETRULE \"%s\"", ruleName));
		}

		return cmds.toArray(new String[0]);
	}

	/**
	 * @return the clients grouped by node name
	 */
	private Map<String, Set<NodePattern>> getFormattedClientList() {
		Map<String, Set<NodePattern>> formattedClientNames; // NOSONAR

		// Cached chooser data wins over CLIENTS when both are present.
		if (CHOOSER_CACHEID != null) {
			formattedClientNames = getCachedData().getCreateClients();
		} else if (CLIENTS != null) {
			// Groups patterns by node name into sets, so the same pattern given twice is kept
			// once.
			formattedClientNames = Arrays.asList(CLIENTS).stream()
					.map(client -> NodePattern.fromClient(client))
					.collect(Collectors.groupingBy(NodePattern::getNode, Collectors.toSet()));
		} else {
			throw new IllegalArgumentException("Could not build client list. CHOOSER_CACHE_ID or CLIENTS must be specified.");
		}
		return formattedClientNames;
	}
	
	/**
	 * Only does anything when a chooser cache id is set.
	 */
	public void commitSaved() {
		if (CHOOSER_CACHEID != null) {
			((ClientChooserData) CACHE.get(CHOOSER_CACHEID)).commitSaved();
		}
	}

	/**
	 * @return the rULE_NAME
	 */
	public String getRULE_NAME() {
		return RULE_NAME;
	}

	/**
	 * @param rule_name the rULE_NAME to set
	 */
	public void setRULE_NAME(String rule_name) {
		RULE_NAME = rule_name;
	}

	/**
	 * @return the sERVER
	 */
	public String getSERVER() {
		return SERVER;
	}

	/**
	 * @param server the sERVER to set
	 */
	public void setSERVER(String server) {
		SERVER = server;
	}

	/**
	 * @return the aCTIVE
	 */
	public boolean getACTIVE() {
		return ACTIVE;
	}

	/**
	 * @param isActive the aCTIVE to set
	 */
	public void setACTIVE(boolean isActive) {
		ACTIVE = isActive;
	}

	/**
	 * @return the tARGET_RETPOOL
	 */
	public String getTARGET_RETPOOL() {
		return TARGET_RETPOOL;
	}

	/**
	 * @param target_retpool the tARGET_RETPOOL to set
	 */
	public void setTARGET_RETPOOL(String target_retpool) {
		TARGET_RETPOOL = target_retpool;
	}

	/**
	 * @return the rETPERIOD
	 */
	public String getRETPERIOD() {
		return RETPERIOD;
	}

	/**
	 * @param retperiod the rETPERIOD to set
	 */
	public void setRETPERIOD(String retperiod) {
		RETPERIOD = retperiod;
	}

	/**
	 * @return the rULE_FREQUENCY
	 */
	public String getRULE_FREQUENCY() {
		return RULE_FREQUENCY;
	}

	/**
	 * @param rule_frequency the rULE_FREQUENCY to set
	 */
	public void setRULE_FREQUENCY(String rule_frequency) {
		RULE_FREQUENCY = rule_frequency;
	}

	/**
	 * @return the start_time
	 */
	public OffsetDateTime getSTART_TIME() {
		return START_TIME;
	}

	/**
	 * @param start_time the start_time to set
	 */
	public void setSTART_TIME(OffsetDateTime start_time) {
		START_TIME = start_time;
	}

	/**
	 * @return the dESCRIPTION
	 */
	public String getDESCRIPTION() {
		return DESCRIPTION;
	}

	/**
	 * @param description the dESCRIPTION to set
	 */
	public void setDESCRIPTION(String description) {
		DESCRIPTION = description;
	}

	/**
	 * @return the cHOOSER_CACHEID
	 */
	public String getCHOOSER_CACHEID() {
		return CHOOSER_CACHEID;
	}

	/**
	 * @param cacheID the cHOOSER_CACHEID to set
	 */
	public void setCHOOSER_CACHEID(String cacheID) {
		CHOOSER_CACHEID = cacheID;
	}

	/**
	 * @return the actionType
	 */
	public String getActionType() {
		return actionType;
	}

	/**
	 * @param actionType the actionType to set
	 */
	public void setActionType(String actionType) {
		this.actionType = actionType;
	}

	/**
	 * @return the createRetentionSet
	 */
	public boolean isCreateRetentionSet() {
		return createRetentionSet;
	}

	/**
	 * @param createRetentionSet the createRetentionSet to set
	 */
	public void setCreateRetentionSet(boolean createRetentionSet) {
		this.createRetentionSet = createRetentionSet;
	}

	/**
	 * @return the frequencyChanged
	 */
	public boolean isFrequencyChanged() {
		return frequencyChanged;
	}

	/**
	 * @param frequencyChanged the frequencyChanged to set
	 */
	public void setfrequencyChanged(boolean frequencyChanged) {
		this.frequencyChanged = frequencyChanged;
	}

	/**
	 * @return the cLIENTS
	 */
	public JSONObject[] getCLIENTS() {
		return CLIENTS;
	}

	/**
	 * @param clients the cLIENTS to set
	 */
	public void setCLIENTS(JSONObject[] clients) {
		CLIENTS = clients;
	}

	/**
	 * @return the sTACK
	 */
	public boolean isSTACK() {
		return STACK;
	}

	/**
	 * @param sTACK the sTACK to set
	 */
	public void setSTACK(boolean sTACK) {
		STACK = sTACK;
	}

	/**
	 * @return the mAXCOPYPROC
	 */
	public String getMAXCOPYPROC() {
		return MAXCOPYPROC;
	}

	/**
	 * @param mAXCOPYPROC the mAXCOPYPROC to set
	 */
	public void setMAXCOPYPROC(String mAXCOPYPROC) {
		MAXCOPYPROC = mAXCOPYPROC;
	}

	/**
	 * Parse the RULE_FREQUENCY string into the schedule parameters of the command.
	 * 
	 * RULE_FREQUENCY format: "ONETIME", "FREQ:DOW" or "FREQ:DOW:WOM:DOM:MONTH"
	 * 
	 * Example: "ONETIME", "WEEKLY:MON:ANY:ANY:ALL",
	 * "ANY:ANY:ANY:2:NOV-DEC-JAN", etc.
	 * 
	 * @return the schedule parameters, or an empty string if the frequency was not changed
	 */
	private String formatFrequencyParameters() {
		if (!isFrequencyChanged()) {
			return "";
		}
		// Examples: WEEKLY:MON gives SCHEDSTYLE=CLASSIC FREQUENCY=WEEKLY DAYOFWEEK=MON, and
		// ANY:ANY:ANY:2:NOV-DEC-JAN gives SCHEDSTYLE=ENHANCED DAYOFMONTH=2 MONTH=NOV-DEC-JAN.
		String[] parameters = RULE_FREQUENCY.split(":");

		String formattedParameters;

		// Deal with ONETIME first
		if ((parameters.length == 1) && (parameters[0].equalsIgnoreCase("onetime"))) {
			formattedParameters = "SCHEDSTYLE=CLASSIC FREQUENCY=ONETIME STARTDATE=TODAY";
			return formattedParameters;
		}

		// In the five-part form the first part is never read.
		if (parameters.length == 5) {
			String dayOfWeek = parameters[1];
			String weekOfMonth = parameters[2];
			String dayOfMonth = parameters[3];
			String month = parameters[4];

			// Only the literal ANY, compared case-sensitively, selects the day-of-week form; any
			// other day of month selects the day-of-month form.
			if ("ANY".equals(dayOfMonth)) {
				formattedParameters = String.format("SCHEDSTYLE=ENHANCED DAYOFWEEK=%s WEEKOFMONTH=%s MONTH=%s",
						dayOfWeek, weekOfMonth, month);
			} else {
				formattedParameters = String.format("SCHEDSTYLE=ENHANCED DAYOFMONTH=%s MONTH=%s", dayOfMonth, month);
			}

			return formattedParameters;
		}

		if (parameters.length == 2) {
			String frequency = parameters[0];
			String dayOfWeek = parameters[1];

			formattedParameters = String.format("SCHEDSTYLE=CLASSIC FREQUENCY=%s DAYOFWEEK=%s", frequency, dayOfWeek);

			return formattedParameters;
		}

		// We didn't match any of the allowable input formats
		throw new IllegalArgumentException(
				"Could not parse RULE_FREQUENCY: [" + RULE_FREQUENCY + "] in :::: format");
	}

	private static String formatYesNo(boolean input) {
		return input ? "YES" : "NO";
	}

	/**
	 * Doubles embedded quotes so the value stays inside its quoted command parameter.
	 */
	private static String quoteValue(String value) {
		// Doubling a quote turns a"b into a""b. String.valueOf turns a null value into the four
		// letters null rather than failing.
		return String.valueOf(value).replace("\"", "\"\"");
	}
	
	private ClientChooserData getCachedData() {
		// Returns null when no cache id is set; the create path checks the id first, but the
		// modify path dereferences the result directly.
		return (CHOOSER_CACHEID == null) ? null : (ClientChooserData) CACHE.get(CHOOSER_CACHEID);
	}

}
