/*
 * Builds the administrative schedule that runs a storage pool conversion from sourcePool to
 * targetPool, instead of returning commands directly. getDefineScheduleCommand creates a DEFINE or
 * UPDATE SCHEDULE command. Its CMD parameter is the CONVERT STGPOOL command from
 * getScheduleConvertCommand. Its run-time, duration and period units all come from
 * scheduleDuration, split at a threshold of 1440. getCommands returns an empty array, so the
 * schedule command is this bean's only real output.
 */
package com.ibm.tsm.gui.beans;

import com.ibm.tsm.command.model.builder.AdminCommand;
import com.ibm.tsm.command.model.builder.TsmObjects;
import com.ibm.tsm.command.model.builder.TsmOperations;
import com.ibm.tsm.command.storage.StorageUtilities;
import com.ibm.tsm.gui.tasks.schedules.SchedUtils;

import java.util.ArrayList;
import java.util.List;

public class ConvertStoragePoolBean extends BaseInputParmsBean {
	
	private static final long serialVersionUID = 1624516542687418921L;
	private static final String SCHEDULE_DESCRIPTION = "Convert storage pool %s to %s";
	private String sourcePool;
	private String targetPool;
	private String targetPoolTOC;
	private int resourceUsage;
	private String scheduleStart;
	private int scheduleDuration;
	private boolean policyUpdates;
	
	public String getSourcePool() {
		return sourcePool;
	}
	
	public void setSourcePool(String sourcePool) {
		this.sourcePool = sourcePool;
	}
	
	public String getTargetPool() {
		return targetPool;
	}
	
	public void setTargetPool(String targetPool) {
		this.targetPool = targetPool;
	}
	
	public String getTargetPoolTOC() {
		return targetPoolTOC;
	}
	
	public void setTargetPoolTOC(String targetPoolTOC) {
		this.targetPoolTOC = targetPoolTOC;
	}
	
	public int getResourceUsage() {
		return resourceUsage;
	}
	
	public void setResourceUsage(int resourceUsage) {
		this.resourceUsage = resourceUsage;
	}
	
	public String getScheduleStart() {
		return scheduleStart;
	}
	
	public void setScheduleStart(String scheduleStart) {
		this.scheduleStart = scheduleStart;
	}
	
	public void setScheduleDuration(int scheduleDuration) {
		this.scheduleDuration = scheduleDuration;
	}

	public boolean hasPolicyUpdates() {
		return policyUpdates;
	}
	

	public void setPolicyUpdates(boolean policyUpdates) {
		this.policyUpdates = policyUpdates;
	}


	public String getScheduleName() {
		return StorageUtilities.getConvertScheduleName(sourcePool);
	}
	
	/**
	 * Below 1440 the schedule repeats daily; at 1440 or more it runs once. For example, 300 gives
	 * DAYS and 1440 gives ONETIME.
	 */
	private String getScheduleUnits() {
		return scheduleDuration < 1440 ? SchedUtils.DAYS :  SchedUtils.ONETIME;
	}
	
	/**
	 * MAXRUNTIME carries the duration only below 1440 and is 0 otherwise. For example, 300 gives
	 * 300 and 2000 gives 0. getDuration relies on this 0.
	 */
	private int getScheduleMaxRuntime() {
		return scheduleDuration < 1440 ? scheduleDuration : 0;
	}
	
	/**
	 * Traced values: scheduleDuration 45 gives 45. A value of 300 gives min(60, 300) = 60. Both
	 * 2000 and 0 make getScheduleMaxRuntime return 0, so the fallback gives 60.
	 */
	private int getDuration() {
		// Use the duration value from the wizard, if provided.  Otherwise, set the 
		// duration to 60 minutes.
		int value = getScheduleMaxRuntime() == 0 ? 60 : scheduleDuration;
		
		// The DURATION value is never higher than 60 minutes.
		return Math.min(60, value);
	}
	
	private String getScheduleDescription() {
		return String.format(SCHEDULE_DESCRIPTION, sourcePool, targetPool);
	}
	
	private String getScheduleConvertCommand() {
		AdminCommand cmd = new AdminCommand(TsmObjects.STGPOOL, TsmOperations.CONVERT);
		
		cmd.addPositionalParm("source", sourcePool);
		cmd.addPositionalParm("target", targetPool);
		cmd.addKeywordParm("MAXPROCESS", resourceUsage);
		// DURATION is added under the same below-1440 rule as MAXRUNTIME, so a one-time schedule's
		// CONVERT command has no DURATION keyword.
		if(scheduleDuration < 1440)
			cmd.addKeywordParm("DURATION", scheduleDuration);	
		
		return cmd.getCommand();
	}
	
	/**
	 * scheduleExists picks UPDATE over DEFINE, so the schedule named by getScheduleName (derived
	 * from sourcePool) is changed rather than defined again. It runs with PERIOD 1 in the units
	 * from getScheduleUnits.
	 */
	public AdminCommand getDefineScheduleCommand(boolean scheduleExists) {
		AdminCommand cmd = scheduleExists ? 
				new AdminCommand(TsmObjects.SCHEDULE, TsmOperations.UPDATE) :  
					new AdminCommand(TsmObjects.SCHEDULE, TsmOperations.DEFINE);
		cmd.addPositionalParm("name", getScheduleName());
		
		cmd.addKeywordParm(SchedUtils.TYPE, SchedUtils.ADMINISTRATIVE); 
		cmd.addKeywordParm(SchedUtils.ACTIVE, SchedUtils.YES);
		cmd.addKeywordParm(SchedUtils.CMD, getScheduleConvertCommand());
		cmd.addKeywordParm(SchedUtils.SCHED_STYLE, SchedUtils.CLASSIC);
		cmd.addKeywordParm(SchedUtils.DESCRIPTION, getScheduleDescription());
		cmd.addKeywordParm(SchedUtils.START_TIME, getScheduleStart());
		cmd.addKeywordParm(SchedUtils.MAX_RUN_TIME, getScheduleMaxRuntime());
		cmd.addKeywordParm(SchedUtils.DURATION, getDuration());
		cmd.addKeywordParm(SchedUtils.DURUNITS, SchedUtils.MINUTES);
		cmd.addKeywordParm(SchedUtils.PERIOD, 1);
		cmd.addKeywordParm(SchedUtils.PERUNITS, getScheduleUnits());
		
		return cmd;
	}
	
	/**
	 * Always returns an empty array; the conversion is carried only by getDefineScheduleCommand.
	 */
	@Override
	public String[] getCommands() {
		
		List<String> cmds =  new ArrayList<String>();
		return cmds.toArray(new String[0]);
		
	}

	@Override
	public boolean validate() {
		
		return true;
	}

	@Override
	public String getValidationResults() {
		
		return new String();
	}

}
