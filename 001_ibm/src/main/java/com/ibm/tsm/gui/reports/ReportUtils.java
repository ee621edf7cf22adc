/*
 * Static helpers for the email reports: a dotted version comparison, conversions of numbers, byte
 * counts and server time objects into display strings or JSON value/unit pairs, a percentage
 * formatter, and thin wrappers over the command facade's scratchpad calls and HTML escaping. The
 * JSON helpers chain: formatMbAsJson scales megabytes to bytes, and formatBytesAsJson splits the
 * text that formatBytes builds. Most helpers log parse failures to the email report log group and
 * return null, an empty string or a default value instead of throwing.
 */
package com.ibm.tsm.gui.reports;

import com.ibm.json.java.JSONObject;
import com.ibm.tsm.command.facade.CommandFacade;
import com.ibm.tsm.command.facade.ICommandFacade;
import com.ibm.tsm.command.model.ScratchpadEntry;
import com.ibm.tsm.gui.utils.TsmStringUtils;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.text.DateFormat;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class ReportUtils
{
	/**
	 * formatBytes indexes the prefix string "KMGTP" by these ordinals, so the order must stay B
	 * through PB with no gaps.
	 */
	public enum Units {
		B,
		KB,
		MB,
		GB,
		TB,
		PB
	};

	//report max # of rows message
	public static final Integer MAXROWS = 2000; //if a result is MAXROWS, then we will state "# of rows may be limited to MAXROWS"

	/**
	 * Compares dotted numeric versions component by component over the shorter length, and the
	 * first pair that differs decides; e.g. "7.2" against "7.1.4" is true at the second component.
	 * Null or empty input returns false, and a non-numeric component throws NumberFormatException
	 * to the caller.
	 */
	public static boolean MeetsRequiredVersion(String serverVersion, String requiredVersion)
	{
		// Check requiredVersion parameter
		if (serverVersion != null && requiredVersion != null && !serverVersion.isEmpty() && !requiredVersion.isEmpty())
		{
			String[] serverArray = serverVersion.split("\\."); // "." need to be escaped
			String[] requiredArray = requiredVersion.split("\\.");
			int serverValue = Integer.parseInt(serverArray[0]);
			int requiredValue = Integer.parseInt(requiredArray[0]);

			for (int index = 0; index < serverArray.length && index < requiredArray.length; index++)
			{
				serverValue = Integer.parseInt(serverArray[index]);
				requiredValue = Integer.parseInt(requiredArray[index]);
				if (serverValue < requiredValue)
				{
					return false;
				}
				else if (serverValue > requiredValue)
				{
					return true;
				}
			}
			// Reaching here means all shared components matched, so "7.1.3" meets "7.1", and "7.1"
			// also meets "7.1.3".
			if (serverValue >= requiredValue)
			{
				return true;
			}
			else
			{
				return false;
			}
		}
		else
		{
			return false;
		}
	}

	/**
	 * Tells if html table data should need to be right justified (converts java.lang.Number to true)
	 *
	 * @param input
	 * @return
	 */
	public static Boolean isRightJustify(Object input)
	{
		if (input != null && !(input instanceof JSONObject) && (input instanceof java.lang.Number))
		{
			return true;
		}
		return false;
	}

	public static String convertTimeFromString(String input)
	{
		String output=null;
		try
		{
			if (input == null)
			{
				return null;
			}

			DateFormat inputFormat = new SimpleDateFormat("HH:mm:ss");
			// Turns 24-hour text into 12-hour text with the locale's AM/PM marker, e.g. "14:05:00"
			// becomes "02:05:00 PM" in an English locale; input that can't be parsed is logged and
			// gives null.
			DateFormat outputFormat = new SimpleDateFormat("hh:mm:ss aa");

			output = outputFormat.format(inputFormat.parse(input));
		}
		catch (Exception e)
		{
			OCLogger.getLogger(OCLogGroups.OC_EMAIL_REPORT).logException(ReportUtils.class,
					"convertTimeFromString failed to convert time string input '" + input + "'",
					e);
		}
		return output;
	}

	public static Object convertFromTsmTime(Object input)
	{
		try
		{
			if (input == null)
			{
				return null;
			}

			if (!(input instanceof JSONObject))
			{
				return null;
			}
			JSONObject o = (JSONObject)input;
			// Only objects carrying a "tzo" key are treated as server time values; the offset
			// itself is not applied, so results use the JVM's default time zone.
			if (!o.containsKey("tzo"))
			{
				return null;
			}
			Date d = new Date();
			// The "type" field picks which field is read: 0 reads epoch seconds from "secs", 1 a
			// yyyy-MM-dd "date", and 2 an HH:mm:ss "time". Durations and unknown types give null,
			// and a missing field ends in the logged catch.
			switch (Integer.parseInt(o.get("type").toString()))
			{
			case 0: // Date&Time
				d = new Date(Long.parseLong(o.get("secs").toString()) * 1000);
				return DateFormat.getDateTimeInstance(DateFormat.LONG, DateFormat.SHORT).format(d);
			case 1: // Date
				d = new SimpleDateFormat("yyyy-MM-dd").parse(o.get("date").toString());
				return DateFormat.getDateInstance(DateFormat.LONG).format(d);
			case 2: // Time
				d = new SimpleDateFormat("HH:mm:ss").parse(o.get("time").toString());
				return DateFormat.getTimeInstance(DateFormat.SHORT).format(d);
			case 3: // Duration
			default:
				return null;
			}
		}
		catch (Exception e)
		{
			OCLogger.getLogger(OCLogGroups.OC_EMAIL_REPORT).logException(ReportUtils.class, "convertFromTsmTime", e);
			return null;
		}
	}

	public static String formatBytes(Object input, String inputUnit, int percision)
	{
		if (input == null)
		{
			return "";
		}
		Double bytes;
		int unit;
		String pre;
		try
		{
			bytes = Double.parseDouble(input.toString());
			unit = 1024;
			pre = "";
		}
		catch (NumberFormatException e)
		{
			OCLogger.getLogger(OCLogGroups.OC_EMAIL_REPORT).logException(ReportUtils.class, "formatBytes", e);
			return "";
		}
		try
		{
			// Gets the prefix of the input unit itself; for B the index is -1, so charAt throws
			// and the prefix stays empty. A name that is not a Units constant makes valueOf throw
			// IllegalArgumentException, which is not caught here.
			pre = String.valueOf("KMGTP".charAt(Units.valueOf(inputUnit).ordinal() - 1));
		}
		catch (IndexOutOfBoundsException e)
		{
			//fall through when inputUnit is B
		}
		if (bytes < unit)
		{
			return String.format("%." + percision + "f %sB", bytes, pre);
		}
		// Counts the 1024 steps to climb, e.g. 1536 B gives exp 1, prefix K and "1.5 KB", while
		// 2048 MB gives exp 1 and "2.0 GB". Climbing past P runs off "KMGTP" and returns an empty
		// string.
		int exp = (int) (Math.log(bytes) / Math.log(unit));
		try
		{
			pre = String.valueOf("KMGTP".charAt(Units.valueOf(inputUnit).ordinal() + exp - 1));
		}
		catch (IndexOutOfBoundsException e)
		{
			OCLogger.getLogger(OCLogGroups.OC_EMAIL_REPORT).logException(ReportUtils.class, "formatBytes", e);
			return "";
		}
		return String.format("%." + percision + "f %sB", bytes / Math.pow(unit, exp), pre);
	}

	public static String formatBytes(Object input)
	{
		return formatBytes(input, Units.B.name(), 1);
	}

	public static String formatMBNoUnits(Object input)
	{
		if (input == null)
		{
			return "";
		}
		Double bytes;
		try
		{
			bytes = Double.parseDouble(input.toString());
		}
		catch (NumberFormatException e)
		{
			OCLogger.getLogger(OCLogGroups.OC_EMAIL_REPORT).logException(ReportUtils.class, "formatMBNoUnits", e);
			return "";
		}
		// Divides the input by 1024 squared, so a byte count of 3145728 yields "3.00" with no
		// unit.
		return String.format("%.2f", bytes / SIZE_MB);
	}
	
	public static JSONObject formatBytesAsJson(Object input){
		String formattedBytes = ReportUtils.formatBytes(input, Units.B.name(), 1);
		// Splits text such as "1.5 KB" at the space; an empty result from null or bad input gives
		// an empty value and empty units.
		String[] parts = formattedBytes.split(" ");
		JSONObject result = new JSONObject();
		result.put("value", parts[0]);
		result.put("units", parts.length > 1 ? parts[1] : "");
		return result;
	}
	
	public static final Integer SIZE_MB = 1024 * 1024;
	/**
	 * Keeps at most one decimal and drops a trailing zero, e.g. 33.333 becomes "33.3" and 50.0
	 * becomes "50".
	 */
	public static final DecimalFormat df = new DecimalFormat("#.#");
	public static JSONObject formatMbAsJson(Object input)
	{
		JSONObject result = new JSONObject();
		result.put("value",  0);
		result.put("units", 0);
		if (input == null)
		{
			return result;
		}
		Double mb;
		try
		{
			mb = Double.parseDouble(input.toString());
			Double bytes = mb * SIZE_MB;
			return formatBytesAsJson(bytes);
		}
		catch (NumberFormatException e)
		{
			OCLogger.getLogger(OCLogGroups.OC_EMAIL_REPORT).logException(ReportUtils.class, "formatBytes", e);
			return result;
		}
	}
	
	public static String getPecentage(Long part, Long total)
	{
		// A zero total yields "0" rather than dividing by zero; e.g. 1 of 3 gives "33.3".
		Float usedPct = total == 0 ? 0.0f : (float) part / total.floatValue() * 100.0f;
		return (usedPct == 0.0f) ? "0" : df.format(usedPct);
	}

	public static List<ScratchpadEntry> getScratchpadEntries(ReportsSPQuery query) {
		ICommandFacade facade = CommandFacade.getInstance();
		return facade.getScratchpadEntries(query);
	}

	public static void saveScratchpadEntry(String major, ReportsSPQuery.Minor minor, ReportsSPQuery.Subject subject, String data) {
		ScratchpadEntry entry = new ScratchpadEntry(major, minor.name(), subject.name());
		entry.setData(data);
		CommandFacade.getInstance().saveScratchpadEntry(entry);
	}

	public static String escapeHTML(String value) {
		return TsmStringUtils.escapeHTML(value);
	}

}
