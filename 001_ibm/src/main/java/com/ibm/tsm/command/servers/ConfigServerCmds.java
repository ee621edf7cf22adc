package com.ibm.tsm.command.servers;

import com.ibm.evo.rpc.RPCException;
import com.ibm.evo.util.IUserAuthInfo;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.PullConnection;
import com.ibm.tsm.gui.connections.TsmRC;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.io.IOException;
import java.security.cert.CertificateEncodingException;
import java.security.cert.X509Certificate;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Iterator;
import java.util.List;

import org.apache.commons.codec.digest.DigestUtils;

/**
 * Commands used while configuring the hub server and adding spoke servers.
 */
public class ConfigServerCmds {
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_FACADE);
	private static OCLogger cmdsLogger = OCLogger.getLogger(OCLogGroups.OC_COMMAND);

	/**
	 * ID of the message that indicates that command approval is enabled, see commandApprovalEnabled.
	 */
	public static final String commandApprovalMessage = "ANR2742W";
	
	/**
	 * The same limit caps both the joined password and passcode and the generated monitor admin
	 * ID.
	 */
	private final static int MAX_CONCAT_LENGTH = 64;

	// ********** BEGIN Command Dispatcher *********************************************************
	
	public static JSONObject getMainServerInfo() {
		PullConnection conn = ConnectionManager.acquireConfigHubConnection();
		if (conn == null) throw new RPCException("Hub connection is null");
		
		// Server status comes first, and each later putAll overwrites any key of the same name.
		// Any failed select closes the hub connection and throws, so nothing is stored on the
		// connection.
		JSONObject results = getServerStatus(conn);				// get server status	
		JSONObject partial = getMonitorSettings(conn);			// get status interval, etc
		results.putAll(partial);

		partial = getSelectData(conn, "GetDBSpace");			// get db space data.
		results.putAll(partial);
		
		partial = checkMonAdmin(conn);							// check Mon admin status
		results.putAll(partial);

		results.put("dbSpaceValues", getEstDBSpaceValues(conn));
		
		logger.text("ConfigServerCmds", "getMainServerInfo", "results: " + results);
		// The combined map is kept on the hub connection for later calls.
		conn.setMainSvrCfgInfo(results); 	// store for later access

		return results;
	}
	
	public static JSONObject cancelConfigHubServer() {
		JSONObject results = new JSONObject();
		
		ConnectionManager.closeConfigHubConnection();
		
		// Closing the hub connection always reports success.
		results.put("errorCode", 0);

		logger.logInfo("ConfigServerCmds.cancelConfigHubServer");
		return results;
	}
	
	
	// ********** END Command Dispatcher *********************************************************
	

	

	// ********** BEGIN Register Spoke(s) *********************************************************

	/**
	 * Gets the spoke's certificate and returns it.
	 * 
	 * @param tcpAddress - tcp address of the server for which the certificate is managed.
	 * @param tcpPort - tcp port of the server for which the certificate is managed.
	 * @return A JSON object that always holds a certificateMsg key and, when a certificate was
	 * returned, a certificate key.
	 * The JSON format for the JSON object stored in the <code>certificate</code> attribute is as follows:
	 * <pre>
	 *   {
	 *   	"certificate": {
	 *   		"toCommonName": "...",
	 *   		"toOrgUnit": "...",
	 *   		"toOrg": "...",
	 *   		"toCountry": "...",
	 *   		"byCommonName": "...",
	 *   		"byOrgUnit": "...",
	 *   		"byOrg": "...",
	 *   		"byCountry": "...",
	 *   		"valBegins": "...",
	 *   		"valEnds": "...",
	 *   		"serialNum": "3e2e5bb3",
	 *   		"sigAlgorName": "...",
	 *   		"sha256Finger_Part1": "xx:xx:xx:xx:xx...",
	 *   		"sha256Finger_Part2": "...xx:xx:xx:xx:xx",
	 *   		"sha1Finger": "xx:xx:xx:xx:xx...",
	 *   		"sha256raw": "XXXXXXXXXX...",
	 *   		"sha1raw": "XXXXXXXXXX..."
	 *   	},
	 *   	"certificateMsg": String from TsmRC
	 *   }
	 *   
	 *   If no certificate is returned, package a JSONObject object with just the certificateMsg in it. 
	 * </pre>
	 */
	private static JSONObject getServerCertificate(String tcpAddress, int tcpPort) {
		JSONObject result = new JSONObject();
		
		X509Certificate cert = ConnectionManager.getServerCertificate(tcpAddress, tcpPort);
		if (cert != null) {
			result.put("certificate", formatCertificateObject(cert));
			result.put("certificateMsg", TsmRC.CERTIFICATE_REQUIRED.getMsgKey());
		} else {
			// The message key is the same whether or not a certificate was found. Only the
			// certificate key is left out.
			result.put("certificateMsg", TsmRC.CERTIFICATE_REQUIRED.getMsgKey());
		}

		return result;
	}
	
	/**
	 * Saves the certificate through the connection manager and then creates the spoke connection.
	 * @param certificate  - JSON object of certificate information gathered during add server operation.
	 * @param tcpAddress - tcp address of the server for which the certificate is managed.
	 * @param port - tcp port of the server for which the certificate is managed.
	 * @return JSON object of results of createSpokeConnection.
	 */
	public static JSONObject saveServerCertificate(JSONObject certificate, String tcpAddress, int port) {
		JSONObject results = null;
		
		ConnectionManager.saveServerCertificate(certificate, tcpAddress, port);
		// No passcode is passed, so the spoke connection is tried again with the password alone
		// after the certificate is saved.
		results = ConfigServerCmds.createSpokeConnection(tcpAddress, port, null);
		
		return results;
	}

	
	/**
	 * Creates a spoke management connection to a given server.
	 * After establishing a connection, if the user does not have system authority then <code>TsmRC.SPOKE_NOT_AUTHORIZED</code> is returned.
	 * After establishing a connection and verifying authority if the server is already
	 * configured an error is returned <code>TsmRC.SPOKE_NAME_EXISTS</code>.
	 * If the server is already defined, the results of validateSpokeConnection are returned.
	 * 
	 * @param passcode -  used to supplement a users password for TSM targets that require a passcode.
	 * @return JSON object of results.
	 */
	public static JSONObject createSpokeConnection(String tcpAddress, int tcpPort, String passcode) {
		UserSession userSession = UserSession.getInstance();
		IUserAuthInfo userInfo = userSession.getUserAuthInfo();
		JSONObject results = new JSONObject();
		int errorCode = 0;
		String msgKey = null;
		JSONArray inserts = null;
		TsmServerVRMF svrVRMF = null;

		String password = userInfo.getPassword();
		
		results.put("displayNeedsPasscode", false);
		results.put("badCredentials", false);

		if (passcode != null) {
			// The passcode is appended directly to the password with no separator.
			password += passcode;
		}
		
		// The limit applies to the password and passcode joined together, and it is checked before
		// any connection is tried. The early return carries only displayNeedsPasscode and
		// badCredentials, with no errorCode.
		if (password.length() > MAX_CONCAT_LENGTH) {
			logger.logInfo("ERROR: Maximum credential length exceeded");
			results.put("badCredentials", true);
			return results;
		}

		
		String serverName = ServerCmdsProcessor.getDefinedServerName(tcpAddress, tcpPort);
		
		// This replaces the results object, so the displayNeedsPasscode and badCredentials keys
		// set above are not part of this reply.
		if( serverName != null ) { // server is already defined.
			results = validateSpokeConnection(serverName); 
			results.put("isConfigure", true);
			results.put("serverName", serverName);
		} else {
			PullConnection conn = ConnectionManager.createSpokeMgmtConnection(tcpAddress, tcpPort, userInfo.getUsername(), password);
			// A null connection and return code 40 both map to the same connect-failed error.
			if (conn == null || conn.getReturnCode() == 40 ) {
				errorCode = TsmRC.SPOKE_CONNECT_FAILED.getRC();
			} else {
				if (conn.getReturnCode() == 38) {
					// spoke level is down-level
					errorCode = TsmRC.SPOKE_DOWNLEVEL.getRC();
				} else if (conn.getReturnCode() == 33) {
					// spoke session is disabled.
					errorCode = TsmRC.SPOKE_LOCKED.getRC();
				} else if (conn.getReturnCode() == 21) {
					// spoke is not an OC target.
					errorCode = TsmRC.SPOKE_INVALID_TYPE.getRC();
				} else if (conn.getReturnCode() == 500) {
					// spoke is up-level
					errorCode = TsmRC.SPOKE_UPLEVEL.getRC();
				} else if (conn.getReturnCode() == 222) { 
					// server certificate needs approval
					JSONObject certObject = getServerCertificate(tcpAddress, tcpPort);
					results.put("needCertApproval", true);
					results.put("certificate", certObject.get("certificate"));
					results.put("certificateMsg", certObject.get("certificateMsg"));
					
				} else if (conn.getReturnCode() == 226) {
					// the user needs a passcode to proceed with establishing a connection
					results.put("displayNeedsPasscode", true);
					if (passcode != null) {
						results.put("badCredentials", true);
					}
				} else if (conn.getReturnCode() == 35 && passcode != null) {
					// If a passcode is already provided, and the password is incorrect. This will be an invalid credential.
					results.put("badCredentials", true);
				} else if (conn.getReturnCode() != 0) {
					// all other errors
					errorCode = conn.getReturnCode();					
				} else {
					// A connection has been made.
					// Check authority and get the name of the server.
					serverName = conn.getServerName();
					if (!conn.hasSystemAuthority()) {
						errorCode = TsmRC.SPOKE_NOT_AUTHORIZED.getRC();
					} else if(ServerCmdsProcessor.isServerConfigured(serverName)) { 
						// we are trying to re-use a spoke named that has already been configured.
						errorCode = TsmRC.SPOKE_NAME_EXISTS.getRC();
					} else if (ServerCmdsProcessor.isServerDefined(serverName)) {
						// spoke is already defined
						results = validateSpokeConnection(serverName);
						results.put("isConfigure", true);
						results.put("serverName", serverName);
						// Returns the results of validateSpokeConnection unchanged, so the
						// errorCode, msgKey and displayNeedsPassword values from this method are
						// not added.
						return results;
					} else {						
						// set the session security of the admin to transitional
						String cmd = String.format("UPD ADMIN '%s' SESSIONSEC=TRANS", userInfo.getUsername());
						// The result is ignored, but executeCommands still throws on a severe
						// error other than 11, which aborts the whole call.
						executeCommands(conn, cmd); 
						
						// Get the spokes certificate.
						// Get the DB space values
						// Get the spoke status info
						JSONObject certObject = getServerCertificate(tcpAddress, tcpPort);
						results.put("needCertApproval", false);
						results.put("certificate", certObject.get("certificate"));
						results.put("certificateMsg", certObject.get("certificateMsg"));
						results.put("dbSpaceValues", getEstDBSpaceValues(conn));
						JSONObject tmp = getServerStatus(conn);
						results.put("status", tmp);
						String vrmf = tmp.get("VRMF").toString();
						results.put("vrmf", vrmf);
						
						// remember the level of the spoke.
						svrVRMF = new TsmServerVRMF(vrmf, ".");
					}
				}
			}

			if( errorCode != 0 ) {
				// errorCode holds either a TsmRC code or the raw return code of the connection,
				// and fromDsmRC maps both to a message key.
				TsmRC rc = TsmRC.fromDsmRC(errorCode);
				msgKey = rc.getMsgKey();
				logger.text("ConfigServerCmds", "createSpokeConnection", "errorCode: " + errorCode + " msgKey: " + msgKey);
			}
			
			// The password display is needed for a spoke whose level is not later than the certificate fingerprint level.
			results.put("displayNeedsPassword", 
					svrVRMF != null && !svrVRMF.isLaterVRMF(TsmServerVRMF.CERTIFICATE_FINGERPRINT_VRMF, true));

			results.put("serverName", serverName);
			results.put("errorCode", errorCode);
			results.put("msgKey", msgKey);
			// inserts is always null on this path.
			results.put("inserts", inserts);
		}

		return results;
	}
	
	/**
	 * Validates a spoke connection.
	 * If the server name does not match the server name reported by the server,
	 * then an error is returned <code>TsmRC.SPOKE_NAME_MATCH_CONFIG</code>.
	 * If the refresh interval can not be set on the spoke, 
	 * errorCode <code>TsmRC.SPOKE_NOT_AUTHORIZED</code> is returned.
	 * If the returned command error code is 4 and the results contain message 4373,
	 * an errorCode <code>TsmRC.SPOKE_LOCKED</code> is returned.
	 * Error code 35 is returned unchanged, all other errors are returned as <code>TsmRC.SPOKE_CONNECT_VALIDATE</code>.
	 * 
	 * @return JSONObject results.
	 */
	public static JSONObject validateSpokeConnection(String serverName) {
		String msgKey = null;
		JSONArray inserts = null;
		JSONObject results = new JSONObject();
		
		ServerCmdsProcessor srvProc = new ServerCmdsProcessor();
		
		// Check the validate spoke verb
		TSMCommandResults tsmResults = srvProc.executeCommand(serverName, TsmSelectFactory.getSelectCommand("verify_server_vrmf", 634000));
		int errorCode = tsmResults.getErrorCode();
		
		if( errorCode == 0 ) {
			if (commandNotSupported(tsmResults)) {
				errorCode = TsmRC.SPOKE_INVALID_TYPE.getRC();
			} else {
				String definedServerName = getServerNameFromResults(tsmResults);
				// The name comparison ignores case, and a mismatch reports both names as message
				// inserts.
				if( definedServerName.equalsIgnoreCase(serverName) ) {
					// Send the refresh interval set command 
					JSONObject settings = srvProc.getMonitorSettings(serverName);
					// use the spokes query to set the refresh interval.
					String cmd = "SET STATUSREFRESHINTERVAL " + settings.get("STATUS_INTERVAL");
					tsmResults = srvProc.executeCommand(serverName, cmd);
					
					if( tsmResults.getErrorCode() != 0 ) {
						errorCode = TsmRC.SPOKE_NOT_AUTHORIZED.getRC();
					} else {
						// save DB Space values on return.
						JSONObject dbSpaceValues = srvProc.getEstDBSpaceValues(serverName);
						results.put("dbSpaceValues", dbSpaceValues);
					}						
				} else {
					errorCode = TsmRC.SPOKE_NAME_MATCH_CONFIG.getRC();
					inserts = JSONUtils.createArray(definedServerName, serverName);
				}
			}

		} else { // errorCode != 0
			if( errorCode == 11 )
				// spoke level is down-level
				errorCode = TsmRC.SPOKE_DOWNLEVEL.getRC();
			else if( errorCode == 4 ) {
				// Return code 4 counts as a locked spoke only when message 4373 appears in the
				// results. Any other code-4 reply becomes a validate failure.
				if( containsMessage(tsmResults, 4373) ) {
					// spoke session is disabled.
					errorCode = TsmRC.SPOKE_LOCKED.getRC();
				} else
					errorCode = TsmRC.SPOKE_CONNECT_VALIDATE.getRC();
			} else if( errorCode == 35)
				; // keep the error code as is
			else
				errorCode = TsmRC.SPOKE_CONNECT_VALIDATE.getRC();
		}
		
		if( errorCode != 0 ) {
			TsmRC rc = TsmRC.fromDsmRC(errorCode);
			msgKey = rc.getMsgKey();
			logger.text("ConfigServerCmds", "validateSpokeConnection", "errorCode: " + errorCode + " msgKey: " + msgKey);
		}
		
		results.put("errorCode", errorCode);
		results.put("msgKey", msgKey);
		results.put("inserts", inserts);
		
		return results;
	}
	

	// ********** END Register Spoke(s) *********************************************************
	
	
	public static JSONObject getServerStatus(PullConnection conn) {
		JSONObject result = getSelectData(conn, "GetServerStatus", conn.getServerName());
		return result;
	}	
	
	public static JSONObject getServerStatus(PullConnection conn, String server) {
		JSONObject result = getSelectData(conn, "GetServerStatus", server);
		return result;
	}
	
	public static JSONObject getMonitorSettings(PullConnection conn) {
		JSONObject result = getSelectData(conn, "GetMonitorSettings", conn.getServerName());
		return result;
	}

	public static JSONObject getMonitorSettings(PullConnection conn, String server) {
		JSONObject result = getSelectData(conn, "GetMonitorSettings", server);
		return result;
	}
	
	/**
	 * Extracts only the platform string from the select call.
	 */
	public static String getServerPlatform(PullConnection conn, String server) {
		JSONObject results = getSelectData(conn, "GetServerPlatform", server);
		String platform = (String) results.get("PLATFORM");
		
		// A missing PLATFORM value is reported as "UNKNOWN".
		return platform != null ? platform : "UNKNOWN";
	}

	/**
	 * Gets the estimated database space values of the server of the connection.
	 */
	public static JSONObject getEstDBSpaceValues(PullConnection conn) {
		JSONObject result = getSelectData(conn, "EstDBSpaceValues", conn.getServerName());
		
		return result;
	}
	
	/**
	 * Invokes TSM commands.
	 * An exception is thrown for severe errors. 
	 * 
	 * @param conn pull connection initiates TSM commands.
	 * @param commands One or more TSM commands
	 * @return TSMCommandResults
	 * @throws TsmCmdException
	 */
	public static TSMCommandResults executeConfigCommands(PullConnection conn, String ... commands) {
		return executeCommands(conn, commands);
	}	
	
	private static JSONObject getSelectData(PullConnection conn, String cmdID) {
		JSONObject result = getSelectData(conn, cmdID, conn.getServerName());
		return result;
	}

	private static JSONObject getSelectData(PullConnection conn, String cmdID, String server) {
		String cmd = TsmSelectFactory.getSelectCommand(cmdID);

		// The comparison ignores case. A different name prefixes the command with "server:", which
		// sends it to that server through this connection.
		if (!conn.getServerName().equalsIgnoreCase(server)) { // local vs spoke
			// add the server name as the query target of this command
			cmd = server + ":" + cmd; 
		}
		
		TSMCommandResults tsmResults = executeCommands(conn, cmd);
		
		// Any nonzero code, including 11, which executeCommands lets through, closes the config
		// hub connection before throwing. This happens even when conn is a spoke connection.
		if (tsmResults.getErrorCode() != 0) {
			closeConfigHubConnection();
			throw new TsmCmdException(tsmResults);
		}
			
		// Only the first row of the select is returned.
		JSONObject result = JSONUtils.getFirstObjectFromItemsArray(tsmResults);

		return result;
		
	}

	private static String getServerNameFromResults(TSMCommandResults tsmResults) {
		JSONObject obj = JSONUtils.getFirstObjectFromItemsArray(tsmResults);
		String result = (String) obj.get("SERVER_NAME");
		return result;
	}

	/**
	 * Checks a TSMCommandResults object to see if it contains an message with a given message number.
	 * @param tsmResults the command results to check for a given message number in.
	 * @param messageNumber the message number (as an integer) to look for.
	 * @return true if a given message is found, false otherwise.
	 */
	private static boolean containsMessage (TSMCommandResults tsmResults, Integer messageNumber) {
		boolean result = false;
		String msgNum = messageNumber.toString();
		JSONObject firstObject = null;
		List list = JSONUtils.removeMsgMark(tsmResults.getJSONResultList());
		Iterator iterator = list.iterator();
		
		while(iterator.hasNext() ) {
			firstObject = (JSONObject) iterator.next();
			
			// Message numbers are compared as decimal strings against the "n" field. The method
			// returns false when the list is empty.
			result = firstObject.get("n").equals(msgNum);
			if( result ) 
				break;
		}
	
		return result;
	}
	
	public static boolean commandApprovalEnabled(TSMCommandResults tsmResults) {
		// 2742 is the number in commandApprovalMessage.
		boolean result = containsMessage(tsmResults, 2742); 
		return result;
	}
	
	private static boolean commandNotSupported(TSMCommandResults tsmResults) {
		boolean result = containsMessage(tsmResults, 3604);
		return result;
	}

	/**
	 * Checks to see if the Operations Center administrator can monitor the target server.
	 * @return results - JSONObject object
	 * @throws TsmCmdException
	 */
	private static JSONObject checkMonAdmin(PullConnection conn) {
		String adminID = generateMonAdminID(conn.getServerName());
		String sysPriv;
		String cmd = "SELECT ADMIN_NAME,SYSTEM_PRIV FROM ADMINS WHERE ADMIN_NAME='" + adminID + "'";
		JSONObject results = new JSONObject();
		
		results.put("OC_ADMIN_NAME", adminID);

		TSMCommandResults tsmResults = executeCommands(conn, cmd);
		
		// A zero code with no parsable SYSTEM_PRIV throws here, but the hub connection is not
		// closed on this path.
		if( tsmResults.getErrorCode() == 0 ) {
			sysPriv = getSystemPriv(tsmResults);
			
			if( sysPriv != null ) {
				results.put("OC_ADMIN_EXISTS", "true");
				results.put("OC_ADMIN_SYSPRIV", sysPriv);
			} else {
				throw new TsmCmdException(tsmResults);
			}
		} else if (tsmResults.getErrorCode() == 11) {
			// An Operations Center administrator is not defined...
			results.put("OC_ADMIN_EXISTS", "false");
			results.put("OC_ADMIN_SYSPRIV", "NO");
		} else {
			closeConfigHubConnection();
			throw new TsmCmdException(tsmResults);
		}

		return results;
	}
	

	// ********** BEGIN Utility Methods *********************************************************

	/**
	 * This is the actual command nexus for all commands.
	 * An exception is thrown for severe errors. 
	 * 
	 * @param conn pull connection initiates TSM commands.
	 * @param commands One or more TSM commands
	 * @return TSMCommandResults
	 * @throws TsmCmdException
	 */
	private static TSMCommandResults executeCommands(PullConnection conn, String ... commands) {
		TSMCommandResults tsmResults = null;
		
		if (conn != null) {
			int rc = conn.getReturnCode();
			
			if (rc == 0) { // open ok
				cmdsLogger.debugCmd("ConfigServerCmds", conn.getServerName(), "ExecCmdM:", commands, false);
				tsmResults = conn.executeCmds(commands);
				cmdsLogger.debugCmdResults("ConfigServerCmds", conn.getServerName(), tsmResults, false);
				rc = tsmResults.getErrorCode();
				
				// Code 11 is exempt so that callers can read it themselves. checkMonAdmin treats
				// it as an undefined admin, and validateSpokeConnection treats it as a down-level
				// spoke.
				if (rc != 11 && TsmRC.isSevereError(rc)) {
					throw new TsmCmdException(tsmResults);
				}
			} else { // open failed
				// The return code of the failed open is raised, and a null connection below is
				// raised as 205.
				throw new TsmCmdException(rc);
			} 
		} else {
			throw new TsmCmdException(205);
		}
		
		return tsmResults;
	}
	
	private static void closeConfigHubConnection() {
		ConnectionManager.closeConfigHubConnection();
	}
	

	/** 
	 * The result is in the same object as the return code.
	 * The errorCode of the results is set to 502 if the result can not be parsed.
	 */
	private static String getSystemPriv(TSMCommandResults cmdResults) {
		// Only the first JSON result string is read, and only items[0].SYSTEM_PRIV of that string,
		// upper-cased.
		String tsmJSON = cmdResults.getJSONResultList()[0];
		JSONObject item = null;
		JSONArray array = null;
		String priv = null;
		
		try {
			array = JSONArray.parse(tsmJSON);
			logger.text("ConfigServerCmds", "getSystemPriv", "array size: " + array.size());
			item = (JSONObject) array.get(0);
		
			array = (JSONArray) item.get("items");
			logger.text("ConfigServerCmds", "getSystemPriv", "items array size: " + array.size());
			
			item = (JSONObject) array.get(0);
			priv = (String) item.get("SYSTEM_PRIV");
			priv = priv.toUpperCase();
		} catch (IOException e) {
			logger.logException(e);
			logger.logFFDC("ConfigServerCmds", "getSystemPriv", tsmJSON);
			// Returns null after a parse failure and marks the results with code 502, which
			// checkMonAdmin then turns into an exception.
			cmdResults.setErrorCode(502);
		}

		return priv;
	}
	
	private static String generateMonAdminID(String serverName) {
		// The prefix "IBM-OC-" is 7 characters, so a 60-character server name gives 67 characters,
		// which are cut to 64 and keep the first 57 characters of the name.
		String adminID = "IBM-OC-" + serverName;
		
		if (adminID.length() > MAX_CONCAT_LENGTH)
			adminID = adminID.substring(0, MAX_CONCAT_LENGTH);
		
		return adminID;
	}
	
	// ********** END Utility Methods *********************************************************
	
	
	// ********** BEGIN Format Certificate data. *********************************************************

	public static JSONObject formatCertificateObject(X509Certificate certificate) {
		String method = "formatCertificateObject";
		JSONObject jsonObject = new JSONObject();
		String[] certificateSplit;

		// getName() returns the RFC 2253 form, which has no space after the commas, so each field
		// begins directly with its attribute type. Attributes other than CN, OU, O and C are
		// ignored, and a key that is not found is left out of the object.
		certificateSplit = certificate.getSubjectX500Principal().getName().split(",");
		for (String field : certificateSplit) {
			if (field.startsWith("CN=")) {
				jsonObject.put("toCommonName", field.split("=")[1]);
			} else if (field.startsWith("OU=")) {
				jsonObject.put("toOrgUnit", field.split("=")[1]);
			} else if (field.startsWith("O=")) {
				jsonObject.put("toOrg", field.split("=")[1]);
			} else if (field.startsWith("C=")) {
				jsonObject.put("toCountry", field.split("=")[1]);
			}
		}

		// BigInteger.toString(16) gives lowercase hex with no leading zeros.
		jsonObject.put("serialNum", certificate.getSerialNumber().toString(16));

		certificateSplit = certificate.getIssuerX500Principal().getName().split(",");
		for (String field : certificateSplit) {
			if (field.startsWith("CN=")) {
				jsonObject.put("byCommonName", field.split("=")[1]);
			} else if (field.startsWith("OU=")) {
				jsonObject.put("byOrgUnit", field.split("=")[1]);
			} else if (field.startsWith("O=")) {
				jsonObject.put("byOrg", field.split("=")[1]);
			} else if (field.startsWith("C=")) {
				jsonObject.put("byCountry", field.split("=")[1]);
			}
		}

		Date beginTime = new Date(certificate.getNotBefore().getTime());
		Date endTime = new Date(certificate.getNotAfter().getTime());
		// The default pattern, locale and time zone of the JVM decide how the validity dates are
		// shown.
		SimpleDateFormat sdf = new SimpleDateFormat();
		jsonObject.put("valBegins", sdf.format(beginTime));
		jsonObject.put("valEnds", sdf.format(endTime));

		jsonObject.put("sigAlgorName", certificate.getSigAlgName());

		try {
			byte[] encodedCertificate = certificate.getEncoded();
			String sha1raw = DigestUtils.sha1Hex(encodedCertificate).toUpperCase();
			if (sha1raw != null) {
				// Puts a colon after every pair of hex digits except the last pair, so "ABCDEF"
				// becomes "AB:CD:EF". A SHA-1 digest is 40 hex digits, which gives 20 pairs, 19
				// colons and 59 characters.
				jsonObject.put("sha1Finger", sha1raw.replaceAll("..(?!$)", "$0:"));
				jsonObject.put("sha1raw", sha1raw);
			}
			
			String sha256raw = DigestUtils.sha256Hex(encodedCertificate).toUpperCase();
			if (sha256raw != null) {
				// The SHA-256 digest is 64 hex digits, which gives 32 pairs and 31 colons, so the
				// formatted string is 95 characters long.
				String sha256 = sha256raw.replaceAll("..(?!$)", "$0:");
				// Each pair plus its colon takes 3 characters, so the first 48 characters hold the
				// first 16 pairs and end with a colon. Part2 holds the last 16 pairs in the
				// remaining 47 characters, with no colon at the end.
				jsonObject.put("sha256Finger_Part1", sha256.substring(0, 48));
				jsonObject.put("sha256Finger_Part2", sha256.substring(48, sha256.length()));
				jsonObject.put("sha256raw", sha256raw);
				}
		} catch (CertificateEncodingException ce) {
			logger.logFFDC(ConfigServerCmds.class, method, "ERROR:  Certificate Encoding Exception caught.: " + ce);
			ce.printStackTrace();
			// Encoding failures are logged and then raised as error 216, so no partial certificate
			// object is ever returned.
			throw new TsmCmdException(216, ce);
		}

		return jsonObject;
	} // End of formatCertificateObject
	
	// ********** END Format Certificate data. *********************************************************
}
