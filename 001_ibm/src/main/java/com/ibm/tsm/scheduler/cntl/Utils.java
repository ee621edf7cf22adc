/*
 * Static helpers that build job properties and schedules, instantiate the job class named in a
 * started-schedule result, and convert ids to "ID:"-prefixed names and back. The private
 * constructor prevents instances.
 */
package com.ibm.tsm.scheduler.cntl;

import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.jobs.IJob;
import com.ibm.tsm.scheduler.jobs.JobParameters;
import com.ibm.tsm.scheduler.jobs.JobProperties;
import com.ibm.tsm.scheduler.jobs.JobTypes;
import com.ibm.tsm.scheduler.schedules.ISchedule;
import com.ibm.tsm.scheduler.schedules.ScheduleBuilder;

import java.text.ParseException;
import java.util.Date;
import java.util.Map;
import java.util.UUID;

public class Utils {

    private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);
    
    private static final String className = "Utils";

    private Utils() {
    }

    /**
     * Creates the job through the class's no-argument constructor; any exception is wrapped in an
     * OCSchedulerException that names the class.
     */
    public static IJob newJobClass(ScheduleStartedResult ssResult, OpsCenterScheduler Scheduler) throws OCSchedulerException {
        JobProperties jobProps = ssResult.getJobProperties();
        Class<? extends IJob> jobClass = jobProps.getJobClass();
        try {
            logger.text(className, "newJobClass", "Instance of Job '"+jobProps.getName()+"', class: "+jobClass.getName());
            return jobClass.newInstance();

        } catch (Exception e) {
            OCSchedulerException se = new OCSchedulerException("Error instantiating JobClass '" + jobClass.getName()
                    + "'", e);
            throw se;
        }
    }

    /**
     * This overload and the next both pass a null description to the full form.
     */
    public static JobProperties buildJob(String name, JobTypes jobType, Class<? extends IJob> jobClass,
            Map<String, Object> parms) {
        return buildJob(name, jobType, null, jobClass, new JobParameters(parms));
    }

    public static JobProperties buildJob(String name, JobTypes jobType, Class<? extends IJob> jobClass,
            JobParameters jobParameters) {
        return buildJob(name, jobType, null, jobClass, jobParameters);
    }

    public static JobProperties buildJob(String name, JobTypes jobType, String description,
            Class<? extends IJob> jobClass, JobParameters jobParameters) {
        JobProperties jobProps = new JobProperties(jobType, jobClass);

        // A null name is replaced with a random UUID string.
        if (name == null) {
            name = UUID.randomUUID().toString();
        }
        jobProps.setName(name);

        if (description != null) {
            jobProps.setDescription(description);
        }

        // Null parameters become an empty JobParameters.
        if (jobParameters != null) {
            jobProps.setJobParameters(jobParameters);
        } else {
            jobProps.setJobParameters(new JobParameters());
        }

        return jobProps;

    }

    /**
     * Priority is fixed at 5. Start and end times are set only when non-null, but lastRunDate is
     * set even when null.
     */
    public static ISchedule createSchedule(String scheduleName, boolean enabled, String jobName,
            String cronExpression, Date lastRunDate, Date startTime, Date endTime) throws OCSchedulerException,
            ParseException {

        ScheduleBuilder builder = ScheduleBuilder.getInstance(cronExpression);
        builder.setName(scheduleName);
        builder.setEnabled(enabled);
        builder.setJobName(jobName);
        builder.setPriority(5);

        builder.setLastRunDate(lastRunDate);
        if (startTime != null) {
            builder.setStartTime(startTime);
        }
        if (endTime != null) {
            builder.setEndTime(endTime);
        }

        return builder.create();
    }

    public static String convertToName(String id) {
        return "ID:" + id;
    }

    public static String convertToName(Integer id) {
        return "ID:" + id;
    }

    /**
     * Returns the text after the first colon of the trimmed name, and the name unchanged when
     * there is no second part. For example, " ID:42 " gives "42", "a:b:c" gives "b", and "ID:"
     * splits to one element and comes back as "ID:".
     */
    public static String convertToID(String name) {
        String[] split = name.trim().split(":");
        return split.length > 1 ? split[1] : name;
    }

}
