/*
 * Checks and sets up the network link between two servers that are being paired, and builds the
 * reply the user interface shows for that step. serverPairConnection is the entry point; it picks
 * one path from the input and may rewrite each server's definition of the other from the hub's
 * record through updateServerDefinitionFromHub. It then tests the link with
 * verifyServersConnectivity, which pings in both directions through pingServer. Definitions are
 * always rewritten before connectivity is checked, so the pings see the new addresses, passwords
 * or fingerprints. The class keeps no mutable state; every method works only on its arguments and
 * the servers it queries.
 */
package com.ibm.tsm.command.servers;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.facade.BaseCmdsProcessor;
import com.ibm.tsm.command.replication.ReplicationCmdsProcessor;
import com.ibm.tsm.command.replication.ReplicationUtilities;
import com.ibm.tsm.command.schedules.ScheduleCmdsProcessor;
import com.ibm.tsm.command.selects.TsmSelectFactory;
import com.ibm.tsm.command.storage.StorageCmdsProcessor;
import com.ibm.tsm.gui.beans.GenericBean;
import com.ibm.tsm.gui.beans.ServerPairConnectionBean;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.connections.PlatformType;
import com.ibm.tsm.gui.connections.TsmServerInfo;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.tivoli.dsm.adminapi.util.AdminException;
import com.tivoli.dsm.adminapi.util.KeyStoreUtils;
import com.tivoli.dsm.adminapi.util.TrustStoreManager;

import java.security.KeyStoreException;
import java.security.cert.X509Certificate;
import java.util.List;

public class ConnectionCmdsProcessor extends BaseCmdsProcessor {

  /**
   * The single placeholder takes the name of the server to reach; the command runs on the other
   * server.
   */
  private final static String    PING_SERVER          = "PING SERVER %s";                                                                   //$NON-NLS-1$
  private final static String    TEST_ASPERA_CMD      = "TEST ASPERA $$TSM_NOLOGCMD$$";       //$NON-NLS-1$
  /**
   * Error code reported for a server that is not Linux, in place of running the test command.
   */
  private final static int       ASPERA_UNSUPPORTED_OS = 2106;
  /**
   * Key read from the object that ConfigServerCmds.formatCertificateObject builds for a
   * certificate.
   */
  private final static String    SHA256_RAW           = "sha256raw";                                                                        //$NON-NLS-1$
  /**
   * Used both as the JSON key for the fingerprint and as the parameter name in the DEFINE or
   * UPDATE SERVER command.
   */
  private final static String    CERTFINGERPRINT      = "CERTFINGERPRINT";  //$NON-NLS-1$

  /**
   * Ping a remote server
   *
   * @param fromServer
   * @param toServer
   * @return
   */
  public static ConnectStatus pingServer(String fromServer, String toServer) {
    // The ping runs on fromServer, so the result describes fromServer's view of toServer.
    TSMCommandResults cmdResult = _executeCommands(fromServer, String.format(PING_SERVER, toServer));
    List<JSONObject> msgs = JSONUtils.removeMsgMark(cmdResult.getJSONResultList());
    // The status persists across iterations, so a message without an "n" field tests again the
    // last status that was parsed.
    ConnectStatus currentAuthResult = ConnectStatus.UNKNOWN;
    // If no message yields an invalid status, including when the list is empty, the ping counts as
    // SUCCESS.
    ConnectStatus returnAuthResult = ConnectStatus.SUCCESS;
    for (JSONObject msg : msgs) {
      if (msg.containsKey("n")) {
        // The "n" field must be numeric, or Integer.parseInt throws NumberFormatException.
        currentAuthResult = ConnectStatus.fromInt(Integer.parseInt(msg.get("n").toString()));
      }
      // The first invalid status ends the scan; later messages are ignored.
      if (!ConnectStatus.isValidPingResult(currentAuthResult)) {
        returnAuthResult = currentAuthResult;
        break;
      }
    }
    return returnAuthResult;
  }

  /**
   * verify the connectivity between two servers
   *
   * @param fromServer
   * @param toServer
   * @return
   */
  public static ConnectStatus verifyServersConnectivity(String fromServer, String toServer) {
    ConnectStatus result = ConnectStatus.SUCCESS;
    // Both directions are pinged, so two commands are issued whatever the first result is.
    ConnectStatus sourcePing = pingServer(fromServer, toServer);
    ConnectStatus targetPing = pingServer(toServer, fromServer);
    // Missing admin authority in either direction takes priority. For example, source
    // BAD_SERVER_PASSWORD with target ADMIN_NO_AUTHORITY gives ADMIN_NO_AUTHORITY. Otherwise a
    // failure from the source side is reported before one from the target side.
    if (sourcePing == ConnectStatus.ADMIN_NO_AUTHORITY || targetPing == ConnectStatus.ADMIN_NO_AUTHORITY) {
      result = ConnectStatus.ADMIN_NO_AUTHORITY;
    } else if (sourcePing != ConnectStatus.SUCCESS) {
      result = sourcePing;
    } else if (targetPing != ConnectStatus.SUCCESS) {
      result = targetPing;
    }
    return result;
  }

  /**
   * Get a JSON object that contains the hub's definition of the given server,
   * with its certificate fingerprint if the certificate is trusted
   *
   * @param serverName
   * @return
   */
  public static JSONObject getServerDefinitionFromHub(String serverName) {
    TsmServerInfo serverInfo = ConnectionManager.getMainServerInfo();
    // The select is built for the main (hub) server, using its low-level address and SSL setting,
    // and runs there.
    String cmd = TsmSelectFactory.getSelectCommand("getHubDefinition", serverInfo.getServerLLA(), serverInfo.getUsesSSL(), serverName);
    JSONObject result = JSONUtils.getFirstObjectFromItemsArray(getJSONData(cmd));
    // Certificates are fetched only when the hub knows an HLA for the server; LLA must then be
    // present and numeric.
    X509Certificate[] serverCerts = (result.get("HLA") == null ? null
        : ConnectionManager.getServerCertificates(result.get("HLA").toString(), Integer.parseInt(result.get("LLA").toString())));
    if (serverCerts != null) {
      try {
        TrustStoreManager clientStore = new TrustStoreManager(ConnectionManager.getTrustStoreName(), ConnectionManager.getTrustStorePassword());
        // The fingerprint is added only when verifyCertificatesMatch returns 0 for these
        // certificates against the client trust store.
        int rc = KeyStoreUtils.verifyCertificatesMatch(serverCerts, clientStore);
        if (rc == 0) {
          // Only the first certificate in the returned array is fingerprinted.
          JSONObject hubFormatCert = ConfigServerCmds.formatCertificateObject(serverCerts[0]);
          String sha256Raw = hubFormatCert.get(SHA256_RAW).toString();
          result.put(CERTFINGERPRINT, sha256Raw);
        }
      } catch (AdminException | KeyStoreException e) {
        // On a trust store or admin error the definition is still returned, just without
        // CERTFINGERPRINT.
        logger.logException("ConnectionCmdsProcessor", "getServerDefinitionFromHub", e);
      }
    }
    return result;
  }

  /**
   * get the JSONObject from the server for the given server
   *
   * @param server
   * @param serverName
   * @return
   */
  public static JSONObject getServerDefinition(String server, String serverName) {
    // Unlike the hub lookup, this select runs on the given server, so it returns that server's own
    // definition of serverName.
    String cmd = TsmSelectFactory.getSelectCommand("getServerDefinition", serverName);
    JSONObject result = JSONUtils.getFirstObjectFromItemsArray(getJSONData(server, cmd));
    return result;
  }
  
  

  /**
   * Update the server definition from the hub
   *
   * UPDATE|DEFINE SERVER SERVERNAME SERVERPASS= HLA= LLA=
   *
   * @param server
   * @param serverName
   * @param serverPwd
   * @return
   */
  private static boolean updateServerDefinitionFromHub(String server, String serverName, @IgnoreLogging String serverPwd) {
    // Compares what `server` currently holds for serverName with what the hub holds for the same
    // name.
    JSONObject srvDef = getServerDefinition(server, serverName);
    JSONObject hubDef = getServerDefinitionFromHub(serverName);
    // Embedded quotes are doubled to keep the password inside the quoted value, so ab"c becomes
    // SERVERPASS="ab""c". A null password leaves this part empty.
    String certification = (serverPwd == null ? "" : String.format("SERVERPASS=\"%s\"", serverPwd.replace("\"", "\"\"")));
    String action;
    String hla = "";
    String lla = "";
    String cmd;
    // An existing HLA in the local definition means the server is already defined, so only changed
    // addresses are sent.
    if (srvDef.containsKey("HLA")) {
      action = "UPDATE";
      hla = (srvDef.get("HLA").equals(hubDef.get("HLA")) ? "" : "HLA=" + hubDef.get("HLA").toString());
      // The local LLA is compared with the string form of the hub's LLA, so a hub value of another
      // type still counts as equal when its text matches.
      lla = (srvDef.get("LLA").equals(hubDef.get("LLA").toString()) ? "" : "LLA=" + hubDef.get("LLA").toString());
    } else {
      action = "DEFINE";
      hla = "HLA=" + hubDef.get("HLA").toString();
      lla = "LLA=" + hubDef.get("LLA").toString();
    }
    // A known fingerprint replaces the password completely, so no SERVERPASS is sent in that case.
    if (hubDef.containsKey(CERTFINGERPRINT)) {
      certification = (String
          .format("%s=%s %s", CERTFINGERPRINT, hubDef.get(CERTFINGERPRINT).toString(), "SESSIONSECURITY=TRANSITIONAL"));
    }
    // Empty parts leave extra spaces. For example, an unchanged HLA with a new LLA gives "UPDATE
    // SERVER name SERVERPASS="p"  LLA=...".
    cmd = String.format("%s SERVER %s %s %s %s", action, serverName, certification, hla, lla);
    TSMCommandResults result = _executeCommands(server, cmd);
    // Callers in this class ignore this result and rely on the connectivity check that follows.
    return result.isOK();
  }

  /**
   * check the connection of a server pair and build the response
   *
   * @param input
   * @return
   */
  public static GenericBean serverPairConnection(ServerPairConnectionBean input) {
    String sourceServer = input.getSourceServer();
    String targetServer = input.getTargetServer();
    String password = input.getPassword();

    final String MSGINSERT = "msgInsert";
    final String CONNECTION = "connection";
    final String COUNT = "count";
    final String MINPWDLENGTH = "minPwdLength";
    final String MESSAGE = "message";
    final String PASSWORD = "password";
    final String CONFIG = "config";
    final String DUPLICATES = "duplicates";
    final String HLA = "HLA";
    // Lower-case "hla" is a separate reply key that flags a missing hub address, distinct from the
    // "HLA" field read from definitions.
    final String HLA_NOT_SET = HLA.toLowerCase();
    final String ASPERA = "ASPERACODE";

    // The reply starts as connected with no password prompt; the branches below only record
    // failures or prompts.
    GenericBean result = new GenericBean(CONNECTION, true, PASSWORD, false);
    // The branches are exclusive and are tested in this order: two passwords, one shared password,
    // hub address, then a new pair.
    if (input.hasPasswords()) {
      // If the source server changed the server password, then we
      // update the target server definition of us as server;
      // Same if the target server changed its password
      updateServerDefinitionFromHub(targetServer, sourceServer, input.getSourceServerPwd());
      updateServerDefinitionFromHub(sourceServer, targetServer, input.getTargetServerPwd());
      // SUCCESS leaves the default reply; a password failure and any other failure map to
      // different message keys.
      switch (verifyServersConnectivity(sourceServer, targetServer)) {
      case SUCCESS: {
        break;
      }
      case BAD_SERVER_PASSWORD: {
        result.put(CONNECTION, false);
        result.put(MESSAGE, "spwServerPasswordMsg");
        break;
      }
      default: {
        result.put(CONNECTION, false);
        result.put(MESSAGE, "spwConnectionFaildMsg");
        break;
      }
      }
    }
    // Only one Server password used
    else if (input.hasUpdatePassword()) {
      // The shared password is written into both definitions first, then set as each server's own
      // password.
      updateServerDefinitionFromHub(targetServer, sourceServer, password);
      updateServerDefinitionFromHub(sourceServer, targetServer, password);
      ServerCmdsProcessor.setServerPassword(sourceServer, password);
      ServerCmdsProcessor.setServerPassword(targetServer, password);
      switch (verifyServersConnectivity(sourceServer, targetServer)) {
      case SUCCESS: {
        break;
      }
      case BAD_SERVER_PASSWORD: {
        result.put(CONNECTION, false);
        result.put(MESSAGE, "spwServerPasswordMsg");
        break;
      }
      default: {
        result.put(CONNECTION, false);
        result.put(MESSAGE, "spwConnectionFaildMsg");
        break;
      }
      }
    }
    // Set Hub address
    else if (input.hasHubAddress()) {
      String hubServer = ConnectionManager.getMainServerName();
      // The spoke is whichever server is not the hub; if neither name matches the hub,
      // sourceServer is taken as the spoke.
      String spokeServer = (sourceServer.equals(hubServer) ? targetServer : sourceServer);
      // The hub address is set before the spoke's definition is rebuilt, so
      // getServerDefinitionFromHub returns the new address.
      ServerCmdsProcessor.setServerAddress(hubServer, input.getHubAddress());
      updateServerDefinitionFromHub(spokeServer, hubServer, null);
      switch (verifyServersConnectivity(spokeServer, hubServer)) {
      case BAD_SERVER_DEFINITION:
      case SERVER_NAME_MISMATCH: {
        // Hub address is wrong => unset it
        ServerCmdsProcessor.setServerAddress(hubServer, "");
        result.put(CONNECTION, false);
        result.put("invalid", true);
        break;
      }
      case SUCCESS: {
        break;
      }
      case BAD_SERVER_PASSWORD: {
        // A password failure leaves "connection" true and asks for a password, giving the minimum
        // length to enforce.
        result.put(PASSWORD, new GenericBean(MINPWDLENGTH, ServerCmdsProcessor.getMinPasswordLength(sourceServer, targetServer)));
        break;
      }
      default: {
        result.put(CONNECTION, false);
        result.put(MESSAGE, "spwConnectionFaildMsg");
        break;
      }
      }
    } else {
      // new pair; check if source is not already enabled
      if (ReplicationCmdsProcessor.hasReplicationEnabled(sourceServer)) {
        // the source server is already replicating; two possibilities:
        // source and targets are paired -> replication rules
        // source has been paired with another server -> error message
        if (ReplicationCmdsProcessor.hasReplicationNodes(sourceServer, targetServer)) {
          return new GenericBean(CONNECTION, false, MESSAGE, "spwAlreadyReplicatingMsg");
        } else {
          return new GenericBean(CONNECTION, false, MESSAGE, "spwReplicationEnabledMsg");
        }
      }
      // check copy container containers
      if (StorageCmdsProcessor.hasCopyContainer(sourceServer) && !StorageCmdsProcessor.hasCopyContainer(targetServer)) {
        return new GenericBean(MESSAGE, "spwCopyContainerSPMsg", MSGINSERT, sourceServer);
      }
      if (StorageCmdsProcessor.hasCopyContainer(sourceServer) && StorageCmdsProcessor.hasCopyContainer(targetServer)) {
        return new GenericBean(MESSAGE, "spwCopyContainerSPTPMsg");
      }

      ConnectStatus connection = verifyServersConnectivity(sourceServer, targetServer);
      // Missing authority returns at once, skipping duplicate counting, configuration and the
      // ASPERA test.
      if (connection == ConnectStatus.ADMIN_NO_AUTHORITY) {
        result.put(CONNECTION, false);
        result.put(MESSAGE, "spwAdminAuthorityMsg");
        return result;
      }
      // check if there are any duplicate nodes on both servers as this will block the replication to work
      int duplicateNodes = ReplicationCmdsProcessor.countDuplicateReplicationNodes(sourceServer, targetServer);
      // Duplicate nodes are reported but do not stop the flow.
      if (duplicateNodes > 0) {
        result.put(DUPLICATES, new GenericBean(COUNT, duplicateNodes, MESSAGE, "spwDuplicateNodesMsg"));
      }
      result.put(CONFIG, getServerPairConfiguration(sourceServer, targetServer));
      switch (connection) {
      case SUCCESS:
        break;
      default: {
        // if the RC was not OK, the password needs to be prompted
        JSONObject hubDefSource = getServerDefinitionFromHub(sourceServer);
        JSONObject hubDefTarget = getServerDefinitionFromHub(targetServer);
        // With both hub addresses known, a fingerprint on either side asks the user to confirm
        // certificates; with none, the user is asked for a password.
        if ((hubDefSource.get(HLA)) != null && (hubDefTarget.get(HLA)) != null) {
          if (hubDefSource.containsKey(CERTFINGERPRINT) || hubDefTarget.containsKey(CERTFINGERPRINT)) {
            result.put(CERTFINGERPRINT, true);
          } else {
            result.put(PASSWORD, new GenericBean(MINPWDLENGTH, ServerCmdsProcessor.getMinPasswordLength(sourceServer, targetServer)));
          }
        } else {
          result.put(HLA_NOT_SET, true);
        }
        // Each side with a fingerprint gets its definition of the other rebuilt without a
        // password, using the fingerprint instead.
        if (hubDefSource.containsKey(CERTFINGERPRINT)) {
          updateServerDefinitionFromHub(sourceServer, targetServer, null);
        }
        if (hubDefTarget.containsKey(CERTFINGERPRINT)) {
          updateServerDefinitionFromHub(targetServer, sourceServer, null);
        }
      }
      }
      // Only the new-pair path reaches this line, so only it reports ASPERA results.
      result.put(ASPERA, getAsperaResult(sourceServer, targetServer));
    }
    return result;
  }

  /**
   * evaluate the ASPERA protocol of the servers
   *
   * @param sourceServer
   * @param targetServer
   * @return
   */
  public static JSONObject getAsperaResult(String sourceServer, String targetServer) {
    JSONObject obj = new JSONObject();
    // test ASPERA protocol
    TSMCommandResults sourceResult = testAspera(sourceServer);
    TSMCommandResults targetResult = testAspera(targetServer);
    logger.logInfo("ASPERA source server (%s) rc: %s", sourceServer, sourceResult.getErrorCode());
    logger.logInfo("ASPERA target server (%s) rc: %s", targetServer, targetResult.getErrorCode());
    obj.put("source", sourceResult.getErrorCode());
    obj.put("target", targetResult.getErrorCode());
    return obj;
  }

  /**
   * returns the initial server pair configuration
   *
   * @param sourceServer
   * @param targetServer
   * @return
   */
  public static JSONObject getServerPairConfiguration(String sourceServer, String targetServer) {

    JSONObject obj = new JSONObject();
    // get all pool-link usefull attributes
    String cmd = TsmSelectFactory.getSelectCommand("getServerPairConfiguration", sourceServer, targetServer);
    // This select has no server argument and runs against the default connection, while the pool
    // lists run on each named server.
    obj.put("pools", JSONUtils.getFirstItemsArray(getJSONData(cmd)));
    // get the source server pools
    cmd = TsmSelectFactory.getSelectCommand("pool_list", "a.stg_type", sourceServer);
    obj.put("sourcePools", JSONUtils.getFirstItemsArray(getJSONData(sourceServer, cmd)));
    // get the target server pools
    cmd = TsmSelectFactory.getSelectCommand("pool_list", "a.stg_type", targetServer);
    obj.put("targetPools", JSONUtils.getFirstItemsArray(getJSONData(targetServer, cmd)));
    // get the initial workload
    cmd = TsmSelectFactory.getSelectCommand("getInitialWorkload");
    JSONObject result = JSONUtils.getFirstObjectFromItemsArray(getJSONData(sourceServer, cmd));
    // WORKLOAD must be present and numeric, or toString or parseDouble throws.
    obj.put("workload", Double.parseDouble(result.get("WORKLOAD").toString()));
    // get the protection schedules
    obj.put("protectionSchedules", ReplicationUtilities.getProtectSchedules(sourceServer));
    // get the REPLICATE admin schedule
    obj.put("schedule", ScheduleCmdsProcessor.getAdminSchedule(sourceServer, "REPLICATE"));
    return obj;
  }

  /**
   * check the TEST ASPERA protocol capability
   *
   * @param source
   * @return
   */
  private static TSMCommandResults testAspera(String source) {
    // A null platform is handled like a non-Linux one and returns ASPERA_UNSUPPORTED_OS without
    // running any command.
    String platform = ConfigurationManager.getServerPlatform(source);
    if (platform != null && PlatformType.fromString(platform) == PlatformType.LINUX) {
      // ASPERA is only tested on Linux servers
      return _executeCommands(source, TEST_ASPERA_CMD);
    } else {
      return new TSMCommandResults(ASPERA_UNSUPPORTED_OS);
    }
  }
}
