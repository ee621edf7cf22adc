package com.ibm.tsm.gui.reports;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.TsmCmdException;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.command.reports.ReportsTable;
import com.ibm.tsm.gui.app.BaseFeatureProcessor;
import com.ibm.tsm.msg.TsmBundle;
import com.ibm.tsm.scheduler.CronExpressionJSON;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * On start, replaces any old scratchpad-based daily report settings with report table entries and
 * makes sure one OPERATIONS and one LICENSING report exist. It acts only when SMTP settings and a
 * from address are present.
 */
public class ReportsFeature extends BaseFeatureProcessor
{
	private static final long MILLIS_PER_DAY = 24 * 60 * 60 * 1000;

	@Override
	public void start()
	{
		boolean worked = true;
		// -99 means no old schedule time was found or it did not parse.
		long oldStartTime = getScheduleTime();
		
		if (haveEmailSettings())
		{
			String from = getAdminContact();
			if (!from.isEmpty()) {
				String recipients = getEmailRecipients();
				if (recipients.isEmpty()) {
					// With no recipients configured, the daily report goes to the from address.
					recipients = from;
				}

				// Old entries are removed before new reports are defined; if any deletion fails,
				// nothing is defined on this start.
				if ( oldStartTime >= 0)
				{
					logger.logInfo("ReportsFeature found old report configuration");
					worked = deleteOld();
				}

				if (worked)
				{
					ReportsTable reportsTable = ReportsTable.getInstance();
					// An existing OPERATIONS report is left alone, so repeated starts do not add
					// duplicates.
					if (reportsTable
							.query(null, "type='OPERATIONS'").isEmpty())
					{
						logger.logInfo("ReportsFeature defining new operations report");
						String expression;
						// A stored time of 0 falls through to the 10:00 default, although it still
						// triggered deletion of the old entries.
						if (oldStartTime > 0)
						{
							expression = useOldStartTime(oldStartTime);
						}
						else
						{
							expression = repeatsDailyAtTime(10, 0);
						}
						worked = defineDailyReport(expression, recipients);
					}
					if (reportsTable.query(null, "type='LICENSING'").isEmpty())
					{
						logger.logInfo("ReportsFeature found no Licensing report!");
						// The licensing report is sent to the from address, not to the recipients
						// list.
						worked = defineLicensingReport(from);
					}
				}
			}
		} else
		{
			logger.logInfo("ReportsFeature found no or incomplete email settings");
		}
	}

	/**
	 *
	 * @return true if all entries have been successfully removed
	 */
	private boolean deleteOld()
	{
		// Stops at the first failed deletion. SCHEDULETIME goes last, so after a partial failure
		// it remains and the next start still finds the old configuration and retries.
		boolean worked = deleteScratchpadEntry(new ReportsSPEntry(ReportsSPQuery.Subject.INCLUDEDATE));
		if (worked)
		{
			worked =  deleteScratchpadEntry(new ReportsSPEntry(ReportsSPQuery.Subject.SUBJECT));
		}
		if (worked)
		{
			worked = deleteScratchpadEntry(new ReportsSPEntry(ReportsSPQuery.Subject.RECIPIENTS));
		}
		if (worked)
		{
			worked = deleteScratchpadEntry(new ReportsSPEntry(ReportsSPQuery.Subject.SCHEDULETIME));
		}
		return worked;
	}

	/**
	 * Build daily Operations report
	 * @param expression cron daily schedule
	 * @param recipients people who get the email
	 * @return true if creation was successful
	 */
	private boolean defineDailyReport(String expression, String recipients)
	{
		JSONObject definition = new JSONObject();
		boolean worked = true;
		definition.put("TYPE", ReportTypes.OPERATIONS.name());
		definition.put("NAME", TsmBundle.getString("email.dailyReportName"));
		definition.put("RECIPIENTS", recipients);
		definition.put("ENABLED", true);
		definition.put("SCHEDULE", expression);
		logger.text(this, "defineDailyReport", "defintion: " + definition);
		try {
			// A failed save is logged and reported as false, not thrown.
			ReportsTable.getInstance().save(definition);
		} catch (TsmCmdException e) {
			logger.logInfo("Unable to define Daily Operations report");
			logger.logException(e);
			worked = false;
		}
		return worked;
	}

	/**
	 * Build weekly Licensing report based saturday at 10am
	 * @param recipients people who get the email
	 * @return true if creation was successful
	 */
	private boolean defineLicensingReport(String recipients)
	{
		JSONObject definition = new JSONObject();
		String expression = repeatsOnSaturdayAtTime(10,  0);
		boolean worked = true;
		definition.put("TYPE", ReportTypes.LICENSING.name());
		definition.put("NAME", TsmBundle.getString("email.licenseReportName"));
		definition.put("RECIPIENTS", recipients);
		definition.put("ENABLED", true);
		definition.put("SCHEDULE", expression);
		logger.text(this, "defineLicensingReport", "defintion: " + definition);
		try {
			ReportsTable.getInstance().save(definition);
		} catch (TsmCmdException e) {
			logger.logInfo("Unable to define Licensing report");
			logger.logException(e);
			worked = false;
		}
		return worked;
	}

	/**
	 * Builds a daily CronExpression
	 * @param hour when to run daily
	 * @param minute when to run daily
	 * @return CronExpressionJSON as a JSON string
	 */
	private String repeatsDailyAtTime(int hour, int minute)
	{
		String method = "repeatsDailyAtTime";
		CronExpressionJSON expr = CronExpressionJSON.dailyAtTime(hour, minute);
		logger.text(this, method, "Hour: " + hour);
		logger.text(this, method, "Minute: " + minute);
		logger.text(this, method, "cronExpression: " + expr.toJSON());
		return expr.toJSON();
	}
	/**
	 * Builds a weekly CronExpression on saturday
	 * @param hour when to run on saturday
	 * @param minute when to run on saturday
	 * @return CronExpressionJSON as a JSON string
	 */
	private String repeatsOnSaturdayAtTime(int hour, int minute)
	{
		String method = "repeatsOnSaturdayAtTime";
		CronExpressionJSON expr = CronExpressionJSON.onDaysOfWeekAtTime(hour, minute, new String[] { "SAT" });
		logger.text(this, method, "Hour: " + hour);
		logger.text(this, method, "Minute: " + minute);
		logger.text(this, method, "cronExpression: " + expr.toJSON());
		return expr.toJSON();
	}
	/**
	 * Returns whether the smtp host and port are defined
	 * @return boolean
	 */
	private boolean haveEmailSettings()
	{
		String method = "haveEmailSettings";
		ICommandFacade facade = CommandFacade.getInstance();
		boolean haveSettings = false;
		JSONObject settings = facade.getMonitorSettings();
		logger.text(this, method, "settings: " + settings);
		if (settings != null)
		{
			String smtpHost = (String) settings.get("SMTP_HOST");
			String smtpPort = (String) settings.get("SMTP_PORT");
			// Only the presence of host and port is checked, not their values.
			if (smtpHost != null && smtpPort != null)
			{
				haveSettings = true;
			}
		}
		logger.text(this, method, "haveSettings: " + haveSettings);
		return haveSettings;
	}
	/**
	 * Returns scratchpad 'from' or ''
	 * @return String
	 */
	private String getAdminContact()
	{
		String result = getStringOrNull(ReportsSPQuery.Minor.EMAIL, ReportsSPQuery.Subject.FROM);
		if (result == null)
		{
				logger.logWarn("There is no AdminContact (from) defined for the DailyReportJob");
				result = "";
		}
		logger.text(this, "getAdminContact", "from: " + result);
		return result;
	}
	/**
	 * Returns scratchpad 'recipients' value or ''
	 * @return String
	 */
	private String getEmailRecipients()
	{
		String result = getStringOrNull(ReportsSPQuery.Minor.EMAIL, ReportsSPQuery.Subject.RECIPIENTS);
		if (result == null)
		{
				logger.logWarn("There are no recipients defined for the DailyReportJob");
				result = "";
		}
		return result;
	}

	/**
	 * Get the old task scheduler time if there is one
	 * @return -99 if not found or the scheduled time for old DailyReportJob
	 */
	private long getScheduleTime()
	{
		String method = "getScheduleTime";
		List<ScratchpadEntry> entries = ReportUtils.getScratchpadEntries(new ReportsSPQuery(ReportsSPQuery.Subject.SCHEDULETIME));
		long time = -99;
		logger.text(this, method, "entries: " + entries);
		if (!entries.isEmpty())
		{
			try
			{
				// Only the first entry is read; its data is epoch milliseconds.
				time = Long.parseLong(entries.get(0).getData());
				Date stTime = new Date(time);
				logger.text(this, method, "not adjusted: " + stTime);
			}
			catch (NumberFormatException nfe)
			{
				logException(method, nfe, "Error parsing start time");
			}
		}
		return time;
	}

	/**
	 * Convert the old scheduler time to a cron expression
	 * @param oldScheduleTime old scheduler start time in milliseconds
	 * @return cron expression for when to start daily report
	 */
	private String useOldStartTime(long oldScheduleTime) {
		Calendar calendar = Calendar.getInstance();
		// The negated local zone offset, in milliseconds.
		long tzo = -(calendar.get(Calendar.ZONE_OFFSET));
		// Keeps only the time of day after the shift. Adding a day first keeps the remainder
		// non-negative. For example, a stored time of day of 01:00 with a +2h offset gives 1h - 2h
		// + 24h = 23h.
		long scheduleTime = (oldScheduleTime +tzo+MILLIS_PER_DAY) % MILLIS_PER_DAY;
		Date stDate = new Date(scheduleTime);
		logger.text(this,  "useOldStartTime", "adjusted Date: " + stDate);
		Calendar cal = Calendar.getInstance();
		cal.setTime(stDate);
		// Less any daylight saving the 1970 date itself carries.
		cal.add(Calendar.MILLISECOND, -cal.get(Calendar.DST_OFFSET));
		// Hour and minute are read in the local zone from that millisecond-of-day.
		return repeatsDailyAtTime(cal.get(Calendar.HOUR_OF_DAY), cal.get(Calendar.MINUTE));
	}

	/**
	 * Returns the data of the first matching entry, or null when there is none.
	 */
	private String getStringOrNull( ReportsSPQuery.Minor minor, ReportsSPQuery.Subject subject)
	{
		List<ScratchpadEntry> results = ReportUtils.getScratchpadEntries(new ReportsSPQuery(minor, subject));
		String value = null;
		if (!results.isEmpty())
		{
			value = results.get(0).getData();
		}
		return value;
	}

	/**
	 * Any exception counts as a failure; it is logged and not rethrown.
	 */
	private boolean deleteScratchpadEntry(ReportsSPEntry entry)
	{
		ICommandFacade facade = CommandFacade.getInstance();
		boolean worked=false;
		try {
			facade.deleteScratchpadEntry(entry);
			logger.logInfo("Delete reporting scratchpad entry"+entry);
			worked = true;
		} catch (Exception e) {
			logger.logInfo("Unable to remove entry for scratchpad entry"+ entry);
			logger.logException(e);
		}
		return worked;
	}

}
