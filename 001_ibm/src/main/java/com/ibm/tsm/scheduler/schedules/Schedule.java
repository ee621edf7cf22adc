/*
 * Keeps a cron-driven schedule: a start/end window plus a rolling pair of previous and next start
 * times, with the cron expression (when set) supplying each firing time. getInitialStartTime
 * computes the first next start and, if a last run time was supplied, checks it against the
 * projected last firing to detect a missed run. started() then moves the next start into
 * previousStartTime and finds the following firing, while updatePostFailedStart applies the retry
 * rule after a failed start. executionComplete reads the same nextStartTime through isRestartable,
 * so a schedule whose window is exhausted is reported for deletion. The zone lives on the cron
 * expression when there is one and in timeZone otherwise.
 */
package com.ibm.tsm.scheduler.schedules;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.exceptions.JobFailedException;
import com.ibm.tsm.scheduler.jobs.JobRunDetails;
import com.ibm.tsm.scheduler.parser.CronExpression;
import com.ibm.tsm.scheduler.parser.ExpressionParser;

import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/*
 * Cron Schedule class
 * 
 */

public class Schedule implements ISchedule {

	private static final long serialVersionUID = 7424159447206473055L;

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);

	protected Date startTime = null; // the time this schedule is first available to run
    protected Date endTime = null; // the last time this schedule is allowed to be ran.
    protected Date lastRunTime = null; // set until the initial start time is computed so a missed start time can be detected
    protected Date nextStartTime = null;
    protected Date previousStartTime = null;	
    
	private String name; //Name of the Schedule
	private boolean enabled;
	private String jobName;
	private String description;
	private String startedScheduleID = null; // the ID of the schedule that kicked this job off

	/**
	 * DEFAULT is treated like START_ONCE_NOW by updatePostFailedStart.
	 */
	private RetryRules retryRule = RetryRules.DEFAULT;	
	private int priority = DEFAULT_PRIORITY;
    protected CronExpression cronExpr = null; // this has the time zone defined in the expr
    protected TimeZone timeZone = null; // this is used if the cron expression is null.

	/**
	 * No cron expression exists yet, so getStartTimeAfter returns null until one is set.
	 */
	public Schedule() { 
        setStartTime(new Date());
        setTimeZone(TimeZone.getDefault());
        this.enabled = true;
    }
	
	public String getName() {
		return this.name;
	}

	public void setName(String name) {
		if(name == null || name.trim().length() == 0) {
			throw new IllegalArgumentException("Schedule name is null or empty");
		}
		this.name = name;			
	}

	public String getJobName() {
		return this.jobName;
	}

	public void setJobName(String jobName) {
		if(jobName == null || jobName.trim().length() == 0) {
			throw new IllegalArgumentException("Job name is null or empty");
		}
		this.jobName = jobName;
	}

	public String getDescription() {
		return this.description;
	}

	public void setDescription(String description) {
		this.description = description;
	}

    public int getPriority() {
        return priority;
    }

    public void setPriority(int priority) {
        this.priority = priority;
    }

    public RetryRules getRetryRule() {
    	return this.retryRule;
    }
    public void setRetryRule(RetryRules rule) {
    	this.retryRule = rule;
    }    
	/**
	 * The current zone is read before parsing so that a zone set earlier carries over to the new
	 * expression; if parsing throws, cronExpr keeps its old value.
	 */
	public void setCronExpression(String cronExpression) throws ParseException {
        TimeZone tz = getTimeZone();
		cronExpr = ExpressionParser.parse(cronExpression);
        cronExpr.setTimeZone(tz);
    }

	public String getCronExpression() {
        return cronExpr == null ? null : cronExpr.getExpression();
    }

    /**
     * The field zone is copied from the expression so both stay in step.
     */
    public void setCronExpression(CronExpression cronExpression) {
        this.cronExpr = cronExpression;
        this.timeZone = cronExpression.getTimeZone();
    }

    /**
     * Both places are updated so getTimeZone gives the same answer whether or not an expression is
     * present.
     */
    public void setTimeZone(TimeZone timeZone) {
        if(cronExpr != null) {
            cronExpr.setTimeZone(timeZone);
        } 
        this.timeZone = timeZone;
    }

	/**
	 * The expression's zone wins; the field is lazily filled with the default zone if it was left
	 * null.
	 */
	public TimeZone getTimeZone() {
		if(cronExpr != null) {
            return cronExpr.getTimeZone();
        }
        if(timeZone == null) {
            timeZone = TimeZone.getDefault();
        }
        return timeZone;
    }
	
	public void setEnabled(boolean flag) {
		this.enabled = flag;
	}
	public boolean isEnabled() {
		return this.enabled;
	}

	/**
	 * A failure that asks for a restart now takes precedence; otherwise a schedule with no next
	 * start time left is deleted. Example: result null and nextStartTime null gives
	 * DELETE_SCHEDULE.
	 */
	public JobCompletedRules executionComplete(JobRunDetails context, JobFailedException result) {
		JobCompletedRules rule = JobCompletedRules.NOOP;
		if (result != null && result.isRestartNow()) {
			rule = JobCompletedRules.RERUN_JOB;
		} else if (!isRestartable()) {
			rule = JobCompletedRules.DELETE_SCHEDULE;
		}

		logger.text(this, "executionComplete", "rule: "+ rule);
		return rule;
	}

	/**
	 * Repeats the setter checks, which also catches a schedule whose setName or setJobName was
	 * never called.
	 */
	public void validate() throws IllegalArgumentException {
		if(name == null || name.trim().length() == 0) {
			throw new IllegalArgumentException("Schedule name is null or Empty");
		}
		if(jobName == null || jobName.trim().length() == 0) {
			throw new IllegalArgumentException("Job name is null or empty");
		}
	}

    public void setStartedScheduleID(String ID) {
    	this.startedScheduleID = ID;
    }
    
    public String getStartedScheduleID() {
    	return this.startedScheduleID;
    }	
	
    @Override
	public int compareTo(ISchedule other) {
		if(other.getName() == null && getName() == null) {
			return 0;
		} else if(other.getName() == null) {
			return -1;
		} else if(getName() == null) {
			return 1;
		} else {
			return getName().compareTo(other.getName());
		}
	}

    @Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if(obj instanceof ISchedule) {
			ISchedule other = (ISchedule) obj;
			if(other.getName() != null && this.name != null) {
				equal = name.equals(other.getName());
			}
		}
		return equal;
	}

    @Override
	public int hashCode() {
		// Falls back to identity hashing for an unnamed schedule, matching equals, which never
		// treats unnamed schedules as equal.
		return name == null ? super.hashCode() : name.hashCode();
	}

	@Override
	public Object clone() {

		try  {
			// Object.clone copies field references, so the Date fields are shared; the cron
			// expression is replaced by a copy so changing its zone on the clone leaves the
			// original alone.
			Schedule copy = (Schedule) super.clone();
            if(cronExpr != null) {
                copy.setCronExpression(ExpressionParser.copyExpression(cronExpr));
            }
            return copy;
		} catch (CloneNotSupportedException e) {
            throw new IncompatibleClassChangeError("Not Cloneable.");
        }
	}
		
	@Override
	public Date getInitialStartTime() {
		 String method = "getInitialStartTime";
		// Example: startTime 10:00:00 becomes 09:59:59, so a firing at exactly 10:00:00 still lies
		// after the search point; setStartTime truncates milliseconds, so the shift is exactly one
		// second.
		Date start = new Date(getStartTime().getTime() -1000);  // using current time could miss a schedule. subtracting a second makes it work
		nextStartTime = getStartTimeAfter(start);
		logger.text(this, method, name+ "   lastRunTime >> " + lastRunTime);
		// A known last run is compared with the projected last firing before the start point.
		// Example: projected 09:00 and last run 08:00 means a firing was missed, so the schedule
		// is made due now; a last run at 09:00 or later keeps the computed next start.
		if (lastRunTime != null) {
			Date projected = getProjectedLastStartTime(start);
			logger.text(this, method, name + " previousStartTime >> "+ previousStartTime);
			logger.text(this, method, name + " projected>> "+ projected + ": next>> "+nextStartTime);
			logger.text(this, method, name +" last>> "  +lastRunTime.getTime() + ": projected>> "+ projected.getTime());
			previousStartTime = lastRunTime; // always be sure there is a previousStartTime set
			if (lastRunTime.getTime() >= projected.getTime()) {
				logger.text(this, method, name + " last run time is good");
			} else {
				logger.text(this, method, name + " Missed last run time");
				nextStartTime = new Date();
			}
			// Cleared once used, so a later call does not check the same last run again.
			lastRunTime=null;
		} else {
			previousStartTime = null;
		}
		return nextStartTime;
	}

	@Override
	public Date getStartTime() {
		return startTime;
	}

	@Override
	public void setStartTime(Date startTime) {
		if(startTime == null) {
    		throw new IllegalArgumentException("Start time is null");
    	}
    	Date endTime = getEndTime();
    	if(endTime != null && endTime.before(startTime)) {
    		throw new IllegalArgumentException("startTime can not be after endTime");
    	}
    	// Milliseconds are dropped, so 10:00:00.750 is stored as 10:00:00.000.
    	Calendar cl = Calendar.getInstance();
        cl.setTime(startTime);
        cl.set(Calendar.MILLISECOND, 0);   	
		this.startTime = cl.getTime();
	}

	@Override
	public Date getEndTime() {
		return endTime;
	}

	@Override
	public void setEndTime(Date endTime) {
    	Date sTime = getStartTime();
    	// A null end time means the schedule has no end.
    	if(sTime != null && endTime != null && sTime.after(endTime)) {
			throw new IllegalArgumentException(
					"endTime cannot be before startTime");
		}
		this.endTime = endTime;
	}

	@Override
	public void setLastRunTime(Date lastRunTime) {
		this.lastRunTime = lastRunTime;		
	}
	
	@Override
	public Date getLastRunTime() {		
		return lastRunTime;		
	}

	@Override
	public Date getNextStartTime() {
		return nextStartTime;
	}

	@Override
    public Date getPreviousStartTime() {
        return previousStartTime;
    }

	@Override
	public void setNextStartTime(Date nextStartTime) {
		this.nextStartTime = nextStartTime;		
		
	}
	@Override
    public void setPreviousStartTime(Date previousStartTime) {
        this.previousStartTime = previousStartTime;          
    }

	/**
	 * Returns the next start time after the given time, bounded by the start and end times,
	 * or null if there is none.
	 */
	@Override
	public Date getStartTimeAfter(Date afterTime) {
		if(afterTime == null) {
			afterTime = new Date();
		}
				
		// Example: startTime 12:00:00 and afterTime 08:00 makes the search start at 11:59:59, so
		// no firing before the window opens is returned.
		if (startTime.after(afterTime) ) {
			afterTime = new Date(startTime.getTime() - 1000); // shift back a second.
		}
		// A search point at or beyond the end time leaves nothing to find.
		if(endTime != null && afterTime.compareTo(endTime) >= 0) {
			return null;
		}
        Date startTimeAfter = getTimeAfter(afterTime);
		// Also null when there is no cron expression, because getTimeAfter then returns null.
		if(endTime != null && startTimeAfter != null && startTimeAfter.after(endTime)) {
			return null;
		} else {
			return startTimeAfter;
		}
	}

	@Override
	public boolean isRestartable() {
		// The schedule can run again only while a next start time exists; getStartTimeAfter sets
		// it to null when the window or the expression runs out.
		if (getNextStartTime() != null) {
			return true;
		} else {
			return false;
		}
	}

	@Override
	public void updatePostFailedStart() {

		// A null rule matches no branch, so the next start time is left unchanged, as with
		// IGNORE_FAILURE.
		RetryRules rule = getRetryRule();
		if( rule == RetryRules.IGNORE_FAILURE ) {
			// do nothing
		} else {
			if( rule == RetryRules.DEFAULT ) {
				// the default is handled like START_ONCE_NOW
				rule = RetryRules.START_ONCE_NOW;
			}
			if( rule == RetryRules.DO_NOTHING ) {
				// Skips any firings missed while the start was failing and waits for the next cron
				// time after now.
				Date newStartTime = getStartTimeAfter(new Date());
				setNextStartTime(newStartTime);
			} else if( rule == RetryRules.START_ONCE_NOW ) {
				setNextStartTime(new Date());
			}
		}
	}

	@Override
	public void started() { // updating next start based upon the value of the next start time.
		// Searching from the old next start rather than from now keeps the cadence; a null next
		// start makes getStartTimeAfter search from now.
		previousStartTime = nextStartTime;
		nextStartTime = getStartTimeAfter(nextStartTime);
	}

	@Override
	public String toString() {
		return "Schedule [startTime=" + startTime + ", endTime=" + endTime
				+ ", nextStartTime=" + nextStartTime + ", previousStartTime="
				+ previousStartTime + ", name=" + name + ", enabled="
				+ enabled + ", jobName=" + jobName + ", description="
				+ description + ", startedScheduleID=" + startedScheduleID
				+ ", retryRule=" + retryRule + ", priority=" + priority
				+ ", cronExpr=" + cronExpr + ", timeZone=" + timeZone + "]";
	}

	private Date getTimeAfter(Date afterTime) {
        // With no expression there is no firing time.
        return cronExpr == null ? null : cronExpr.getTimeAfter(afterTime);
    }

    private Date getProjectedLastStartTime(Date beforeTime) {
        return cronExpr == null ? null : cronExpr.getProjectedLastStartTime(beforeTime);
    }

}
