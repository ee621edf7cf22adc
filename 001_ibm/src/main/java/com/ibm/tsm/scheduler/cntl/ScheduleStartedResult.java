/*
 * Holds, behind getters only, the outcome of starting a schedule: the job's properties, the
 * schedule, whether a job started, and the actual, scheduled, previous and next start times. It is
 * Serializable so the result can be stored or sent as a whole.
 */
package com.ibm.tsm.scheduler.cntl;

import com.ibm.tsm.scheduler.jobs.JobProperties;
import com.ibm.tsm.scheduler.schedules.ISchedule;

import java.io.Serializable;
import java.util.Date;

/**
 * Result of starting a schedule,
 * contains result information:
 *     -- Job properties
 *     -- Was a job started
 *     -- Time the job started
 *     -- Scheduled time to start the job
 */
public class ScheduleStartedResult implements Serializable
{
    /**
     * Fixed serialization id; keeping it unchanged lets instances written earlier still be read
     * back after compatible field changes.
     */
    private static final long serialVersionUID = -3514760305082896944L;
    
    private JobProperties jobProps;
    /**
     * The object can serialize only if the ISchedule and JobProperties instances held here are
     * serializable themselves.
     */
    private ISchedule     schedule;
    private boolean       started;
    private Date          startTime;
    private Date          scheduledStartTime;
    private Date          prevStartTime;
    private Date          nextStartTime; 

    public ScheduleStartedResult(JobProperties jobProps
          ,ISchedule schedule
          ,boolean started
          ,Date startTime
          ,Date scheduledStartTime
          ,Date prevStartTime
          ,Date nextStartTime)
    {
        this.jobProps = jobProps;
        this.schedule = schedule;
        this.started  = started;
        this.startTime = startTime;
        this.scheduledStartTime = scheduledStartTime;
        this.prevStartTime      = prevStartTime;
        this.nextStartTime      = nextStartTime;
    }

    /**
     * Short form for results without job details: job properties and all four times stay null, so
     * callers must check them before use.
     */
    public ScheduleStartedResult(ISchedule schedule, boolean started)
    {
        this.schedule = schedule;
        this.started  = started;
    }

    public JobProperties getJobProperties()
    {
        return jobProps;
    }
    
    public ISchedule getSchedule()
    {
        return schedule;
    }
    
    public boolean isStarted()
    {
        return started;
    }

    public Date getStartTime()
    {
        return startTime;
    }

    public Date getScheduledStartTime()
    {
        return scheduledStartTime;
    }

    public Date getNextStartTime()
    {
        return nextStartTime;
    }
    
    public Date getPrevStartTime()
    {
        return prevStartTime;
    }
}
