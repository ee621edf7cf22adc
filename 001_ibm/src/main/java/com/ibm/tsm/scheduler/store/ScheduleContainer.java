package com.ibm.tsm.scheduler.store;

import com.ibm.tsm.scheduler.parser.CronExpression;
import com.ibm.tsm.scheduler.schedules.ISchedule;
import com.ibm.tsm.scheduler.schedules.Schedule;

import java.util.Date;

/**
 * ScheduleContainer is used to contain the Schedule and its state.
 *
 */
public class ScheduleContainer {

	private String scheduleName;
	private String jobName;
	private ISchedule schedule; // extract job name from this
	/**
	 * Every new container starts in WAITING.
	 */
	private ScheduleStates state = ScheduleStates.WAITING;

	
    /*
     *  Constructors
     */
    ScheduleContainer(ISchedule schedule) {
        this.schedule = schedule;
        // The names are copied once here; setSchedule does not refresh them.
        this.scheduleName = schedule.getName();
        this.jobName = schedule.getJobName();
    }

    /*
     * Getters and Setters
     */

	public ISchedule getSchedule() {
		return schedule;
	}

	public ScheduleStates getState() {
		return state;
	}
	public void setState(ScheduleStates state) {
		this.state = state;
	}

	public String getScheduleName() {
		return scheduleName;
	}

	public void setScheduleName(String scheduleName) {
		this.scheduleName = scheduleName;
	}

	public String getJobName() {
		return jobName;
	}

	public void setJobName(String jobName) {
		this.jobName = jobName;
	}
	
	/**
	 * Replaces only the schedule, so scheduleName and jobName keep their earlier values unless set
	 * separately.
	 */
	public void setSchedule(ISchedule schedule) {	
		this.schedule = schedule;
	}

	/**
	 * Updates the schedule's cron expression and returns the schedule's initial start time.
	 * @param cronExpr the new cron expression
	 * @return the initial start time of the updated schedule
	 */
	public Date setCronExpression(CronExpression cronExpr) {
		((Schedule) schedule).setCronExpression(cronExpr);
		// The start time is read after the new expression is applied, so it reflects that
		// expression. The cast above throws ClassCastException when the schedule is not a
		// Schedule.
		Date nextStartTime = schedule.getInitialStartTime();
		return nextStartTime;
	}

	/**
	 * Enabling and disabling change the schedule itself, not the state field.
	 */
	public void enable() {	
			schedule.setEnabled(true);  
	}

	public boolean isEnabled() {
		return schedule.isEnabled();
	} 

	public void setDescription(String desc) {
		schedule.setDescription(desc);
		
	}

	public void disable() {
		schedule.setEnabled(false);  
	}
	
    /*
     * equals and hashCode
     */
	public boolean equals(Object obj) {
		// Equality and hash depend only on scheduleName, so renaming a stored container changes
		// its hash.
		boolean equal = false;
		
		if (obj instanceof ScheduleContainer) {
			ScheduleContainer sContr = (ScheduleContainer) obj;
			if (sContr.scheduleName.equals(this.scheduleName)) {
				equal = true;
			}
		}
		
		return equal;
			
	}
	
	public int hashCode() {
		return scheduleName.hashCode();
	}

	@Override
	public String toString() {
		return "ScheduleContainer [scheduleName=" + scheduleName + ", jobName=" + jobName + ", schedule=" + schedule
				+ ", state=" + state + "]";
	}
}
