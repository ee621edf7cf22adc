/*
 * Keeps the shared pools of logged-in administrator connections to one configured main server,
 * along with a single configuration-hub connection, the management connections and a push
 * connection that receives server events. Every login goes through createPullConnection, which
 * picks the address from the saved server properties or from the hub connection, logs in through
 * DsmAdminAPI, asks for the server certificate once when an SSL login returns 222, and checks the
 * server release. Callers take connections with acquire and hand them back with release; each
 * administrator's pool is keyed by an identity built from the admin ID and the main server
 * address. All state is static and shared by every thread. startup must run before anything
 * touches the pool maps, and a scheduled daemon task closes idle, timed-out connections and an
 * aged hub connection.
 */
package com.ibm.tsm.gui.connections;

import com.ibm.evo.app.IService;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.evo.util.DaemonThreadFactory;
import com.ibm.evo.util.IUserAuthInfo;
import com.ibm.evo.util.UserSession;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.TSMCommandResults;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.gui.authentication.AuthenticationStatus;
import com.ibm.tsm.gui.authentication.ITsmUserAuthInfo;
import com.ibm.tsm.gui.authentication.TsmUserAuthInfo;
import com.ibm.tsm.gui.connections.manage.ConfigOpsCenterInfo;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;
import com.ibm.tsm.gui.connections.manage.ConnectionPool;
import com.ibm.tsm.gui.connections.manage.IdentifyThread;
import com.ibm.tsm.gui.connections.manage.TsmServerProperties;
import com.ibm.tsm.gui.connections.receiver.EventsThread;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.utils.TsmDirectories;
import com.ibm.websphere.ssl.JSSEHelper;
import com.ibm.websphere.ssl.SSLException;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;
import com.tivoli.dsm.adminapi.api.DsmServerInfoBean;

import java.security.cert.X509Certificate;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Properties;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * connection manager: maintains and manages referenced and main server authenticated connections
 *
 */
public class ConnectionManager implements IService {

  /**
   * Logs connection events; cmdsLogger on the next line logs the select commands this class runs
   * and their results.
   */
  private static OCLogger log = OCLogger.getLogger(OCLogGroups.OC_CONNECT);
  private static OCLogger cmdsLogger = OCLogger.getLogger(OCLogGroups.OC_COMMAND); 
  /**
   * Used as the source name in log and FFDC calls and as the name passed to the scheduler's thread
   * factory.
   */
  private static final String className = "ConnectionManager";
  
  // alias accepted by acquire() for the main server
  private static final String MAIN_SERVER_UUID = "##MASTER##"; 
  
  /**
   * Session attribute keys, and the value stored under CONFIG_PATH_ATTR; authenticateHubConfig
   * writes the same keys as string literals, so renaming these constants would split the two
   * paths.
   */
  public static final String TOTP_URI_ATTR = "totpUri";
  public static final String CONFIG_PATH_ATTR = "configPath";
  public static final String CONFIGURATION = "configuration";
  public static final String LOGIN = "login";
  
  // current OpsCenter release; the supported server range is derived from it
  private static final TsmServerVRMF OC_VERSION = new TsmServerVRMF("8.1.16.000", ".");
  /**
   * Both bounds are derived from OC_VERSION by TsmServerVRMF; MINIMUM_SERVER_VERSION is the floor
   * handed to validateServerInfo for main, hub and push connections, while spoke connections use
   * the lower MINIMUM_SPOKE_SERVER_VERSION.
   */
  protected static final TsmServerVRMF MAXIMUM_SERVER_VERSION = OC_VERSION.getVRMmaxF();
  protected static final TsmServerVRMF MINIMUM_SERVER_VERSION = OC_VERSION.getVRMminF();
  protected static final TsmServerVRMF MINIMUM_SPOKE_SERVER_VERSION = new TsmServerVRMF(6, 3, 4, 0); // minimum 6.3.4.0 for hub-spoke communication
  
  // configuration information for the currently identified Main server
  private static TsmServerProperties svrProps = null;
  /**
   * Name, version string and platform of the main server, filled by the setMainServerInfo
   * overloads; mainServerName is also the default target for acquire, and it stays null until some
   * login or the push connection succeeds.
   */
  private static String mainServerName;
  private static String mainServerVRMF;
  private static String mainServerPlatform;
  /**
   * HTTPS REST port read from the server options; 0 means not yet known, which makes
   * createPullConnection and getMainServerInfo query the server again.
   */
  private static int mainServerRestPort = 0;
  
  // push connection used to receive messages
  private static PushConnection monitorConn = null;
  
  // Key: ConnIdentity, Value: ConnectionPool
  private static Map<String, ConnectionPool> mainSvrPools;
  
  // Key: UUID, Value: Connection
  private static Map<String, MgmtConnection> mgmtConnsPool;
  
  // period of time to validate entire connection pool and mgmt connections (+1 for scheduling)
  // NOTE: Modify logic in setCleanup and setMainServerInfo if multiple refresh durations are to be supported
  private static long UPDATE_DURATION = 360000; // default = 6 minutes
  
  // target for getting the max number of idle connections in pool
  private static final int MAX_IDLE_CONNECTIONS = 10;
  
  // for obtaining key information
  private static String SELECT_RESTPORT_COMMAND = "select OPTION_VALUE from OPTIONS where OPTION_NAME='RestHttpsPort'";
  /**
   * Each select returns one row, read by column name: OPTION_VALUE holds the HTTPS REST port and
   * STATUS_INTERVAL holds the refresh minutes that set UPDATE_DURATION.
   */
  private static String SELECT_REFRESH_INTERVAL_COMMAND = "select STATUS_INTERVAL from TSM_MON_SETTINGS";

  // configuration hub connection
  private static MgmtConnection configHubConn = null;
  /**
   * The hub methods take this lock when they read or replace configHubConn.
   */
  private static final Object configHubLock = new Object();
  /**
   * Age limit for the hub connection, which the cleanup task applies in place of UPDATE_DURATION.
   */
  private static int maxConfigAge = (5 * 60 * 1000);	// 5 minute cache of main content - config context
  
  // schedules cleanup of idle connections, process must create a daemon thread
  private static final ScheduledExecutorService scheduler = Executors.newSingleThreadScheduledExecutor(new DaemonThreadFactory(className));
  /**
   * Handle of the scheduled cleanup task, kept so shutdown can cancel it.
   */
  private static ScheduledFuture<?> scheduleHandle = null;
  
  /**
   * Property key looked up in the default SSL configuration to obtain the truststore password.
   */
  private static final String TRUSTSTORE_PASSWORD = "com.ibm.ssl.trustStorePassword";
  
  /**
   * Name of the SSL configuration whose properties getTrustStorePassword reads.
   */
  public static final String DEFAULT_SSLCONFIG = "defaultSSLConfig";
  
  /**
   * File names passed to TsmDirectories.updatePermissions at startup.
   */
  private static final String[] UPDATE_CONFIG_FILES =  {"bootstrap.properties", "gui-truststore.jks", "serverConnection.properties", "oc.security", "jvm.options", "server.xml"};
  
  /**
   * This method is called by the framework during startup -- to start the process.
   */
  @Override
  public void startup() {
    // Runs in this order: fix permissions on the config files, load the saved main server
    // properties, create the pool maps, then start the cleanup schedule. The maps must exist
    // before setCleanup, because the scheduled task and every acquire or release synchronize on
    // them.
    TsmDirectories.updatePermissions(UPDATE_CONFIG_FILES);	 	
    populateDefMainInfo();
    // A synchronized map makes a single get or put atomic, but iteration and check-then-put
    // sequences still need an explicit block on the map, as getConnectionPool callers and the
    // cleanup task provide.
    mainSvrPools = Collections.synchronizedMap(new HashMap<String, ConnectionPool>(MAX_IDLE_CONNECTIONS));
    mgmtConnsPool = Collections.synchronizedMap(new HashMap<String, MgmtConnection>());
    // Clears any hub connection reference left from an earlier startup, so authenticateHubConfig
    // accepts a new one.
    configHubConn = null;
    setCleanup();
  }
  
  /**
   * Cancels the cleanup task before any connection is closed; cancel(true) interrupts a run
   * already in progress, and shutting the scheduler down prevents further runs.
   */
  @Override
  public void shutdown() {
    // stop the scheduled cleanup
    if (scheduleHandle != null) {
        scheduleHandle.cancel(true);
        scheduleHandle = null;
    }
    if (scheduler != null)
        scheduler.shutdown();
    
    // shutdown the events handler
    if (monitorConn != null)
        monitorConn.close();
    
    // traverse the pools and close out idle connections
    for (Map.Entry<String, ConnectionPool> entry : mainSvrPools.entrySet()) {
      // closeAllConnections runs on each per-administrator pool; the map entries themselves are
      // left in place.
      entry.getValue().closeAllConnections();
    }
    
    for (Map.Entry<String, MgmtConnection> entry : mgmtConnsPool.entrySet()) {
      // Management connections are closed here, including the hub connection when it is registered
      // in mgmtConnsPool; the configHubConn reference itself is not cleared.
      entry.getValue().close();
    }
  }
  
  /**
   * Test the passed credentials and return the current status
   * @param user  administrator ID
   * @param pwd  administrator password
   * @param ua an instance of ITsmUserAuthInfo to set handstamp
   * @return the results of the call
   */
  public static AuthenticationStatus authenticate(String user, @IgnoreLogging String pwd, ITsmUserAuthInfo ua) {
    // Passes no new password, so createPullConnection uses a plain or handstamp login instead of
    // the password-update login.
    return authenticate(user, pwd, null, ua);
  }

  /**
   * Test the passed credentials and return result
   * @param user  administrator ID
   * @param pwd  administrator password
   * @param newPwd  new administrator password, if needed
   * @param ua an instance of ITsmUserAuthInfo to set handstamp
   * @return the results of the call
   */
  public static AuthenticationStatus authenticate(String user, @IgnoreLogging String pwd, @IgnoreLogging String newPwd, ITsmUserAuthInfo ua) {

    // Always targets the recorded main server name and turns the release check off, so this
    // overload never yields WRONG_VMRF.
    return authenticate(mainServerName,user, pwd, newPwd, false, ua);
  }
  
  
  /**
   * Test the passed credentials and return the result
   * - allows forcing VRMF check without first authenticating to the main server.
   * @param serverName  target server name
   * @param user  administrator ID
   * @param pwd  administrator password
   * @param newPwd  new administrator password, if needed
   * @param CheckVMRF  boolean to check if server release is supported version
   * @param ua an instance of ITsmUserAuthInfo --returned from login
   * @return the results of the call
   */
  private static AuthenticationStatus authenticate(String serverName, String user, @IgnoreLogging String pwd,@IgnoreLogging String newPwd, boolean CheckVMRF, ITsmUserAuthInfo ua) {
    // Remains UNAUTHENTICATED only when createPullConnection returns null, which happens when
    // neither saved server properties nor a hub connection exist; otherwise the status comes from
    // the connection's return code.
    AuthenticationStatus status = AuthenticationStatus.UNAUTHENTICATED;
    
    // new connections not allowed with mon id
    if (getMonAdmin().equalsIgnoreCase(user)) {
      // The monitor ID configured for push notifications is refused before any network login is
      // attempted.
      return AuthenticationStatus.MON_ID_NOT_ALLOWED;
    }

    // create a new connection for this ID
    PullConnection conn = createPullConnection(serverName, user, pwd, newPwd, MINIMUM_SERVER_VERSION);
    
    // Add TSM Server to connection pool if connection was successfull 
    synchronized (mainSvrPools) {
      if (conn!=null){
        status = AuthenticationStatus.fromDsmRC(conn.getReturnCode());
        
        if (status == AuthenticationStatus.AUTHENTICATED) {
          // no session means the server release is not supported
          if (CheckVMRF && conn.session == null) {
              // createPullConnection attaches the session only after validateServerInfo accepts
              // the server, so a null session here means the release check failed.
              status = AuthenticationStatus.WRONG_VMRF;
          }
          
          // If a handstamp is returned, update the IUserAuthInfo object with the handstamp
          if (conn.getHandstamp() != null && !conn.getHandstamp().isEmpty()) {
        	// The handstamp goes first to the session's auth info, then to the ua argument, and
        	// only when both are missing into a plain session attribute named handstamp; later
        	// logins read it back through getUserAuthInfo to choose loginHandstamp.
        	IUserAuthInfo authInfo = ConnectionManager.getUserAuthInfo();
        	// in the case of getUserAuthInfo returning null (i.e. monitor conn), just use above inited object
          	// so handstamp is set on something
        	if (authInfo == null && ua != null) {
        		authInfo = ua;
        	}
          	if (authInfo != null) {
          		authInfo.setHandstamp(conn.getHandstamp());
          	} else {
          		// no user object available, so keep the handstamp as a session attribute
          		UserSession userSession = UserSession.getInstance();
          		userSession.attr("handstamp", conn.getHandstamp());
          	}
          }

          // ConfigurationManager receives the password that is valid after this login: the new one
          // when a change was requested, otherwise the one supplied.
          ConfigurationManager.performAction(user, newPwd == null ? pwd : newPwd);
          
          // Pools are keyed by admin ID plus the main server address and port, so a successful
          // login seeds the pool that later acquire calls for the same ID draw from.
          ConnectionPool pool = getConnectionPool(getConnIdentity(user));
          // Registers the connection as open and then releases it, which leaves it idle for the
          // next acquire, so that call does not need a second login.
          pool.addNewConnection(conn);
          
          // release back to pool
          release(conn);
          
          // warn if the LDAP password is about to expire
          if (conn.getDaysTillPassExp() > 0) {
            // The warning replaces AUTHENTICATED only in the returned status; by this point the
            // connection has already been pooled.
            status = AuthenticationStatus.LDAP_EXPIRE_WARNING;
          }
        } else if(status == AuthenticationStatus.TOTP_TRANSITIONAL_WARNING || status == AuthenticationStatus.TOTP_STRICT_WARNING) {
          // doing this here as we are in place with a conn
          UserSession userSession = UserSession.getInstance();
          // Records LOGIN under the config path attribute, which distinguishes this path from
          // authenticateHubConfig, where configuration is recorded instead.
          userSession.attr(ConnectionManager.CONFIG_PATH_ATTR, ConnectionManager.LOGIN);
          if (status == AuthenticationStatus.TOTP_TRANSITIONAL_WARNING) {
            // Only the transitional warning stores the enrollment URI and closes the connection;
            // for the strict warning only the config path attribute is set.
            userSession.attr(ConnectionManager.TOTP_URI_ATTR, conn.getTotpUri());
            
            //conn must now get closed
            conn.close();
          }
        }
      } else {
        log.logFFDC(className, "authenticate", "Connection is null");
      }
    }
    return status;
  }
  
  /**
   * Test the passed credentials and return result
   * @param tcpAddress  target Configuration Server hostname or IP address
   * @param tcpPort  target Configuration Server port
   * @param adminID  administrator ID
   * @param password  administrator password
   * @param useSSL  true to use SSL connection
   * @param useTLS12Only  true to use TLS1.2 connections only
   * @param ua an instance of ITsmUserAuthInfo --returned from login
   * @return the results of the call
   */
  public static AuthenticationStatus authenticateHubConfig(String tcpAddress, int tcpPort,String adminID, @IgnoreLogging String password, boolean useSSL, boolean useTLS12Only, ITsmUserAuthInfo ua) {
    // Holds configHubLock across the whole check and login, so two administrators cannot both
    // create the single hub connection; while one exists, any other caller gets
    // OC_CONFIG_INPROGRESS.
    AuthenticationStatus status = AuthenticationStatus.UNAUTHENTICATED;
    
    // lock out other attempts to connect
    synchronized (configHubLock) {
      // only allow one at a time as there must be one config conn for entire OC
      if(configHubConn == null) {
        // protect against missing trust stores when using SSL
        if (useSSL && !TsmServerProperties.truststoreExists()) {
          // Checked before any network attempt; the later steps run only while the status is still
          // UNAUTHENTICATED.
          status = AuthenticationStatus.NO_TRUSTSTORE;
        }
      
        // only continue if no error
        if (status == AuthenticationStatus.UNAUTHENTICATED) {
          // createHubMgmtConnection also registers a successful connection in mgmtConnsPool under
          // its UUID, which is how the cleanup task and closeMgmtConnection find it.
          MgmtConnection conn = createHubMgmtConnection(tcpAddress, tcpPort, adminID, password, useSSL, useTLS12Only);
      
          if (conn!=null){
            PullConnection tmp = conn.getConnection();
            int rc = conn.getReturnCode();
            
            // admin must have system authority for hub config
            if (rc == 0 && !tmp.hasSystemAuthority()) {
              // A successful login without system authority is downgraded: rc 9 replaces 0 and is
              // mapped by fromDsmRC like any server return code, so the caller gets that status
              // rather than AUTHENTICATED.
              rc = 9;
            }
            status = AuthenticationStatus.fromDsmRC(rc);
            
            if (status == AuthenticationStatus.AUTHENTICATED) {
            	// If a handstamp is returned, update the IUserAuthInfo object with the handstamp
            	if (tmp.getHandstamp() != null && !tmp.getHandstamp().isEmpty()) {
                	IUserAuthInfo authInfo = ConnectionManager.getUserAuthInfo();
                	// in the case of getUserAuthInfo returning null (i.e. monitor conn), just use above inited object
                  	// so handstamp is set on something
                	if (authInfo == null && ua != null) {
                		authInfo = ua;
                	}
                	// The ID and password are written onto the same object that receives the
                	// handstamp, so code that reads that object afterwards gets the hub
                	// administrator's credentials.
                	authInfo.setUsername(adminID);
                	authInfo.setPassword(password);
                	authInfo.setHandstamp(tmp.getHandstamp());
                }
              configHubConn = conn;
              // Marking the connection in use keeps it out of the idle sweep of mgmtConnsPool in
              // the cleanup task; the hub connection is aged separately by maxConfigAge.
              // setMainServerInfo then records the hub's identity and runs both select queries on
              // it.
              conn.setInuse();
               
              // special case to identify/obtain REST port for the config hub
              setMainServerInfo(tmp);
              
              // also set config info for later use by hubconfig controller
              UserSession userSession = UserSession.getInstance();
              // createConfigHubConnection takes a ConfigOpsCenterInfo and logs in again with its
              // address, port, ID, password and TLS flags.
              userSession.attr("ConfigOpsCenterInfo", new ConfigOpsCenterInfo(conn, password));
            } else if (status == AuthenticationStatus.TOTP_TRANSITIONAL_WARNING) {
              // doing this here as we are in place with a conn
              UserSession userSession = UserSession.getInstance();
              // These literal keys and values equal TOTP_URI_ATTR, CONFIG_PATH_ATTR and
              // CONFIGURATION.
              userSession.attr("totpUri", conn.getConnection().getTotpUri());
              userSession.attr("configPath","configuration");
              
              //conn must now get closed
              conn.close();
            } else  if (status == AuthenticationStatus.TOTP_STRICT_WARNING) {
              UserSession userSession = UserSession.getInstance();
              userSession.attr("configPath","configuration");
            }
          } else {
            log.logFFDC(className, "authenticateHubConfig", "Connection is null");
          }
        }
      } else {
        status = AuthenticationStatus.OC_CONFIG_INPROGRESS;
      }
    }
    return status;
  }
  
  /**
   * Returns the number of days until the current user's password expires
   */
  public static int getDaysTillPassExp() {
    // Borrows a pooled connection for the current user, reads the value and releases the
    // connection; the result stays 0 when acquire returns null.
    int days = 0;
    PullConnection conn =  acquire(mainServerName);
    if (conn!=null){
      days = conn.getDaysTillPassExp();
      
      // release back to pool
      release(conn);
    }
    return days;
    
  }

  /**
   * get the totp uri
   */

  public static String getTotpUri() {
	// Follows the same acquire, read and release pattern as getDaysTillPassExp; returns an empty
	// string when no connection is available.
	String totpUri = "";
    PullConnection conn =  acquire(mainServerName);
    if (conn!=null){
      totpUri = conn.getTotpUri();
      
      // release back to pool
      release(conn);
    }
    return totpUri;
    
  }
  
  /**
   * Returns true if Main server properties exists and is available for others to use
   */
  public synchronized static boolean isServerConfigured() {
    // Synchronized on the class, like the other methods that read or replace svrProps; non-null
    // means the properties loaded at startup or were written by configureServer.
    return (svrProps == null ? false : true );
  }
  
  /**
   * Returns the monitor ID that was configured, otherwise empty string if none
   */
  public synchronized static String getMonAdmin() {
      return (svrProps == null ? "" :  svrProps.getPushAdminID()) ;
    }
  
  /**
   * Creates a config hub connection and saves it for later use
   */
  public static PullConnection createConfigHubConnection(ConfigOpsCenterInfo info) {
    // Returns null when a hub connection already exists, since only that branch leaves conn unset;
    // after a failed login the PullConnection is still returned so the caller can read its return
    // code and message.
    PullConnection conn = null;
    // if not already done, create the connection
    synchronized (configHubLock) {
      if (configHubConn == null) {
        MgmtConnection mgmt = createHubMgmtConnection(info.getServerHLA(),  info.getServerLLA(), info.getAdminID(), info.getAdminPassword(), info.usesSSL(), info.usesTLS12Only());

        if (mgmt!=null){
          conn = mgmt.getConnection();
          int rc = mgmt.getReturnCode();
          
          // system authority required to import servers
          if (rc == 0 && !conn.hasSystemAuthority()) {
            // Applies the same system-authority rule as authenticateHubConfig, but writes the
            // substituted rc 9 onto the connection, because here the caller receives the
            // connection rather than a status.
            rc = 9;
            conn.setReturnCode( rc );
          }
          
          // success; if not, message is pending
          if (rc == 0) {
            // Only a return code of 0 makes this the shared hub connection; otherwise
            // configHubConn stays null and another attempt is allowed.
            configHubConn = mgmt;
            mgmt.setInuse();
          }
        } else {
          log.logFFDC(className, "createConfigHubConnection", "Connection is null");
        }
      }
    }
    
    return conn;
  }
  
  /**
   *  Returns back the config hub connection for quick checks
   * @return null on no connection
   */
  public static PullConnection acquireConfigHubConnection() {
    // Returns the current hub PullConnection, or null, without creating or marking anything.
    PullConnection conn =  null;
    synchronized (configHubLock) {
      if (configHubConn != null) {
        conn = configHubConn.getConnection();
      }
    }
    return conn;
  }
  
  /**
   * Behaves exactly like acquireConfigHubConnection.
   */
  public static PullConnection getConfigHubConnection() {
    PullConnection conn =  null;
    synchronized (configHubLock) {
      if (configHubConn != null) {
        conn = configHubConn.getConnection();
      }
    }
    return conn;
  }
  
  /**
   * While configHubLock is held, closeMgmtConnection takes the mgmtConnsPool lock, closing and
   * unregistering the connection before the shared reference is cleared.
   */
  public static void closeConfigHubConnection() {
    synchronized (configHubLock) {
      if (configHubConn != null) {
        closeMgmtConnection(configHubConn.getUuid());
        configHubConn = null;
      }
    }
  }
  
  /**
   * Configure a Server using the specified credentials
   * @param conn  administrator connection
   * @param adminID  administrator ID
   * @param password  administrator password
   */
  public synchronized static boolean configureServer(PullConnection conn, String adminID, @IgnoreLogging String password) {
    // Records the server identity from the already authenticated connection, then replaces
    // svrProps with properties built from that connection's address, port and TLS settings plus
    // the given monitor credentials; the result is whether saving them succeeded.
    boolean worked = true;
    setMainServerInfo(conn);
    svrProps = new TsmServerProperties();
    svrProps.configureServer(conn.getTcpAddress(), conn.getTcpPort(), conn.isSSLPort(), conn.isTLS12Only(), 
                             adminID, password);
    worked = svrProps.saveProperties();
    
    return worked; 
  }
  
  /**
   * Update the monitor administrator credentials
   * @param adminID  administrator ID
   * @param newPswd  administrator password
   */
  public synchronized static boolean updateMonAdmin(String adminID, @IgnoreLogging String newPswd) {
    // With no configured server nothing is saved, and true is returned.
    boolean worked = true;
    if (svrProps!=null){
      svrProps.setPushAdmin(adminID);
      svrProps.setPushAdminPWD(newPswd);
      worked = svrProps.saveProperties(); 
    }
    return worked; 
  }
  
  /**
   * Returns the identified server name for the main server
   */
  public static String getMainServerName() {
    return mainServerName;
  }
  
  /**
   * Returns the Trust Store name for the main server
   */
  public static String getTrustStoreName() {
	  // Null when no main server is configured; otherwise the name comes from the static
	  // TsmServerProperties lookup, not from the svrProps instance.
	  String trustStoreName = null;
	  if (svrProps != null) {
		  trustStoreName = TsmServerProperties.getTrustStoreName();
	  }
	  return trustStoreName;
  }
  
  public static String getMainServerNameAndVRMF() {

    return mainServerName+"||"+mainServerVRMF;    
  }
  
  /**
   * Returns the main server connection info for display
   */
  public static TsmServerInfo getConnectionsInfo() {
    // Null until a main server is configured; the connected flag comes from ConfigurationManager.
    TsmServerInfo info = null;
    
    // only return if the main server is configured
    if (svrProps != null) {
      info = new TsmServerInfo(mainServerName, mainServerVRMF, mainServerPlatform, svrProps);
      info.setConnected(ConfigurationManager.isConnected());
    }
    return info;
  }
  
  /**
   * Returns the main server connection info for display, including password
   */
  public static TsmServerInfo getMainServerInfo() {

    TsmServerInfo info = null;      
    if (svrProps != null) {
      info = new TsmServerInfo(mainServerName, mainServerVRMF, mainServerPlatform, svrProps);
      // Adds the monitor administrator password taken from svrProps, which getConnectionsInfo
      // leaves out.
      info.setAdminPassword(svrProps.getPushAdminPWD());
      
      // confirm we at least have a valid HTTP REST Port
      if (mainServerRestPort == 0 && ConfigurationManager.isConnected()){
        // A port of 0 while connected means the earlier query failed or never ran. A fresh
        // monitor-ID connection is therefore opened, setMainServerInfo repeats both select
        // commands on it, and the connection is then passed to release.
        log.logInfo(className, "getMainServerInfo()", "HTTPS REST Port is unitialized at 0");
        
        // try again with acquired monitor connection
        PullConnection tempConnection = acquireMonitorIDConnection();
        setMainServerInfo(tempConnection);
        release(tempConnection);
        
      }      
      
      log.debug("HTTPS REST Port is : " + mainServerRestPort);
      info.setServerRestPort(mainServerRestPort);
    }
    return info;
  }
  
  /**
   * Set the TSM server information based on provided connection object
   * @param conn instance of authenticated connection
   */
  private synchronized static void setMainServerInfo(BaseConnection conn) {
    // The name, version and platform are set before the queries run, so they are updated even when
    // the queries fail.
    mainServerName = conn.getServerName();
    mainServerVRMF = conn.getVrmf();
    mainServerPlatform = conn.getPlatform();
    
    // Only a PullConnection can run commands; a PushConnection passed in from createPushConnection
    // updates just the three identity fields.
    if (conn instanceof PullConnection) {
        try {
            
            // get the stored port option value 
            cmdsLogger.debugCmd(className, conn.getServerName(), "ExecCmdS:", SELECT_RESTPORT_COMMAND, false);
            // throwIfNotOK turns a failed command into an exception that the catch below handles.
            // Both queries run before either result is parsed, so a failure in the second one
            // leaves the REST port and the refresh interval unchanged.
            TSMCommandResults results = ((PullConnection) conn).executeCmd(SELECT_RESTPORT_COMMAND).throwIfNotOK();            
            cmdsLogger.debugCmdResults(className, conn.getServerName(), results, false);
            JSONObject resultObject = JSONUtils.getFirstObjectFromItemsArray(results);
  
            
            // get the stored refresh option value 
            cmdsLogger.debugCmd(className, conn.getServerName(), "ExecCmdS:", SELECT_REFRESH_INTERVAL_COMMAND, false);
            results = ((PullConnection) conn).executeCmd(SELECT_REFRESH_INTERVAL_COMMAND).throwIfNotOK();
            cmdsLogger.debugCmdResults(className, conn.getServerName(), results, false);
            JSONObject resultObject2 = JSONUtils.getFirstObjectFromItemsArray(results);
            
          
            // get values and convert to int
            String portNumber = (String)resultObject.get("OPTION_VALUE");
            if (portNumber!=null)
            {
              // Parses the option text with the default-locale integer format; when the value is
              // missing, the previous port is kept.
              mainServerRestPort = NumberFormat.getIntegerInstance().parse (portNumber).intValue();
            }
            
            // STATUS_INTERVAL is taken as minutes plus one, so an interval of 5 gives (5 + 1) * 60
            // * 1000 = 360000 ms, the same as the default. The new value changes the cleanup
            // cutoff on later runs, but not the delay of the already scheduled task, which
            // scheduleWithFixedDelay fixed when it was scheduled.
            String refreshInterval = resultObject2.get("STATUS_INTERVAL").toString();
            if (refreshInterval !=null)
            {
              // convert to milliseconds for schedular
              UPDATE_DURATION = (NumberFormat.getIntegerInstance().parse (refreshInterval).intValue()+1) * 60 * 1000;
            }
  
            log.logInfo("Setting mainServerInfo with conn: " + mainServerName + ", " + mainServerVRMF + ", " + mainServerPlatform + ", " + mainServerRestPort);
            
        }        
        catch (Exception e) 
        {
          // Any failure, such as a failed command or a parse error, is logged and otherwise
          // ignored, leaving mainServerRestPort at its previous value, possibly 0.
          log.logException(e);
        }
  
    }

  }
  
  /**
   * Set the TSM server information based on provided server info
   * @param info server information returned at logon
   */
  public synchronized static void setMainServerInfo(DsmServerInfoBean info) {
    mainServerName = info.getServerName();
    // Builds the dotted version string from the four numeric parts: version 8, release 1, level
    // 16, sublevel 0 gives 8.1.16.0. The REST port and refresh interval are not touched here.
    String tempVMRF = Integer.toString(info.getVersion()) + "." + Integer.toString(info.getRelease()) + "." + Integer.toString(info.getLevel()) +
                            "." + Integer.toString(info.getSublevel());
    mainServerVRMF = tempVMRF;
    mainServerPlatform = info.getPlatform();
    log.logInfo("Setting mainServerInfo with: " + info.toString());
  }
  
  /**
   * Get a PullConnection to targetServer
   */
  public static PullConnection acquire(String targetServer) {

    // Credentials come from getUserAuthInfo, which falls back to the monitor ID or the events
    // thread outside a user session.
    IUserAuthInfo authInfo = getUserAuthInfo();
    String adminID = authInfo.getUsername();	
    String pwd = authInfo.getPassword();
    
    PullConnection conn = null; 

    // look for main server pool; default connection first 
    if (targetServer == null || targetServer.equalsIgnoreCase(MAIN_SERVER_UUID)) {
  	  // The target name only labels the connection; the pool key and the address actually used
  	  // come from getConnIdentity and createPullConnection, which rely on the saved main server or
  	  // the hub address.
  	  targetServer = mainServerName;
    }
    
    // Acquire 
    synchronized (mainSvrPools) {
      // Get TSM Server ConnectionPool object for connIdentity
      ConnectionPool pool = getConnectionPool(getConnIdentity(adminID));

      //Get the oldest idle connection. 
      conn = pool.getIdleConnection();

      // Check if available connection is null
      if (conn == null) {
        // Create a connection if there is no connection available (in the connection pool)
        conn= createPullConnection(targetServer, adminID, pwd, null, MINIMUM_SERVER_VERSION); 

        // Add TSM Server to connection pool with the connection if create was successful
        if( (conn!=null) && conn.isOk() ){
          // A failed connection is returned without being pooled, so the caller can inspect its
          // return code; release ignores it because isOk is false.
          pool.addNewConnection(conn);
        }

      }else{
        // Set the target server if a connection needs to get reused
        conn.setTargetServerName(targetServer);
      }

    }
    return conn;
  }

  public static PullConnection acquireMonitorIDConnection() {
    // Makes a new, unpooled login with the monitor credentials on every call; returns null when no
    // server is configured.
    if (svrProps != null)
      return createPullConnection(mainServerName, svrProps.getPushAdminID(), svrProps.getPushAdminPWD(), null, MINIMUM_SERVER_VERSION);
    return null;
  }
  
  /**
   * Release a PullConnection
   */
  public static void release(PullConnection conn) {
    // Connections that are not ok are ignored. An ok one is looked up by the identity stored on
    // the connection, which has to match the key acquire used; if no pool exists under it,
    // getConnectionPool creates an empty one.
    synchronized (mainSvrPools) {
      // Remove connection from open connections and place back into the idle pool
      if ((conn!=null) && conn.isOk()){
        
        // Get TSM Server ConnectionPool object for connIdentity
        ConnectionPool pool = getConnectionPool(conn.getConnIdentity());

        pool.removeOpenConnection(conn);

      }
    }
  }
  
  
  /**
   * Return the current Push connection
   */
  public synchronized static PushConnection startNotifications(INotificationListener listener) {
    // A dead push connection is closed and replaced, while a live one is returned as is; the
    // listener is added only when a new connection is created here.
    if (monitorConn == null || !monitorConn.isAlive() ) {
      if (monitorConn != null) {
        monitorConn.close();
        monitorConn = null;
      }
      
      try {
    		// createPushConnection returns null when no server is configured, and otherwise a
    		// connection that may have failed to log in; a failed one is still kept and still
    		// receives the listener.
    		monitorConn = createPushConnection();
    	} catch (Exception e) {
    		log.logInfo("Encountered unexpected exception while attempting to start push connection for notifications.");
    		log.logException(e);
    	}
      
      if (monitorConn != null) {
    	monitorConn.addListener(listener);
      }
    }
    
    return monitorConn;
  }
  
  /**
   * create a new connection and set as spoke
   */
  public static PullConnection createSpokeMgmtConnection(String tcpAddress, int tcpPort, String adminID, @IgnoreLogging String password) {
    
    //no newPassword for spoke
    String newPassword = null;

    // The spoke is tried first over SSL with TLS 1.2 only, with both certificate requests and the
    // handstamp login turned off.
    boolean useSSL = true;
    boolean useTLS12 = true;
    
    // attempt to connect using SSL
    PullConnection spokeConnection = createPullConnection(tcpAddress, tcpPort, adminID, password, newPassword, useSSL, useTLS12, MINIMUM_SPOKE_SERVER_VERSION, false, false);

    
    // Only failover if the initial logon failed with a return code other than 222
    if( !spokeConnection.isOk()  
        && spokeConnection.getReturnCode() != 222) {
      
      // failover case: attempt with NO-SSL
      int firstRC = spokeConnection.getReturnCode();
      // Falls back to a connection without SSL after any failure other than 222. If the SSL
      // attempt fails with some code X and the plain attempt returns 217, X is put back on the
      // connection; any other plain result is kept. A 222 from the SSL attempt is returned without
      // a fallback.
      spokeConnection = createPullConnection(tcpAddress, tcpPort, adminID, password, newPassword, !useSSL, !useTLS12, MINIMUM_SPOKE_SERVER_VERSION);

      // if the failover returned 217, report the first failure instead
      if (spokeConnection.getReturnCode() == 217) {
        spokeConnection.setReturnCode(firstRC);
      }
    }
    
    if (spokeConnection != null && spokeConnection.isOk()) {
      // Sets the target name to the name the spoke itself reported, rather than the main server
      // name.
      spokeConnection.setTargetServerName(spokeConnection.getServerName());
    }
    
    return spokeConnection;
  }

  /**
   * create a new configuration hub connection    
   */
  public static MgmtConnection createHubMgmtConnection(String tcpAddress, int tcpPort, String adminID, @IgnoreLogging String password, boolean useSSL, boolean useTLS12Only) {
    // no newPassword option here
    String newPassword = null;
    
    // create a new (non-shared) connection for this purpose
    return createHubMgmtConnection(tcpAddress, tcpPort, adminID, password, newPassword, useSSL, useTLS12Only);
    
  }
  
  /**
   * create a new configuration hub connection    
   */
  public static MgmtConnection createHubMgmtConnection(String tcpAddress, int tcpPort, String adminID, @IgnoreLogging String password, @IgnoreLogging String newPassword, boolean useSSL, boolean useTLS12Only) {

    // Holds the mgmtConnsPool lock for the whole login, so creation and registration happen
    // together; the MgmtConnection is returned even after a failed login, but only a successful
    // one is registered.
    MgmtConnection mgmt = null;
    
    synchronized (mgmtConnsPool) {
      // create a new (non-shared) connection for this purpose
      PullConnection conn = createPullConnection(tcpAddress, tcpPort, adminID, password, newPassword, useSSL, useTLS12Only, MINIMUM_SERVER_VERSION);
      
      if (conn!=null){
        mgmt = new MgmtConnection(conn);
        
        // if valid, place into the Mgmt pool and enable usage
        if( conn.isOk() ) {
          
          // save the connection in the mgmtConnsPool 
          mgmtConnsPool.put(mgmt.getUuid(), mgmt);
          conn.setTargetServerName(conn.getServerName());
        }
      }
    }
    return mgmt;
  }
   
  
  /**
   *  Get MgmtConnection for uuid specified
   */
  public static MgmtConnection getMgmtConnection(String uuid) {
    // Returns null for a UUID that was never registered or has already been removed by close or
    // cleanup.
    MgmtConnection result = null;
    
    synchronized (mgmtConnsPool) {
      result = mgmtConnsPool.get(uuid);
    }
    
    return result;
    
  }
  
  /**
   *  Get user authorization object from user session
   */
  public static IUserAuthInfo getUserAuthInfo() {
    IUserAuthInfo ua = null;
    // Inside a user session the session's auth info is returned, even when it is null. Outside a
    // session, a new TsmUserAuthInfo is built from the monitor credentials on every call, so
    // values set on it do not persist; with no configuration at all, the events thread's auth info
    // is used.
    UserSession userSession = UserSession.getInstance();

    // first check if we are running in the scope of a UserSession
    if (userSession != null) {
      ua = userSession.getUserAuthInfo();
    } else {
    	if (svrProps != null) {
    		ua = new TsmUserAuthInfo();
    		ua.setUsername(svrProps.getPushAdminID());
    		ua.setPassword(svrProps.getPushAdminPWD());
    	} else {
       		// likely trying this from an event thread
    		ua = EventsThread.getAuthInfo();
          }
    }
    return ua;
  }

  /**
   * Release a hub config connection and set back to IDLE  
   */
  public static void releaseMgmtConnection(String uuid) {
    
    // Marking the connection idle lets the cleanup task close it once isTimedOut reports it past
    // the cutoff; an unknown UUID is ignored.
    synchronized (mgmtConnsPool) {
      MgmtConnection mgmt = mgmtConnsPool.get(uuid);
      
      if( (mgmt!=null) && (!mgmt.isIdle()) ) {
        // set back to idle so can be reused or logged off
        mgmt.setIdle();
      }
    }
  }
  
  /**
   * Close a hub config connection 
   */
  public static void closeMgmtConnection(String uuid) {
    synchronized (mgmtConnsPool) {
      MgmtConnection mgmt = mgmtConnsPool.get(uuid);
      
      if(mgmt != null) {
        // The connection is closed before it is removed; an unknown UUID does nothing.
        mgmt.close();
        mgmtConnsPool.remove(uuid);
      }
    }
  }
  
  /**
   * Returns true if REST is enabled for the main server
   */
  public synchronized static boolean isRestEnabled() {
    boolean isRestEnabled = false;
    if (svrProps != null) { 
      isRestEnabled = svrProps.isRestEnabled();
    }
    return isRestEnabled;
  } 
  
  /**
   * Sets the REST info for the main server connection and saves file
   */
  public synchronized static boolean  setRestEnabled(Boolean restEnabled) {
    // Nothing is saved, and true is returned, when no server is configured.
    boolean worked = true;
      if (svrProps != null) {
        svrProps.setRestEnabled(restEnabled);
        worked = svrProps.saveProperties();
      }
     return worked; 
  }
  
  /**
   * Reads the truststore password from the properties of the defaultSSLConfig configuration
   * through JSSEHelper. Returns null when those properties are missing or JSSEHelper throws, and
   * every SSL login calls it afresh.
   */
  public static String getTrustStorePassword() {

    String method = "getTrustStorePassword";
    String password = null;
    
    // read the truststore password from the default SSL configuration
    JSSEHelper helper = JSSEHelper.getInstance();
    Properties sslProps = null;
    try {
      sslProps = helper.getProperties(DEFAULT_SSLCONFIG); 
      if(sslProps==null) {
    	  log.logWarn("Encountered null SSL properties (sslProps). Ensure that a valid server certificate is in the OC truststore");
    	  log.logFFDC(className, method, "SSL properties null");
      } else {
    	  password = sslProps.getProperty(TRUSTSTORE_PASSWORD);
      }
    } catch (SSLException e) {
      log.logException(e);
    }

    return password;
  }
  
  
  /**
   * save the specified hub certificate
   */
  public static int saveServerCertificate(JSONObject certificate, String tcpAddress, int port) throws TsmCmdException {
    
    // Starts at 222, so a certificate without a sha256raw entry ends in a TsmCmdException that
    // carries 222.
    int rc = 222;
    
    DsmAdminAPI api = new DsmAdminAPI();
    IUserAuthInfo authInfo = getUserAuthInfo();
    String userId = authInfo.getUsername();
    String pwd = authInfo.getPassword();

    api.setJsonFormat(true);
    api.setTrustStoreCreds(TsmServerProperties.getTrustStoreName(), getTrustStorePassword());
    // The SSL login uses the current user's credentials and allows TLS 1.2 only.
    api.loginSSL(tcpAddress, port, true, userId, pwd);
    
    Object sha256raw = certificate.get("sha256raw");
    if (sha256raw!=null){
      rc = api.saveCertificate(sha256raw.toString(), tcpAddress, port, pwd, getTrustStorePassword()); 
    }     
    
    // A non-zero code from saveCertificate, or the initial 222, becomes an exception, so the
    // method only returns 0.
    if (rc != 0) throw new TsmCmdException(rc);
    
    return rc;
    
  }

  /**
   * retrieve the SSL certificate from the specified hub
   */
  public static X509Certificate getServerCertificate(String tcpAddress, int tcpPort) {
    
    X509Certificate cert = null;
    
    // Uses a separate DsmAdminAPI session only to capture the TLS handshake. The first element of
    // the chain is the server's own certificate, and null is returned when no chain was captured.
    IUserAuthInfo authInfo = getUserAuthInfo();
    String adminID = authInfo.getUsername();
    String pwd = authInfo.getPassword();
    DsmAdminAPI api = new DsmAdminAPI();

    api.setJsonFormat(true);
    api.setTrustStoreCreds(TsmServerProperties.getTrustStoreName(), getTrustStorePassword());

    api.loginSSL(tcpAddress, tcpPort, true, adminID, pwd);      
    X509Certificate[] certs = api.getHandshakeCertChain();
    if (certs != null) {
      cert = certs[0];
    }
    
    return cert;
    
  }
  
  /**
   * retrieve the SSL certificate chain from the specified hub
   */
  public static X509Certificate[] getServerCertificates(String tcpAddress, int tcpPort) {
    
    // Returns null unless the SSL login succeeds and the server release meets
    // CERTIFICATE_FINGERPRINT_VRMF; the version comes from the server info of that same login.
    X509Certificate[] certs = null;
    
    IUserAuthInfo authInfo = getUserAuthInfo();
    String adminID = authInfo.getUsername();
    String pwd = authInfo.getPassword();
    DsmAdminAPI api = new DsmAdminAPI();

    api.setJsonFormat(true);
    api.setTrustStoreCreds(TsmServerProperties.getTrustStoreName(), getTrustStorePassword());

    int loginRc = api.loginSSL(tcpAddress, tcpPort, true, adminID, pwd);
    if (loginRc == 0)
    {
        // only take the certificate chain from servers at or after the certificate fingerprint level
        DsmServerInfoBean spokeInfo = api.getServerInfo();
        TsmServerVRMF spokeVRMF = new TsmServerVRMF(spokeInfo.getVersion(), spokeInfo.getRelease(), spokeInfo.getLevel(), spokeInfo.getSublevel());
        boolean spokeAtLeastMinVersion = spokeVRMF.isLaterVRMF(TsmServerVRMF.CERTIFICATE_FINGERPRINT_VRMF, true);

        if (spokeAtLeastMinVersion) 
        {
            certs = api.getHandshakeCertChain();
        } 
    }
    
    return certs;
    
  }
  
  /**
   * Returns whether the certificate of the configured main server was already requested, and records the request;
   * for any other server returns true so no certificate is requested
   */
  private static synchronized boolean requestedServerCertificate(String serverHLA, int serverLLA) {
  	// With the main server at HOST:1500 and the flag false, the first call for HOST:1500 returns
  	// false and sets and saves the flag, so that one login may request the certificate; every
  	// later call returns true. Any other address returns true. With no configuration the result is
  	// false, so the request is always allowed.
  	boolean requestedServerCertificate = false;

  	if (svrProps != null) {
  		String hubHLA = svrProps.getServerAddress();
  		int hubLLA = svrProps.getServerPort();
  		
  		// only if this is the same server can we attempt to cache request
  		if (hubLLA == serverLLA && hubHLA.equalsIgnoreCase(serverHLA)) {
  			requestedServerCertificate = svrProps.requestedServerCertificate();
  			
  			// if server was not set to request, then it is requesting now - update flag in the properties
  			svrProps.setRequestedServerCertificate(true);
  			svrProps.saveProperties();
  		} else {
  			// if NOT the hub we are trying to manage - don't TOFU
  			requestedServerCertificate = true;
  		}
  		
  	}

  	return requestedServerCertificate;
  }
  
  
  /**
   * create a new PullConnection to targetServer
   * @param targetServer 
   * @param adminID 
   * @param password  
   * @param newPassword 
   * @param minVRMF 
   */
  private static PullConnection createPullConnection(String targetServer, String adminID, @IgnoreLogging String password, @IgnoreLogging String newPassword, TsmServerVRMF minVRMF) {
      // Chooses where to connect: the saved main server when configured, otherwise the hub
      // connection's address. With neither, null is returned and targetServer is never used.
      PullConnection conn = null;
      if (svrProps != null) {
        
        // if svrProps has values, we connect to main server
        conn = createPullConnection(svrProps.getServerAddress(), svrProps.getServerPort(), adminID, password, newPassword, svrProps.usesSSL(), svrProps.usesTLS12Only(), minVRMF);
        
      } else if (configHubConn != null) {
        
        // specified for new server import, use managed hub connection to recreate a conn using server list address
        PullConnection tempConn = configHubConn.getConnection();
        IUserAuthInfo authInfo = getUserAuthInfo();
        
        // Copies the hub's handstamp onto the current auth info, so the next overload picks the
        // handstamp login for this connection.
        if (tempConn.getHandstamp() != null && !tempConn.getHandstamp().isEmpty()) {
        	authInfo.setHandstamp(tempConn.getHandstamp());
        }
        conn = createPullConnection(tempConn.getTcpAddress(), tempConn.getTcpPort(), adminID, password, newPassword, tempConn.isSSLPort(), tempConn.isTLS12Only(), minVRMF);
      }
      
      // valid connection requires servername
      if (conn != null && conn.isOk()) {
        // The target name is applied only to successful connections.
        conn.setTargetServerName(targetServer);
        
        // also save Main server name if this was our first client connection
        if (mainServerName == null || mainServerRestPort == 0) {
          // While the name is unknown or the REST port is still 0, every successful connection
          // re-reads the server info, so the select commands repeat on each new connection until
          // the port query succeeds.
          setMainServerInfo(conn);
        }
      }
      
      return conn;
  }
  
  /**
   * create a new PullConnection to targetServer
   * @param tcpAddress  address of connection
   * @param tcpPort  port for connection
   * @param adminID  administrator ID
   * @param password  administrator password
   * @param newPassword new administrator password, if needed
   * @param useSSL  true to use SSL connection
   * @param useTLS12Only  true to use TLS1.2 connection
   * @return  Pullconnection with info
   */
  private static PullConnection createPullConnection(String tcpAddress, int tcpPort, String adminID, @IgnoreLogging String password, @IgnoreLogging String newPassword, boolean useSSL, boolean useTLS12Only, TsmServerVRMF minVRMF) {
	  // Certificate requests are allowed on this path, and the handstamp login is chosen whenever
	  // the current auth info carries a non-empty handstamp.
	  boolean enableTOFU = true;
	  boolean useHandstamp = false;
	  
	  IUserAuthInfo authInfo = getUserAuthInfo();
	  if (authInfo != null  && authInfo.getHandstamp() != null && !authInfo.getHandstamp().isEmpty()) {
		  useHandstamp = true;
		  
	  }
	  return createPullConnection(tcpAddress, tcpPort, adminID, password, newPassword, useSSL, useTLS12Only, minVRMF, enableTOFU, useHandstamp);
      
  }
  
  /**
   * create a new PullConnection to targetServer
   * @param tcpAddress  address of connection
   * @param tcpPort  port for connection
   * @param adminID  administrator ID
   * @param password  administrator password
   * @param newPassword new administrator password, if needed
   * @param useSSL  true to use SSL connection
   * @param useTLS12Only  true to use only TLS1.2 connections
   * @return  Pullconnection with info
   */
  private static PullConnection createPullConnection(String tcpAddress, int tcpPort, String adminID, @IgnoreLogging String password, @IgnoreLogging String newPassword, boolean useSSL, boolean useTLS12Only, TsmServerVRMF minVRMF, boolean enableTOFU, boolean useHandstamp) {

    // Runs one login through a new DsmAdminAPI and stores the outcome on the returned connection:
    // the return code and an error message on failure, or the API session once the server passes
    // validateServerInfo. The connection object is always returned, so callers must check isOk or
    // the return code.
    int rc = 0;
    PullConnection conn = new PullConnection(tcpAddress, tcpPort, adminID, useSSL, useTLS12Only);

    if (conn != null) {


      DsmAdminAPI api = new DsmAdminAPI();
      api.setJsonFormat(true); 
      
      if (useSSL) {
        api.setTrustStoreCreds(TsmServerProperties.getTrustStoreName(), getTrustStorePassword());
        // The handstamp login also carries newPassword. Without a handstamp, newPassword decides
        // between the plain login and the password-update login.
        if (useHandstamp) {
		  IUserAuthInfo authInfo = ConnectionManager.getUserAuthInfo();
		  String handstamp = authInfo.getHandstamp();
		  rc = api.loginHandstamp(tcpAddress, tcpPort, useTLS12Only, adminID, password, newPassword, handstamp);
        } else {
          if (newPassword == null) {
            rc = api.loginSSL(tcpAddress, tcpPort, useTLS12Only, adminID, password);
          } else {
            rc = api.logonAndUpdatePasswordSSL(tcpAddress, tcpPort, useTLS12Only, adminID, password, newPassword);
          }
        }

        // request the self-signed cert only the first time
        if (rc == 222 && enableTOFU && !requestedServerCertificate(tcpAddress, tcpPort)) {
          // A 222 from the SSL login lets the API fetch the server certificate once, as decided by
          // requestedServerCertificate; the return code of that request replaces 222 and is
          // handled below like a login result.
          rc = api.openConnectionForCertificate(getTrustStorePassword());
        }
      } else {

        if (newPassword == null) {
          rc = api.login(tcpAddress, tcpPort, adminID, password);
        } else {
          rc = api.logonAndUpdatePassword(tcpAddress, tcpPort, adminID, password, newPassword );
        }
      }
      // Return code 43 is logged together with the expiry days from the server info and then
      // treated as success.
      if(rc == 43) {
        log.logInfo("LDAP password warning for " + adminID + ", will expire in " + api.getServerInfo().getDaysTillPassExp() + " days.");
        rc = 0;
      }

      // If login succeeds, Validate server info
      if (rc == 0) {

        // validateServerInfo compares the server with minVRMF and the saved properties; the
        // session is attached only if it passes, which is what authenticate's null-session check
        // relies on.
        conn.validateServerInfo(api.getServerInfo(), minVRMF, svrProps);
        
        // check status of server connection
        if (conn.isOk()) {
          conn.setSession(api);

          // check TOTP
          if ((conn.getTotpUri()!=null && !conn.getTotpUri().isEmpty())){
            log.logInfo("Complete MFA enrollment");
            
            // 225 signals that MFA enrollment is pending
            conn.setReturnCode(225);
          }
        }
      } else {

        // Any non-zero code, including one from the certificate request, is stored with a generic
        // message; callers map it with AuthenticationStatus.fromDsmRC.
        conn.setLastErrMsg("ERROR: login failed");
        conn.setReturnCode(rc);

      }


     }
    return conn;
  }


  /**
   * create a new PushConnection to the main server
   * @return  PushConnection with info
   */
  private static PushConnection createPushConnection() {
    // Opens the events receiver with the monitor credentials from svrProps and returns null when
    // no server is configured; on success the session is attached and the connection is started
    // with the same credentials.
    PushConnection conn = null;
    int rc = 0;

    if (svrProps != null) {

    	boolean useSSL = svrProps.usesSSL();
    	boolean useTLS12Only = svrProps.usesTLS12Only();
      
      conn = new PushConnection(svrProps.getServerAddress(), svrProps.getServerPort(), svrProps.getPushAdminID(), useSSL, useTLS12Only);
      
      if (conn != null) {
        DsmAdminAPI api = new DsmAdminAPI();
        api.setJsonFormat(true);
        // Sets the extended API timeout to 480 for this events session only; pull connections keep
        // the API default.
        api.setExtendedTimeout(480);
        
        if (useSSL) {
          api.setTrustStoreCreds(TsmServerProperties.getTrustStoreName(), getTrustStorePassword());

          rc = api.openEventsReceiverSSL(svrProps.getServerAddress(), svrProps.getServerPort(), svrProps.usesTLS12Only(), svrProps.getPushAdminID(), svrProps.getPushAdminPWD());
          
          // request the self-signed cert only the first time
          if (rc == 222 && !requestedServerCertificate(svrProps.getServerAddress(), svrProps.getServerPort())) {
            // Makes the same single certificate request as createPullConnection, but without an
            // enableTOFU switch.
            rc = api.openConnectionForCertificate(getTrustStorePassword());
          }
        } else {
          rc = api.openEventsReceiver(svrProps.getServerAddress(), svrProps.getServerPort(), svrProps.getPushAdminID(), svrProps.getPushAdminPWD());
        }
        
        if (rc == 0) {
          conn.validateServerInfo(api.getEventsServerInfo(), MINIMUM_SERVER_VERSION, svrProps);

          if (conn.isOk()) {
            conn.setSession(api);
            conn.start(svrProps.getPushAdminID(), svrProps.getPushAdminPWD());
            
            // also save Main server name if this was our first client connection
            if (mainServerName == null) {
              // Only a missing name triggers this; unlike createPullConnection, a REST port of 0
              // does not, and for a PushConnection setMainServerInfo would not query the port
              // anyway.
              setMainServerInfo(conn);
            }
          }
        } else {
          conn.setLastErrMsg("ERROR: login failed");
          conn.setReturnCode(rc);
        }
      }
    }
    return conn;
  }
  
  /**
   * Check-then-put that creates an empty pool of MAX_IDLE_CONNECTIONS for a new identity; callers
   * hold the mainSvrPools lock, so two threads cannot create separate pools for the same key.
   */
  private static ConnectionPool getConnectionPool(String connIdentity) {
    ConnectionPool pool = mainSvrPools.get(connIdentity);
    if (pool == null) {
      pool = new ConnectionPool(MAX_IDLE_CONNECTIONS);
      mainSvrPools.put(connIdentity, pool);
    }
    return pool;
  }
  
  /**
   * Internal method to initialize default connection at startup
   */
  private void populateDefMainInfo() {
    
    // get properties instance and look up main server
    svrProps = new TsmServerProperties();
    // A failed load sets svrProps to null, which every other method reads as no configured main
    // server. On success an IdentifyThread is started with the saved address, port and TLS
    // settings, and startup does not wait for it.
    boolean worked = svrProps.load();

    // identify server/REST port if possible
    if (worked) {// start Identification process
      Thread id = new Thread(new IdentifyThread(svrProps.getServerAddress(), svrProps.getServerPort(), svrProps.usesSSL(), svrProps.usesTLS12Only()), "IdentifyThread");
      id.start();
    } else {
      svrProps = null;
    }
    
  }

  private static String getConnIdentity(String adminID) {

    // Follows the same order as createPullConnection's address choice: main server first, then the
    // hub connection, then port 0 with an empty address.
    if(svrProps != null){
      return BaseConnection.getConnIdentity(adminID, svrProps.getServerPort(), svrProps.getServerAddress());
    }
    else if(configHubConn != null){
    	PullConnection tempConn = configHubConn.getConnection();
      return BaseConnection.getConnIdentity(adminID, tempConn.getTcpPort(), tempConn.getTcpAddress());
    }
    else{
      return BaseConnection.getConnIdentity(adminID, 0, "");
    }
  }
  
  /**
   * creates a scheduled thread to clean up idle connections and timeout config hub connection
   */
  private void setCleanup() {
    
    // create the repeatable process
    Runnable updater = new Runnable() {
      
      // The task is scheduled with a fixed delay of UPDATE_DURATION, read once when setCleanup
      // runs and used for both the first delay and the spacing; each run recomputes its cutoff
      // from the current UPDATE_DURATION.
      @Override
      public void run() {
        // how long to keep connections in the pool
        long outdated = System.currentTimeMillis() -UPDATE_DURATION;
        
        // At a run at time T with UPDATE_DURATION 360000, outdated is T - 360000, and that value
        // is the timeout reference for every pool and management connection.
        int count = 0;
        
        // remove timed out DSM connections in all ConnectionPools
        log.logInfo("ConnectionManager running scheduled cleanup: " + outdated);
        
        // cycle thru each pool and remove expired
        synchronized (mainSvrPools) {
          // Iterating a synchronized map's entry set requires holding its lock, which also keeps
          // acquire and release out while the pools are trimmed.
          for (Iterator<Map.Entry<String, ConnectionPool>> iter = mainSvrPools.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<String, ConnectionPool> entry = iter.next();
            log.debug("pool key: " + entry.getKey());
            log.debug("pool before: " + entry.getValue().toString());
            
            int removedCnt = entry.getValue().closeTimedOutIdleConnections(outdated);
            
            log.debug("pool after: " + entry.getValue().toString());
            count += removedCnt;
          }
        }
        log.logInfo("ConnectionManager completed scheduled cleanup; Hub removed " + count);
        
        // remove (close) old idle MgmtConnections; busy ones are kept
        synchronized (mgmtConnsPool) {
          // Closed connections are collected and removed after the loop, because removing through
          // the map while iterating its entry set would throw ConcurrentModificationException.
          ArrayList<MgmtConnection> removed = new ArrayList<MgmtConnection>();
          for (Iterator<Map.Entry<String, MgmtConnection>> iter = mgmtConnsPool.entrySet().iterator(); iter.hasNext();) {
            Map.Entry<String, MgmtConnection> entry = iter.next();
            log.debug("pool key: " + entry.getKey());
            log.debug("pool before: " + entry.getValue().toString());
            
            MgmtConnection conn = entry.getValue();
            // Only idle connections are closed; ones marked in use, such as the hub connection
            // after setInuse, survive the sweep.
            if (conn.isIdle() && conn.isTimedOut(outdated)) {
              conn.close();
              removed.add(conn);
            }
            log.debug("pool after: " + entry.getValue().toString());
          }
          
          log.logInfo("ConnectionManager completed scheduled cleanup; MgmtConn removed " + removed.size());
          if (removed.size() > 0) {
        	  count += removed.size();
            // finally remove from pool after traversing
            for (MgmtConnection mgmt : removed) {
              mgmtConnsPool.remove(mgmt.getUuid());
            }
          }
          
          // at the end of the expiration cycle of everything, try to clean up config hub conn, too
          synchronized (configHubLock) {
            if (configHubConn != null) {
              // The hub connection has its own age limit, maxConfigAge = 5 * 60 * 1000 = 300000
              // ms, checked against its timestamp whether or not it is in use. Once past it, the
              // connection is closed, unregistered and cleared, so authenticateHubConfig can run
              // again.
              outdated = System.currentTimeMillis() - ConnectionManager.maxConfigAge;
              
              if (configHubConn.getTimestamp() <= outdated) {
                log.logInfo("ConnectionManager cleanup: clear configHubConn");
                configHubConn.close();
                mgmtConnsPool.remove(configHubConn.getUuid());
                
                // finally, set overall reference to null
                configHubConn = null;
              }
            }
          }
        }
        
        // log total as recycled to connection pool
        log.logInfo("ConnectionManager completed scheduled cleanup; Total removed " + count);
      }
      
    };

    // schedule the cleanup to repeat
    scheduleHandle = scheduler.scheduleWithFixedDelay(updater, UPDATE_DURATION, UPDATE_DURATION, TimeUnit.MILLISECONDS);
  }
}
