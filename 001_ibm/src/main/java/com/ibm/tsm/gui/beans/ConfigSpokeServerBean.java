/*
 * Carries one spoke server's settings from the browser: name, level, endpoint, SSL choice,
 * certificate and monitoring group, plus the spoke and hub passwords. It extends JSONAble, and the
 * fields marked @JSONSerializable are the ones tied to its JSON form; the two passwords carry no
 * such mark. Each field has a plain getter and setter with no checks, so empty or null values pass
 * through unchanged.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.json.java.JSONObject;

/**
 * The spoke server to configure, or to add to the hub server, as the browser sends it.
 */

public class ConfigSpokeServerBean extends JSONAble {
	private static final long serialVersionUID = 1L;

	/**
	 * The name of the spoke server
	 */
	@JSONSerializable
	private String serverName;

	/**
	 * The version of the spoke server, e.g. 8.1.12.0
	 */
	@JSONSerializable
	private String vrmf;

	/**
	 * The server password of the spoke server
	 */
	private String serverPassword;

	/**
	 * The server password of the hub server
	 */
	private String hubPassword;

	/**
	 * The high level (TCP/IP) address of the spoke server
	 */
	@JSONSerializable
	private String serverAddress;

	/**
	 * The low level address (port) of the spoke server
	 */
	@JSONSerializable
	private int serverPort;

	/**
	 * Whether the servers talk over SSL
	 */
	@JSONSerializable
	private boolean useSSL;

	/**
	 * The certificate of the spoke server, with its sha256raw fingerprint; null if there is none
	 */
	@JSONSerializable
	private JSONObject certificate;

	/**
	 * The monitoring group of the hub server
	 */
	@JSONSerializable
	private String monGroup;

	public String getServerName() {
		return serverName;
	}

	public void setServerName(String serverName) {
		this.serverName = serverName;
	}

	public String getVrmf() {
		return vrmf;
	}

	public void setVrmf(String vrmf) {
		this.vrmf = vrmf;
	}

	public String getServerPassword() {
		return serverPassword;
	}

	@IgnoreLogging
	public void setServerPassword(String serverPassword) {
		this.serverPassword = serverPassword;
	}

	public String getHubPassword() {
		return hubPassword;
	}

	@IgnoreLogging
	public void setHubPassword(String hubPassword) {
		this.hubPassword = hubPassword;
	}

	public String getServerAddress() {
		return serverAddress;
	}

	public void setServerAddress(String serverAddress) {
		this.serverAddress = serverAddress;
	}

	/**
	 * Returns 0 until setServerPort is called, as an int field starts at 0.
	 */
	public int getServerPort() {
		return serverPort;
	}

	public void setServerPort(int serverPort) {
		this.serverPort = serverPort;
	}

	public boolean isUseSSL() {
		return useSSL;
	}

	public void setUseSSL(boolean useSSL) {
		this.useSSL = useSSL;
	}

	public JSONObject getCertificate() {
		return certificate;
	}

	/**
	 * The JSONObject is stored by reference, so later changes the caller makes to it show through
	 * here.
	 */
	public void setCertificate(JSONObject certificate) {
		this.certificate = certificate;
	}

	public String getMonGroup() {
		return monGroup;
	}

	public void setMonGroup(String monGroup) {
		this.monGroup = monGroup;
	}
}
