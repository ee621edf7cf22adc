package com.ibm.tsm.command.storage;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.ClientChooserData.NodePattern;
import com.ibm.tsm.command.ClientChooserData.NodePattern.NodePatternType;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.BinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StorageRulesCmdsProcessor extends BaseCmdsProcessor {

	private static class MembersGridDataLoader implements Callable<ClientChooserData> {
		private final String panelInstanceID;
		private final String server;
		private final String ruleName;
		
		public MembersGridDataLoader(String panelInstanceID, String server, String ruleName) {
			this.panelInstanceID = panelInstanceID;
			this.server = server;
			this.ruleName = ruleName;
		}
		
		/**
		 * The cache ID joins the panel instance, server and rule name with no separator.
		 */
		public String getCacheID() {
			return panelInstanceID + server + ruleName;
		}
		
		@Override
		public ClientChooserData call() {
			ClientChooserData clientChooserData = new ClientChooserData();
			
			// Access the select command "get_repl_subrule_clients_from_hub"
			String command = TsmSelectFactory.getSelectCommand("get_repl_subrule_clients_from_hub", server);
			JSONArray allClientsArray = JSONUtils.getFirstItemsArray(getJSONData(command));
	
			command = TsmSelectFactory.getSelectCommand("get_retrule_nodegroups", server);
			JSONArray allNodegroupsArray = JSONUtils.getFirstItemsArray(getJSONData(server, command));
			
			command = TsmSelectFactory.getSelectCommand("get_repl_subrule_filespaces", server);
			JSONArray allFilespacesArray = JSONUtils.getFirstItemsArray(getJSONData(server, command));
	
			command = TsmSelectFactory.getSelectCommand("get_repl_subrule_members", ruleName);
			JSONArray subruleMemberPatterns = JSONUtils.getFirstItemsArray(getJSONData(server, command));
	
			command = TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes");
			JSONArray vmOwnerObjects  = JSONUtils.getFirstItemsArray(getJSONData(server, command));
			String[] vmOwnerStrings = JSONUtils.pluckAttribute(String.class, vmOwnerObjects, "NODE_NAME");
			Set<String> vmOwnersSet = new HashSet<String>(Arrays.asList(vmOwnerStrings));
			
			List<Pattern> nodeRegexPatList = new ArrayList<>();
			List<NodePattern> nodeUiPatList = new ArrayList<>();
			List<NodePattern> indivClientSet = new ArrayList<>();
	
			List<Pattern> vmRegexPatList = new ArrayList<>();
			List<NodePattern> vmUiPatList = new ArrayList<>();
			List<NodePattern> indivVMSet = new ArrayList<>();
	
			List<Pattern> fsRegexPatList = new ArrayList<>();
			List<NodePattern> fsUiPatList = new ArrayList<>();
			List<NodePattern> indivFSSet = new ArrayList<>();
					
			Map clientDetailsBank = clientChooserData.getClientDetailsBank();
	
			// This loop sorts the subrule members into individual members and patterns
			for(Object rowItem : subruleMemberPatterns) {
				JSONObject row = (JSONObject)rowItem;
	
				String nodePat = (String) row.get("NODEPAT");
				if(nodePat == null)
					continue; // Rows without a node pattern are skipped
	
				String fsPat = (String) row.get("FSPAT");
	
				// Package the info related to the node for later storage in the Map
				Map<String, String> clientDetails = new HashMap<>(2);
				clientDetails.put("SUBRULE", (String) row.get("SUBRULE"));
				clientDetails.put("DATATYPE", (String) row.get("DATATYPE"));
	
				// The VM-owner test comes before the "-" test, so a VM owner listed with filespace
				// "-" is handled as a plain node in the next branch.
				if(vmOwnersSet.contains(nodePat) && !fsPat.equals("-")) {
					if(fsPat.contains("*") || fsPat.contains("?")) {
						// VM Pattern
						NodePattern np = new NodePattern(NodePatternType.VM_PAT, nodePat, fsPat);
						// Each pattern is appended to its regex list and its UI list in the same
						// step, so index i refers to the same pattern in both lists. The match
						// loops below depend on this.
						clientChooserData.allVMPatternsArr.add(np);
						vmUiPatList.add(np);
						// Pattern.quote wraps the text as \Q...\E, so each wildcard closes the
						// literal, inserts regex and reopens it. For example "a*b" becomes
						// \Qa\E.*\Qb\E. "?" becomes ".?", which matches zero or one character.
						String str = Pattern.quote(fsPat);
						// translate the wildcards into regex; the match is anchored to the entire string.
						str = str.replace("*", "\\E.*\\Q");
						str = str.replace("?", "\\E.?\\Q");
						vmRegexPatList.add(Pattern.compile("^"+str+"$"));
					}
					else {
						// Individual vm/filespace pair
						NodePattern np = new NodePattern(NodePatternType.INDIV_VM, nodePat, fsPat);
						indivVMSet.add(np);
					}
				}
				else if("-".equals(fsPat)) {
					if(nodePat.contains("*") || nodePat.contains("?")) {
						// Node Name Pattern
						NodePattern np = new NodePattern(NodePatternType.NODE_PAT, nodePat, "-");
						clientChooserData.allClientPatternsArr.add(np);
						nodeUiPatList.add(np);
						String str = Pattern.quote(nodePat);
						// translate the wildcards into regex; the match is anchored to the entire string.
						str = str.replace("*", "\\E.*\\Q");
						str = str.replace("?", "\\E.?\\Q");
						nodeRegexPatList.add(Pattern.compile("^"+str+"$"));
					}
					else {
						NodePattern np = new NodePattern(NodePatternType.INDIV_NODE, nodePat, "-");
						indivClientSet.add(np);
					}
				}
				else {
					if(fsPat.contains("*") || fsPat.contains("?")) {
						// Filespace Pattern
						NodePattern np = new NodePattern(NodePatternType.FS_PAT, nodePat, fsPat);
						clientChooserData.allFSPatternsArr.add(np);
						fsUiPatList.add(np);
						String str = Pattern.quote(fsPat);
						// translate the wildcards into regex; the match is anchored to the entire string.
						str = str.replace("*", "\\E.*\\Q");
						str = str.replace("?", "\\E.?\\Q");
						fsRegexPatList.add(Pattern.compile("^"+str+"$"));
					}
					else {
						// Individual filespace
						NodePattern np = new NodePattern(NodePatternType.INDIV_FS, nodePat, fsPat);
						indivFSSet.add(np);
					}
				}
	
				// Details are keyed by node pattern only, so a later row with the same node
				// pattern replaces the SUBRULE and DATATYPE of an earlier one.
				clientDetailsBank.put(nodePat, clientDetails);
			}
	
			// Get all the clients
			for(Object clientItem : allClientsArray) {
				JSONObject client = (JSONObject) clientItem;
	
				ClientChooserData.NodePattern clientNP = NodePattern.fromClient(client);
				String key = (String) client.get("ID");
				// Do what's needed for each match pattern and save the needed details for later lookup of
				// node details.
				boolean nodePatternMatches = false;
				boolean vmPatternMatches = false;
				// Only INDIV_NODE and INDIV_VM clients are matched. Clients of any other type
				// never reach a view.
				switch(clientNP.getType()) {
				case INDIV_NODE:
					// Only INDIV_NODE clients are saved here. The filespace loop looks up owners
					// through getSystemClient, so it must run after this loop.
					clientChooserData.saveSystemClient(client);
					for(int i=0; i < nodeRegexPatList.size(); i++) {
						Pattern pattern = nodeRegexPatList.get(i);
						Matcher matcher = pattern.matcher(clientNP.getNode());
						if(matcher.matches()) {
							// Add new pattern to the list for the individual node
							String nodePatUIStr = nodeUiPatList.get(i).getNode();
							// A client that matches several patterns collects all of them. For
							// example "A*" and then "AB*" gives "A*, AB*".
							client.merge("MEMBER_PATTERN", nodePatUIStr, PATTERN_MERGE);
							nodePatternMatches = true;
						}
					}
					// This relies on NodePattern equality, so a client counts as an individual
					// member only when its NodePattern equals one built from a subrule row.
					int idx = indivClientSet.indexOf(clientNP);
					if(idx >= 0) {
						// copy the subrule details of the node into the client.
						client.putAll((Map) clientDetailsBank.get(clientNP.getNode()));
						// The same JSONObject is placed in several views, so later changes to it
						// show in every view. Entries are keyed by ID, and a repeated ID replaces
						// the earlier entry.
						clientChooserData.allMembersView.put(key, client);
						clientChooserData.indivMembersView.put(key, client);
						if(nodePatternMatches) {
							// Add clients to this view only when they match a node pattern
							clientChooserData.clientPatternMembersView.put(key, client);
						}
					}
					else if(nodePatternMatches) {
						// Clients that match a pattern will be in the all and client-pattern sets
						clientChooserData.allMembersView.put(key, client);
						clientChooserData.clientPatternMembersView.put(key, client);
					}
					break;
				case INDIV_VM:
					for(int i=0; i < vmRegexPatList.size(); i++) {
						NodePattern vmNodePattern = vmUiPatList.get(i);
						// A VM pattern applies only to VMs of the owner node named in that
						// pattern. Only the filespace part is matched against the regex.
						if(vmNodePattern.getNode().equals(clientNP.getNode())) {
							Pattern pattern = vmRegexPatList.get(i);
							Matcher matcher = pattern.matcher(clientNP.getFilespace());
							if(matcher.matches()) {
								// Add new pattern to the list for the individual VM.
								client.merge("MEMBER_PATTERN", vmNodePattern.getFilespace(), PATTERN_MERGE);
								// copy the subrule details of the owning node into the client.
								client.putAll((Map) clientDetailsBank.get(vmNodePattern.getNode()));
								vmPatternMatches = true;
							}
						}
					}
					
					idx = indivVMSet.indexOf(clientNP);
					if(idx >= 0) {
						// This runs after the pattern loop, so the VM's own subrule details
						// overwrite any copied from a matching pattern.
						client.putAll((Map) clientDetailsBank.get(clientNP.getNode()));
						clientChooserData.allMembersView.put(key, client);
						clientChooserData.indivMembersView.put(key, client);
						if(vmPatternMatches) {
							// Add clients to this view only when they match a vm pattern
							clientChooserData.vmPatternMembersView.put(key, client);
						}
					}
					else if(vmPatternMatches) {
						// Clients that match a pattern will be in the all and vm-pattern sets
						clientChooserData.allMembersView.put(key, client);
						clientChooserData.vmPatternMembersView.put(key, client);
					}
					break;
				default:
					break;
				}
			}
			// In this loop, the filespaces are matched against the individual filespaces and
			// the filespace patterns of the subrules.
			for(Object fileSpaceItem : allFilespacesArray) {
				JSONObject fileSpace = (JSONObject)fileSpaceItem;
				// The filespace's NAME is used to find its owning client among the clients saved
				// in the client loop.
				JSONObject client = clientChooserData.getSystemClient((String)fileSpace.get("NAME")); 
				// Skip filespaces whose owning client is not known
				if(client == null)
					continue;
	
				// Put the platform for the fs in the object being worked with
				fileSpace.put("DOMAIN", client.get("DOMAIN"));
				fileSpace.put("TYPE", client.get("TYPE"));
				
				NodePattern filespaceNP = NodePattern.fromClient(fileSpace);
				// A filespace may be named in a subrule either by name or by FSID, so both forms
				// are checked.
				NodePattern fsidNP = NodePattern.fromClientFSID(fileSpace);
	
				String key = (String) fileSpace.get("ID");
				boolean fsPatternMatches = false;
				for(int i=0; i < fsRegexPatList.size(); i++) {
					NodePattern fsNodePattern = fsUiPatList.get(i);
						
					if(fsNodePattern.getNode().equals(filespaceNP.getNode())) {
						Pattern pattern = fsRegexPatList.get(i);
						Matcher matcher = pattern.matcher(filespaceNP.getFilespace());
						if(matcher.matches()) {
							// add the fs pattern to the list for the filespace.
							fileSpace.merge("MEMBER_PATTERN", fsNodePattern.getFilespace(), PATTERN_MERGE);
							// copy the subrule details of the owning node into the filespace.
							fileSpace.putAll((Map) clientDetailsBank.get(fsNodePattern.getNode()));
							fsPatternMatches = true;
						}
					}
				}
	
				int idx1 = indivFSSet.indexOf(filespaceNP);
				int idx2 = indivFSSet.indexOf(fsidNP);
				if(idx1 >= 0 || idx2 >= 0) {
					// The filespace was specified in the subrule.
					if(idx1 >= 0) {
						fileSpace.putAll((Map) clientDetailsBank.get(filespaceNP.getNode()));
					}
					else { 
						// The FSID was specified
						fileSpace.put("USES_FSID", 1);
						fileSpace.putAll((Map) clientDetailsBank.get(fsidNP.getNode()));
					}
					clientChooserData.allMembersView.put(key, fileSpace);
					clientChooserData.indivMembersView.put(key, fileSpace);
					if(fsPatternMatches) {
						clientChooserData.fsPatternMembersView.put(key, fileSpace);
					}
				}
				else if(fsPatternMatches) {
					// The individual member was not in the subrule but the patterns match.
					clientChooserData.allMembersView.put(key, fileSpace);
					clientChooserData.fsPatternMembersView.put(key, fileSpace);
				}
			}
	
			for(Object clientGroupItem : allNodegroupsArray) {
				JSONObject clientGroup = (JSONObject) clientGroupItem;
	
				String key = (String) clientGroup.get("ID");
				NodePattern groupNP = NodePattern.fromClient(clientGroup);
				// Node groups are matched only against individually named nodes, never against
				// node patterns.
				int idx = indivClientSet.indexOf(groupNP);
				if(idx >= 0) {
					// The client group is named individually in the subrule.
					clientGroup.putAll((Map) clientDetailsBank.get(groupNP.getNode()));
					clientChooserData.allMembersView.put(key, clientGroup);
					clientChooserData.nodegroupMembersView.put(key, clientGroup);
				}
			}
			return clientChooserData;
		}
	
		/**
		 * This is used with Map.merge to join patterns into a comma-separated list. An empty old
		 * value is replaced rather than producing a leading ", ".
		 */
		private static final BinaryOperator<String> PATTERN_MERGE = (oldPattern, newPattern) -> {
			if(oldPattern == null || oldPattern.isEmpty())
				return newPattern;
			return oldPattern + ", " + newPattern;
		};
	
		/**
		 * The old client is kept, and only the new client's MEMBER_PATTERN is appended to it. All
		 * other fields of the new client are discarded.
		 */
		protected static final BinaryOperator<JSONObject> CLIENT_MERGE = (oldClient, newClient) -> {
			// merge the member-pattern fields.
			String memberPattern = (String) newClient.get("MEMBER_PATTERN");
			if(memberPattern != null)
				oldClient.merge("MEMBER_PATTERN", memberPattern, PATTERN_MERGE);
			return oldClient;
		};
	}

}
