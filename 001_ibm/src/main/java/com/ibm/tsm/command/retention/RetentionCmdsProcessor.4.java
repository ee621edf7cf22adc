package com.ibm.tsm.command.retention;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.ClientChooserData.NodePattern;
import com.ibm.tsm.command.ClientChooserData.NodePattern.NodePatternType;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.logic.BaseLogic;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Handles the client chooser requests for retention rules. Member and candidate lists are kept in
 * CACHE between calls, keyed by panel instance, server and rule, so edits build up on the cached
 * members list until deleteCache drops it.
 */
@SuppressWarnings("unchecked") 
public class RetentionCmdsProcessor extends BaseCmdsProcessor
{
    public static final ICache CACHE;
    
    /**
     * Adds clients to the cached members list of a rule. In "name" and "nodeGroup" mode only the
     * selected candidates are added. In the pattern modes every cached candidate is added, and the
     * pattern itself is recorded.
     */
    public static ClientChooserData addClientsToRule(JSONObject parms) throws Exception
    {
        String METHOD_NAME = "addClientsToRule";
        String clientRule = (String) parms.get("clientRule");
        String server = (String) parms.get("server");
        String panelInstanceID = (String) parms.get("panelInstanceID");
        String gridMode = (String) parms.get("gridMode");
        String node = (String) parms.get("node");
        String rawPattern = (String) parms.get("rawPattern");

        // Get the members and candidates from the cache, loading them if they are not there yet.
        ClientChooserData membersList = CACHE.get(getCacheID("", panelInstanceID, server, clientRule), new MembersGridDataLoader(panelInstanceID, server, clientRule), null, BaseLogic.THREE_HOURS, (key, value, reason) -> {
            logger.text(RetentionCmdsProcessor.class.getSimpleName(), METHOD_NAME, key + reason);
        });
        
        // The "addRetruleClients" prefix keeps the candidate list under its own key, so it can be
        // dropped without touching the members list, which uses the "" prefix.
        Map<String, JSONObject> candidatesList = CACHE.get(getCacheID("addRetruleClients", panelInstanceID, server, clientRule), new CandidateMemberGridDataLoader(panelInstanceID, server, clientRule, gridMode), null, BaseLogic.THREE_HOURS, (key, value, reason) -> {
            logger.text(RetentionCmdsProcessor.class.getSimpleName(), METHOD_NAME, key + reason);
        });
        
        if ("name".equals(gridMode) || "nodeGroup".equals(gridMode)) {
            JSONArray selection = (JSONArray) parms.get("selection");
            for (Object selected : selection) {
                String client = (String) selected;
                JSONObject candidate = candidatesList.get(client);
                if (candidate != null) {
                    // Map.merge combines this with any entry the client already has and returns
                    // the stored value. That one object is then put in the per-mode view as well,
                    // so both maps hold the same JSONObject.
                    JSONObject clientWData = membersList.allMembersView.merge(client, candidate, MembersGridDataLoader.CLIENT_MERGE);
                    if (gridMode.equals("name")) {
                        membersList.indivMembersView.put(client, clientWData);
                    } else {
                        membersList.nodegroupMembersView.put(client, clientWData);
                    }
                    // Records the client as an individual member of the rule, alongside its place
                    // in the views.
                    membersList.addClient(NodePattern.fromClient(candidate));
                }
            }
        } else {
            Map vmToAdd = null;
            NodePattern newPattern = null;
            if ("vmPattern".equals(gridMode)) {
                vmToAdd = membersList.vmPatternMembersView;
                newPattern = new NodePattern(NodePatternType.VM_PAT, node, rawPattern);
            } else if ("clientPattern".equals(gridMode)) {
                vmToAdd = membersList.clientPatternMembersView;
                newPattern = new NodePattern(NodePatternType.NODE_PAT, rawPattern);
            } else if ("filespacePattern".equals(gridMode)) {
                vmToAdd = membersList.fsPatternMembersView;
                newPattern = new NodePattern(NodePatternType.FS_PAT, node, rawPattern);
            }

            // The candidate list loaded for this gridMode supplies the clients shown as matching
            // the new pattern.
            for (JSONObject client : candidatesList.values()) {
                String clientID = (String) client.get("ID");
                JSONObject clientWData = membersList.allMembersView.merge(clientID, client, MembersGridDataLoader.CLIENT_MERGE);
                vmToAdd.put(clientID, clientWData);
            }
            // only the pattern itself is recorded, not each of the candidate clients matching it
            membersList.addPattern(newPattern);
        }
        
        // remove the candidate list from the cache once the selected clients have been added
        CACHE.remove(getCacheID("addRetruleClients", panelInstanceID, server, clientRule));
        
        return membersList;
    }
    
    /**
     * Removes the selected clients from the cached members list and from the rule's recorded
     * members.
     */
    public static ClientChooserData deleteSpecificMember(JSONObject parms) throws Exception {
        String METHOD_NAME = "deleteSpecificMember";
        String panelInstanceID = (String) parms.get("panelInstanceID");
        String server = (String) parms.get("server");
        String clientRule = (String) parms.get("clientRule");
        
        ClientChooserData clientChooserData = CACHE.get(getCacheID("", panelInstanceID, server, clientRule), new MembersGridDataLoader(panelInstanceID, server, clientRule), 
                                null, BaseLogic.THREE_HOURS, (key, value, reason) -> {
             logger.text(RetentionCmdsProcessor.class.getSimpleName(), METHOD_NAME, key + reason);
        });
        
        JSONArray selection = (JSONArray) parms.get("selection");
        for (Object selected : selection) {
            String selectedClientID = (String) selected;
            // update the views for the selected client; the returned value replaces its allMembersView entry
            clientChooserData.allMembersView.compute(selectedClientID, (k, client) -> {
                String pattern = (String) client.get("MEMBER_PATTERN");
                NodePattern nodePattern = NodePattern.fromClient(client);
                // Clients flagged USES_FSID were recorded with the FSID form of their pattern, so
                // that form must be removed.
                if (client.get("USES_FSID") != null) {
                    clientChooserData.removeClient(NodePattern.fromClientFSID(client));
                } else {
                    clientChooserData.removeClient(nodePattern);
                }
                
                // clients matched by a pattern stay in allMembersView, all others are removed from it
                if (pattern!=null && pattern.length() != 0) {
                    clientChooserData.indivMembersView.remove(selectedClientID);
                    return client;
                } else if (clientChooserData.nodegroupMembersView.containsKey(selectedClientID)) {
                    clientChooserData.nodegroupMembersView.remove(selectedClientID);
                    return null;
                } else {
                    clientChooserData.indivMembersView.remove(selectedClientID);
                    // Individually added VM, filespace and node members are also listed in the
                    // matching pattern view, so they are cleared there too.
                    if (nodePattern.getType() == NodePatternType.INDIV_VM) {
                        clientChooserData.vmPatternMembersView.remove(selectedClientID);
                    } else if (nodePattern.getType() == NodePatternType.INDIV_FS) {
                        clientChooserData.fsPatternMembersView.remove(selectedClientID);
                    } else if (nodePattern.getType() == NodePatternType.INDIV_NODE) {
                        clientChooserData.clientPatternMembersView.remove(selectedClientID);
                    }
                    return null;
                }
            });
        }
        return clientChooserData;
    }
    
    /**
     * Always returns true. A null or false addClientsOnly removes both lists; only true keeps the
     * members list.
     */
    public static Boolean deleteCache(JSONObject parms) {
        String panelInstanceID = (String) parms.get("panelInstanceID");
        String server = (String) parms.get("server");
        String clientRule = (String) parms.get("clientRule");
        Boolean addClientsOnly = (Boolean) parms.get("addClientsOnly");
        
        // remove the candidate list and, unless only that one is to go, the members list from the cache
        CACHE.remove(getCacheID("addRetruleClients", panelInstanceID, server, clientRule));
        if (addClientsOnly == null || addClientsOnly != true) {
            CACHE.remove(getCacheID("", panelInstanceID, server, clientRule));
        }
        
        return true;
    }
    
    /**
     * Removes one pattern from the rule and strips it from the MEMBER_PATTERN text of the members
     * it matched.
     */
    public static ClientChooserData deleteRulePattern(JSONObject parms) throws Exception {
        String METHOD_NAME = "deleteRulePattern";
        String panelInstanceID = (String) parms.get("panelInstanceID");
        String server = (String) parms.get("server");
        String clientRule = (String) parms.get("clientRule");
        String filterType = (String) parms.get("filterType");
        String vmOwnerNode = (String) parms.get("node");
        String rawPattern = (String) parms.get("rawPattern");
        
        // we want to remove all the member Pattern Strings from all the clients with these patterns
        //      thus in the case of multiple NodePatterns at play, we will remove the pattern from all clients that would also match patterns we don't want removed
        // this is how you manually remove the pattern from each indivMember that has that pattern 
        final Pattern p = Pattern.compile("(,\\s?)?"+Pattern.quote(rawPattern)+"(,\\s?)?");
        
        ClientChooserData clientChooserData = CACHE.get(getCacheID("", panelInstanceID, server, clientRule), new MembersGridDataLoader(panelInstanceID, server, clientRule), 
                                null, BaseLogic.THREE_HOURS, (key, value, reason) -> {
             logger.text(RetentionCmdsProcessor.class.getSimpleName(), METHOD_NAME, key + reason);
        });
        
        // remove the pattern from the patterns list
        NodePattern delNP;
        NodePatternType allMembersPatternType;
        Map<String, JSONObject> patternMembersView;
        // Any filterType other than the two named ones is handled as a filespace pattern.
        if (filterType.equals("specificVMPattern")) {
            delNP = new NodePattern(NodePatternType.VM_PAT, vmOwnerNode, rawPattern);
            allMembersPatternType = NodePatternType.INDIV_VM;
            patternMembersView = clientChooserData.vmPatternMembersView;
        } else if (filterType.equals("specificClientPattern")) {
            delNP = new NodePattern(NodePatternType.NODE_PAT, rawPattern);
            allMembersPatternType = NodePatternType.INDIV_NODE;
            patternMembersView = clientChooserData.clientPatternMembersView;
        } else {
            delNP = new NodePattern(NodePatternType.FS_PAT, vmOwnerNode, rawPattern);
            allMembersPatternType = NodePatternType.INDIV_FS;
            patternMembersView = clientChooserData.fsPatternMembersView;
        }
        clientChooserData.removePattern(delNP);
        
        // iterate through the allMembersView and, where a member pattern contains the removed pattern, either remove the member (if it was not individually added) or just remove the pattern
        clientChooserData.allMembersView.entrySet().removeIf(entry -> {
            JSONObject client = entry.getValue();
            String memberPattern = (String) client.get("MEMBER_PATTERN");
            NodePatternType entryNPType = NodePattern.fromClient(client).getType();
            // Only members whose own pattern type matches the kind of pattern removed are
            // examined.
            if (allMembersPatternType.equals(entryNPType)) {
                if (memberPattern != null) {
                    Matcher m = p.matcher(memberPattern);
                    StringBuffer sb = new StringBuffer();
                    if (m.find()) {
                        String leftQuoteGroup = m.group(1);
                        String rightQuoteGroup = m.group(2);
                        // Only the first occurrence is replaced. A separator is kept only when the
                        // pattern had one on both sides. For example, "A, X, B" becomes "A, B",
                        // "X, B" becomes "B", "A, X" becomes "A" and "X" becomes "".
                        m.appendReplacement(sb, (leftQuoteGroup != null && rightQuoteGroup != null) ? leftQuoteGroup : "");
                    }
                    m.appendTail(sb);
                    String newMemberPattern = sb.toString();

                    // Empty text means the removed pattern was the last one that matched this
                    // member.
                    if (newMemberPattern.length() == 0) {
                        String key = entry.getKey();
                        patternMembersView.remove(key);
                        // if not individually added, this goes from both lists
                        if (!clientChooserData.indivMembersView.containsKey(key)) {
                            // Returning true makes removeIf drop the entry from allMembersView.
                            return true;
                        }
                    }
                    // The client object is only written when its text actually changed.
                    if (!memberPattern.equals(newMemberPattern)) {
                        client.put("MEMBER_PATTERN", newMemberPattern);
                    }
                }
            }
            return false;
        });        
        
        return clientChooserData;
    }
        
    /**
     * Lists the nodes that may own VMs on the given server. "success" is always set to true here.
     */
    public static JSONObject getVMOwnerNodes(JSONObject parms) 
    {
        String METHOD_NAME = "getVMOwnerNodes";
        String server = (String) parms.get("server");
        JSONObject ret = new JSONObject();

        String getVMOwnerNodesCmd = TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes");

        logger.text(RetentionCmdsProcessor.class.getSimpleName(), METHOD_NAME,
                "Issuing command - Server: " + server + " command: " + getVMOwnerNodesCmd);
        JSONArray result = JSONUtils.getFirstItemsArray(getJSONData(server, getVMOwnerNodesCmd));
        ret.put("nodes", result);
        ret.put("success", true);
        return ret;
    }
}
