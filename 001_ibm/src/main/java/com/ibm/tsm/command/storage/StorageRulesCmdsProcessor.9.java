package com.ibm.tsm.command.storage;

import com.ibm.evo.events.PollingManager;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.gui.logic.BaseLogic;
import java.util.Map;
import java.util.regex.Pattern;
import java.util.stream.Stream;

public class StorageRulesCmdsProcessor extends BaseCmdsProcessor
{
	public static final ICache CACHE;

	public static boolean hasCopyStorageRule(JSONArray stgRulesArr)
	{
		Stream<JSONObject> stgRulesStream = stgRulesArr.stream();
		return stgRulesStream
			.map(stgRule -> {
				// Every rule needs a numeric ruleActionType, otherwise this throws. An empty array
				// returns false.
				return Integer.parseInt(stgRule.get("ruleActionType").toString());
			})
			.anyMatch(ruleActionType -> {
				// Action types 9 and 10 are copy actions
				return ruleActionType == 9 || ruleActionType == 10;
			});
	}
	
	/*
	 * Get the rule member rows for the given view type
	 */
	public static Stream<JSONObject> getReplicationSubruleMembers(String panelInstanceID,
		String server, String ruleName, String viewType, JSONObject pattern)
		throws Exception
	{
		String method = "getMembersGridData";
		
		// Cached entry
		ClientChooserData ccd = StorageRulesCmdsProcessor.CACHE.get(
				StorageRulesCmdsProcessor.getCacheID("", panelInstanceID, server, ruleName),
				new MembersGridDataLoader(panelInstanceID, server, ruleName),
				null, BaseLogic.THREE_HOURS,
				(key, clientChooserData, reason) -> {
					BaseCmdsProcessor.logger.text(StorageRulesCmdsProcessor.class.getSimpleName(), method, key + reason);
				}
		);
        Stream<JSONObject> rc;
        // An unrecognised view type falls through to an empty stream.
        if ("allClients".equals(viewType))
        	rc = ccd.allMembersView.values().stream();
        else if ("indivClients".equals(viewType))
        	rc = ccd.indivMembersView.values().stream();
        else if ("nodeGroups".equals(viewType))
        	rc = ccd.nodegroupMembersView.values().stream();
        else if ("allClientPatterns".equals(viewType))
        	rc = ccd.clientPatternMembersView.values().stream();
        else if ("specificClientPattern".equals(viewType))
        {
    		// The specific-pattern views need a pattern object with "nodePart" set, otherwise
    		// Pattern.quote throws.
    		String nodePattern = (String)pattern.get("nodePart");
    		// Matches the quoted pattern only as a whole entry of a comma-separated list, with at
    		// most one space after a comma. For example, "a*" is found in "b, a*" but not in
    		// "ba*", and the "*" is taken literally.
    		final Pattern p = Pattern.compile("(?:^|,\\s?)" + Pattern.quote(nodePattern) + "(?:,\\s?|$)");
    		rc = ccd.clientPatternMembersView.values().stream()
    			.filter(row -> {
    				// Every row must carry MEMBER_PATTERN, otherwise matcher throws.
    				return p.matcher((String)row.get("MEMBER_PATTERN")).find();
    			});
        }
        else if ("allVMPatterns".equals(viewType))
        	rc = ccd.vmPatternMembersView.values().stream();
        else if ("specificVMPattern".equals(viewType))
        {
    		final String vmOwnerName = (String)pattern.get("nodePart");
    		String vmPattern = (String)pattern.get("filespacePart");
    		final Pattern p = Pattern.compile("(?:^|,\\s?)" + Pattern.quote(vmPattern) + "(?:,\\s?|$)");

    		rc = ccd.vmPatternMembersView.values().stream()
    			.filter(row -> {
    				String vmOwner = (String)row.get("VM_OWNER");
    				if (vmOwner == null)
    					vmOwner = "";
    				// A row is kept only when both the owner and the list entry match.
    				if (vmOwnerName.equals(vmOwner) &&
    					p.matcher((String)row.get("MEMBER_PATTERN")).find())
    					return true;
    				return false;
    			});
        }
        else if ("allFSPatterns".equals(viewType))
        	rc = ccd.fsPatternMembersView.values().stream();
        else if ("specificFSPattern".equals(viewType))
        {
    		final String fsOwnerName = (String)pattern.get("nodePart");
    		String fsPattern = (String)pattern.get("filespacePart");
    		final Pattern p = Pattern.compile("(?:^|,\\s?)" + Pattern.quote(fsPattern) + "(?:,\\s?|$)");

            rc = ccd.fsPatternMembersView.values().stream()
    			.filter(row -> {
    				String fsOwner = (String)row.get("NAME");
    				// A row with no NAME just fails the equals test and is dropped.
    				if (fsOwnerName.equals(fsOwner) &&
    					p.matcher((String)row.get("MEMBER_PATTERN")).find())
    					return true;
    				return false;
    			});
        }
        else
            rc = Stream.empty();
        
        // Notify pollers about the loaded member data
        TsmResourceEvent event = new TsmResourceEvent(TsmResourceEvent.EventType.TIERING, ccd, panelInstanceID);
        // The event is posted on every call, even when an unknown view type returns an empty
        // stream.
        PollingManager.addEvent(event);
        return rc;
	}

	/*
	 * Build the object ID to be used as the cache key
	 */
	public static String getCacheID(String tag, String panelInstanceID, String server, String ruleName)
	{
		// The tag prefix keeps candidate entries apart from member entries that share the same
		// panel, server and rule.
		return tag + panelInstanceID + server + ruleName;
	}

    /*
     * Get the candidate members of the replication sub-rule
     */
    public static Stream<JSONObject> getReplicationSubruleCandidates(String panelInstanceID,
    	String gridMode, String server, String ruleName)
        throws Exception
    {
        String method = "getReplicationSubruleCandidates";
        
        // Cached entry
        Map<String, JSONObject> candidateMemberView = StorageRulesCmdsProcessor.CACHE.get(
        		StorageRulesCmdsProcessor.getCacheID("addReplicationSubruleClients", panelInstanceID, server, ruleName),
        		new StorageRulesCmdsProcessor.CandidateMemberGridDataLoader(panelInstanceID, server, ruleName, gridMode),
        		null, BaseLogic.THREE_HOURS,
        		(key, candidateMembers, reason) -> {
        			BaseCmdsProcessor.logger.text(StorageRulesCmdsProcessor.class.getSimpleName(), method, key + reason);
        		}
        );
        
        return candidateMemberView.values().stream();
    }
}
