package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.command.general.GeneralCmdsProcessor;
import com.ibm.tsm.command.schedules.ScheduleCmdsProcessor;
import com.ibm.tsm.command.servers.ServerCmdsProcessor;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;
import com.ibm.tsm.gui.beans.StoragePoolBean;
import com.ibm.tsm.gui.beans.UpdateAlertTriggerBean;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.utils.TsmObjectType;

/**
 * Implements ICommandFacade by forwarding each call, arguments unchanged, to the command processor
 * for its area (clients, schedules, servers, storage or general). The methods here add no checks,
 * caching or conversion, so null or empty arguments reach the processor as given.
 */
public class RealCommandFacade extends BaseCmdsProcessor implements
ICommandFacade {

	@Override
	public JSONArray getAddClientPolicyDomains(String serverName) {
		// Called on the class, so no processor instance is created for this request.
		return ServerCmdsProcessor.getAddClientPolicyDomains(serverName);
	}

	@Override
	public JSONString getClientsInDomain(String serverName, String domainName,
			String clientType) {
		// A new processor is built on every call, so nothing held in one instance's fields carries
		// over to the next request.
		ScheduleCmdsProcessor cmds = new ScheduleCmdsProcessor();
		return cmds.getClientsInDomain(serverName, domainName, clientType);		
	}

	@Override
	public JSONObject objectExists(String serverName, String name,
			TsmObjectType type) {
		GeneralCmdsProcessor processor = new GeneralCmdsProcessor();
		return processor.objectExists(serverName, name, type);
	}

	@Override
	public JSONObject getClientBackupNowSchedule(String server,
			String clientName) {
		ClientCmdsProcessor cmds = new ClientCmdsProcessor();
		return cmds.getBackupNowSchedule(server, clientName);
	}

	@Override
	public TSMCommandResults backupClient(String server, String domainName,
			String clientName, String action, String options,
			String objects) {
		ClientCmdsProcessor cmds = new ClientCmdsProcessor();
		return cmds.backupClient(server, domainName, clientName, action, options, objects);		
	}

	@Override
	public JSONObject isScheduled(String[] clients) {
		ClientCmdsProcessor processor = new ClientCmdsProcessor();
		return processor.isScheduled(clients);
	}

	@Override
	public JSONObject isClientBackupAvailable(String[] clients) {
		ClientCmdsProcessor processor = new ClientCmdsProcessor();
		return processor.isClientBackupAvailable(clients);
	}

	@Override
	public JSONString getClientSessionAlive(String serverName, String clientName) {
		// The facade name says "get", but this forwards to the processor's isSessionAlive check.
		return ClientCmdsProcessor.isSessionAlive(serverName, clientName);
	}

	@Override
	public JSONObject getAlertActivityLogs(String serverName, String alertID) {
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		return processor.getAlertActivityLogs(serverName, alertID);
	}

	@Override
	public JSONObject isConfigAlertEnable() {
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		return processor.isConfigAlertEnable();
	}

	@Override
	public JSONArray getAlertConfig() {
		return ServerCmdsProcessor.getAlertConfig();
	}

	@Override
	public JSONString getNotificationAdmins(String alertTriggerName) {
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		return processor.getNotificationAdmins(alertTriggerName);
	}

	@Override
	public TSMCommandResults updateAlertTrigger(String serverName,
			UpdateAlertTriggerBean bean) {
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		// Updating an alert trigger is done by the processor's notification-task configuration, so
		// the bean is passed through as the whole update.
		return processor.configureNotificationTask(serverName, bean);
		
	}

	@Override
	public TsmServerInfo getConnectionsInfo() {
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		return processor.getConnectionsInfo();
	}

	@Override
	public JSONObject getMaintSchedules() {
		ServerCmdsProcessor processor = new ServerCmdsProcessor();
		return processor.getMaintSchedules();
	}

	@Override
	public StoragePoolBean getStoragePoolBean(String serverName, String storagePoolName) {
		return StorageCmdsProcessor.getStoragePoolBean(serverName, storagePoolName);
	}
	
	@Override
	public JSONString getStoragePoolStatus(String serverName, String storagePoolName) {
		StorageCmdsProcessor processor = new StorageCmdsProcessor();
		return processor.getStoragePoolStatus(serverName, storagePoolName);
		
	}
	
	@Override
	public JSONString getStgCapacityConfig(String serverName, String storagePoolName, int poolType, String stgType) {
		StorageCmdsProcessor processor = new StorageCmdsProcessor();
		return processor.getStgCapacityConfig(serverName, storagePoolName, poolType, stgType);
		
	}

	@Override
	public JSONArray getStoragePoolCountType(String serverName,	String storagePoolName) {
		return StorageCmdsProcessor.getStoragePoolCountType(serverName, storagePoolName);
	}

	@Override
	public JSONString getVolumeCount(String serverName,	String storagePoolName) {
		return StorageCmdsProcessor.getVolumeCount(serverName, storagePoolName);
	}

	@Override
	public JSONString getDirectoryCount(String serverName,	String storagePoolName) {
		return StorageCmdsProcessor.getDirectoryCount(serverName, storagePoolName);		
	}
	

}
