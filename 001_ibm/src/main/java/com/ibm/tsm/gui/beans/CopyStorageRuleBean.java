/*
 * Holds the settings for a copy storage rule as plain get/set pairs: the target server, the rule's
 * name and timing, the source and target pools, and state flags. It does no work of its own.
 * getCommands returns null, getRollbackCommands returns an empty array, runCommands returns null,
 * and validate always returns true.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.JSONString;

public class CopyStorageRuleBean extends BaseInputParmsBean {

	private static final long serialVersionUID = -2516376631795817230L;
	
	private String server = null;
	private boolean defineDone = false;
	private boolean isCreateNewRule = false;
	private int duration = 0;
	/**
	 * maxProcess starts at 8 when never set; the other ints start at 0 and the reference fields at
	 * null.
	 */
	private int maxProcess = 8;
	private String name = null;
	private int ruleActionType = 0;
	private String startTime=null;
	private String[] sourceStoragePools = null;
	private String targetStoragePool = null;
	  
	public String getServer() {
		return server;
	}
	public void setServer(String server) {
		this.server = server;
	}
	
	public boolean isDefineDone() {
		return defineDone;
	}
	public void setDefineDone(boolean defineDone) {
		this.defineDone = defineDone;
	}
	public boolean isCreateNewRule() {
		return isCreateNewRule;
	}
	public void setIsCreateNewRule(boolean isCreateNewRule) {
		this.isCreateNewRule = isCreateNewRule;
	}
	/**
	 * active is a public Boolean, so callers can assign it directly, even to null, and getActive
	 * then returns that null.
	 */
	public Boolean active = false;
	
	public Boolean getActive() {
		return active;
	}
	public void setActive(Boolean active) {
		this.active = active;
	}
	public int getDuration() {
		return duration;
	}
	public void setDuration(int duration) {
		this.duration = duration;
	}
	
	public String getName() {
		return name;
	}
	public void setName(String name) {
		this.name = name;
	}
	public int getRuleActionType() {
		return ruleActionType;
	}
	public void setRuleActionType(int ruleActionType) {
		this.ruleActionType = ruleActionType;
	}
	
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	
	public String[] getSourceStoragePools() {
		return sourceStoragePools;
	}
	public void setSourceStoragePools(String[] sourceStoragePools) {
		this.sourceStoragePools = sourceStoragePools;
	}
	public String getTargetStoragePool() {
		return targetStoragePool;
	}
	public void setTargetStoragePool(String targetStoragePool) {
		this.targetStoragePool = targetStoragePool;
	}
	public int getMaxProcess() {
		return maxProcess;
	}
	public void setMaxProcess(int maxProcess) {
		this.maxProcess = maxProcess;
	}
	
	
	public String[] getRollbackCommands() {
		return new String[] {};
	}
	public JSONString runCommands() {
		return null;
	}
	@Override
	public boolean validate() {
		return true;
	}
	@Override
	public String getValidationResults() {
		return new String();
	}
	/**
	 * Returns null rather than an empty array, unlike getRollbackCommands, so callers must check
	 * for null before iterating.
	 */
	@Override
	public String[] getCommands() {
		return null;
	}
}
