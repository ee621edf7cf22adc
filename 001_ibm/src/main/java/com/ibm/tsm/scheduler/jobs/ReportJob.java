/*
 * Runs a scheduled e-mail report job. execute reads the sender, subject, recipients, servers and
 * statement from the job context into fields, then hands control to the subclass's doRun; cleanup
 * and context teardown follow whether the run succeeds, is cancelled or fails. Subclasses use
 * getReportDetails to resolve recipients and SMTP settings, createContext to build a Velocity
 * context that their addData fills, and send to mail the rendered HTML. Recipient and sender admin
 * names are resolved to e-mail addresses by a SELECT against the ADMINS table. The helpers read
 * fields that execute sets, so they depend on execute having started.
 */
package com.ibm.tsm.scheduler.jobs;

import com.ibm.evo.json.JSONString;
import com.ibm.json.java.JSONArray;
import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.JSONUtils;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.gui.beans.AdminBean;
import com.ibm.tsm.gui.reports.ReportDetails;
import com.ibm.tsm.gui.reports.ReportRC;
import com.ibm.tsm.gui.reports.ReportUtils;
import com.ibm.tsm.gui.reports.ReportsSPQuery;
import com.ibm.tsm.gui.utils.MailUtils;
import com.ibm.tsm.gui.utils.TsmStringUtils;
import com.ibm.tsm.msg.TsmBundle;
import com.ibm.tsm.scheduler.exceptions.JobCancelFailedException;
import com.ibm.tsm.scheduler.exceptions.JobCanceledException;
import com.ibm.tsm.scheduler.exceptions.JobFailedException;

import java.text.DateFormat;
import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashSet;
import java.util.List;

import org.apache.commons.mail.HtmlEmail;
import org.apache.velocity.VelocityContext;

public abstract class ReportJob extends JobBase implements CancellableJob
{
	/**
	 * Keys under which execute looks up values in the job context.
	 */
	public static final String FROM = "from";
	public static final String SUBJECT = "subject";
	public static final String RECIPIENTS = "recipients";
	public static final String INCLUDE_DATE = "includedate";
	public static final String SERVERS = "servers";
	public static final String STATEMENT = "statement";

	protected String reportID;
	protected String from;
	protected String subject;
	protected boolean subjectIncludeDate;
	protected String servers;
	protected String statement;
	/**
	 * Held so setResult can store a result on the run currently executing.
	 */
	protected JobRunDetails details;
	protected String recipients;

	@Override
	public final void execute(JobRunDetails details) throws JobFailedException, JobCanceledException
	{
		final String method = "execute";

		// Assigned before anything can fail, so setResult works from inside doRun.
		this.details = details;

		try
		{
			JobContext context = null;

			// Initialize the job properties
			setJobContext(details);
			context = getJobContext();

			reportID = details.getJobID();
			from = (String) context.get(FROM);
			subject = (String) context.get(SUBJECT);
			recipients = (String) context.get(RECIPIENTS);
			servers = (String) context.get(SERVERS);
			statement = (String) context.get(STATEMENT);
			// The date suffix is set to true here; the context value under INCLUDE_DATE is not
			// read.
			subjectIncludeDate = true;

			logger.text(this, method, "from: " + from);
			logger.text(this, method, "subject: " + subject);
			logger.text(this, method, "recipients: " + recipients);
			logger.text(this, method, "servers: " + servers);
			logger.text(this, method, "statement: " + statement);
			logger.text(this, method, "includeDate: " + subjectIncludeDate);

			// Run the report and send the results
			doRun();
		}
		catch (JobCanceledException j)
		{
			// Cancellation is rethrown to the caller, while any other exception is only logged, so
			// execute then returns normally.
			throw j;
		}
		catch (Exception e)
		{
			logger.logFFDC(this, "execute", "Error running ReportJob. Job aborted: " + details.getJobProperties().getName());
			logger.logException(this, "execute", e);
		}
		finally
		{
			// Runs on success, cancellation and failure alike, and before destroyContext, while
			// the job context still exists.
			cleanup();

			// Clean up the job runtime properties
			destroyContext();
		}
	}

	public abstract void doRun() throws JobCanceledException;

	@Override
	public void cancel() throws JobCancelFailedException
	{
		setCanceled();
		logger.logInfo("Cancel called!");
	}

	// Subclasses Override
	public void cleanup()
	{
	}

	public void setResult(Object results)
	{
		details.setResult(results);
	}

	/**
	 * Returns whatever MailUtils.sendMail reports; the sender comes from getFrom, which repeats
	 * the scratchpad and admin lookups on each call.
	 */
	protected boolean send(HtmlEmail email, String htmlMsg, ReportDetails details)
	{
		boolean worked = false;

		AdminBean contact = getFrom();

		// When no sender admin, or no email for it, is found, a fixed fallback address is used as the sender.
		String fromEmail = (contact == null || contact.getEmail() == null) ? "root@oc" : contact.getEmail();

		// A local copy is used so appending the date leaves the field unchanged, and repeated
		// sends do not pile up dates.
		String subject = this.subject;
		logger.text(this, "send", "subject: " + subject);
		logger.text(this, "send", "subjectIncludeDate: " + subjectIncludeDate);

		if (subjectIncludeDate)
		{
			// For example, a subject of "Daily" becomes "Daily " followed by the current date and
			// time in the default locale's format.
			subject += " " + DateFormat.getDateTimeInstance().format(new Date());
		}

		logger.text(this, "send", "from: " + fromEmail);
		worked = MailUtils.sendMail(email,
				                    details.getSmtpHost(),
				                    details.getSmtpPort(),
				                    fromEmail,
				                    details.getEmailAddresses(),
				                    subject,
				                    htmlMsg);
		return worked;
	}

	/**
	 * addData runs last, so a subclass can replace any of the shared entries put here.
	 */
	protected VelocityContext createContext(ReportDetails details, Date currentDate, HtmlEmail email)
	{
		final VelocityContext context = new VelocityContext();

		context.put("TsmBundle", TsmBundle.class);
		context.put("Bundle", TsmBundle.Tsm);
		context.put("NumberFormat", NumberFormat.class);
		context.put("DateFormat", DateFormat.class);
		context.put("DateFormatLong", DateFormat.LONG);
		context.put("DateFormatMedium", DateFormat.MEDIUM);
		context.put("DateFormatShort", DateFormat.SHORT);
		context.put("ReportUtilities", ReportUtils.class);
		context.put("MAXROWS", ReportUtils.MAXROWS);
		context.put("Images", MailUtils.CidImages.embed(email));
		context.put("currentDate", currentDate);
		context.put("adminContact", getFrom());
		addData(details, context);

		return context;
	}

	// Subclasses implement
	protected abstract VelocityContext addData(ReportDetails details, VelocityContext context);

	/**
	 * The result code depends on the first check that fails. With no recipients, the monitor
	 * settings are never fetched and NO_RECIPIENTS is set. With no SMTP_HOST, NO_SMTP_HOST is set.
	 * Otherwise a new ReportDetails is built with the port.
	 */
	protected ReportDetails getReportDetails()
	{
		ReportDetails details = new ReportDetails();
		long smtpPort = 25;

		List<String> emailAddresses = getRecipients();

		if (emailAddresses.isEmpty())
		{
			details.setReportRC(ReportRC.NO_RECIPIENTS);
			logger.logWarn("There are no recipients defined for the DailyReportJob");
		}
		else
		{
			ICommandFacade facade = CommandFacade.getInstance();
			JSONObject monSettings = facade.getMonitorSettings();

			final String smtpHost = (String) monSettings.get("SMTP_HOST");

			if (smtpHost == null)
			{
				details.setReportRC(ReportRC.NO_SMTP_HOST);
				logger.logWarn("There is no SMTP_HOST defined for DailyReportJob");
			}
			else
			{
				if (monSettings.containsKey("SMTP_PORT"))
				{
					try
					{
						// An unparsable value such as "abc" is logged and falls back to port 25,
						// the same value used when SMTP_PORT is absent.
						smtpPort = Long.parseLong((String) monSettings.get("SMTP_PORT"));
					}
					catch (Exception ex)
					{
						smtpPort = 25L;
						logger.logException(ex, "Couldn't parse SMTP_PORT value for DailyReportJob");
					}
				}
				details = new ReportDetails(emailAddresses, smtpHost, smtpPort);
			}
		}

		return details;
	}

	protected List<String> getRecipients()
	{
		List<String> recipientsList = new ArrayList<String>();

		logger.text(this, "getRecipients", "recipients: " + recipients);

		if (recipients != null && !recipients.isEmpty())
		{
			try
			{
				List<String> adminIds = new ArrayList<String>();

				String[] tokens = recipients.split(",");

				for (String token : tokens)
				{
					token = token.trim();

					if (token.contains("@"))
					{
						recipientsList.add(token);
					}
					else
					{
						// Admin names are uppercased before the lookup; getFrom passes its name
						// unchanged.
						adminIds.add(token.toUpperCase());
					}
				}

				List<AdminBean> beans = getAdminBeans(adminIds.toArray(new String[] {}));

				for (AdminBean adminBean : beans)
				{
					recipientsList.add(adminBean.getEmail());
				}
			}
			catch (Exception ex)
			{
				logger.logException(this, "getRecipients", ex);
			}
		}

		logger.text(this, "getRecipients", "recipientsList: " + recipientsList);
		return recipientsList;
	}

	/**
	 * A scratchpad entry, when present, overwrites the from field, so later reads of the field see
	 * it too. If the named admin has no e-mail or is not found, the result is a bean holding only
	 * the name, because getAdminBeans drops admins without addresses.
	 */
	protected AdminBean getFrom()
	{
		final List<ScratchpadEntry> results = ReportUtils
				.getScratchpadEntries(new ReportsSPQuery(ReportsSPQuery.Minor.EMAIL, ReportsSPQuery.Subject.FROM));

		if (!results.isEmpty())
		{
			ScratchpadEntry entry = results.get(0);
			from = entry.getData();
		}

		logger.text(this, "getFrom", "from: " + from);

		if (from == null || from.isEmpty())
		{
			return null;
		}

		String[] adminIds = {from};
		List<AdminBean> admins = getAdminBeans(adminIds);

		if (!admins.isEmpty())
		{
			return admins.get(0);
		}

		return new AdminBean(from, null, null);
	}

	/**
	 * An empty array returns an empty list without issuing a query. Each returned row removes its
	 * name from the set of requested IDs, so the names left over are reported as missing. Rows
	 * without an e-mail are logged and left out of the result.
	 */
	private List<AdminBean> getAdminBeans(String[] adminIds)
	{
		List<AdminBean> beans = new ArrayList<AdminBean>();

		if (adminIds.length > 0)
		{
			HashSet<String> ids = new HashSet<String>(Arrays.asList(adminIds));
			final String admins = TsmStringUtils.prepareTsmObjects(adminIds);
			final String cmd = "SELECT " + AdminBean.COLUMNS + " FROM ADMINS WHERE ADMIN_NAME IN " + admins;

			final ICommandFacade facade = CommandFacade.getInstance();
			final JSONString result = facade.getProxyGridData(cmd);

			final JSONArray adminRows = JSONUtils.getFirstItemsArray(result);

			for (Object row : adminRows)
			{
				AdminBean admin = new AdminBean((JSONObject) row);
				ids.remove(admin.getName());

				if (admin.getEmail() == null)
				{
					logger.logInfo("Admin " + admin.getName() + " does not have an email address defined. Skipping inclusion");
				}
				else
				{
					beans.add(admin);
				}
			}

			if (!ids.isEmpty())
			{
				for (final String id : ids)
				{
					logger.logInfo("Admin " + id.toUpperCase() + " does not exist on the Hub server. Skipping inclusion");
				}
			}
		}

		return beans;
	}
}
