package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.rpc.annotations.IgnoreLogging;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.gui.connections.manage.PasswordGenerator;

import java.util.ArrayList;

/**
 * Facilitates in creating input command string for configuring the main server.
 */

public class ConfigMainServerBean extends BaseInputParmsBean {
	private static final long serialVersionUID = 1L;

	/**
     * The familiar user/admin id
     */
    @JSONSerializable
    private String userName;
    
    /**
     * The familiar user/admin id existence flag
     */
    @JSONSerializable
    private String userNameExists;
    
    /**
     * System privilege flag - YES or NO
     */
    @JSONSerializable
    private String systemPrivilege;
    
    /**
     * The password for user/admin login
     */
	private String userPassword;
    
    /**
     * The duration used to determine how frequently the Monitoring Server gathers data.
     */
    @JSONSerializable
    private int statusInterval;
    
    /**
     * Retention interval for collected data. (Not Implemented)
     */
    @JSONSerializable
    private int statusRetention;

    /**
     * The duration used to determine how frequently the Monitoring Server performs alert rule evaluations.
     */
    @JSONSerializable
    private int alertInterval;

    /**
     * The duration used to determine how frequently the Monitoring Server checks from inactive alerts to active alerts.
     */
    @JSONSerializable
    private int activeDuration;

    /**
     * The duration used to determine how frequently the Monitoring Server checks from closed alerts to inactive alerts.
     */
    @JSONSerializable
    private int inactiveDuration;

    /**
     * The duration used to determine the length of time that the Monitoring Server keeps alerts in the closed status.
     */
    @JSONSerializable
    private int closedDuration;

	@JSONSerializable
	private SliderPodBean app;
    @JSONSerializable
	private SliderPodBean vm;
    @JSONSerializable
	private SliderPodBean sys;
    @JSONSerializable
	private SliderPodBean obj;

    /**
     * tracks if alerting is on.
     */
    private String alertingState = "ON";
    private String monitoringState="ON";

    /**
     * getCommands sends this fixed value regardless of the statusRetention field.
     */
    private static final String STATUS_RETENTION = "24";

	/**
	 * Every new bean starts with a generated password from PasswordGenerator.getRandom(32), so
	 * getUserPassword is non-null unless a caller sets null.
	 */
	public ConfigMainServerBean() {
		setUserPassword(PasswordGenerator.getRandom(32));
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
	/**
	 * The existence flag is kept as a string. Null counts as false, and Boolean.valueOf gives true
	 * only for "true" in any case, so "yes" or "1" give false.
	 */
	public boolean adminNameExists(){
	    return userNameExists==null?false:Boolean.valueOf(userNameExists);
	}

    public String getUserNameExists() {
        return userNameExists;
    }

    public void setUserNameExists(String userNameExists) {
        this.userNameExists = userNameExists;
    }
	public String getSystemPrivilege() {
	    return systemPrivilege;
	}
	
    /**
     * Null counts as no privilege. Only "YES" in any case gives true; "NO", "Y" or anything else
     * gives false.
     */
    public boolean hasSystemPrivilege() {
        return systemPrivilege==null?false:systemPrivilege.equalsIgnoreCase("YES");
    }
	
	public void setSystemPrivilege(String systemPrivilege) {
	    this.systemPrivilege=systemPrivilege;
	}
	
	public String getUserPassword() {
		return userPassword;
	}
	
	@IgnoreLogging
	public void setUserPassword(String userPassword) {
		this.userPassword = userPassword;
	}

	public int getStatusInterval() {
		return statusInterval;
	}

	public void setStatusInterval(int statusInterval) {
		this.statusInterval = statusInterval;
	}

	public int getStatusRetention() {
		return statusRetention;
	}

	public void setStatusRetention(int statusRetention) {
		this.statusRetention = statusRetention;
	}

	public int getAlertInterval() {
		return alertInterval;
	}

	public void setAlertInterval(int alertInterval) {
		this.alertInterval = alertInterval;
	}

	public int getActiveDuration() {
		return activeDuration;
	}

	public void setActiveDuration(int activeDuration) {
		this.activeDuration = activeDuration;
	}

	public int getInactiveDuration() {
		return inactiveDuration;
	}

	public void setInactiveDuration(int inactiveDuration) {
		this.inactiveDuration = inactiveDuration;
	}

	public int getClosedDuration() {
		return closedDuration;
	}

	public void setClosedDuration(int closedDuration) {
		this.closedDuration = closedDuration;
	}
	public void setApp(SliderPodBean app){
	    this.app=app;
	}
    public void setVm(SliderPodBean vm){
        this.vm=vm;
    }
    public void setSys(SliderPodBean sys){
        this.sys=sys;
    }
    public void setObj(SliderPodBean obj){
        this.obj=obj;
    }

	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public String getValidationResults() {
		return "Validation results";
	}

	/**
	 * Builds the commands in a fixed order. app, vm, sys and obj must all be set first, or the
	 * interval lines throw NullPointerException. Skip-as-failure is sent only for AP, VM and SY. A
	 * null userName would be sent as the text "null".
	 */
	@Override
	public String[] getCommands() {
		ArrayList<String>cmds=new ArrayList<String>();
        cmds.add("SET MONITORINGADMIN " + userName);   
		cmds.add("SET STATUSREFRESHINTERVAL " + statusInterval);
		cmds.add("SET STATUSRETENTION " + STATUS_RETENTION);
		cmds.add("SET ALERTACTIVEDURATION " + activeDuration);
		cmds.add("SET ALERTINACTIVEDURATION " + inactiveDuration);
		cmds.add("SET ALERTCLOSEDDURATION " + closedDuration);
		cmds.add("SET STATUSATRISKINTERVAL TYPE=AP INTERVAL=" + app.getInterval());
		cmds.add("SET STATUSATRISKINTERVAL TYPE=VM INTERVAL=" + vm.getInterval());
		cmds.add("SET STATUSATRISKINTERVAL TYPE=SY INTERVAL=" + sys.getInterval());
		cmds.add("SET STATUSATRISKINTERVAL TYPE=OB INTERVAL=" + obj.getInterval());
		cmds.add(String.format("SET STATUSSKIPASFAILURE %s TYPE=AP", app.getUseSkip()));
		cmds.add(String.format("SET STATUSSKIPASFAILURE %s TYPE=VM", vm.getUseSkip()));
		cmds.add(String.format("SET STATUSSKIPASFAILURE %s TYPE=SY", sys.getUseSkip()));
		cmds.add("SET STATUSMONITOR " + monitoringState);
		cmds.add("SET ALERTMONITOR " + alertingState);
	    return cmds.toArray(new String[0]);
	}

	/**
	 * Capture some of the values from where rollback will be needed and create the rollback
	 * commands from the same
	 * 
	 * @param mainSvrCfgInfo
	 * @return the rollback commands
	 */
	public String[] getRollbackCommands(JSONObject mainSvrCfgInfo) {
		// This overwrites the wizard input in this bean with the prior server values, so
		// afterwards the bean describes the old configuration. Each numeric key must hold a Long:
		// a missing key throws NullPointerException, and another type throws ClassCastException.
		// intValue keeps only the low 32 bits of values outside the int range.
		statusInterval = ((Long)mainSvrCfgInfo.get("STATUS_INTERVAL")).intValue();
		alertInterval = ((Long)mainSvrCfgInfo.get("ALERT_INTERVAL")).intValue();
		activeDuration = ((Long)mainSvrCfgInfo.get("ACTIVE_DURATION")).intValue();
		inactiveDuration = ((Long)mainSvrCfgInfo.get("INACTIVE_DURATION")).intValue();
		closedDuration = ((Long)mainSvrCfgInfo.get("CLOSED_DURATION")).intValue();
		
		app.setInterval(((Long) mainSvrCfgInfo.get("INT_ATRISK_APP")).intValue());
		vm.setInterval(((Long) mainSvrCfgInfo.get("INT_ATRISK_VM")).intValue());
		sys.setInterval(((Long) mainSvrCfgInfo.get("INT_ATRISK_SYSTEM")).intValue());
		
		app.setUseSkipValue((String) mainSvrCfgInfo.get("USE_SKIPF_APP"));
		vm.setUseSkipValue((String) mainSvrCfgInfo.get("USE_SKIPF_VM"));
		sys.setUseSkipValue((String) mainSvrCfgInfo.get("USE_SKIPF_SYSTEM"));
		
		// Upper-casing makes stored "on" or "off" match the "ON"/"OFF" form of the defaults.
		alertingState = ((String) mainSvrCfgInfo.get("MONITOR_ALERT")).toUpperCase();
		monitoringState = ((String) mainSvrCfgInfo.get("MONITOR_STATUS")).toUpperCase();
		// The monitoring admin is rolled back by sending a literal pair of double quotes, giving
		// SET MONITORINGADMIN "".
		userName = "\"\"";		
		
		return getCommands();
	}
}
