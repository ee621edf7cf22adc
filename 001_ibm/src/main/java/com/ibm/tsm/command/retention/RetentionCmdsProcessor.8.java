package com.ibm.tsm.command.retention;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.function.BinaryOperator;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class RetentionCmdsProcessor extends BaseCmdsProcessor {

	/**
	 * Builds the member views of one retention rule by matching hub clients, VM filespaces,
	 * filespaces and nodegroups against the rule's patterns.
	 */
	private static class MembersGridDataLoader implements Callable<ClientChooserData> {
		
		private final String panelInstanceID;
		private final String server;
		private final String ruleName;
		
		/**
		 * Accumulates pattern labels. If "A*" is already stored and "B*" arrives, the result is
		 * "A*, B*". A missing or empty old value is simply replaced.
		 */
		private final static BinaryOperator<String> PATTERN_MERGE = (oldPattern, newPattern) -> {
			if (oldPattern == null || oldPattern.isEmpty()) {
				return newPattern;
			} else {
				return oldPattern + ", " + newPattern;
			}
		};
		
		/**
		 * Only MEMBER_PATTERN is combined. All other fields keep the old client's values, and the
		 * old object is mutated and returned.
		 */
		protected final static BinaryOperator<JSONObject> CLIENT_MERGE = (oldClient, newClient) -> {
			String newPattern;
			if ((newPattern = (String)newClient.get("MEMBER_PATTERN")) != null) {
				oldClient.merge("MEMBER_PATTERN", newPattern, PATTERN_MERGE);
			}
			return oldClient;
		};
		
		public MembersGridDataLoader(String panelInstanceID, String server, String ruleName) {
			this.panelInstanceID = panelInstanceID;
			this.server = server;
			this.ruleName = ruleName;
		}
		
		private String getCacheID() {
			// The cache key is the three fields concatenated without a separator.
			return this.panelInstanceID + this.server + this.ruleName;
		}
		
		@Override
		public ClientChooserData call() {
			
			ClientChooserData clientChooserData = new ClientChooserData();
			JSONArray allClientsArray;
			JSONArray allFilespacesArray;
			JSONArray allNodegroupsArray;
			JSONArray ruleMembersArray;
			
			// Get all clients from Hub
			String cmd = TsmSelectFactory.getSelectCommand("get_retrule_clients_from_hub", this.server);
			allClientsArray = JSONUtils.getFirstItemsArray(RetentionCmdsProcessor.getJSONData(cmd));
			
			// Get all nodegroups
			cmd = TsmSelectFactory.getSelectCommand("get_retrule_nodegroups", this.server);
			allNodegroupsArray = JSONUtils.getFirstItemsArray(RetentionCmdsProcessor.getJSONData(this.server, cmd));
			// Get all filespaces
			cmd = TsmSelectFactory.getSelectCommand("get_retrule_filespaces", this.server);
			allFilespacesArray = JSONUtils.getFirstItemsArray(RetentionCmdsProcessor.getJSONData(this.server, cmd));
			
			// Get all rule members for this ruleName
			cmd = TsmSelectFactory.getSelectCommand("get_retrule_patterns", this.ruleName);
			ruleMembersArray = JSONUtils.getFirstItemsArray(RetentionCmdsProcessor.getJSONData(this.server, cmd));
			
			cmd = TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes");
			JSONArray vmOwnerObjects = JSONUtils.getFirstItemsArray(RetentionCmdsProcessor.getJSONData(this.server, cmd));
			String[] vmOwnerStrings = JSONUtils.pluckAttribute(String.class, vmOwnerObjects, "NODE_NAME");
			Set<String> vmOwnersSet = new HashSet<>(Arrays.asList(vmOwnerStrings));
			
			Set<ClientChooserData.NodePattern> indivClientSet = new HashSet<>();
			Set<ClientChooserData.NodePattern> indivVMSet = new HashSet<>();
			Set<ClientChooserData.NodePattern> indivFSSet = new HashSet<>();
			List<Pattern> nodeRegexPatList = new ArrayList<>();	
			List<ClientChooserData.NodePattern> nodeUiPatList = new ArrayList<>();
			List<Pattern> vmRegexPatList = new ArrayList<>();	
			List<ClientChooserData.NodePattern> vmUiPatList = new ArrayList<>();
			List<Pattern> fsRegexPatList = new ArrayList<>();	
			List<ClientChooserData.NodePattern> fsUiPatList = new ArrayList<>();
			
			for (Object obj : ruleMembersArray) {
				JSONObject row = (JSONObject) obj;
				String nodePat = (String) row.get("NODEPAT");
				String fsPat = (String) row.get("FSPAT");
				String nameType = (String) row.get("NAMETYPE");
				
				// Patterns come back with % instead of * - this will break pattern matching later if not changed
				nodePat = nodePat.replace("%", "*");
				fsPat = fsPat.replace("%", "*");
				
				// Classification order matters: a node equal to a VM owner name with a real
				// filespace is a VM member, "-" means a whole node, and anything else is a
				// filespace member. A wildcard node only counts as a VM owner if the literal
				// pattern text is in the owner set.
				if (vmOwnersSet.contains(nodePat) && !fsPat.equals("-")) {
					if (fsPat.contains("*") || fsPat.contains("?")) {
						
						ClientChooserData.NodePattern nodePattern = new ClientChooserData.NodePattern(ClientChooserData.NodePattern.NodePatternType.VM_PAT, nodePat, fsPat);
						clientChooserData.allVMPatternsArr.add(nodePattern);
						vmUiPatList.add(nodePattern);
						// Regex i and UI pattern i are read back by the same index, so both lists
						// must always be appended together and in the same order.
						String str = Pattern.quote(fsPat);
						// Quote first so every other character stays literal. Each wildcard then
						// closes the quote, inserts regex and reopens it, so "DB*" becomes
						// \QDB\E.*\Q\E.
						str = str.replace("*", "\\E.*\\Q");		// transform from * wildcard to java reg ex
						// Note that ? becomes .?, which matches zero or one character, not exactly
						// one.
						str = str.replace("?", "\\E.?\\Q");		// transform from ? wildcard to java reg ex
						vmRegexPatList.add(Pattern.compile("^"+str+"$"));
						
					} else {
						
						// no wildcard: an individual VM filespace
						indivVMSet.add(new ClientChooserData.NodePattern(ClientChooserData.NodePattern.NodePatternType.INDIV_VM, nodePat, fsPat));
						
					}
				} else if ("-".equals(fsPat)) {
					// constructing NODEPATs
					if (nodePat.contains("*") || nodePat.contains("?")) {
						
						ClientChooserData.NodePattern nodePattern = new ClientChooserData.NodePattern(ClientChooserData.NodePattern.NodePatternType.NODE_PAT, nodePat, "-");
						clientChooserData.allClientPatternsArr.add(nodePattern);
						nodeUiPatList.add(nodePattern);
						String str = Pattern.quote(nodePat);
						str = str.replace("*", "\\E.*\\Q");		// transform from * wildcard to java reg ex
						str = str.replace("?", "\\E.?\\Q");		// transform from ? wildcard to java reg ex
						nodeRegexPatList.add(Pattern.compile("^"+str+"$"));
						
					} else {
						
						// no wildcard: an individual client
						indivClientSet.add(new ClientChooserData.NodePattern(ClientChooserData.NodePattern.NodePatternType.INDIV_NODE, nodePat, "-"));
						
					}
					
				} else {
					
					if (fsPat.contains("*") || fsPat.contains("?")) {
						
						ClientChooserData.NodePattern nodePattern = new ClientChooserData.NodePattern(ClientChooserData.NodePattern.NodePatternType.FS_PAT, nodePat, fsPat);
						clientChooserData.allFSPatternsArr.add(nodePattern);
						fsUiPatList.add(nodePattern);
						String str = Pattern.quote(fsPat);
						str = str.replace("*", "\\E.*\\Q");		// transform from * wildcard to java reg ex
						str = str.replace("?", "\\E.?\\Q");		// transform from ? wildcard to java reg ex
						fsRegexPatList.add(Pattern.compile("^"+str+"$"));
						
					} else {
						
						// no wildcard: an individual filespace
						indivFSSet.add(new ClientChooserData.NodePattern(nameType.equals("UNICODE") ? ClientChooserData.NodePattern.NodePatternType.UNICODE_FS :
							ClientChooserData.NodePattern.NodePatternType.INDIV_FS, nodePat, fsPat));
						
					}
				}
			}
			
			String node;
			String fsid;
			for(Object obj : allClientsArray)
			{
				JSONObject client = (JSONObject) obj;
				ClientChooserData.NodePattern clientNP = ClientChooserData.NodePattern.fromClient(client);
				String key = ((String) (client).get("ID"));
				boolean nodePatternMatches = false;
				boolean vmPatternMatches = false;
				
				switch(clientNP.getType()) {
					case INDIV_NODE:
						// Only plain nodes are registered here. The filespace loop below skips any
						// filespace whose owner was not registered.
						clientChooserData.saveSystemClient(client);
						// are you a member of any node patterns?
						for (int i = 0; i < nodeRegexPatList.size(); i++) {
							node = clientNP.getNode();
							Pattern p = nodeRegexPatList.get(i);
							Matcher m = p.matcher(node);
					
							if(m.matches()) {
								
								String nodePatUIStr = nodeUiPatList.get(i).getNode();
								
								client.merge("MEMBER_PATTERN", nodePatUIStr, PATTERN_MERGE);
								nodePatternMatches = true;	// joins client to this node pattern
							}
						}
						// are you an individual node?
						if (indivClientSet.contains(clientNP)) {
							// Views are keyed by ID, so a later entry with the same ID overwrites
							// an earlier one.
							clientChooserData.allMembersView.put(key, client);
							clientChooserData.indivMembersView.put(key, client);
							if (nodePatternMatches)
							{
								clientChooserData.clientPatternMembersView.put(key, client);
							}
						} else if (nodePatternMatches) {
							// you are a member of this node pattern
							clientChooserData.allMembersView.put(key, client);
							clientChooserData.clientPatternMembersView.put(key, client);
						}						
						break;
					case INDIV_VM:
						// are you a member of any VM patterns?
						for (int i = 0; i < vmRegexPatList.size(); i++) {
							ClientChooserData.NodePattern empty = vmUiPatList.get(i);
							// A VM pattern only applies to filespaces of the node it was defined
							// for.
							if (!empty.getNode().equals(clientNP.getNode())) {
								continue;
							}
							
							fsid = clientNP.getFilespace();
							Pattern p = vmRegexPatList.get(i);
							Matcher m = p.matcher(fsid);
					
							if(m.matches()) {
								String vmIface = vmUiPatList.get(i).getFilespace();								
								client.merge("MEMBER_PATTERN", vmIface, PATTERN_MERGE);
								vmPatternMatches = true;	// this filesystem is a member of this VM pattern
							}
						}
						// are you an individual filesystem?
						if (indivVMSet.contains(clientNP)) {
							clientChooserData.allMembersView.put(key, client);
							clientChooserData.indivMembersView.put(key, client);
							if (vmPatternMatches)
							{
								clientChooserData.vmPatternMembersView.put(key, client);
							}
						} else if (vmPatternMatches) {
							clientChooserData.allMembersView.put(key, client);
							clientChooserData.vmPatternMembersView.put(key, client);
						}
						break;
					default:
						break;
				}
					
			}

			for (Object obj : allFilespacesArray) {
				JSONObject fileSpace = (JSONObject) obj;
				JSONObject client = clientChooserData.getSystemClient((String) fileSpace.get("NAME"));
				if (client == null) continue;
				
				// Filespace rows inherit DOMAIN and TYPE from the owning client.
				fileSpace.put("DOMAIN", client.get("DOMAIN"));
				fileSpace.put("TYPE", client.get("TYPE"));
				
				ClientChooserData.NodePattern filespaceNP = ClientChooserData.NodePattern.fromClient(fileSpace);
				// A filespace may be listed by name or by FSID, so both forms are built and
				// checked.
				ClientChooserData.NodePattern fsidNP = ClientChooserData.NodePattern.fromClientFSID(fileSpace);

				String key = ((String) fileSpace.get("ID"));
				boolean fsPatternMatches = false;
				
				// are you a member of any filespace patterns?
				for (int i = 0; i < fsRegexPatList.size(); i++) {
					ClientChooserData.NodePattern fsNP = fsUiPatList.get(i);
					
					if (!fsNP.getNode().equals(filespaceNP.getNode())) {
						continue;
					}
				
					Pattern p = fsRegexPatList.get(i);
					Matcher m = p.matcher(filespaceNP.getFilespace());
					
					if(m.matches()) {
						fileSpace.merge("MEMBER_PATTERN", fsNP.getFilespace(), PATTERN_MERGE);
						fsPatternMatches = true;	// joins filespace to this filespace pattern
					}
					
				}
				// are you an individual member?
				if (indivFSSet.contains(filespaceNP) || indivFSSet.contains(fsidNP)) {
					// Marks members that matched through the FSID form. The name form may match as
					// well.
					if (indivFSSet.contains(fsidNP)) {
						fileSpace.put("USES_FSID", 1);
					}
					
					clientChooserData.allMembersView.put(key, fileSpace);
					clientChooserData.indivMembersView.put(key, fileSpace);
					if (fsPatternMatches) {
						clientChooserData.fsPatternMembersView.put(key, fileSpace);
					}
				} else if (fsPatternMatches) {
					clientChooserData.allMembersView.put(key, fileSpace);
					clientChooserData.fsPatternMembersView.put(key, fileSpace);
				}
			}
						
			// add nodegroups that are individual members
			for(Object obj : allNodegroupsArray) 
			{
				JSONObject nodegroup = (JSONObject)obj;
				String key = ((String) nodegroup.get("ID"));
				ClientChooserData.NodePattern nodegroupNP = ClientChooserData.NodePattern.fromClient(nodegroup);
				// Nodegroups join only as individual members, because wildcard node patterns are
				// never tested against them.
				if (!indivClientSet.contains(nodegroupNP)) continue;

				// Put nodegroup into members view
				clientChooserData.allMembersView.put(key, nodegroup);
				clientChooserData.nodegroupMembersView.put(key, nodegroup);
			}
			
			return clientChooserData;
		}
		
	}
	
}
