package com.ibm.tsm.command.retention;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.beans.ClientId;
import com.ibm.tsm.gui.cache.ICache;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.logic.BaseLogic;
import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;
import java.util.stream.Stream;

public class RetentionCmdsProcessor extends BaseCmdsProcessor {
	
	public final static ICache CACHE;

    public static JSONObject getFSOwnerClients(JSONObject postedValues) {
        String method = "getFSOwnerClients";
    	String server = (String) postedValues.get("server");
    	
    	String cmd = TsmSelectFactory.getSelectCommand("get_retrule_filespace_owners", server);
        logger.text(RetentionCmdsProcessor.class.getSimpleName(), method, "Issuing command - Server: " + server + " command: " + cmd);
    	JSONArray arry = JSONUtils.getFirstItemsArray(getJSONData(cmd));
    	
    	JSONObject retval = new JSONObject();
    	retval.put("nodes", arry);
    	retval.put("success", true);
    	
    	return retval;
    }
    
    public static JSONObject testRulePattern(JSONObject postedValues) {
        String method = "testRulePattern";
    	String panelInstanceID = (String) postedValues.get("panelInstanceID");
    	String server = (String) postedValues.get("server");
    	String clientRule = (String) postedValues.get("clientRule");
    	String owner = (String) postedValues.get("node");
    	String pattern = (String) postedValues.get("sqlPattern");
    	String mode = (String) postedValues.get("gridMode");
    	String rawPattern = (String) postedValues.getOrDefault("rawPattern", "");
    	
    	JSONObject retval = new JSONObject();
    	
    	String cmd = null;
    	
    	if (mode.equals("vmPattern")) {
           	cmd = TsmSelectFactory.getSelectCommand("test_retrule_VM_pattern", server, owner, pattern);
    	} else if (mode.equals("clientPattern")) {
           	cmd = TsmSelectFactory.getSelectCommand("test_retrule_client_pattern", server, pattern);
    	} else if (mode.equals("filespacePattern")) {
           	cmd = TsmSelectFactory.getSelectCommand("get_retrule_single_owner", server, owner, pattern);
    	}
        logger.text(RetentionCmdsProcessor.class.getSimpleName(), method, "Issuing command - Server: " + server + " command: " + cmd);
    	JSONArray arry = JSONUtils.getFirstItemsArray(getJSONData(cmd));

    	Map eligible = new HashMap();
    	
		for (Object member : arry) {
			JSONObject tmpM = (JSONObject) member;
			tmpM.put("MEMBER_PATTERN", rawPattern);
			if (mode.equals("vmPattern") || mode.equals("clientPattern")) {
				eligible.put((String) tmpM.get("ID"), tmpM);
			} else if (mode.equals("filespacePattern")) {
				String fsCmd = null;
				fsCmd = TsmSelectFactory.getSelectCommand("test_retrule_filespace_pattern", server, owner, pattern);
				JSONArray fsArry = JSONUtils.getFirstItemsArray(getJSONData(server, fsCmd));
				for (Object f: fsArry) {
					JSONObject filesp = (JSONObject) f;
					/* copy domain and member pattern to filespace objects for the cache and later application to rule */
					filesp.put("DOMAIN", tmpM.get("DOMAIN"));
					filesp.put("MEMBER_PATTERN", tmpM.get("MEMBER_PATTERN"));
					eligible.put((String) filesp.get("ID"), filesp);
				}
			}
		}
		
		CACHE.put(getCacheID("addRetruleClients", panelInstanceID, server, clientRule), eligible, null, BaseLogic.THREE_HOURS, null);
		
		retval.put("successful", true);
		retval.put("matchCount", Integer.toString(eligible.size()));
		retval.put("memberCount", "0");
		
		return retval;
    }
    
    public static JSONArray getClientHasBuData(String[] clients) {
        List<String> clientIds = Arrays.asList(clients);
        if (clientIds == null || clientIds.size() == 0) {
            return new JSONArray(0);
        }
    	JSONArray retval = new JSONArray();
        String server = new ClientId(clientIds.get(0).toString()).getServer();
        JSONArray allClientsWithNoBackupData = getFirstItemsArray(server, TsmSelectFactory.getSelectCommand("clients_with_no_backup_data", server));
 
        HashSet<String> clientsWithNoBackupData = ((List<Object>) allClientsWithNoBackupData).stream().map(client -> {
        	String id = ((JSONObject) client).get("ID").toString().trim();
        	return id;
 
        }).collect(Collectors.toCollection(HashSet::new));
        
        clientIds.forEach(clientId -> {
        	ClientId cid = new ClientId(clientId);
        	String clientName = cid.getName();
        	String vmOwner = cid.getVmOwner() == null ? "" : cid.getVmOwner();
        	String clientUniqueName = cid.getServer() + ":" + clientName + ":" + vmOwner;
        	int hasBackupData = clientsWithNoBackupData.contains(clientUniqueName.trim()) ? 0 : 1;
        	JSONObject entry = new JSONObject();
        	entry.put("ID",clientUniqueName);
        	entry.put("NAME", cid.getName());
        	entry.put("VM_OWNER", cid.getVmOwner());
        	entry.put("HAS_BACKUP", hasBackupData);
        	entry.put("FILESPACE_NAME", " ");
        	retval.add(entry);
        });
    	
    	return retval;
    }

    public static Stream<JSONObject> getRetentionSetContents(String server, String nodename, String fsid, String retsetid) throws Exception {
        String method = "getRetentionSetContents";
        RetentionSetContentsGridDataLoader callable = new RetentionSetContentsGridDataLoader(server, nodename, fsid, retsetid);
        List<JSONObject> contents = CACHE.get(callable.getCacheID(), callable, null, BaseLogic.TEN_MINUTES, (key, value, reason) -> {
            logger.text(RetentionCmdsProcessor.class.getSimpleName(), method, key+reason);
        });
    	return contents.stream();
    }
    
    public static boolean retSetRequiresCommandApproval(String serverName, String setId) {
    	boolean retval = false;
    	if (ConfigurationManager.isLaterVersion(serverName,TsmServerVRMF.COMMAND_APPROVAL) == true){
        	String cmStatus = TsmSelectFactory.getSelectCommand("retsets_cmdapp", setId, serverName);
        	JSONObject jo = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmStatus));
        	retval = Integer.parseInt(jo.get("PENDING_COMMAND_STATUS").toString()) > 0;
        }
    	
    	return retval;
    	
    }
    
    public static boolean retHoldRequiresCommandApproval(String serverName, String holdName) {
    	boolean retval = false;
    	if (ConfigurationManager.isLaterVersion(serverName,TsmServerVRMF.COMMAND_APPROVAL) == true){
        	String cmStatus = TsmSelectFactory.getSelectCommand("retholds_cmdapp", holdName, serverName);
        	JSONObject jo = JSONUtils.getFirstObjectFromItemsArray(getJSONData(serverName, cmStatus));
        	retval = Integer.parseInt(jo.get("PENDING_COMMAND_STATUS").toString()) > 0;
        }
    	
    	return retval;    	
    }

	// interruptJob
    public static void interruptJob(JSONObject[] jobs) {
        for(JSONObject job : jobs) {
            String jobId = (String)job.get("SETID");
            String serverName = (String)job.get("SERVER");
            AdminCommand cmd = AdminCommand.create(TsmOperations.INTERRUPT, TsmObjects.JOB, (builder) -> {
                builder.addPositionalParm("job_id", jobId);
            });
            _executeCommands(serverName, cmd.getCommand()).throwIfNotOK();
        }
    }
	
	// resumeJob
    public static void resumeJob(JSONObject[] jobs) {
        for(JSONObject job : jobs) {
            String jobId = (String) job.get("SETID");
            String serverName = (String) job.get("SERVER");
            AdminCommand cmd = AdminCommand.create(TsmOperations.RESUME, TsmObjects.JOB, (builder) -> {
                builder.addPositionalParm("job_id", jobId);
            });
            _executeCommands(serverName, cmd.getCommand()).throwIfNotOK();
        }
    }
	
	// terminateJob
    public static void terminateJob(JSONObject[] jobs) {
        for(JSONObject job : jobs) {
            String jobId = (String)job.get("SETID");
            String serverName = (String)job.get("SERVER");
            AdminCommand cmd = AdminCommand.create(TsmOperations.TERMINATE, TsmObjects.JOB, (builder) -> {
                builder.addPositionalParm("job_id", jobId);
            });
            _executeCommands(serverName, cmd.getCommand()).throwIfNotOK();
        }
    }

   }
