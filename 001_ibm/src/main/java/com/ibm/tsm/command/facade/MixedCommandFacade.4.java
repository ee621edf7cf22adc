package com.ibm.tsm.command.facade;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.mock.MockCommandFacade;
import com.ibm.tsm.command.servers.ConnectStatus;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.beans.ServerPairConnectionBean;
import com.ibm.tsm.logging.OCLogger;

/**
 * This command facade implementation supports a mixed set of functionality,
 * where some commands will run against the "real" command implementation,
 * while other commands will delegate to an instance of the default mock commands.
 * Entry, return values and failures of the commands are logged by the AJLogger aspect.
 */
public class MixedCommandFacade implements ICommandFacade
{
    /**
     * Shared by all instances; only getFrontEndCapacity logs through it, so it must be set before
     * that method runs.
     */
    private static OCLogger logger;

    private MockCommandFacade mock = null;
    /**
     * Both fields start null and must be set before use, since each method calls its delegate
     * without a check. Every command except getFrontEndCapacity goes to real, with arguments and
     * results passed through unchanged. Null input, empty results and failures therefore behave as
     * the real facade makes them.
     */
    private RealCommandFacade real = null;

    @Override
    public JSONString getDataReplicatedOver2Weeks(String server, String nodeFilter) {
        return real.getDataReplicatedOver2Weeks(server, nodeFilter);
    }

    @Override
    public JSONObject getFrontEndCapacity() {
        // This is the one command answered from mock data, and the debug line lets its output be
        // told apart from real server results in the logs.
        logger.debug("Mock data being used: getFrontEndCapacity");
        return mock.getFrontEndCapacity();
    }


    @Override
    public JSONString getSUROccupancy() {
        return real.getSUROccupancy();
    }

    @Override
	public GenericBean serverPairConnection(ServerPairConnectionBean serverPair) {
		return real.serverPairConnection(serverPair);
	}

    @Override
	public ConnectStatus verifyServersConnectivity(String sourceServer, String targetServer) {
		return real.verifyServersConnectivity(sourceServer, targetServer);
	}

    @Override
	public JSONObject getServerReplicationInfo(String serverSelect) {
		return real.getServerReplicationInfo(serverSelect);
	}

    @Override
    public boolean hasCustomReplicationSchedules(String serverName) {
        return real.hasCustomReplicationSchedules(serverName);
    }
    
    @Override
    public JSONArray getReplicationNodes(String serverSelect,String nodeFilter) {

    	return real.getReplicationNodes(serverSelect,nodeFilter);
    }

    @Override
    public JSONString getAllClients() {
        return real.getAllClients();
    }
    
    @Override
    public JSONString getClientCounts(String server) {
        return real.getClientCounts(server);
    }

    @Override
    public JSONArray getSTGPoolDirectories(String serverName) {
        return real.getSTGPoolDirectories(serverName);
    }
    
    @Override
    public JSONString getTapePoolsForOffload(String serverName) {
    	return real.getTapePoolsForOffload(serverName);
    }
    
    /**
     * The selectedClients array is handed over as is, so an empty or null array is handled by the
     * real facade.
     */
    @Override
    public JSONObject getClientsReplicationState(String[] selectedClients) {
    	return real.getClientsReplicationState(selectedClients);
    }

    @Override
    public JSONObject getClientsTargetState(String[] selectedClients) {
    	return real.getClientsTargetState(selectedClients);
    }
    
    @Override
    public boolean getReplicationState(String serverSelectName, String clientSelectName) {
    	return real.getReplicationState(serverSelectName, clientSelectName);
    }
    
    @Override
    public JSONObject isCleanupSupported(String[] selectedClients) {
    	return real.isCleanupSupported(selectedClients);
    }
    
    @Override
	public TSMCommandResults updateClientReplication(String serverSelectName, String targetServerSelName, boolean onOrOff) {
		return real.updateClientReplication(serverSelectName, targetServerSelName, onOrOff );
	}

    @Override
    public JSONString getAllsrvServerPairStatus(String server, String targetServer) {
    	return real.getAllsrvServerPairStatus(server, targetServer);
    }

    @Override
    public JSONString getClientServerPairStatus(String server, String filter) {
    	return real.getClientServerPairStatus(server, filter);
    }
    /**
     * Arguments go across in the same order, including logNumber and mta, with no range check
     * here.
     */
    @Override
    public TSMCommandResults updateClientDecommission(String serverSelectName, String targetServerSelName, String logNumber, int mta) {
    	return real.updateClientDecommission(serverSelectName,targetServerSelName,logNumber,mta);
    }

    @Override
    public JSONArray getServerDetail(String serverName) {
    	return real.getServerDetail(serverName);
    }

    @Override
    public JSONString getClientAtRisk(String server, String targetServer) {
    	return real.getClientAtRisk(server, targetServer);
    }
    
    @Override
    public JSONString getFilespaceDetail(String server, String client, String fs) {
    	return real.getFilespaceDetail(server, client, fs);
    }
}
