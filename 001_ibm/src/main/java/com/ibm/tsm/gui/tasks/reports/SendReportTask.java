/*
 * Runs a scheduled report job on request and turns its outcome into task steps and status
 * messages. sendReport registers the task as a job listener, can swap the job's recipients for
 * this run, starts the job, and then polls a flag every three seconds. The listener callback
 * jobHasRun sets that flag and stores the job's ReportDetails, both under jobLock. Once polling
 * ends, the recipients are restored, the report return code is mapped to a completed, warned or
 * failed step, and the listener is removed.
 */
package com.ibm.tsm.gui.tasks.reports;

import com.ibm.tsm.gui.reports.ReportDetails;
import com.ibm.tsm.gui.reports.ReportRC;
import com.ibm.tsm.gui.tasks.BaseTsmTask;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.OCSchedulerManager;
import com.ibm.tsm.scheduler.cntl.Utils;
import com.ibm.tsm.scheduler.exceptions.JobFailedException;
import com.ibm.tsm.scheduler.exceptions.OCSchedulerException;
import com.ibm.tsm.scheduler.jobs.JobParameters;
import com.ibm.tsm.scheduler.jobs.JobRunDetails;
import com.ibm.tsm.scheduler.listeners.IJobListener;

import java.util.Iterator;

public class SendReportTask extends BaseTsmTask implements IJobListener {
	private static final long serialVersionUID = 2697480046880359827L;

	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);

	private String reportName;
	private int reportID;
	private boolean override;
	private String recipients;
	/**
	 * Written by jobHasRun and read by the polling loop in sendReport, with both accesses made
	 * under jobLock.
	 */
	private boolean jobDone = false;
	private ReportDetails details = null;

	/**
	 * Static, so one lock is shared by every SendReportTask instance.
	 */
	private static final Object jobLock = new Object();

	public SendReportTask(int reportID, String reportName, boolean override, String recipients) {
		super();
		this.reportID = reportID;
		this.reportName = reportName;
		this.override = override;
		this.recipients = recipients;
		logger.text(this, "constructor", "Send report: " + reportName + " ID: " + reportID);
		maxSteps = 2;
		setName("common", "SendReport");
	}

	@Override
	public void onTaskStart() {
		// Show the sending status
		statusStep("tasks", "reportSending", reportName);
	}

	@Override
	public Object call() throws Exception {
		setProgress(currentStep, maxSteps);
		sendReport();
		return null;
	}

	@Override
	public String getListenerName() {
		// The scheduler tells listeners apart by this task's id.
		return id;
	}

	@Override
	public void jobAboutToRun(JobRunDetails details) {
		ReportDetails rptDetails = (ReportDetails) details.getResult();
		logger.text(this, "jobAboutToRun", "details: " + rptDetails);
	}

	@Override
	public void jobHasRun(JobRunDetails details, JobFailedException jobException) {
		logger.text(this, "jobHasRun", "details: " + details);
		synchronized (jobLock) {
			jobDone = true;
			this.details = (ReportDetails) details.getResult();
		}
	}

	@Override
	public void onTaskCancelled() {
		// Task was canceled
		setProgress(1, 1);
		statusStep("tasks", "sendReportCanceled");
	}

	@Override
	public void onTaskFinished() {
		// Task is done
		if (failedAtLeastOnce) {
			statusStep("tasks", "taskError");
		} else if (warnedAtLeastOnce) {
			statusStep("tasks", "reportSentSucc");
		} else if (!canceled) {
			statusStep("tasks", "reportSentSucc");
		}
	}

	/**
	 * Sends the report
	 */

	private boolean sendReport() {

		String method = "sendReport";
		boolean worked = false;
		boolean done = false;
		JobParameters params = null;
		String configuredRecipients = "";

		String name = Utils.convertToName(reportID);

		logger.text(this, method, "sending report: " + name);

		stepStart("tasks", "reportDataCollecting", reportName);
		setProgress(++currentStep, maxSteps);

		// Add listener
		OCSchedulerManager.addJobListener(this);

		try {
			if (override) {
				// Change Send Report's configuration custom properties
				params = OCSchedulerManager.getScheduler().getJobProperties(name).getJobParameters();
				configuredRecipients = params.getString("recipients");
				params.put("recipients", recipients);
				OCSchedulerManager.getScheduler().updateJob(name, params);
			}
			// If the job does not start, no waiting happens, done stays false, and a failed step
			// follows below.
			worked = OCSchedulerManager.startJob(name);
			if (worked) {
				// Wait until job is done
				for (int i = 0; (i < 1200) && (!done); i++) {
					try {
						Thread.sleep(3000);
					} catch (InterruptedException e) {
					}
					// Sync for shared variable
					synchronized (jobLock) {
						done = jobDone;
						logger.text(this, method, "jobDone: " + done);
					}
				}
			}
		} catch (OCSchedulerException ex) {
			logger.logFFDC(this.getClass().getSimpleName(), method, "");
			logger.logException(this.getClass().getSimpleName(), method, ex);
		} finally {
			// params is non-null only after the override read succeeded, so the old recipients are
			// restored even when starting or waiting threw.
			if (override && params != null) {
				try {
					// Change Send Report's configuration custom properties back
					params.put("recipients", configuredRecipients);
					OCSchedulerManager.getScheduler().updateJob(name, params);
				} catch (OCSchedulerException ex) {
					logger.logFFDC(this.getClass().getSimpleName(), method, "");
					logger.logException(this.getClass().getSimpleName(), method, ex);
				}
			}
		}
		if (done) {
			logger.text(this, method, "Job done details: " + details);
			// The return code decides the step: OK completes it, SQL_UNAVAILABLE and SQL_ERROR
			// warn, and any other code fails it.
			ReportRC rc = details.getReportRC();
			switch (rc) {
			// Job is complete and worked fine
			case OK:
				stepCompleted("tasks", "reportDataCollected", reportName);
				break;

			case SQL_UNAVAILABLE:
				stepWarned("tasks", "reportUnavaWarned");
				break;

			case SQL_ERROR:
				// Job was complete, but it has a warning
				Iterator<String> iterator = details.getQueriesWithError().iterator();
				while (iterator.hasNext()) {
					// Get the key name
					String queryName = iterator.next();
					stepLogError("tasks", "reportSqlQueryWarned", queryName);
				}
				stepWarned("tasks", "reportDataWarned", reportName);
				break;

			default:
				// everything else on error
				stepFailed("tasks", "reportSendFailed", reportName, details.getSmtpHost(), Integer.toString(details.getSmtpPort()));
				break;
			}
		} else if (details != null) {
			stepFailed("tasks", "reportSendFailed", reportName, details.getSmtpHost(), Integer.toString(details.getSmtpPort()));
		} else {
			// No job result to take the SMTP settings from
			stepFailed("tasks", "reportSendFailed", reportName, "", "");
		}
		// Remove listener
		OCSchedulerManager.removeJobListener(this);
		// Reports only whether the job started, not the report's return code.
		return worked;
	}
}
