package com.ibm.tsm.scheduler.listeners;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.reports.ReportsTable;
import com.ibm.tsm.gui.reports.ReportDetails;
import com.ibm.tsm.gui.reports.ReportRC;
import com.ibm.tsm.gui.reports.ReportStatus;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.cntl.Utils;
import com.ibm.tsm.scheduler.exceptions.JobFailedException;
import com.ibm.tsm.scheduler.jobs.JobRunDetails;
import com.ibm.tsm.scheduler.schedules.ISchedule;
import com.ibm.tsm.scheduler.schedules.JobCompletedRules;

import java.util.Calendar;
import java.util.Date;

import javax.xml.bind.DatatypeConverter;

/**
 * A schedule listener for updating the report job status in the reports table
 * 
 */
public class ScheduleStatusListener implements IScheduleListener, IJobListener
{
	/**
	 * One logger for all instances, in the scheduler log group.
	 */
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_SCHEDULER);

	//Columns
	private static final String LASTSTATUS = "LASTSTATUS";
	/**
	 * Column names used as keys in the update sent to the reports table.
	 */
	private static final String LASTSENDDATE = "LASTSENDDATE";
	
	/*
	 * (non-Javadoc)
	 * @see com.ibm.tsm.scheduler.listeners.IScheduleListener#getListenerName()
	 */
	@Override
	public String getListenerName()
	{
		// Fixed name returned for both listener interfaces, because this class implements both
		// with a single method.
		return "ScheduleStatusListener";
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.tsm.scheduler.listeners.IScheduleListener#scheduleStarted(com.ibm.tsm.scheduler.schedules.ISchedule, com.ibm.tsm.scheduler.jobs.JobRunDetails)
	 */
	@Override
	public void scheduleStarted(final ISchedule schedule, final JobRunDetails details)
	{
		// Keyed by the job ID from the run details, and does not set LASTSENDDATE.
		updateReportStatus(details.getJobID(),	
                ReportStatus.RUNNING);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.tsm.scheduler.listeners.IScheduleListener#scheduleEnabled(com.ibm.tsm.scheduler.schedules.ISchedule)
	 */
	@Override
	public void scheduleEnabled(final ISchedule schedule)
	{
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.tsm.scheduler.listeners.IScheduleListener#scheduleDisabled(com.ibm.tsm.scheduler.schedules.ISchedule)
	 */
	@Override
	public void scheduleDisabled(final ISchedule schedule)
	{
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.tsm.scheduler.listeners.IScheduleListener#scheduleFailed(com.ibm.tsm.scheduler.schedules.ISchedule)
	 */
	@Override
	public void scheduleFailed(final ISchedule schedule)
	{
		// No run details are passed on failure, so the report ID is derived from the schedule name
		// instead.
		final String reportID = Utils.convertToID(schedule.getName());
        		
		updateReportStatus(reportID, ReportStatus.FAILED);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.tsm.scheduler.listeners.IScheduleListener#scheduleComplete(com.ibm.tsm.scheduler.schedules.ISchedule, com.ibm.tsm.scheduler.jobs.JobRunDetails, com.ibm.tsm.scheduler.schedules.JobCompletedRules)
	 */
	@Override
	public void scheduleComplete(final ISchedule schedule, final JobRunDetails details, final JobCompletedRules rule)
	{
		final String method = "scheduleComplete";
		final String reportID = details.getJobID();
		// The job must have stored a ReportDetails as its result. A different type throws
		// ClassCastException, and a null result or null RC throws NullPointerException before the
		// switch.
		final ReportDetails rptDetails = (ReportDetails) details.getResult();

		logger.text(this, method, "rptDetails: " + rptDetails);

		final ReportRC rc = rptDetails.getReportRC();
		
		switch (rc)
		{
		case OK:
			// Only OK and the SQL warning codes record the start time as the last send date. Any
			// other code, such as NO_RECIPIENTS, sets FAILED and leaves LASTSENDDATE unchanged.
			updateReportStatus(reportID, ReportStatus.SUCCESS, details.getActualStartTime());
			break;
		case SQL_UNAVAILABLE:
		case SQL_ERROR:
			updateReportStatus(reportID, ReportStatus.WARNING, details.getActualStartTime());
			break;
		default:
			updateReportStatus(reportID, ReportStatus.FAILED);
			break;
		}
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.tsm.scheduler.listeners.IJobListener#jobAboutToRun(com.ibm.tsm.scheduler.jobs.JobRunDetails)
	 */
	@Override
	public void jobAboutToRun(final JobRunDetails details)
	{
		logger.text(this, "jobAboutToRun", "details: " + details);
	}

	/*
	 * (non-Javadoc)
	 * @see com.ibm.tsm.scheduler.listeners.IJobListener#jobHasRun(com.ibm.tsm.scheduler.jobs.JobRunDetails, com.ibm.tsm.scheduler.exceptions.JobFailedException)
	 */
	@Override
	public void jobHasRun(final JobRunDetails details, final JobFailedException jobException)
	{
		logger.text(this, "jobHasRun", "details: " + details);
	}

	/**
	 * Runs an update to update the reports table for the associated report.
	 * 
     * @param reportID - The report Jobs ID to update
     * @param status - The new report status
	 * 
	 * @return - Always true
	 */
	private boolean updateReportStatus(final String reportID, final ReportStatus status)
	{
		final String method = "updateReport";
		final JSONObject update = new JSONObject();
		boolean worked = true; 

		logger.text(this, method, "ID: " + reportID);
		logger.text(this, method, LASTSTATUS + " >>> " + status);
		
		update.put("ID", reportID);
		// Stored as the enum constant name, for example "RUNNING".
		update.put(LASTSTATUS, status.name());

        ReportsTable.getInstance().update(update);
		return worked;
	}
	
	/**
	 * Runs an update to update the reports table for the associated report.
	 * 
     * @param reportID - The report Jobs ID to update
     * @param status - The new report status
     * @param started - The job started date
	 * 
	 * @return - Always true
	 */
	private boolean updateReportStatus(final String reportID, final ReportStatus status, final Date started)
	{
		final String method = "updateReport";
		final JSONObject update = new JSONObject();
		boolean worked = true; 
		
        // Built in the default time zone, so the text below carries that zone's offset. A null
        // start time throws here.
        final Calendar cal = Calendar.getInstance();
        cal.setTime(started);

		logger.text(this, method, "ID: " + reportID);
		logger.text(this, method, LASTSTATUS + " >>> " + status);
		logger.text(this, method, LASTSENDDATE + " >>> " + started);

		update.put("ID", reportID);
		update.put(LASTSTATUS, status.name());
		// Written as XML Schema dateTime text rather than as a Date object.
		update.put(LASTSENDDATE,  DatatypeConverter.printDateTime(cal));

        ReportsTable.getInstance().update(update);
		return worked;
	}
}
