/*
 * Holds one administrator's connection to a server. The constructor fixes the endpoint, and
 * validateServerInfo fills in what the server reported at sign-on, setting a nonzero return code
 * when the level is out of range. Subclasses open and close the admin API session. The return code
 * is the shared status that every caller checks through isOk. System authority is read lazily
 * through the session and cached, while the idle time and the connection identity let pooling code
 * find and expire connections.
 */
package com.ibm.tsm.gui.connections;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.gui.connections.manage.TsmServerProperties;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.tivoli.dsm.adminapi.api.DsmAdminAPI;
import com.tivoli.dsm.adminapi.api.DsmExecuteBean;
import com.tivoli.dsm.adminapi.api.DsmResultBean;
import com.tivoli.dsm.adminapi.api.DsmServerInfoBean;

/**
 * A connection of an administrator to a server: the endpoint, the admin API session, and what the
 * server told about itself at sign-on. Its return code is 0 while the connection is usable.
 */
public abstract class BaseConnection {

	/**
	 * Static, so one logger is shared by all connections.
	 */
	protected static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONNECT);

	/** Reads the authorities of the administrators; the row of this connection's admin is used. */
	private static final String SELECT_AUTHORITY = "SELECT ADMIN_NAME, SYSTEM_PRIV FROM ADMINS";

	/** the admin API session, set once the sign-on and the server information are valid */
	protected DsmAdminAPI session = null;
	protected String serverName = null;

	private String tcpAddress;
	private int tcpPort;
	private String adminId;
	private boolean sslPort;
	private boolean tls12Only;

	private int returnCode = 0;
	private String vrmf = null;
	private String platform = null;
	private TsmServerVRMF tsmServerVRMF = new TsmServerVRMF(0, 0, 0, 0);
	private int daysTillPassExp = 0;
	private String totpUri = null;
	private String handstamp = null;
	/** read from the server on first use; null until then */
	private Boolean systemAuthority = null;
	/** when the connection went idle; 0 while it was never idle */
	private long idleTime = 0;

	public BaseConnection(String tcpAddress, int tcpPort, String adminId, boolean sslPort, boolean tls12Only) {
		this.tcpAddress = tcpAddress;
		this.tcpPort = tcpPort;
		this.adminId = adminId;
		this.sslPort = sslPort;
		this.tls12Only = tls12Only;
	}

	/** Closes the session of this connection. */
	public abstract void close();

	/** @return the server information the given API received for this kind of connection */
	public abstract DsmServerInfoBean getServerInfo(DsmAdminAPI api);

	public DsmAdminAPI getSession() {
		return session;
	}

	public void setSession(DsmAdminAPI session) {
		this.session = session;
	}

	/**
	 * Takes the server's name, level and platform, the days until an LDAP password expires, the
	 * enrolment URI and the handstamp from the information it sent at sign-on, and checks its
	 * level: below minVRMF gives return code 38, above the highest level this program supports
	 * gives 500, unless the server properties bypass the version check.
	 * 
	 * @param info the server information; null gives return code 205
	 * @param minVRMF the lowest level accepted
	 * @param props the properties of the configured hub; null while none is configured
	 */
	public void validateServerInfo(DsmServerInfoBean info, TsmServerVRMF minVRMF, TsmServerProperties props) {
		// The other fields keep their earlier values when info is null, so a failed call leaves
		// name, level and platform as they were.
		if (info == null) {
			setLastErrMsg("ERROR: no server information");
			setReturnCode(205);
			return;
		}

		serverName = info.getServerName();
		platform = info.getPlatform();
		tsmServerVRMF = new TsmServerVRMF(info.getVersion(), info.getRelease(), info.getLevel(), info.getSublevel());
		vrmf = tsmServerVRMF.getVRMF();
		daysTillPassExp = info.getDaysTillPassExp();
		totpUri = info.getTotpUri();
		handstamp = info.getHandstamp();

		// The minimum check comes first, so a level failing both checks gets 38. This method sets
		// only failure codes and never 0, so an earlier nonzero code stays.
		if (!tsmServerVRMF.isLaterVRMF(minVRMF, true)) {
			setLastErrMsg("ERROR: server level " + vrmf + " is below " + minVRMF.getVRMF());
			setReturnCode(38);
		} else if (tsmServerVRMF.isLaterVRMF(ConnectionManager.MAXIMUM_SERVER_VERSION, false)
				&& (props == null || !props.isBypassVersionCheck())) {
			setLastErrMsg("ERROR: server level " + vrmf + " is above " + ConnectionManager.MAXIMUM_SERVER_VERSION.getVRMF());
			setReturnCode(500);
		}

		logger.debug("validateServerInfo: " + serverName + " " + vrmf + " " + platform + " rc: " + returnCode);
	}

	/*
	 * Status
	 */

	public boolean isOk() {
		return returnCode == 0;
	}

	public int getReturnCode() {
		return returnCode;
	}

	/**
	 * Any nonzero value makes isOk false; validateServerInfo uses 205, 38 and 500.
	 */
	public void setReturnCode(int rc) {
		this.returnCode = rc;
	}

	/** Logs the error of this connection. */
	public void setLastErrMsg(String msg) {
		logger.logInfo("Connection " + getConnIdentity() + ": " + msg);
	}

	/*
	 * Server
	 */

	public String getServerName() {
		return serverName;
	}

	/** @return the level of the server as "v.r.m.f" */
	public String getVrmf() {
		return vrmf;
	}

	public String getPlatform() {
		return platform;
	}

	/** @return the level of the server; 0.0.0.0 before the sign-on */
	public TsmServerVRMF getTsmServerVRMF() {
		return tsmServerVRMF;
	}

	/*
	 * Endpoint
	 */

	public String getTcpAddress() {
		return tcpAddress;
	}

	public int getTcpPort() {
		return tcpPort;
	}

	public boolean isSSLPort() {
		return sslPort;
	}

	public boolean isTLS12Only() {
		return tls12Only;
	}

	public String getAdminId() {
		return adminId;
	}

	/*
	 * Session
	 */

	/**
	 * @return true if the administrator of this connection has system authority on the server,
	 *         as the server's ADMINS table tells; false without a session
	 */
	public boolean hasSystemAuthority() {
		// With no session the method returns false without caching, so a later call after
		// setSession still reads the table. Once read, the value is kept for the life of the
		// connection, even a false from a failed query.
		if (systemAuthority == null && session != null) {
			systemAuthority = readSystemAuthority();
		}
		return systemAuthority != null && systemAuthority.booleanValue();
	}

	private Boolean readSystemAuthority() {
		boolean system = false;
		// Runs one SELECT and takes its first result list; the admin's row is picked out here
		// rather than in SQL, so the rows of all admins come back.
		DsmResultBean results = session.execute(new DsmExecuteBean(3, new String[] { SELECT_AUTHORITY }, false));

		if (results.getErrorCode() == 0) {
			JSONArray admins = JSONUtils.getFirstItemsArray(results.getJSONResultList()[0]);
			for (Object row : admins) {
				JSONObject admin = (JSONObject) row;
				// Names compare case-insensitively, and if several rows match, the last one
				// decides. A SYSTEM_PRIV of " yes " counts as YES after trim; anything else, or
				// null, counts as false.
				if (adminId.equalsIgnoreCase((String) admin.get("ADMIN_NAME"))) {
					Object priv = admin.get("SYSTEM_PRIV");
					system = priv != null && "YES".equalsIgnoreCase(priv.toString().trim());
				}
			}
		} else {
			// A failed query yields false, which hasSystemAuthority then caches.
			logger.logInfo("Connection " + getConnIdentity() + ": authority not read, rc: " + results.getErrorCode());
		}
		return Boolean.valueOf(system);
	}

	public int getDaysTillPassExp() {
		return daysTillPassExp;
	}

	/** @return the URI for enrolling in multi-factor authentication, as the sign-on gave it; null for none */
	public String getTotpUri() {
		return totpUri;
	}

	/** @return the handstamp of a multi-factor sign-on, as the sign-on gave it; null for none */
	public String getHandstamp() {
		return handstamp;
	}

	/*
	 * Pooling
	 */

	/** Starts the idle time of this connection now. */
	public void startTimeOut() {
		// Wall-clock epoch milliseconds, so an idle span is System.currentTimeMillis() minus
		// getIdleTime(); 0 stays the never-idle marker.
		idleTime = System.currentTimeMillis();
	}

	/** @return when this connection went idle, in milliseconds; 0 if it never did */
	public long getIdleTime() {
		return idleTime;
	}

	/** @return the key of the connection pool this connection belongs to */
	public String getConnIdentity() {
		return getConnIdentity(adminId, tcpPort, tcpAddress);
	}

	public static String getConnIdentity(String admin, int port, String address) {
		// For admin "A", port 1500 and address "h" this gives "A@h:1500"; the same three values
		// always give the same key, whichever connection asks.
		return admin + "@" + address + ":" + port;
	}
}
