/*
 * Consumer thread that takes scheduler events off a shared blocking queue one at a time and
 * applies them to the OpsCenterScheduler. ADD defines a job and then its schedule, UPDATE merges
 * job parameters and then schedule fields, and DELETE removes both. ENABLE and DISABLE toggle the
 * schedule, and SHUTDOWN ends the loop. Only ADD, UPDATE and DELETE that complete send clients a
 * resource event followed by the current scheduler status through PollingManager. Any exception
 * while handling one event is logged, and the thread moves on to the next.
 */
package com.ibm.tsm.scheduler.cntl;

import com.ibm.evo.events.PollingManager;
import com.ibm.tsm.gui.events.TsmResourceEvent;
import com.ibm.tsm.gui.reports.ReportTypes;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.OCSchedulerManager;
import com.ibm.tsm.scheduler.SchedulerStatusEvent;
import com.ibm.tsm.scheduler.events.DefineScheduleEvent;
import com.ibm.tsm.scheduler.events.SchedulerEvent;
import com.ibm.tsm.scheduler.events.UpdateScheduleEvent;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.jobs.JobParameters;
import com.ibm.tsm.scheduler.jobs.JobProperties;
import com.ibm.tsm.scheduler.schedules.Schedule;

import java.text.ParseException;
import java.util.Date;
import java.util.concurrent.BlockingQueue;

public class SchedulerEventsThread extends Thread
{
    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);
    
    private OpsCenterScheduler          ocScheduler;
    /**
     * Queue shared with the producers; take() blocks here until an event arrives.
     */
    private BlockingQueue<SchedulerEvent> eventsQueue;
    /**
     * Set only when this thread handles a SHUTDOWN event; checked after each event and after an
     * interrupt.
     */
    private boolean                       shuttingDown = false;
    /**
     * Resource type stamped on every client event sent from here.
     */
    private String                        resourceType = "ReportL2";
    
    public SchedulerEventsThread( OpsCenterScheduler    ocScheduler
                                 ,ThreadGroup           threadGroup
                                 ,BlockingQueue<SchedulerEvent> eventsQueue)
    {
        super( threadGroup, "SchedulerEventsThread");  // super(.., name)
        this.ocScheduler = ocScheduler;
        this.eventsQueue = eventsQueue;
        // Non-daemon, so the JVM keeps running until this loop ends, normally through a SHUTDOWN
        // event.
        setDaemon( false);
        setPriority( Thread.NORM_PRIORITY);
    }
    
    public void run()
    {
        final String method = "run";
 
        logger.text( this, method, "thread started");
        
        // An interrupt while not shutting down is logged and the loop goes back to waiting, so an
        // interrupt alone does not stop the thread.
        while (!shuttingDown) 
        {
            try
            {
                SchedulerEvent event = eventsQueue.take();
                
                handleEvent( event);
            }
            catch (InterruptedException ie)
            {
                logger.logException( ie, "Thread interrupted");
                if (shuttingDown)
                {
                    return;
                }
            }
        }
        
        logger.text( this, method, "thread ending");
    }
    
    private void
    handleEvent( SchedulerEvent event)
    {
        final String method = "handleEvent";
        
        //  Get name
        final String name       = event.getName();
  
        // Row data attached by the producer, forwarded unchanged to clients.
        final Object data       = event.getData(); // row data passed on to the client
        
        TsmResourceEvent clientEvent = null;
        
        logger.text( this, method, event.toString());
        
        try
        {
            switch (event.getType())
            {
                case ADD:
                    // The job is defined before the schedule that names it. If defineJob throws,
                    // no schedule and no client event follow.
                    defineJob( (DefineScheduleEvent)event);
                    defineSchedule( (DefineScheduleEvent)event);
                    clientEvent = new TsmResourceEvent( TsmResourceEvent.EventType.CREATED, data, resourceType);
                    break;  
                                    
                case UPDATE:
                    updateJob( (UpdateScheduleEvent)event);
                    updateSchedule( (UpdateScheduleEvent)event);
                    clientEvent = new TsmResourceEvent( TsmResourceEvent.EventType.MODIFIED, data, resourceType);
                    break;
                    
                case DELETE:       
                    //  delete job and schedule
                    ocScheduler.deleteJob( name);
                    // Job and schedule share the event's name, so one name removes both. If
                    // deleteJob throws, the schedule remains and no DELETED event is sent.
                    ocScheduler.deleteSchedule( name);
                    clientEvent = new TsmResourceEvent( TsmResourceEvent.EventType.DELETED, data, resourceType);

                    break;
                    
                // Enable and disable change only the scheduler; clients get no event for them
                // here.
                case ENABLE:
                    ocScheduler.enableSchedule( name);
                    break;
                        
                case DISABLE:
                    ocScheduler.disableSchedule( name);
                    break;
                    
                // The loop stops after this event, and events still in the queue are not handled.
                case SHUTDOWN:
                    shuttingDown = true;
                    break;
                    
                default:
                    break;
            }

            // The status event follows each resource event, so clients receive the scheduler state
            // after the change.
            if (clientEvent != null)
            {
                // ...pass the resource event to the client...
                PollingManager.addEvent( clientEvent);
                logger.text( this, method, " post send client event: " + clientEvent);
                // ...pass the status event to the client...
                SchedulerStatusEvent statusEvent = OCSchedulerManager.getSchedulerStatus();
                PollingManager.addEvent( statusEvent);
                logger.text( this, method, " post status event: " + statusEvent);
            }

        }
        catch (Exception e)
        {
            // An error ends handling of this event only; the thread keeps taking events.
            logException( "handleEvent", e, "Error handling event: " + name);
        }
        logger.text( this, method,  "event handled: " + clientEvent);
    }

    /**
     * Last run, start and end dates are passed as null. The job name equals the schedule name,
     * which ties the schedule to the job from defineJob.
     */
    private void
        defineSchedule( DefineScheduleEvent event)
            throws OCSchedulerException
            ,      ParseException
    {
        Date startTime  = null;
        Date endTime    = null;
        Date lastRunDate = null;
        
        String name      = event.getName();
        String jobName   = name;
        
        ocScheduler.defineSchedule( 
             name, 
             event.isEnabled(), 
             jobName,
             event.getDescription(), 
             event.getCronExpression(), 
             lastRunDate,
             startTime, 
             endTime);
    }
    
    /**
     * The job class comes from the event's report type via getReportClass. The job receives the
     * parameter map carried on the event.
     */
    private void
       defineJob( DefineScheduleEvent event)
          throws ClassNotFoundException
          ,      OCSchedulerException
    {
        String name     = event.getName();
        String jobName  = name;

        ReportTypes reportType = event.getReportType();
        String ocJobClass      = reportType.getReportClass();
        
        ocScheduler.defineJob( jobName, ocJobClass, event.getJobParms());        
    }   
    
    /**
     * All exceptions are logged here and rethrown, so a failed schedule update sends no MODIFIED
     * event to the client.
     */
    private void
       updateSchedule( UpdateScheduleEvent event)
    {
        final String method = "updateSchedule"; 
    
        final String name = event.getName();
        
        logger.text( this, method, "update: " + event);
        
        try
        {      
            // The fetched schedule is changed in place, field by field. The scheduler itself is
            // told through updateSchedule only when isScheduleChanged reports a change.
            Schedule schedule = (Schedule)ocScheduler.getSchedule( name);
            
            if (event.isDescriptionChanged())
            {
                // also need to update the scheduler with the new value
                schedule.setDescription( event.getDescription());
            }
            
            if (event.isEnableChanged())
            {
                // also need to update the scheduler with the new value
                schedule.setEnabled( event.isEnabled());
            }
            
            if (event.isCronExpressionChanged())
            {
                // also need to update the scheduler with the new value
                schedule.setCronExpression( event.getCronExpression());
            }
            
            if (event.isScheduleChanged())
            {
                // Passes the event's enabled, description and cron values together, even when only
                // one of them changed.
                ocScheduler.updateSchedule( name, event.isEnabled(), event.getDescription(), event.getCronExpression());
            }
        }
        catch (Exception e)
        {
            logException( method, e, "Failed to update schedule: " + name);
            throw new RuntimeException( e);
        }
    }
    
    /**
     * OCSchedulerException is logged here and rethrown. All exceptions reach handleEvent, which
     * skips the schedule update and the client event.
     */
    private void updateJob( UpdateScheduleEvent event)
    {
        final String method = "updateJob";
        
        final String jobName = event.getName();
    
        logger.text( this, method, "name: " + jobName);
        
        try
        {
            // Nothing is read or written when the event carries no job parameter change.
            if (event.isJobParmsChanged())
            {
                JobProperties jobProps  = ocScheduler.getJobProperties( jobName);
                
                JobParameters oldParms  = jobProps.getJobParameters();
                JobParameters newParms  = event.getJobParms();
                
                logger.text( this, method, "newParms: " + newParms);
                logger.text( this, method, "oldParms: " + oldParms);
                
                // New values replace keys of the same name and the rest stay: old {subject=A,
                // servers=S} plus new {subject=B} gives {subject=B, servers=S}. The sender address
                // set when the job was defined is therefore kept.
                oldParms.putAll( newParms);
                
                logger.text( this, method, "updatedParms: " + oldParms);

                ocScheduler.updateJob( jobName, oldParms);
            }
        }
        catch (OCSchedulerException e)
        {
            logException( "updateJob", e, "Failed to update job: " + jobName);
            throw new RuntimeException( e);
        }
    }

    /**
     * Logs the FFDC message first, then the exception, both under the given method name.
     */
    private void logException( final String method, final Throwable e, final String msg)
    {
        logger.logFFDC(this, method, msg);
        logger.logException(this, method, e);
    }
}
