package com.ibm.tsm.gui.connections.manage;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

/**
 * This class contains information about a Spoke Server.
 */
public class SpokeServerEntry extends JSONAble {

	private static final long serialVersionUID = 1L;
	
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_CONTROL);
	
	private static final String className = "SpokeServerEntry"; //$NON-NLS-1$
	
	// hub spoke server name
	@JSONSerializable
	private String name;
	
	// indicates if spoke is configured
	@JSONSerializable
	private long configured;		// 0: no, 1: yes but not connected, 2: yes and connected
	
	// overall status of hub spoke server
	private int status;
	
	// vrmf version
	@JSONSerializable
	private String vrmf;
	
	// the platform / operating system of the server
	@JSONSerializable
	private String platform;

	// the associated session ID on the hub
	@JSONSerializable
	private long sessionID;

	public static final long CONFIG_NO = 0;
	public static final long CONFIG_YES_CONNECT_NO = 1;
	public static final long CONFIG_YES_CONNECT_YES = 2;
	
	public static final int STATUS_NORMAL = 0;
	public static final int STATUS_DOWNLEVEL = 1;
	public static final int STATUS_UNAVAILABLE = 2;
	public static final int STATUS_UNKNOWN = 3;
	
	/**
	 * Creates a Hub spoke server instance using SELECT * from SERVERS data.
	 * 
	 * @param spoke the SELECT * from SERVERS data.
	 * @param hubLevel the hubs VRMF level - used only for downlevel check.
	 */
	public SpokeServerEntry(JSONObject spoke, TsmServerVRMF hubLevel) { 
		// CONFIGURED must be present as a Long: a missing value fails when unboxed into the
		// primitive field, and any other numeric type fails on the cast.
		this.name = (String)spoke.get("NAME"); //$NON-NLS-1$
		this.configured = (Long)spoke.get("CONFIGURED"); //$NON-NLS-1$
		this.vrmf = (String)spoke.get("VRMF"); //$NON-NLS-1$
		// Platform and session ID keep these defaults until setSessionInfo is called with the
		// matching session row.
		this.platform = "Windows";	// preset platform
		this.sessionID = -1;		// preset sessionID
		
		logger.text(className, "constructor", 
				this.name + ", configured: " + this.configured);
		
		// set the status of the hub spoke server
		if (this.configured == CONFIG_YES_CONNECT_YES) {
			if (isDownLevel(this.vrmf, hubLevel) == false) {
				this.status = STATUS_NORMAL;
			} else {
				this.status = STATUS_DOWNLEVEL;
			}
		} else if (this.configured == CONFIG_YES_CONNECT_NO) {
			this.status = STATUS_UNAVAILABLE;
		} else {
			this.status = STATUS_UNKNOWN;
		}
	}

	/**
	 * Sets the platform / operating system and session id information
	 * of an associated server connection.
	 * 
	 * @param session the SQL query data from SELECT * FROM SESSIONS.
	 */
	public void setSessionInfo(JSONObject session) {
		
		// SESSION_ID must be a non-null Long, or unboxing into the long field throws.
		this.sessionID = (Long)(session.get("SESSION_ID")); //$NON-NLS-1$  long
		this.platform = (String)(session.get("CLIENT_PLATFORM")); //$NON-NLS-1$
	}
	
	/**
	 * Gets the Spoke Server name.
	 * 
	 * @return Name of Spoke Server.
	 */
	public String getName() {
		return this.name;
	}

	/**
	 * Sets the spoke server name.
	 * 
	 * @param name the name or identifier of the spoke server.
	 */
	public void setName(String name) {
		this.name = name;
	}

	/**
	 * Gets the Spoke Server configured.
	 * 
	 * @return configured of Spoke Server.
	 */
	public Long getConfigured() {
		return this.configured;
	}

	/**
	 * Sets the spoke server configured.
	 * 
	 * @param configured the configuration state of the spoke server.
	 */
	public void setconfigured(Long configured) {
		// A null argument throws when unboxed into the primitive field.
		this.configured = configured;
	}
	
	/**
	 * Gets the Spoke Server VRMF.
	 * 
	 * @return VRMF of Spoke Server.
	 */
	public String getVrmf() {
		return this.vrmf;
	}

	/**
	 * Sets the spoke server VRMF.
	 * 
	 * @param vrmf the VRMF level of the spoke server.
	 */
	public void setVrmf(String vrmf) {
		this.vrmf = vrmf;
	}
	
	/**
	 * Gets the Spoke Server platform.
	 * 
	 * @return platform of Spoke Server.
	 */
	public String getPlatform() {
		return this.platform;
	}

	/**
	 * Sets the spoke server platform.
	 * 
	 * @param platform of the spoke server.
	 */
	public void setPlatform(String platform) {
		this.platform = platform;
	}
	
	/**
	 * Gets the Hub session ID.
	 * 
	 * @return session ID with Hub Server.
	 */
	public long getSessionID() {
		return this.sessionID;
	}

	/**
	 * Sets the Hub session ID.
	 * 
	 * @param sessionID ID of the admin session with Hub server.
	 */
	public void setSessionID(int sessionID) {
		// The int is widened to the long field, so only int-range IDs can be set this way.
		this.sessionID = sessionID;
	}
	
	/**
	 * This allows the class to be turned into JSON data
	 */
	public JSONObject getJSON() {
		// Unlike the annotated fields, this output carries the derived STATUS and leaves out
		// CONFIGURED and the session ID. IS_HUB is always false for an entry built from this
		// class.
		JSONObject data = new JSONObject();
		data.put("NAME", this.name); //$NON-NLS-1$
		data.put("PLATFORM", this.platform); //$NON-NLS-1$
		data.put("VRMF", this.vrmf); //$NON-NLS-1$
		data.put("STATUS", this.status); //$NON-NLS-1$
		data.put("IS_HUB", false);	//$NON-NLS-1$
		return data;
	}
	
	/**
	 * This allows us to use a static method to generate a 
	 * JSON data object containing summary spoke status info.
	 */
	public static JSONObject getJSON(String serverName,
			String platform, String vrmf, int status, boolean isHub) {
		JSONObject data = new JSONObject();
		data.put("NAME", serverName); //$NON-NLS-1$
		data.put("PLATFORM", platform); //$NON-NLS-1$
		data.put("VRMF", vrmf); //$NON-NLS-1$
		data.put("STATUS", status); //$NON-NLS-1$
		data.put("IS_HUB", isHub);	//$NON-NLS-1$
		return data;
	}

	@Override
	public String toString() {
		return "SpokeServerEntry [name=" + name + ", configured=" + configured + ", status=" + status +
				", vrmf=" + vrmf + ", platform=" + platform + ", sessionID=" + sessionID + "]";
	}
	
	/**
	 * Is spoke server VRM downlevel.
	 * 
	 * @param spokeVRMF the spoke server VRMF level.
	 * @param hubLevel the hub servers VRMF level.
	 * @return true if spokeVRMF is downlevel.
	 */
	private boolean isDownLevel(String spokeVRMF, TsmServerVRMF hubLevel) {

		// Starts as downlevel, so a null, short or unparsable level all count as downlevel. Only a
		// level that isLaterVRMF accepts against the hub level clears it.
		boolean downLevel = true;
		// Short strings are rejected before parsing: "8.1" (3 characters) stays downlevel, while
		// "8.1.0" (5 characters) is parsed.
		if ((spokeVRMF != null) && (spokeVRMF.length() > 4)) {
			try {
				TsmServerVRMF spokeLevel = new TsmServerVRMF(spokeVRMF, "."); //$NON-NLS-1$
				if (spokeLevel.isLaterVRMF(hubLevel, true)) {
					downLevel = false;
				}
			} catch (Exception exc) {
				// an unparsable level is treated as downlevel
			}
		}
		return downLevel;
	}
}
