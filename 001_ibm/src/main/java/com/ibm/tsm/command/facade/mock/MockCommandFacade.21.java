package com.ibm.tsm.command.facade.mock;
import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.ICommandFacade;

/**
 * Every method in this class returns null whatever arguments it gets, so code wired to this facade
 * must handle a null result from each query rather than an empty JSON value.
 */
public class MockCommandFacade implements ICommandFacade {

	/**
	 * Mock of the process history query for a given TSM server and process.
	 * 
	 * @param serverName The name of the TSM server.
	 * @param processID  The id of the process.
	 * @return           Always {@code null}.
	 */
	public JSONString getProcHistory(String serverName, int processID) {
		JSONString response = null;

		return response;
	}

	/**
	 * Mock of the domain listing for a client on a given TSM server.
	 * 
	 * @param serverName The name of the TSM server to which the node is defined.
	 * @return           Always {@code null}.
	 */
	public JSONString getAddClientDomains(String serverName) {
		JSONString response = null;

		return response;
	}

	/**
	 * Mock of the listing of the domains to which a client belongs.
	 * 
	 * @param srcServer          The name of the source server.
	 * @param checkTarget        Whether the target server is checked.
	 * @param tgtServer          The name of the destination server to which the client will be added.
	 * @param isAddObjectClient  if true, add an object client.
	 * @return                   Always {@code null}.
	 */
	public JSONArray getAddClientDomains(String srcServer, Boolean checkTarget, String tgtServer, Boolean isAddObjectClient) {
		// This overload returns a JSONArray while the one-argument form returns a JSONString, so a
		// caller moving between the two also changes the result type it handles.
		JSONArray response = null;

		return response;
	}

	/**
	 * Mock of the listing of NAS file server nodes.
	 * 
	 * @param serverName The name of the TSM server.
	 * @return           Always {@code null}.
	 */
	public JSONString getAddClientNASDomains(String serverName) {
		JSONString response = null;

		return response;
	}
	
	/**
	 * Mock of the server information query used when adding a client.
	 * 
	 * @param serverName     The name of the TSM server.
	 * @param includeServers Whether servers are included.
	 * @return               Always {@code null}.
	 */
	public JSONObject getSvrInfoAddClient(final String serverName, final boolean includeServers) {
		// The result does not depend on serverName or includeServers, so a null or unknown server
		// name also yields null.
		JSONObject response = null;

		return response;
	}

	/**
	 * Mock of the schedule listing for a given domain and server.
	 * 
	 * @param serverName The name of the TSM server.
	 * @param domainName The name of the domain.
	 * @return           Always {@code null}.
	 */
	public JSONString getAddClientSchedules(String serverName, String domainName) {
		JSONString response = null;

		return response;
	}

	/**
	 * Mock of the option set listing for a server.
	 * 
	 * @param serverName The name of the TSM server.
	 * @return           Always {@code null}.
	 */
	public JSONString getAddClientOptionSets(String serverName) {
		JSONString response = null;

		return response;
	}

	/**
	 * Mock of the policy domain listing.
	 * 
	 * @param serverName The name of the TSM server.
	 * @return           Always {@code null}.
	 */
	public JSONArray getAddClientPolicyDomains(String serverName) {
		JSONArray response = null;

		return response;
	}

	/**
	 * Mock of the backup-now schedule query for a client.
	 * 
	 * @param server       The name of the TSM server.
	 * @param clientName   The name of the node.
	 * @return             Always {@code null}.
	 */
	public JSONObject getClientBackupNowSchedule(String server, String clientName) {
		JSONObject response = null;

		return response;
	}
}
