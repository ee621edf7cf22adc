/*
 * Renders the daily operations report twice from one Velocity context: once as an HTML attachment
 * and once as the email body, then sends it. addData fills the context with hub server details,
 * the summary and detail data from the command facade, the replication pairs, and the backup
 * success and server availability values saved by the previous run. After a successful send, doRun
 * writes the current values of those two figures back to the scratchpad so the next run can
 * compare against them. The report details' return code records any failure.
 */
package com.ibm.tsm.gui.reports;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.command.replication.ReplicationCmdsProcessor;
import com.ibm.tsm.gui.connections.ConnectionManager;
import com.ibm.tsm.gui.utils.MailUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.exceptions.JobCanceledException;
import com.ibm.tsm.scheduler.jobs.ReportJob;

import java.io.StringWriter;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.apache.commons.mail.ByteArrayDataSource;
import org.apache.commons.mail.HtmlEmail;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.StringResourceLoader;
import org.apache.velocity.runtime.resource.util.StringResourceRepository;

public class DailyReportJob extends ReportJob {
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_EMAIL_REPORT); 
	private static final String templatePath = "../reports/template/DailyReport.vm";
	private static final String attachmentTemplatePath = "../reports/template/DailyReportAttachment.vm";
	private static final String cssPath = "../reports/DailyReport.css";
	private static final String jsPath = "../reports/DailyReport.js";
		
	@Override
	public void doRun() throws JobCanceledException {
		ReportDetails reportDetails = this.getReportDetails();
		try {
			logger.logInfo("Daily Report Job running");
			logger.text(this, "doRun", "details: " + reportDetails);
			// Only an OK code leads to rendering and sending; otherwise the details pass unchanged
			// to setResult.
			if (reportDetails.getReportRC() == ReportRC.OK) {
				final Calendar calendar = Calendar.getInstance();
				final Date currentDate = calendar.getTime();
				HtmlEmail email = new HtmlEmail();
				final VelocityContext context = createContext(reportDetails, currentDate, email);
				context.put("reportName", getReportName(currentDate));

				// init velocity
				VelocityEngine ve = new VelocityEngine();
				ve.setProperty("resource.loader", "string");
				ve.setProperty("string.resource.loader.class", StringResourceLoader.class.getName());
				ve.init();

				// Add the templates to the ResourceRepository
				if (!Velocity.resourceExists(templatePath)) {
					StringResourceRepository repo= StringResourceLoader.getRepository();
					repo.putStringResource(templatePath, MailUtils.getTemplateFromResource(templatePath));
					repo.putStringResource(attachmentTemplatePath, MailUtils.getTemplateFromResource(attachmentTemplatePath));
					repo.putStringResource(cssPath, MailUtils.getTemplateFromResource(cssPath));
					repo.putStringResource(jsPath, MailUtils.getTemplateFromResource(jsPath));
				}
				// Make the attachment
				StringWriter reportWriter = new StringWriter();
				Template reportTemplate = ve.getTemplate(attachmentTemplatePath);
				reportTemplate.merge(context, reportWriter);
				String report = MailUtils.minify(reportWriter.toString());
				// The minified attachment HTML is encoded as UTF-8 and attached under the
				// reportName placed in the context earlier.
				ByteArrayDataSource bads = new ByteArrayDataSource(report.getBytes("UTF-8"), "text/html");
				email.attach(bads, context.get("reportName").toString(), "");

				// send it now
				StringWriter messageWriter = new StringWriter();
				Template messageTemplate = ve.getTemplate(templatePath);
				messageTemplate.merge(context, messageWriter);
				boolean ok = this.send(email, MailUtils.minify(messageWriter.toString()), reportDetails);
				if (ok) {
					//save last run values for comparison for the next run
					this.saveLastRunValues(context);
					logger.logInfo("DailyReportJob: Email sent successful");
				} else {
					reportDetails.setReportRC(ReportRC.SEND_ERROR);
					logger.logWarn("DailyReportJob: Could not send the daily email report");
				}
			}
		} catch (Exception e) {
			reportDetails.setReportRC(ReportRC.UNEXPECTED_ERROR);
			logger.logException(e, "Problem running DailyReportJob");
		}
		this.setResult(reportDetails);
	}

	private void saveLastRunValues(VelocityContext context) {
		// Both keys must already be in the context. A missing one makes toString throw, which
		// doRun's catch reports as UNEXPECTED_ERROR even though the email was already sent.
		String backupSuccess = context.get("currentBackupSuccess").toString();
		String serverAvailability = context.get("currentServerAvailability").toString();
		ReportsSPQuery.Minor m = ReportsSPQuery.Minor.LASTRUN;
		// Written under LASTRUN with the same subjects that addData reads, which links one run's
		// figures to the next run.
		ReportUtils.saveScratchpadEntry("EMAILREPORTS", 
				m, ReportsSPQuery.Subject.BACKUPSUCCESSRATE, backupSuccess);
		ReportUtils.saveScratchpadEntry("EMAILREPORTS", 
				m, ReportsSPQuery.Subject.SERVERAVAILABILITY, serverAvailability);
	}

	private String getReportName(Date currentDate) {
		// Yields "report-" plus a four-digit year, two-digit month and two-digit day, then ".htm".
		// SimpleDateFormat is not thread-safe, and a new one is made on each call.
		SimpleDateFormat sdf = new SimpleDateFormat("yyyyMMdd");
		return "report-" + sdf.format(currentDate) + ".htm";
	}

	private String getStringOrNull(ReportsSPQuery.Minor minor, ReportsSPQuery.Subject subject) {
		List<ScratchpadEntry> results = ReportUtils.getScratchpadEntries(new ReportsSPQuery(minor, subject));
		String res = null;
		// Only the first matching scratchpad entry is used; with no entries the result is null.
		if (!results.isEmpty()) {
			res = results.get(0).getData();
		}
		return res;
	}

	private double getDoubleOrDefault(ReportsSPQuery.Minor minor, ReportsSPQuery.Subject subject, double defaultValue) {
		double result = defaultValue;
		String value = getStringOrNull(minor, subject);
		if (value != null) {
			try {
				// Example: a stored 97.5 gives 97.5, no entry gives the default, and a non-numeric
				// value is logged and also gives the default.
				result = Double.parseDouble(value);
			} catch (NumberFormatException ex) {
				 logger.logException(this, "getDoubleOrDefault", ex);
			}
		}
		return result;
	}


	@Override
	protected VelocityContext addData(ReportDetails details, VelocityContext context) {
		
		context.put("hubServer", ConnectionManager.getMainServerName());
		context.put("hubVersion", ConnectionManager.getMainServerInfo().getVersion());
		
		//read the last run values from scratchpad, if they exist
		ReportsSPQuery.Minor m = ReportsSPQuery.Minor.LASTRUN;
		// Missing or unparsable previous values reach the template as -1.0.
		context.put("lastRunBackupSuccess", Double.valueOf(getDoubleOrDefault(m, ReportsSPQuery.Subject.BACKUPSUCCESSRATE, -1.0)));
		context.put("lastRunServerAvailability", Double.valueOf(getDoubleOrDefault(m, ReportsSPQuery.Subject.SERVERAVAILABILITY, -1.0)));
		ICommandFacade cf = CommandFacade.getInstance();
		JSONObject summary = cf.getEmailSummaryData();
		JSONObject data = cf.getEmailDetailData();
		JSONArray replicationPairs = ReplicationCmdsProcessor.getCommandInitiatedReplicationPairs();
		for (Object k : summary.keySet()) {
			context.put(k.toString(), summary.get(k));
		}
		// Summary and detail keys share one flat namespace, and detail values are put second, so a
		// key present in both ends up with the detail value.
		for (Object k : data.keySet()) {
			context.put(k.toString(), data.get(k));
		}
		context.put("replicationList1", replicationPairs);
		return context;
	}
}
