/*
 * Schedules NoteRunJob at a moment three seconds ahead, using a cron expression built from the
 * clock, and waits for the job to run. A subscriber to the reports table topic puts the LASTSTATUS
 * of each published row into a queue. The test expects RUNNING and then SUCCESS in that order. The
 * scheduler and the hub are shut down in finally.
 */
package com.ibm.tsm.scheduler;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.apache.velocity.VelocityContext;
import org.junit.jupiter.api.Test;

import com.ibm.tsm.command.StandInHub;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.reports.ReportsTable;
import com.ibm.tsm.gui.events.ISubscriber;
import com.ibm.tsm.gui.events.TsmMessageService;
import com.ibm.tsm.gui.reports.ReportDetails;
import com.ibm.tsm.persistance.TableEvent;
import com.ibm.tsm.scheduler.cntl.Utils;
import com.ibm.tsm.scheduler.jobs.ReportJob;

public class OCSchedulerManagerTest
{
    /** A report job that notes when it ran and reports success. */
    public static class NoteRunJob extends ReportJob
    {
        /**
         * A one-shot latch that reaches zero on the first run, so only one run can be awaited per
         * JVM.
         */
        static final CountDownLatch RAN = new CountDownLatch(1);
        /**
         * volatile so that the test thread sees the time the job set from another thread.
         */
        static volatile Date ranAt;

        @Override
        public void doRun()
        {
            ranAt = new Date();
            setResult(new ReportDetails(Collections.<String>emptyList(), "localhost", 25));
            RAN.countDown();
        }

        @Override
        protected VelocityContext addData(ReportDetails details, VelocityContext context)
        {
            // No data is added; the context is returned as given.
            return context;
        }
    }

    @Test
    public void scheduledJobRunsAtItsTimeAndItsStatusIsRecorded() throws Exception
    {
        // Report 7 in the reports table on the hub of the admin API stand-in.
        StandInHub.connect(OCSchedulerManagerTest.class, "scheduler-data.sql");

        // ScheduleStatusListener writes the run's status to the reports table, which publishes it.
        new TsmMessageService().startup();
        // Unbounded queue that keeps the statuses in the order they were published while the test
        // polls them.
        BlockingQueue<Object> statuses = new LinkedBlockingQueue<Object>();
        ISubscriber reportsTable = new ISubscriber()
        {
            public String getTopic()
            {
                return ReportsTable.TABLE_NAME;
            }

            public void update(Object event)
            {
                statuses.add(((TableEvent) event).getRow().get("LASTSTATUS"));
            }
        };
        TsmMessageService.subscribe(ReportsTable.TABLE_NAME, reportsTable);

        OCSchedulerManager manager = new OCSchedulerManager();
        manager.setCommandFacadeMode(CommandFacade.Mode.REAL);
        manager.startup();
        try
        {
            Calendar at = Calendar.getInstance();
            // Trimmed to whole seconds because the cron expression has no milliseconds; for
            // example 10:15:42.730 becomes 10:15:42.000 and then 10:15:45.000.
            at.set(Calendar.MILLISECOND, 0);
            at.add(Calendar.SECOND, 3);
            // Fires daily at that hour, minute and second. DAY_OF_MONTH is ? while DAY_OF_WEEK is
            // *, so only one of the two day fields sets the days.
            String cron = String.format("{\"SECOND\":\"%d\",\"MINUTE\":\"%d\",\"HOUR\":\"%d\",\"DAY_OF_MONTH\":\"?\","
                    + "\"MONTH\":\"*\",\"DAY_OF_WEEK\":\"*\",\"YEAR\":\"*\"}",
                    at.get(Calendar.SECOND), at.get(Calendar.MINUTE), at.get(Calendar.HOUR_OF_DAY));

            assertTrue(OCSchedulerManager.scheduleJob(Utils.convertToName(7), true, NoteRunJob.class.getName(), cron));

            // Up to 10 seconds, which covers the 3-second delay.
            assertTrue(NoteRunJob.RAN.await(10, TimeUnit.SECONDS));
            // The job must not run before its time; a ranAt equal to it passes.
            assertFalse(NoteRunJob.ranAt.before(at.getTime()));
            // Each poll waits up to 5 seconds and returns null on timeout, which then fails the
            // comparison.
            assertEquals("RUNNING", statuses.poll(5, TimeUnit.SECONDS));
            assertEquals("SUCCESS", statuses.poll(5, TimeUnit.SECONDS));
        }
        finally
        {
            manager.shutdown();
            TsmMessageService.unsubscribe(ReportsTable.TABLE_NAME, reportsTable);
            StandInHub.disconnect();
        }
    }
}
