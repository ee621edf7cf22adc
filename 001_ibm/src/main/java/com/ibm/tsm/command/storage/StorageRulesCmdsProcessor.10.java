package com.ibm.tsm.command.storage;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.ClientChooserData.NodePattern.NodePatternType;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.logic.BaseLogic;
import java.util.HashMap;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StorageRulesCmdsProcessor extends BaseCmdsProcessor
{
	public static final ICache			CACHE;

	public static ClientChooserData addClientsToRule(JSONObject parms) throws Exception
	{
		final String METHOD = "addClientsToRule";
		String panelInstanceID = (String)parms.get("panelInstanceID");
		String server = (String)parms.get("server");
		String ruleName = (String)parms.get("clientRule");
		String gridMode = (String)parms.get("gridMode");
		String dataType = (String)parms.get("dataType");
		String complexType = (String)parms.get("node");
		String rawPattern = (String)parms.get("rawPattern");
		// An empty dataType is stored as null, not as "".
		if (dataType == null || dataType.length() <= 0)
			dataType = null;
		// get members and candidate members from cache, or load them if not there
		ClientChooserData clientChooserData = CACHE.get(getCacheID("",panelInstanceID,server,ruleName), new MembersGridDataLoader(panelInstanceID,server,ruleName),null/*writer*/, BaseLogic.THREE_HOURS
				/*duration*/, (key,value,reason) -> {
					logger.text(StorageRulesCmdsProcessor.class.getSimpleName(), METHOD, key + reason);
				});
		Map<String,JSONObject> candidateMemberView = CACHE.get(getCacheID("addReplicationSubruleClients",panelInstanceID,server,ruleName), new CandidateMemberGridDataLoader(panelInstanceID,server,ruleName,gridMode),null/*writer*/, BaseLogic.THREE_HOURS
				/*duration*/, (key,value,reason) -> {
					logger.text(StorageRulesCmdsProcessor.class.getSimpleName(), METHOD, key + reason);
				});

		// add new members to client chooser data object
		Map<String,Map<String,String>> clientDetailsBank = clientChooserData.getClientDetailsBank();
		// "name" and "nodeGroup" add only the selected IDs. Every other gridMode adds a pattern
		// plus all of its candidates.
		if ("name".equals(gridMode) || "nodeGroup".equals(gridMode))
		{
			JSONArray selectedClientIDs = (JSONArray)parms.get("selection");
			for (Object c : selectedClientIDs)
			{
				String selectedClientID = (String)c;
				JSONObject addClient = candidateMemberView.get(selectedClientID);
				if (addClient != null)
				{
					// If the ID is already present, for example through a pattern, it is combined
					// with the existing entry using CLIENT_MERGE instead of replacing it.
					JSONObject newClient = clientChooserData.allMembersView.merge(selectedClientID, addClient, MembersGridDataLoader.CLIENT_MERGE);
					newClient.put("DATATYPE", dataType);
					// SUBRULE defaults to an empty string so later readers never see null.
					if (newClient.get("SUBRULE") == null)
						newClient.put("SUBRULE", "");
					if ("name".equals(gridMode))
						clientChooserData.indivMembersView.put(selectedClientID, newClient);
					else
						clientChooserData.nodegroupMembersView.put(selectedClientID, newClient);
					ClientChooserData.NodePattern newNodePattern = null;
					Long fsid = (Long)addClient.get("FSID");
					// A positive FSID marks a filespace-level member, which needs a filespace
					// pattern instead of a node pattern.
					if ((fsid!=null)&&(fsid>0))
					{
						addClient.remove("UNICODE");
						newNodePattern = ClientChooserData.NodePattern.fromClientFSID(addClient);
					}
					else
						newNodePattern = ClientChooserData.NodePattern.fromClient(addClient);
					Map<String,String> clientDetails = new HashMap<String,String>(2);
					clientDetails.put("DATATYPE", dataType);
					clientDetails.put("NODEID", ((Long)addClient.get("NODEID")).toString());
					// Details are keyed by the pattern's node, so a later add for the same node
					// replaces them.
					clientDetailsBank.put(newNodePattern.getNode(), clientDetails);
					clientChooserData.addClient(newNodePattern);
				}
			}
		}
		else // pattern type views
		{
			Map<String,JSONObject> membersView = null;		
			ClientChooserData.NodePattern newNodePattern = null;
			if ("vmPattern".equals(gridMode))
			{
				membersView = clientChooserData.vmPatternMembersView;
				newNodePattern = new ClientChooserData.NodePattern(NodePatternType.VM_PAT, complexType, rawPattern);
			}
			else if ("clientPattern".equals(gridMode))
			{
				membersView = clientChooserData.clientPatternMembersView;
				newNodePattern = new ClientChooserData.NodePattern(NodePatternType.NODE_PAT, rawPattern);
			}
			else if ("filespacePattern".equals(gridMode))
			{
				membersView = clientChooserData.fsPatternMembersView;
				newNodePattern = new ClientChooserData.NodePattern(NodePatternType.FS_PAT, complexType, rawPattern);
			}	
			// In pattern modes every loaded candidate is added. The "selection" parameter is not
			// read.
			for (Map.Entry<String,JSONObject> nme : candidateMemberView.entrySet())
			{
				JSONObject jo = nme.getValue();
				String id = (String)jo.get("ID");
				JSONObject newClient = clientChooserData.allMembersView.merge(id, jo, MembersGridDataLoader.CLIENT_MERGE);
				newClient.put("DATATYPE", dataType);
				if (newClient.get("SUBRULE") == null)
					newClient.put("SUBRULE", "");
				membersView.put(id, newClient);
			}
			// Add a pattern to cover all instances (i.e. all clients matching pattern,
			// all VMs with namepattern, or all filespaces in a client matching fs pattern.
			// Get the owner node id of the node.
			JSONObject jsoNodeResult = JSONUtils.getFirstObjectFromItemsArray(getJSONData(TsmSelectFactory.getSelectCommand("get_owner_nodeid", server, complexType))); // passing complexType (i.e. node) as node name
			Map<String,String> clientDetails = new HashMap<String,String>(2);
			clientDetails.put("DATATYPE", dataType);
			clientDetails.put("NODEID", ((Long)jsoNodeResult.get("NODEID")).toString());
			clientDetailsBank.put(newNodePattern.getNode(), clientDetails);
			clientChooserData.addPattern(newNodePattern);		
		}
		// Dropping the candidate entry forces the next add to reload candidates for the current
		// membership.
		CACHE.remove(getCacheID("addReplicationSubruleClients",panelInstanceID,server,ruleName));
		return clientChooserData;
	}

	public static ClientChooserData deleteSpecificMember(JSONObject parms) throws Exception
	{
		final String METHOD = "deleteSpecificMember";
		String panelInstanceID = (String)parms.get("panelInstanceID");
		String server = (String)parms.get("server");
		String ruleName = (String)parms.get("clientRule");
		// get client data from cache, or load it if not there
		ClientChooserData clientChooserData = CACHE.get(getCacheID("",panelInstanceID,server,ruleName), new MembersGridDataLoader(panelInstanceID,server,ruleName),null/*writer*/, BaseLogic.THREE_HOURS
				/*duration*/, (key,value,reason) -> {
					logger.text(StorageRulesCmdsProcessor.class.getSimpleName(), METHOD, key + reason);
				});
		JSONArray selectedClientIDs = (JSONArray)parms.get("selection");
		for (Object c : selectedClientIDs)
		{		
			String selectedClientID = (String)c;
			// Returning null from this function removes the ID from allMembersView. Returning the
			// client keeps it.
			clientChooserData.allMembersView.compute(selectedClientID, (k,client) -> {
				Long fsid = (Long)client.get("FSID");
				ClientChooserData.NodePattern removeNP = null;
				if ((fsid != null)&&(fsid > 0))
					removeNP = ClientChooserData.NodePattern.fromClientFSID(client);						
				else
					removeNP = ClientChooserData.NodePattern.fromClient(client);
				clientChooserData.removeClient(removeNP);
				String memberPattern = (String)client.get("MEMBER_PATTERN");
				// No MEMBER_PATTERN means the client was only an individual or node-group member,
				// so it leaves the rule entirely.
				if ((memberPattern == null) || (memberPattern.length() == 0))
				{
					if (clientChooserData.nodegroupMembersView.containsKey(selectedClientID))
					{
						client = null;
						clientChooserData.nodegroupMembersView.remove(selectedClientID);
					}
					else
					{
						clientChooserData.indivMembersView.remove(selectedClientID);
						// An individual member may also be listed in the pattern view of its type,
						// so it is removed there as well.
						if (removeNP.getType() == NodePatternType.INDIV_VM)
							clientChooserData.vmPatternMembersView.remove(selectedClientID);
						else if (removeNP.getType() == NodePatternType.INDIV_FS)
							clientChooserData.fsPatternMembersView.remove(selectedClientID);
						else if (removeNP.getType() == NodePatternType.INDIV_NODE)
							clientChooserData.clientPatternMembersView.remove(selectedClientID);
						client = null;
					}
				}
				else
				{
					// still a member through a pattern, so keep it in all members
					clientChooserData.indivMembersView.remove(selectedClientID);
				}
				return client;
			});
		}	
		return clientChooserData;
	}

	public static Boolean deleteReplSubruleCache(JSONObject parms)
	{
		String panelInstanceID = (String)parms.get("panelInstanceID");
		String server = (String)parms.get("server");
		String ruleName = (String)parms.get("clientRule");
		Boolean addClientsOnly = (Boolean)parms.get("addClientsOnly");
		// delete already cached replication info
		CACHE.remove(getCacheID("addReplicationSubruleClients",panelInstanceID,server,ruleName));
		// A missing addClientsOnly is treated as false, so both the candidate and member entries
		// are cleared.
		if ((addClientsOnly == null)||(!addClientsOnly))
			CACHE.remove(getCacheID("",panelInstanceID,server,ruleName));
		// Always returns true.
		return true;
	}

	public static ClientChooserData deleteRulePattern(JSONObject parms) throws Exception
	{
		final String METHOD = "deleteRulePattern";
		String panelInstanceID = (String)parms.get("panelInstanceID");
		String server = (String)parms.get("server");
		String ruleName = (String)parms.get("clientRule");
		String viewType = (String)parms.get("filterType");
		String complexType = (String)parms.get("node");
		String rawPattern = (String)parms.get("rawPattern");
		// Pattern.quote makes rawPattern match literally, with an optional comma and at most one
		// whitespace on either side. Example: removing "b*" from "a*, b*, c*" matches ", b*, ";
		// removing "a*" matches "a*, "; removing "c*" matches ", c*".
		Pattern quotedPattern = Pattern.compile("(,\\s?)?"+Pattern.quote(rawPattern)+"(,\\s?)?");
		// get members from cache, or load them if not there
		ClientChooserData clientChooserData = CACHE.get(getCacheID("",panelInstanceID,server,ruleName), new MembersGridDataLoader(panelInstanceID,server,ruleName),null/*writer*/, BaseLogic.THREE_HOURS
				/*duration*/, (key,value,reason) -> {
					logger.text(StorageRulesCmdsProcessor.class.getSimpleName(), METHOD, key + reason);
				});
		Map<String,JSONObject> patternMembersView;
		ClientChooserData.NodePattern removeNP = null;
		ClientChooserData.NodePattern.NodePatternType allMembers_PatternType;
		// Any filterType other than the two names here is handled as a filespace pattern.
		if (viewType.equals("specificVMPattern"))
		{
			removeNP = new ClientChooserData.NodePattern(NodePatternType.VM_PAT, complexType, rawPattern);
			allMembers_PatternType = NodePatternType.INDIV_VM;
			patternMembersView = clientChooserData.vmPatternMembersView;
		}
		else if (viewType.equals("specificClientPattern"))
		{
			removeNP = new ClientChooserData.NodePattern(NodePatternType.NODE_PAT, rawPattern);
			allMembers_PatternType = NodePatternType.INDIV_NODE;
			patternMembersView = clientChooserData.clientPatternMembersView;
		}	
		else
		{
			removeNP = new ClientChooserData.NodePattern(NodePatternType.FS_PAT, complexType, rawPattern);
			allMembers_PatternType = NodePatternType.INDIV_FS;
			patternMembersView = clientChooserData.fsPatternMembersView;
		}
		clientChooserData.removePattern(removeNP);

		// Remove this pattern from any MEMBER_PATTERN values.
		clientChooserData.allMembersView.entrySet().removeIf(entry ->
		{
			JSONObject client = entry.getValue();
			String memberPattern = (String)client.get("MEMBER_PATTERN");
			// Only members whose own type matches the kind of pattern removed are touched. For
			// example, a VM pattern affects only INDIV_VM members.
			ClientChooserData.NodePattern.NodePatternType thisNPType = ClientChooserData.NodePattern.fromClient(client).getType();
			if (allMembers_PatternType.equals(thisNPType)) // we are removing either all VM_PATs, FS_PATs or NODE_PATs
			{
				if (memberPattern != null)
				{
					Matcher m = quotedPattern.matcher(memberPattern);
					StringBuffer sb = new StringBuffer();
					// Only the first occurrence in MEMBER_PATTERN is replaced.
					if (m.find()) {
						String g1 = m.group(1); //left  comma + whitespace
						String g2 = m.group(2); //right comma + whitespace
						// One separator is kept only when the pattern sat between two others. So
						// "a*, b*, c*" becomes "a*, c*" without b*, "b*, c*" without a*, and "a*,
						// b*" without c*.
						m.appendReplacement(sb, ((g1 != null) && (g2 != null)) ? g1 : "");
					}
					m.appendTail(sb);
					String newMemberPattern = sb.toString();
					// An empty result means the member no longer belongs to the rule through any
					// pattern.
					if (newMemberPattern.length() == 0) // no more patterns associated with this member
					{
						String clientid = entry.getKey();
						// With no pattern left, the member leaves the pattern view of its type.
						patternMembersView.remove(clientid);
						// keep the entry if it is also an individual member
						if (!clientChooserData.indivMembersView.containsKey(clientid))
							return true;
					}
					// MEMBER_PATTERN is written only when the removal changed it.
					if (!memberPattern.equals(newMemberPattern))
						client.put("MEMBER_PATTERN", newMemberPattern);
				}
			}
			return false;
		});
		return clientChooserData;
	}
}
