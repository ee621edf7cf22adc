/*
 * Builds and sends a custom report email by rendering a Velocity template against a context filled
 * from the reports table. addData chooses the template path. An OPERATIONAL builder switches to
 * the report builder template and preloads its section templates; any other builder uses the SQL
 * template and scans the query results for errors. doRun renders whichever path is current,
 * minifies the output and sends it, sets the return code in the report details, and stores them as
 * the job result.
 */
package com.ibm.tsm.gui.reports;

import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.reports.EmailCmdsProcessor;
import com.ibm.tsm.command.reports.ReportsTable;
import com.ibm.tsm.gui.utils.MailUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;
import com.ibm.tsm.scheduler.exceptions.JobCanceledException;
import com.ibm.tsm.scheduler.jobs.ReportJob;

import java.io.StringWriter;
import java.util.Calendar;
import java.util.Date;
import java.util.Map;
import java.util.Set;

import org.apache.commons.mail.HtmlEmail;
import org.apache.velocity.Template;
import org.apache.velocity.VelocityContext;
import org.apache.velocity.app.Velocity;
import org.apache.velocity.app.VelocityEngine;
import org.apache.velocity.runtime.resource.loader.StringResourceLoader;
import org.apache.velocity.runtime.resource.util.StringResourceRepository;

public class CustomReportJob extends ReportJob {
	private static final String reportBuilderTemplatePath = "../reports/template/ReportBuilder.vm";
	private static final String sqlTemplatePath = "../reports/template/CustomReport.vm";
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_EMAIL_REPORT);
	/**
	 * Starts as the SQL template; addData may replace it, and doRun reads it only after the
	 * context has been created.
	 */
	private String templatePath = sqlTemplatePath;
	
	@Override
	public void doRun() throws JobCanceledException {
		// The lock is a static constant string, so runs of this class on any instance execute one
		// at a time, including the repository lookups and puts.
		synchronized (sqlTemplatePath) {

			logger.logInfo("Custom Report Job running");
			ReportDetails reportDetails = getReportDetails();
			try {
				// A return code other than OK skips building and sending, but the details are
				// still stored as the result below.
				if (reportDetails.getReportRC() == ReportRC.OK) {
					final Calendar calendar = Calendar.getInstance();
					final Date currentDate = calendar.getTime();
					HtmlEmail email = new HtmlEmail();

					// init velocity
					VelocityEngine ve = new VelocityEngine();
					ve.setProperty("resource.loader", "string");
					ve.setProperty("string.resource.loader.class", StringResourceLoader.class.getName());
					ve.init();

					final VelocityContext context = createContext(reportDetails, currentDate, email);

					// Add the template to the ResourceRepository
					if (!Velocity.resourceExists(this.templatePath)) {
						logger.logInfo("Adding template to StringResourceRepository");
						StringResourceRepository repo = StringResourceLoader.getRepository();
						repo.putStringResource(this.templatePath, MailUtils.getTemplateFromResource(this.templatePath));
					}
					// send it now
					StringWriter messageWriter = new StringWriter();
					Template messageTemplate = ve.getTemplate(this.templatePath);
					messageTemplate.merge(context, messageWriter);
					boolean ok = this.send(email, MailUtils.minify(messageWriter.toString()), reportDetails);
					if (ok) {
						logger.logInfo("CustomReportJob: Email sent successful");
					} else {
						reportDetails.setReportRC(ReportRC.SEND_ERROR);
						logger.logWarn("CustomReportJob: Could not send the custom email report");
					}
				}
			} catch (Exception e) {
				// Any exception, including one from template lookup or sending, replaces the code
				// with UNEXPECTED_ERROR; setResult still runs afterward.
				reportDetails.setReportRC(ReportRC.UNEXPECTED_ERROR);
				logger.logException(e, "Problem running CustomReportJob");
			}
			this.setResult(reportDetails);
		}
	}
	
	/**
	 * Adds data from the custom reports table to the velocity context before running the report job
	 *  - Inspects BUILDER for any reports to be generated via ReportBuilder
	 * @param details the report details, whose RC is updated on query errors
	 * @param context the velocity context to fill
	 * @return the filled context
	 */
	@Override
	protected VelocityContext addData(ReportDetails details, VelocityContext context) {
		// parseInt throws NumberFormatException if reportID is not a decimal integer.
		JSONObject json = ReportsTable.getInstance().getReportDetails(Integer.parseInt(this.reportID));
		Object builderValue = json.get("BUILDER");
		// Only an exact, case-sensitive OPERATIONAL value selects the builder path; a missing or
		// different value falls through to the SQL path.
		if (builderValue != null && builderValue.equals("OPERATIONAL")) {
			Object reportBuilderData = new EmailCmdsProcessor().getReportBuilderDetails(json);
			this.setTemplatePath(reportBuilderTemplatePath);
			context.put("reportData", reportBuilderData);
			
			// Each section template is added only if not already present, using the same
			// path-keyed check that doRun uses.
			this.loadEmailTemplate("../reports/template/StorageUtilization.vm");
			this.loadEmailTemplate("../reports/template/ClientBackup.vm");
			this.loadEmailTemplate("../reports/template/ClientSummary.vm");
			this.loadEmailTemplate("../reports/template/ClientReplication.vm");
			this.loadEmailTemplate("../reports/template/Chargeback.vm");
			this.loadEmailTemplate("../reports/template/DataReduction.vm");
			this.loadEmailTemplate("../reports/template/RetentionActivity.vm");
			this.loadEmailTemplate("../reports/template/ContainersExpiring.vm");
		}
		else {
			ICommandFacade cf = CommandFacade.getInstance();
			JSONArray entries = cf.getCustomReportDetails(Integer.parseInt(this.reportID));  
			this.setTemplatePath(sqlTemplatePath);
			context.put("sqlList", entries);
			/**
			 * errorcheck:
			 *  - find queries with cannotretrieve; if those exist, set flag and record those queries
			 */
			
			try {
				// Worked case: entry A whose ERRORS contain UNAVAILABLE, followed by entry B with
				// CANNOTRETRIEVE, ends as SQL_ERROR with only B recorded. In the reverse order, B
				// sets SQL_ERROR first and A's UNAVAILABLE is then ignored, so CANNOTRETRIEVE
				// always wins.
				for (Object obj:entries) {
					JSONObject entryObj = (JSONObject) obj;
					JSONObject resultsObj = (JSONObject) entryObj.get("RESULTS");
					Set<?> resultsEntry = resultsObj.entrySet(); 

					for (Object e:resultsEntry) {
						Map.Entry<?, ?> mEntry = (Map.Entry<?, ?>) e;
						Map<?, ?> nestedMap = (Map) mEntry.getValue();
						
						JSONArray errorList = (JSONArray) nestedMap.get("ERRORS");
						// The break stops scanning this entry's remaining results, so each query
						// name is recorded at most once.
						if (errorList.contains("CANNOTRETRIEVE")) {
							details.setReportRC(ReportRC.SQL_ERROR);
							details.addQueryWithError((String)entryObj.get("NAME"));
							break;
						}
						// only check for reportRC if not already set
						else if (details.getReportRC() != ReportRC.SQL_ERROR){
							if (errorList.contains("UNAVAILABLE")) { 
								details.setReportRC(ReportRC.SQL_UNAVAILABLE);
							}
						}
					}
				}
			} catch (Exception e) {
				// A missing RESULTS or ERRORS member, or an unexpected type, throws here and is
				// reported as SQL_ERROR without recording a query name.
				details.setReportRC(ReportRC.SQL_ERROR);
			}
		}
		return context;
	}
	
	
	/**
	 * @param path the template path used for the email message
	 */
	private void setTemplatePath(String path) {
		this.templatePath = path;
	}
	
	/**
	 * @param templatePath the template to add to the resource repository if missing
	 */
	private void loadEmailTemplate(String templatePath) {
		if (!Velocity.resourceExists(templatePath)) {
			logger.logInfo("Adding template to StringResourceRepository"); 
			StringResourceRepository repo= StringResourceLoader.getRepository();
			repo.putStringResource(templatePath, MailUtils.getTemplateFromResource(templatePath));
		}
	}
}
