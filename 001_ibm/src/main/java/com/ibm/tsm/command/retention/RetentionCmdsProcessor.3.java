package com.ibm.tsm.command.retention;

import com.ibm.evo.events.PollingManager;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.gui.logic.BaseLogic;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class RetentionCmdsProcessor extends BaseCmdsProcessor
{
	public static final ICache CACHE;

	public static JSONString getRetentionSetPropertiesClientMembers(
		String serverName, String setid) {

		String command = null;

		if (ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SERVER_8_1_11))
			command = TsmSelectFactory.getSelectCommand(
				"retention_sets_l3properties_clients_8111", serverName, setid);
		else
			command = TsmSelectFactory.getSelectCommand(
				"retention_sets_l3properties_clients", 	serverName, setid);

		JSONString jsonData = getJSONData(serverName, command);
		return jsonData;
	}


	public static JSONString getTargetClient(String replserv, String client,
		String vm_owner) {

		String command = TsmSelectFactory.getSelectCommand(
			"retention_sets_l3properties_target_clients", replserv, client,
			vm_owner);

		JSONString jsonData = getJSONData(command);
		return jsonData;
	}

	public static TSMCommandResults setRetentionSetProperties(String serverName,
			String resourceId,
			String expiration, String description)
	{
		// Resource id and expiration are spliced into the command unquoted, and the description
		// goes inside double quotes, so each is checked before formatting to keep the command as
		// one well-formed line.
		String command = String.format("UPDATE RETSET %s DESCRIPTION=\"%s\" RETENTION=%s",
				requireCommandToken(resourceId), requireQuotedValue(description),
				requireCommandToken(expiration));
		return _executeCommands(serverName,
				command);
	}

	/**
	 * Accepts only a non-empty run of word characters (letters, digits, underscore). Null, empty,
	 * "30 DAYS" or "30;X" are rejected, while "30" or "SET_1" pass.
	 */
	private static String requireCommandToken(String value)
	{
		if (value == null || !value.matches("\\w+"))
			throw new IllegalArgumentException("Invalid command value: " + value);
		return value;
	}

	/**
	 * Null passes through unchanged. A double quote would end the quoted DESCRIPTION early, and CR
	 * or LF would split the command, so those are rejected.
	 */
	private static String requireQuotedValue(String value)
	{
		if (value != null && (value.indexOf('"') >= 0 || value.indexOf('\n') >= 0 || value.indexOf('\r') >= 0))
			throw new IllegalArgumentException("Invalid description value");
		return value;
	}

	/**
	 * Returns retention hold properties
	 * 
	 * @param serverName
	 * @param holdName
	 * @return
	 */
	public static JSONString getRetentionHold(String serverName, String holdName)
	{
		String command = null;

		command = TsmSelectFactory.getSelectCommand(
				"retention_holds_l3properties", holdName);

		JSONString jsonData = getJSONData(serverName, command);

		return jsonData;
	}

	/**
	 * Returns all retention holds
	 * 
	 * @return
	 */
	public static JSONString getRetentionHolds()
	{
		String command = null;

		command = TsmSelectFactory.getSelectCommand(
				"all_retention_holds");

		JSONString jsonData = getJSONData(command);

		return jsonData;
	}

	/**
	 * Returns retention hold log
	 * 
	 * @param serverName
	 * @param holdName
	 * @return
	 */
	public static JSONString getRetentionHoldLog(String serverName,
			String holdName)
	{
		String command = null;

		command = TsmSelectFactory
				.getSelectCommand("retention_hold_log", holdName);

		JSONString jsonData = getJSONData(serverName, command);

		return jsonData;
	}

	/**
	 * Returns retention holds associated to a retention set
	 * 
	 * @param serverName
	 * @param id
	 * @return
	 */
	public static JSONString getRetentionHoldsBySet(String serverName, String id)
	{
		String command = null;

		command = TsmSelectFactory.getSelectCommand("retention_holds_by_set",
				serverName, id);

		JSONString jsonData = getJSONData(serverName, command);

		return jsonData;
	}

	/**
	 * The parts are joined with no separator, e.g. tag "", panel "p1", server "SRV", rule "R"
	 * gives "p1SRVR".
	 */
	private static String getCacheID(String tag, String panelInstanceID, String server, String ruleName)
	{
		return tag+panelInstanceID+server + ruleName;
	}

	/**
	 * Function returns clients assigned to a retention rule
	 * 
	 * @param server
	 * @param ruleName
	 * @return
	 * @throws Exception
	 */
	public static JSONArray getRetentionRuleClients(String server, String ruleName) throws Exception
	{
		JSONArray results = new JSONArray();

		// A null panel id is passed and the loader is called directly, so this path neither reads
		// nor fills the cache.
		results.addAll(new MembersGridDataLoader(null, server, ruleName).call().allMembersView.values());
		
		return results;
	}

	/**
	 * Function returns the members of the rule for the requested view
	 * 
	 * @param panelInstanceID
	 * @param server
	 * @param ruleName
	 * @param viewType
	 * @param pattern
	 * @return
	 * @throws Exception
	 */
	public static Stream<JSONObject> getMembersGridData(final String panelInstanceID, final String server, final String ruleName, 
			final String viewType, final JSONObject pattern) throws Exception
	{
		//  Get the members data from the cache, loading it if necessary.

		String id = "getMembersGridData";

		// The empty tag keeps member entries apart from candidate entries, which use
		// "addRetruleClients". Entries live for BaseLogic.THREE_HOURS, and the listener only logs
		// the key and reason.
		final ClientChooserData clientChooserData = CACHE.get(getCacheID("", panelInstanceID, server, ruleName), new MembersGridDataLoader(panelInstanceID, server, ruleName), null,
				BaseLogic.THREE_HOURS, 
				(cacheKeyId, value, reason) -> 
				{
					logger.text(RetentionCmdsProcessor.class.getSimpleName(), id, cacheKeyId + reason);
		});

		Stream<JSONObject> result;

		//
		//  Return the different members tables depending on the view state.
		//
		
		if ("allClients".equals(viewType))
			result = clientChooserData.allMembersView.values().stream();
		else
		if ("indivClients".equals(viewType))
			result = clientChooserData.indivMembersView.values().stream();
		else
		if ("nodeGroups".equals(viewType))
			result = clientChooserData.nodegroupMembersView.values().stream();
		else
		if ("allClientPatterns".equals(viewType))
			result = clientChooserData.clientPatternMembersView.values().stream();
		else
		//  Filter the client patterns for those containing the node pattern
		//	specified in the object data.
		if ("specificClientPattern".equals(viewType))
		{
			String nodePattern = (String)pattern.get("nodePart");

			// Matches the node pattern only as a whole comma-separated item, optionally followed
			// by one space. Quoting makes wildcards literal, so "A*" matches "B, A*" and "A*,C"
			// but not "A*B".
			final Pattern p = Pattern.compile("(?:^|,\\s?)" + Pattern.quote(nodePattern) + "(?:,\\s?|$)"); 
			// The filter is lazy and runs only when the caller consumes the stream, after the
			// event below is posted.
			result = 
				clientChooserData.clientPatternMembersView.values().stream().filter(row -> 
				{
					return p.matcher((String)row.get("MEMBER_PATTERN")).find();
				});
		}
		else
		if ("allVMPatterns".equals(viewType))
			result = clientChooserData.vmPatternMembersView.values().stream();
		else
		//  Filter the VM patterns for those matching owner-name and 
		//	pattern specified in the object data.
		if ("specificVMPattern".equals(viewType))
		{
			final String vmOwnerName = (String)pattern.get("nodePart");
			final String vmPattern = (String)pattern.get("filespacePart");
			final Pattern p = Pattern.compile("(?:^|,\\s?)" + Pattern.quote(vmPattern) + "(?:,\\s?|$)"); 

			result = 
				clientChooserData.vmPatternMembersView.values().stream().filter(row -> 
				{
					String vmOwner = (String)row.get("VM_OWNER");
					
					// A row with no VM owner is compared as an empty string, so it matches only an
					// empty owner name.
					if (vmOwner == null)
						vmOwner = "";
						
					if (vmOwnerName.equals(vmOwner) && p.matcher((String)row.get("MEMBER_PATTERN")).find())
						return true;

					return false;
				});
		}
		else
		if ("allFSPatterns".equals(viewType))
			result = clientChooserData.fsPatternMembersView.values().stream();
		else
		// Filter the FS patterns for those matching owner-name and 
		//	pattern specified in the object data.
		if ("specificFSPattern".equals(viewType))
		{
			final String fsOwnerName = (String)pattern.get("nodePart");
			final String fsPattern = (String)pattern.get("filespacePart");
			final Pattern p = Pattern.compile("(?:^|,\\s?)" + Pattern.quote(fsPattern) + "(?:,\\s?|$)"); 

			result = 
				clientChooserData.fsPatternMembersView.values().stream().filter(row -> 
				{
					// The owner comes from the NAME column, and a null NAME never matches.
					String fsOwner = (String)row.get("NAME");
					
					if (fsOwnerName.equals(fsOwner) && p.matcher((String)row.get("MEMBER_PATTERN")).find())
						return true;

					return false;
				});
		}
		else
		{
			// An unrecognised view type yields no rows rather than an error.
			result = Stream.empty();
		}

		// The event is posted on every call, whatever the view type, and carries the whole cached
		// data set.
		TsmResourceEvent evt = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING,
				clientChooserData, panelInstanceID);

		PollingManager.addEvent(evt);

		return result;
	}

	/**
	 * Function returns the candidate members for the rule
	 * 
	 * @param panelInstanceID
	 * @param gridMode
	 * @param server
	 * @param ruleName
	 * @return
	 * @throws Exception
	 */
	public static Stream<JSONObject> getCandidateMemberGridData(final String panelInstanceID, final String gridMode, final String server, final String ruleName) throws Exception
	{
		final String id = "getCandidateMemberGridData";

		// Candidates are cached under their own tag, so they never share an entry with the member
		// views of the same panel, server and rule.
		Map<String, JSONObject> table = CACHE.get(getCacheID("addRetruleClients", panelInstanceID, server, ruleName), new CandidateMemberGridDataLoader(panelInstanceID, server, ruleName, gridMode), null,
				BaseLogic.THREE_HOURS, 
				(cacheKeyId, value, reason) -> 
				{
					logger.text(RetentionCmdsProcessor.class.getSimpleName(), id, cacheKeyId + reason);				
				});

		return table.values().stream();
	}

}
