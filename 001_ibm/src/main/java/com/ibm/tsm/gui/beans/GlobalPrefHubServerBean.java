/*
 * Holds hub-wide status and alert settings and turns them into the administrative SET commands
 * that apply them to a server. The interval and duration fields feed one command each, and the
 * four SliderPodBean values supply per-type at-risk intervals and skip-as-failure flags.
 * getCommands targets the hub server named in the hub configuration, while getSpokeCommands builds
 * the same list for a named spoke. That server name only decides the version-gated commands. The
 * two change flags are kept for callers and play no part in command building.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.tsm.gui.connections.TsmServerVRMF;
import com.ibm.tsm.gui.connections.manage.ConfigurationManager;

import java.util.ArrayList;

public class GlobalPrefHubServerBean extends BaseInputParmsBean{
	private static final long serialVersionUID = 1L;
	
	@JSONSerializable
	protected int statusInterval;
	@JSONSerializable
	protected int statusRetention;
	@JSONSerializable
	protected int alertInterval;
	@JSONSerializable
	protected int activeDuration;
	@JSONSerializable
	protected int inactiveDuration;
	@JSONSerializable
	protected int closedDuration;
	@JSONSerializable
	protected SliderPodBean app;
	@JSONSerializable
	protected SliderPodBean vm;
	@JSONSerializable
	protected SliderPodBean sys;
	@JSONSerializable
	protected SliderPodBean obj;
	@JSONSerializable
	protected boolean isRestEnabled;
	@JSONSerializable
	protected boolean isSecurityNotificationsEnabled;

	//not serializable
	protected boolean generalSetChanged;
	protected boolean restSetChanged;
	
	/**
	 * Reports whether the general settings were changed, as recorded through setGeneralSetChanged.
	 */
	public boolean isGeneralSetChanged() {
		return generalSetChanged;
	}

	public void setGeneralSetChanged(boolean generalSetChanged) {
		this.generalSetChanged = generalSetChanged;
	}

	public boolean isRestSetChanged() {
		return restSetChanged;
	}

	public void setRestSetChanged(boolean restSetChanged) {
		this.restSetChanged = restSetChanged;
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

	public void setApp(SliderPodBean app) {
		this.app = app;
	}

	public void setVm(SliderPodBean vm) {
		this.vm = vm;
	}

	public void setSys(SliderPodBean sys) {
		this.sys = sys;
	}

	public void setObj(SliderPodBean obj) {
		this.obj = obj;
	}

	/**
	 * Accepts every value combination, so callers relying on validate never reject these settings.
	 */
	@Override
	public boolean validate() {
		return true;
	}

	@Override
	public String getValidationResults() {
		return "Validation results";
	}
	
	public boolean getIsRestEnabled() {
		return isRestEnabled;
	}

	public void setIsRestEnabled(boolean isRestEnabled) {
		this.isRestEnabled = isRestEnabled;
	}
	
	public boolean getIsSecurityNotificationsEnabled() {
		return isSecurityNotificationsEnabled;
	}

	public void setIsSecurityNotificationsEnabled(boolean isSecurityNotificationsEnabled) {
		this.isSecurityNotificationsEnabled = isSecurityNotificationsEnabled;
	}

	@Override
	public String[] getCommands() {
		// Builds the list for the hub, so the version checks inside buildCommands are made against
		// the hub's server name.
		String[] commands = buildCommands(ConfigurationManager.getHubConfiguration().getServerName());
		return commands;
	}
	
	/**
	 * Gives the same command sequence as getCommands, but version checks use the spoke's name, so
	 * a spoke below a threshold gets a shorter list.
	 */
	public String[] getSpokeCommands(String spokeServerName){
		String[] commands = buildCommands(spokeServerName);
		return commands;
	}
	
	/**
	 * Commands come out in a fixed order: four SET commands from the int fields, then at-risk
	 * intervals, then skip-as-failure flags, then security notifications. For example,
	 * statusInterval 10 yields "SET STATUSREFRESHINTERVAL 10". app, vm and sys must be set before
	 * this runs, because their getters are called unconditionally.
	 */
	private String[] buildCommands(String serverName){
		ArrayList <String> cmds = new ArrayList<String>();
		cmds.add("SET STATUSREFRESHINTERVAL " + statusInterval);
		cmds.add("SET ALERTACTIVEDURATION " + activeDuration);
		cmds.add("SET ALERTINACTIVEDURATION "+inactiveDuration);
		cmds.add("SET ALERTCLOSEDDURATION " + closedDuration);
		cmds.add("SET STATUSATRISKINTERVAL TYPE=AP INTERVAL=" + app.getInterval());
		cmds.add("SET STATUSATRISKINTERVAL TYPE=VM INTERVAL=" + vm.getInterval());
		cmds.add("SET STATUSATRISKINTERVAL TYPE=SY INTERVAL=" + sys.getInterval());
		// The object type's at-risk interval is added only when isLaterVersion returns true for
		// this server, so obj is read only then.
		if(ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.OBJECT_AGENT_SUPPORT))
			cmds.add("SET STATUSATRISKINTERVAL TYPE=OB INTERVAL=" + obj.getInterval());
		// Whatever getUseSkip returns is written through %s, so its string form appears as the
		// command argument, followed by the fixed type code.
		cmds.add(String.format("SET STATUSSKIPASFAILURE %1$s TYPE=%2$s", app.getUseSkip(), "AP"));//$NON-NLS-1$
		cmds.add(String.format("SET STATUSSKIPASFAILURE %1$s TYPE=%2$s", vm.getUseSkip(), "VM"));//$NON-NLS-1$
		cmds.add(String.format("SET STATUSSKIPASFAILURE %1$s TYPE=%2$s", sys.getUseSkip(), "SY"));//$NON-NLS-1$
		// Converts the flag to the On/Off words the command takes, for example true gives "SET
		// SECURITYNOTIF On".
		String secNotifications = isSecurityNotificationsEnabled? "On" : "Off";
		if(ConfigurationManager.isLaterVersion(serverName, TsmServerVRMF.SET_SECURITYNOTIF))
			cmds.add("SET SECURITYNOTIF " + secNotifications);
		return cmds.toArray(new String[0]);
	}

}
