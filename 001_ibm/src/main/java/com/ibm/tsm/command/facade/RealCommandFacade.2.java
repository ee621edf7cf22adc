package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.clients.ClientCmdsProcessor;
import com.ibm.tsm.command.devices.TapeCmdsProcessor;
import com.ibm.tsm.command.policy.PolicyCmdsProcessor;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;

/**
 * Every method hands its arguments unchanged to a storage, tape, policy or client command
 * processor and returns that result as is. This class holds no fields of its own.
 */
@SuppressWarnings({ "nls" })
public class RealCommandFacade extends BaseCmdsProcessor implements ICommandFacade {

	/*
	 * (non-Javadoc)
	 * 
	 * @see
	 * com.ibm.tsm.command.facade.ICommandFacade#LibraryExistsOnServer(java.
	 * lang.String, java.lang.String)
	 */
	@Override
    public JSONString LibraryExistsOnServer(String serverName, String libraryName) {
        // The tape processor's result is turned into text with String.valueOf, so the caller gets
        // its string form inside a JSONString rather than the raw value.
        return new JSONString(String.valueOf(TapeCmdsProcessor.LibraryExistsOnServer(serverName, libraryName)));
    }


	@Override
    public JSONString getAllStgpools() {
		return StorageCmdsProcessor.getAllStgpools();
	}

	@Override
    public JSONString getConnections() {
        return StorageCmdsProcessor.getConnections();
	}

	@Override
    public JSONString getVolumes(String serverName, String stgPoolName) {
	    return StorageCmdsProcessor.getVolumes(serverName, stgPoolName);
	}
	
	@Override
    public JSONString getVolumes_RetentionPool(String serverName, String stgPoolName) {
        return StorageCmdsProcessor.getVolumes_RetentionPool(serverName, stgPoolName);
	}
	
	@Override
    public JSONArray getDirectories(String serverName, String stgPoolName) {
	    // Directory and unconverted-data lookups use a new processor instance per call, so nothing
	    // held on an instance carries over between requests made through this facade.
	    StorageCmdsProcessor objStgCmds = new StorageCmdsProcessor();
	    return objStgCmds.getDirectories(serverName, stgPoolName);
	}
	
	
	@Override
    public JSONArray getUnconvertedData(String serverName, String stgPoolName) {
	    StorageCmdsProcessor objStgCmds = new StorageCmdsProcessor();
	    return objStgCmds.getUnconvertedData(serverName, stgPoolName);
	}

	
	@Override
    public JSONString getDomainsData(){
	    // Each policy call builds its own processor. The two getDomainsData overloads differ only
	    // in whether a server name is passed on.
	    PolicyCmdsProcessor objPCmds = new PolicyCmdsProcessor();
		return objPCmds.getDomainsData();
	}
	
	@Override
    public JSONString getDomainsData(String serverName){
	    PolicyCmdsProcessor objPCmds = new PolicyCmdsProcessor();
		return objPCmds.getDomainsData(serverName);
	}
	
	
	@Override
    public JSONString getDomainDetails(String serverName, String domain) {
	    PolicyCmdsProcessor objPCmds = new PolicyCmdsProcessor();
        return objPCmds.getDomainDetails(serverName, domain);
    }
	

	
	@Override
    public JSONArray getPolicyDomainsList(String serverName) {
	    PolicyCmdsProcessor objPCmds = new PolicyCmdsProcessor();
		return objPCmds.getPolicyDomainsList(serverName);
	}
	
	
	@Override
    public JSONString getFilespacesData(String servername, String nodename) {
	    ClientCmdsProcessor objClientProcessor = new ClientCmdsProcessor();
	        // The interface name getFilespacesData maps to the processor's getClientFilespaceData.
	        return objClientProcessor.getClientFilespaceData(servername, nodename);
    }
	
	@Override
    public JSONString getClientVirtualMachines(String serverName, String nodeName) {
	    ClientCmdsProcessor objClientProcessor = new ClientCmdsProcessor();
	        return objClientProcessor.getClientVirtualMachines(serverName, nodeName);
    }
	
    @Override
    public JSONString getNASVolumes(String server, String node) {
        return ClientCmdsProcessor.getNASVolumes(server, node);
    }
    
    
    @Override
    public JSONString getClientContact(String serverName, String clientName) {
        ClientCmdsProcessor objClients = new ClientCmdsProcessor();
        return objClients.getClientContact(serverName, clientName);
    }
    
    @Override 
	public JSONString getClientPlatform(String serverName, String clientName) {
	    ClientCmdsProcessor objClients = new ClientCmdsProcessor();
	    return objClients.getClientPlatform(serverName, clientName);
	}
    
    @Override
    public JSONString getClientProtectedStatus(String serverName, String clientName){
    	ClientCmdsProcessor objClients = new ClientCmdsProcessor();
    	return objClients.getClientProtectedStatus(serverName, clientName);
    }
    
    @Override
    public JSONString getClientUrl(String serverName, String clientName){
    	ClientCmdsProcessor objClients = new ClientCmdsProcessor();
    	return objClients.getClientUrl(serverName, clientName);
    }
    
    @Override
    public JSONString getClientL3Type(String serverName, String clientName){
    	ClientCmdsProcessor objClients = new ClientCmdsProcessor();
    	return objClients.getClientL3Type(serverName, clientName);
    }

    @Override
    public JSONObject getClientActivityOver2Weeks(String serverName, String target, String nodeName){
    	// target is passed through untouched. Its meaning is decided by the client processor, not
    	// here.
    	return ClientCmdsProcessor.getClientActivityOver2Weeks(serverName, target, nodeName);
	}
    
    
    @Override
    public JSONObject getNasClientActivityOver2Weeks(String serverName, String target, String nodeName){
    	return ClientCmdsProcessor.getNasClientActivityOver2Weeks(serverName, target, nodeName);
   }
        
    // Provision schedules are not provided by this facade.
    @Override
    public JSONArray getClientProvisionSchedules(String serverName, String domainName){
    	// Callers get null, not an empty array, and must check for it before reading any element.
    	return null;
    }
    
}
