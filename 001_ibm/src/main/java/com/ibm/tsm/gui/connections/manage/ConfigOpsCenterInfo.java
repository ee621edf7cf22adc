/*
 * Holds the address, port, SSL flag, identity and admin credentials of a server, copied once from
 * the pull connection inside a management connection, with the password supplied by the caller.
 * After construction only the password and platform can be changed.
 */
package com.ibm.tsm.gui.connections.manage;

import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.tsm.gui.connections.MgmtConnection;
import com.ibm.tsm.gui.connections.PullConnection;

/**
 * Holds connection information about an Operations Center server.
 */
public class ConfigOpsCenterInfo {
	public static final String SESSION_KEY = "ConfigOpsCenterInfo";
	
	private String serverName = null;
	private String platform = null;
	private String version = null;
	private String serverHLA = null;
	/**
	 * The constructor always overwrites this default with the connection's port.
	 */
	private int serverLLA = 1500; // default port
	private boolean useSSL = false;
	private boolean useTLS12ONly = false;
	private String adminID = null;
	private String password = null;
	
	/**
	 * Builds the information from an existing management connection.
	 */
	@IgnoreLogging
	public ConfigOpsCenterInfo(MgmtConnection conn, String pswd) {
		// The connection must be non-null; every field but the password is read from its pull
		// connection.
		PullConnection pullConn = conn.getConnection();
		this.serverName = pullConn.getServerName();
		this.version = pullConn.getVrmf();
		this.platform = pullConn.getPlatform();
		this.serverHLA = pullConn.getTcpAddress();
		this.serverLLA = pullConn.getTcpPort();
		this.useSSL = pullConn.isSSLPort();
		this.adminID = pullConn.getAdminId();
		// The password comes from the caller rather than the connection, and setAdminPassword can
		// replace it later.
		this.password = pswd;
		
	}
	
	public String getServerHLA() {
		return serverHLA;
	}
	
	public int getServerLLA() {
		return serverLLA;
	}
	
	public boolean usesSSL() {
		return useSSL;
	}
	
	public boolean usesTLS12Only() {
		return useTLS12ONly;
	}
	
	public String getAdminID() {
		return adminID;
	}
	
	public String getAdminPassword() {
		return password;
	}
	
	@IgnoreLogging
	public void setAdminPassword(String password) {
		this.password = password;
	}
	
	public String getServerName() {
		return serverName;
	}
	
	public String getPlatform() {
		return platform;
	}
	
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	
	public String getVersion() {
		return version;
	}
}
