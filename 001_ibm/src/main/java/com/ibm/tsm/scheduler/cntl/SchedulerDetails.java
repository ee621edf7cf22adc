/*
 * Bundles the scheduler's configuration: thread name, maximum batch size, jobs manager, schedule
 * store, listeners manager, communication object and a list of loaders. The setters for the thread
 * name, jobs manager, listeners manager and store throw IllegalArgumentException on null, so a bad
 * value fails when it is set rather than when it is used. The communication object and batch size
 * are stored without checks.
 */
package com.ibm.tsm.scheduler.cntl;

import com.ibm.tsm.scheduler.loaders.ISchedulerLoader;
import com.ibm.tsm.scheduler.store.SchedulerComm;
import com.ibm.tsm.scheduler.store.SchedulerStore;

import java.util.ArrayList;
import java.util.List;

public class SchedulerDetails
{
    // Thread Name
    private String threadName;
    
    /**
     * Stays 0 until setMaxBatchSize is called, and no range is enforced.
     */
    private int maxBatchSize;
    
    // OCS JobsManager
    private OCSJobsManager jobsManager;

    // Where to store schedule definitions
    private SchedulerStore schedulerStore;

    // Notifications Manager
    private ListenersManager listenersMngr;
    
    // Class used by the Scheduler to communicate
    private SchedulerComm schedulerComm;

    /**
     * Loaders are kept in the order added; 10 is only the starting capacity, and the list grows
     * past it.
     */
    private List<ISchedulerLoader> schedulerLoaders    = new ArrayList<ISchedulerLoader>(10);
    
    public String getThreadName()
    {
        return threadName;
    }

    /**
     * Whitespace-only names count as blank: "  " trims to length 0 and is rejected.
     */
    public void setThreadName(String s)
    {
        if ((s == null) || (s.trim().length() == 0))
            throw new IllegalArgumentException("No scheduler thread name");
        threadName = s;
    }
    
    public OCSJobsManager getJobsManager()
    {
        return jobsManager;
    }

    public void setJobsManager(OCSJobsManager jobsManager)
    {
        if (jobsManager == null)
            throw new IllegalArgumentException("JobsManager is null");
        this.jobsManager = jobsManager;
    }

    public SchedulerComm getSchedulerComm()
    {
        return schedulerComm;
    }
    
    public void setSchedulerComm(SchedulerComm schedulerCommand)
    {
        schedulerComm = schedulerCommand;
    }
    
    public ListenersManager getListenersMngr()
    {
        return listenersMngr;
    }

    public void setListenersMngr(ListenersManager listenersMngr)
    {
        if (listenersMngr == null)
            throw new IllegalArgumentException("ListenersManager cannot be null");
        this.listenersMngr = listenersMngr;
    }

    public SchedulerStore getSchedulerStore()
    {
        return schedulerStore;
    }

    public void setSchedulerStore(SchedulerStore schedulerStore)
    {
        if (schedulerStore == null)
            throw new IllegalArgumentException("SchedulerStore cannot be null.");
        this.schedulerStore = schedulerStore;
    }

    public void addSchedulerLoader(ISchedulerLoader schedulerLoader)
    {
        schedulerLoaders.add(schedulerLoader);
    }
    
    /**
     * Returns the live list, not a copy, so a caller's changes alter the loaders held here.
     */
    public List<ISchedulerLoader> getSchedulerLoaders()
    {
        return schedulerLoaders;
    }

    public int getMaxBatchSize()
    {
        return maxBatchSize;
    }

    public void setMaxBatchSize(int batchSize)
    {
        maxBatchSize = batchSize;
    }
}
