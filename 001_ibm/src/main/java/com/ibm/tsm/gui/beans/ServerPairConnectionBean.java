/*
 * Carries the names of a source and target server, a password for each, a separate update password
 * and a hub address, as a JSON-mappable bean. The has* checks treat null and empty strings alike,
 * so callers can test whether a field was supplied before using it. Each password setter carries
 * @IgnoreLogging so its argument stays out of the logs.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.rpc.annotations.IgnoreLogging;

public class ServerPairConnectionBean
extends JSONAble{
	
	private static final long serialVersionUID = 1624516542687418921L;
	 
	/**
	 * All fields start null, so every has* check reports false until its setter receives a
	 * non-empty value.
	 */
	private String sourceServer = null;
	private String targetServer = null;
	private String password = null;
	private String sourceServerPwd = null;
	private String targetServerPwd = null;
	private String hubAddress = null;
	
	
	
	/**
	 * @return the password
	 */
	public String getPassword() {
		return password;
	}
	/**
	 * @param password the password to set.  Using @IgnoreLogging to keep the password out of the logs.
	 */
	@IgnoreLogging
	public void setPassword(String password) {
		this.password = password;
	}
	
	/**
	 * @return the sourceServerPwd
	 */
	public String getSourceServerPwd() {
		return sourceServerPwd;
	}
	/**
	 * @param sourceServerPwd the sourceServerPwd to set
	 */
	@IgnoreLogging
	public void setSourceServerPwd(String sourceServerPwd) {
		this.sourceServerPwd = sourceServerPwd;
	}
	/**
	 * @return the targetServerPwd
	 */
	public String getTargetServerPwd() {
		return targetServerPwd;
	}
	/**
	 * @param targetServerPwd the targetServerPwd to set
	 */
	@IgnoreLogging
	public void setTargetServerPwd(String targetServerPwd) {
		this.targetServerPwd = targetServerPwd;
	}
	
	/**
	 * @return the sourceServer
	 */
	public String getSourceServer() {
		return sourceServer;
	}
	/**
	 * @param sourceServer the sourceServer to set
	 */
	public void setSourceServer(String sourceServer) {
		this.sourceServer = sourceServer;
	}
	/**
	 * @return the targetServer
	 */
	public String getTargetServer() {
		return targetServer;
	}
	/**
	 * @param targetServer the targetServer to set
	 */
	public void setTargetServer(String targetServer) {
		this.targetServer = targetServer;
	}
	public String getHubAddress(){
		return hubAddress;
	}
	public void setHubAddress(String hubAddress){
		this.hubAddress = hubAddress;
	}
	/**
	 * Returns true if both the source and target passwords have been set (non-null and non-empty)
	 , false otherwise.
	 */
	public boolean hasPasswords(){
		// Both passwords are needed: a source password of "x" with a null or empty target password
		// still returns false.
		if((sourceServerPwd==null || sourceServerPwd.isEmpty()) || (targetServerPwd==null || targetServerPwd.isEmpty())){
			return false;
		}
		return true;
	}
	
	/**
	 * Returns true if the password has been set (is non-null and non-empty)
	 */
	public boolean hasUpdatePassword(){
		// Checks only the single update password, independently of the source and target
		// passwords.
		if(password==null || password.isEmpty()){
			return false;
		}
		return true;
	}
	
	public boolean hasHubAddress(){
		// An empty string counts as unset, the same as null.
		if(hubAddress==null || hubAddress.isEmpty()){
			return false;
		}else
			return true;
	}
	

}
