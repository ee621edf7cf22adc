package com.ibm.tsm.command.storage;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.ClientChooserData;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.logic.BaseLogic;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.Callable;

/*
 * Class that handles the data processing necessary for Storage Rules
 */
public class StorageRulesCmdsProcessor extends BaseCmdsProcessor {
    public static final ICache CACHE;

    /*
     * Indexes of the fields that make up a client ID.
     */
    private static final class CLIENTID {
        private static int SERVER = 0;
        private static int VMOWNER = 1;
        private static int FSID = 2;
        private static int MEMBERTYPE = 3;
        private static int NAME = 4;
        private static int SUBRULE = 4;
        private static int NAME_W_SUBRULE = 5;
    }

    /*
     * Loads the members that could still be added to a rule, either by name
     * or by node group, leaving out the ones that are already members.
     */
    private static class CandidateMemberGridDataLoader implements Callable<Map<String, JSONObject>> {
        private static final String logMethod = "call";
        private static final String logClass = CandidateMemberGridDataLoader.class.getSimpleName();
        private final String panelInstanceID;
        private final String server;
        private final String ruleName;
        private final String gridMode;

        public CandidateMemberGridDataLoader(String panelInstanceID, String server, String ruleName, String gridMode) {
            this.panelInstanceID = panelInstanceID;
            this.server = server;
            this.ruleName = ruleName;
            this.gridMode = gridMode;
        }

        @Override
        public Map<String, JSONObject> call() throws Exception {
            Map<String, JSONObject> candidateMemberView = new HashMap<>();

            // Load the current members of the rule, cached
            MembersGridDataLoader loader = new MembersGridDataLoader(panelInstanceID, server, ruleName);
            // Current members come from the cache under the loader's ID, kept up to three hours.
            // The callback logs the key with the reason it reports.
            ClientChooserData clientChooserData = CACHE.get(loader.getCacheID(), loader, null, BaseLogic.THREE_HOURS,
                    (key, value, reason) -> StorageRulesCmdsProcessor.access$0().text(logClass, logMethod, key + reason));

            if("name".equals(gridMode)) {
                Map<String, ?> allMembersView = clientChooserData.allMembersView;

                // Collect the "<vmOwner>:-" keys of the VM owners referenced by the current members
                Set<String> memberSet_vmOwners = new HashSet<>();
                for(String memberKey : allMembersView.keySet()) {
                    // Takes the text after the first colon. A key without a colon yields the whole
                    // key, and a remainder of "-" is skipped.
                    String vmOwner = memberKey.substring(memberKey.indexOf(':') + 1);
                    if(!vmOwner.equals("-")) {
                        memberSet_vmOwners.add(vmOwner + ":-");
                    }
                }

                JSONArray candidateClientsArray = JSONUtils.getFirstItemsArray(getJSONData(TsmSelectFactory.getSelectCommand(
                        "get_repl_subrule_clients_from_hub", server)));

                StorageRulesCmdsProcessor.access$0().logInfo(logClass, logMethod, "found " + candidateClientsArray.size() + " possible by-name client matches.");

                // Add the clients that are not members, neither directly nor through their VM owner
                for(Object c : candidateClientsArray) {
                    JSONObject client = (JSONObject) c;
                    String key = (String) client.get("ID");
                    String altkey = (String) client.get("VM_OWNER") + ":-";

                    // A client is left out if its own ID is a member, if its VM owner's
                    // "<owner>:-" entry is a member, or if its ID matches a VM owner that current
                    // members point to.
                    if(!allMembersView.containsKey(key) && !allMembersView.containsKey(altkey)
                            && !memberSet_vmOwners.contains(key)) {
                        candidateMemberView.put(key, client);
                    }
                }

                JSONArray vmOwners = JSONUtils.getFirstItemsArray(
                        getJSONData(server, TsmSelectFactory.getSelectCommand("potential_vm_owner_nodes")));
                Set<String> system_vmOwners = new HashSet<>();
                for(Object v : vmOwners) {
                    JSONObject vmOwner = (JSONObject) v;
                    system_vmOwners.add((String) vmOwner.get("NODE_NAME"));
                }

                JSONArray candidateFileSpacesArray = JSONUtils.getFirstItemsArray(
                        getJSONData(server, TsmSelectFactory.getSelectCommand("get_repl_subrule_filespaces", server)));

                StorageRulesCmdsProcessor.access$0().logInfo(logClass, logMethod, "found " + candidateFileSpacesArray.size() + " possible by-name filespace matches.");

                // Add the filespaces of known clients that are not VM owners and are not already members
                for(Object f : candidateFileSpacesArray) {
                    JSONObject fileSpace = (JSONObject) f;
                    String nodeName = (String) fileSpace.get("NAME");

                    JSONObject client = clientChooserData.getSystemClient(nodeName);
                    // Filespaces are offered only for nodes known as system clients and never for
                    // potential VM owner nodes.
                    if(client == null || system_vmOwners.contains(nodeName)) {
                        continue;
                    }

                    // All filespaces of the node are already a member
                    String ALL_FS_KEY = nodeName + ":" + "-";
                    // With the node's "-" entry already a member, single filespaces of that node
                    // would repeat it.
                    if(allMembersView.containsKey(ALL_FS_KEY)) {
                        continue;
                    }

                    String key = (String) fileSpace.get("ID");
                    if(allMembersView.containsKey(key)) {
                        // Once one filespace of the node is a member, the whole-node "<node>:-"
                        // candidate from the client loop is dropped. This relies on the client
                        // loop running first.
                        candidateMemberView.remove(ALL_FS_KEY);
                        continue;
                    }

                    // Filespace rows take DOMAIN and TYPE from their client, so they carry the
                    // same columns as client rows.
                    fileSpace.put("DOMAIN", client.get("DOMAIN"));
                    fileSpace.put("TYPE", client.get("TYPE"));
                    candidateMemberView.put(key, fileSpace);
                }
            } else if("nodeGroup".equals(gridMode)) {
                Map<String, ?> nodegroupsMembersView = clientChooserData.nodegroupMembersView;

                JSONArray candidateNodegroupsArray = JSONUtils.getFirstItemsArray(
                        getJSONData(server, TsmSelectFactory.getSelectCommand("get_retrule_nodegroups", server)));

                StorageRulesCmdsProcessor.access$0().logInfo(logClass, logMethod, "found " + candidateNodegroupsArray.size() + " possible by-name nodegroup matches.");

                // Add each nodegroup that isn't a member yet
                for(Object n : candidateNodegroupsArray) {
                    JSONObject nodegroup = (JSONObject) n;
                    String key = (String) nodegroup.get("ID");

                    // Nodegroups are matched on ID against the nodegroup member view only, not the
                    // client members.
                    if(!nodegroupsMembersView.containsKey(key)) {
                        candidateMemberView.put(key, nodegroup);
                    }
                }
            }

            // Any gridMode other than "name" or "nodeGroup" yields an empty map.
            return candidateMemberView;
        }
    }

}
