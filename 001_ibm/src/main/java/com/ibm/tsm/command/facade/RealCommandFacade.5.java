package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.admins.AdminCmdsProcessor;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.command.devices.DeviceCmdsProcessor;
import com.ibm.tsm.command.process.ProcessCmdsProcessor;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;
import com.ibm.tsm.gui.authentication.TsmAdminInfo;

/**
 * Facade that hands each command to the matching command processor.
 */
public class RealCommandFacade extends BaseCmdsProcessor implements ICommandFacade {
	/**
	 * Every method builds a fresh processor per call and forwards its arguments unchanged, so no
	 * state is shared between calls here and no input is checked before the processor sees it.
	 */
	@Override
	public TSMCommandResults migrateStoragePool(String serverName, String storagePoolName, String duration, String lowMigrate, String isReclaim) {
		StorageCmdsProcessor storageCmdsProc = new StorageCmdsProcessor();
		// Duration, lowMigrate and isReclaim stay strings and are forwarded without parsing, so
		// malformed values surface only in the processor.
		return storageCmdsProc.migrateStoragePool(serverName, storagePoolName, 
				duration, lowMigrate, isReclaim);
	}

	@Override
	public TSMCommandResults reclaimStoragePool(String serverName, String storagePoolName, String duration, String lowMigrate) {
		StorageCmdsProcessor storageCmdsProc = new StorageCmdsProcessor();
		return storageCmdsProc.reclaimStoragePool(serverName, storagePoolName, duration, lowMigrate);
	}

	@Override
	public TSMCommandResults setMigrateProcess(String serverName, String storagePoolName, String processNumber) {
		StorageCmdsProcessor storageCmdsProc = new StorageCmdsProcessor();
		return storageCmdsProc.setMigrateProcess(
				serverName, storagePoolName, processNumber);
	}

	@Override
	public TSMCommandResults setReclaimProcess(String serverName, String storagePoolName, String processNumber) {
		StorageCmdsProcessor storageCmdsProc = new StorageCmdsProcessor();
		return storageCmdsProc.setReclaimProcess(serverName, storagePoolName, processNumber);
	}
	
	/**
	 * Database backup is routed to DeviceCmdsProcessor, not StorageCmdsProcessor, along with the
	 * device class argument.
	 */
	@Override
	public TSMCommandResults backupDB(String serverName, String devclass, String bkupType) {
		DeviceCmdsProcessor devCmdsProc = new DeviceCmdsProcessor();
		return devCmdsProc.backupDB(serverName, devclass, bkupType);
	}

	@Override
	public JSONString getDefaultCopyPool(String serverName, String storagePool) {
		StorageCmdsProcessor storageCmdsProc = new StorageCmdsProcessor();
		JSONString json = storageCmdsProc.getDefaultCopyPool(serverName, storagePool);
		return json;
	}

	@Override
	public JSONString getServerActiveTasks(String serverName) {
		ServerCmdsProcessor serverCmdsProc = new ServerCmdsProcessor();
		JSONString json = serverCmdsProc.getServerActiveTasks(serverName);
		return json;
	}

	@Override
	public JSONArray getServerCompletedTasks(String serverName) {
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		JSONArray array = processor.getServerCompletedTasks(serverName);
		return array;
	}
	
	@Override
	public JSONString getProcessStatus(String serverName, int processID) {
		ProcessCmdsProcessor processor = new ProcessCmdsProcessor();
		JSONString json = processor.getProcessStatus(serverName, processID);
		return json;
	}
	
	/**
	 * Process history is served by ServerCmdsProcessor, while the live status above comes from
	 * ProcessCmdsProcessor; keep both routes in mind when changing either.
	 */
	@Override
	public JSONString getProcHistory(String serverName, int processID) {
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		JSONString json = processor.getProcHistory(serverName, processID);
		return json;
	}
	
	@Override
	public JSONObject getSvrInfoAddClient(String serverName, boolean includeServers) {
		ClientCmdsProcessor processor = new ClientCmdsProcessor();
		JSONObject obj = processor.getSvrInfoAddClient(serverName, includeServers);
		return obj;
	}
	
	@Override
	public JSONObject checkNodeAddClient(String serverName, String nodeName,
			boolean checkTargetServer) {
		ClientCmdsProcessor p = new ClientCmdsProcessor();
		return p.checkNodeAddClient(serverName, nodeName, checkTargetServer);
	}
	
	@Override
	public JSONObject testNAS(String serverName, String fileAddress, int port,
			String user, @IgnoreLogging String password) {
		ClientCmdsProcessor p = new ClientCmdsProcessor();
		JSONObject ret = p.testNAS(serverName, fileAddress, port, user, password);
		return ret;
	}
	
	/**
	 * The command strings in cmds go through as given; their order and content are not checked or
	 * altered here.
	 */
	@Override
	public TSMCommandResults addClient(String serverName, String[] cmds) {
		ClientCmdsProcessor p = new ClientCmdsProcessor();
		TSMCommandResults result = p.addClient(serverName, cmds);
		return result;
	}
	
	@Override
	public TSMCommandResults updateClientAtRiskInterval(String serverName,
			String clientName, String vmFsid, String type, int interval) {
		ClientCmdsProcessor cp = new ClientCmdsProcessor();
		TSMCommandResults result = cp.updateClientAtRiskInterval(serverName, clientName, 
				vmFsid, type, interval);
		return result;
	}

	@Override
	public JSONString getAddClientDomains(String serverName) {
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		JSONString json = processor.getAddClientDomains(serverName);
		return json;
	}
	
	/**
	 * The Boolean flags are boxed and forwarded unchanged, so a null flag reaches the processor as
	 * null; no default is applied at this level.
	 */
	@Override
	public JSONArray getAddClientDomains(String srcServer, Boolean checkTarget,
			String tgtServer, Boolean isAddObjectClient) {
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		JSONArray array = processor.getAddClientDomains(srcServer, checkTarget, tgtServer, isAddObjectClient);
		return array;
	}
	
	/**
	 * Unlike its neighbours, this calls a static method on ServerCmdsProcessor, so no processor
	 * instance is created here.
	 */
	@Override
	public JSONString getAddClientNASDomains(String serverName) {
		JSONString json = ServerCmdsProcessor.getNASDomains(serverName);
		return json;
	}

	@Override
	public TsmAdminInfo getAuthorityLevel(String serverName, String adminID) {
		AdminCmdsProcessor ap = new AdminCmdsProcessor();
		TsmAdminInfo result = ap.getAuthorityLevel(serverName, adminID);
		return result;
	}
	
	@Override
    public TsmAdminInfo getAuthorityLevel(String serverName) {
        AdminCmdsProcessor ap = new AdminCmdsProcessor();
        TsmAdminInfo result = ap.getAuthorityLevel(serverName);
        return result;
    }

	@Override
	public JSONString getAddClientSchedules(String serverName, String domainName) {
		ServerCmdsProcessor p = new ServerCmdsProcessor();
		JSONString json = p.getAddClientSchedules(serverName, domainName);
		return json;
	}
	
	@Override
	public JSONString getAddClientOptionSets(String serverName) {
		ServerCmdsProcessor p = new ServerCmdsProcessor();
		JSONString json = p.getAddClientOptionSets(serverName);
		return json;
	}

}
