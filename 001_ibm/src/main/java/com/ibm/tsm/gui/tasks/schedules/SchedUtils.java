package com.ibm.tsm.gui.tasks.schedules;

import com.ibm.json.java.JSONArray;
import com.ibm.tsm.logging.OCLogGroups;
import com.ibm.tsm.logging.OCLogger;

import java.util.ArrayList;

public class SchedUtils
{
	private static OCLogger logger = OCLogger.getLogger(OCLogGroups.OC_TASKS);
	private static final String className = "SchedUtils";

	public static String ADMINISTRATIVE = "ADMINISTRATIVE";
	public static String ACTIVE = "ACTIVE";
	public static String YES = "YES";
	public static String NO = "NO";

	/** Schedule Style */
	public static String SCHED_STYLE = "SCHEDSTYLE";
	public static String CLASSIC = "CLASSIC";
	public static String ENHANCED = "ENHANCED";

	public static String CLIENT = "CLIENT";
	public static String TYPE = "TYPE";
	public static String DESCRIPTION = "DESCRIPTION";
	public static String CMD = "CMD";

	public static String ACTION = "ACTION";
	public static String SUBACTION = "SUBACTION";
	public static String OBJECTS = "OBJECTS";
	public static String OPTIONS = "OPTIONS";

	/** Schedule Actions */
	public static String VM = "VM";
	public static String BACKUP = "BACKUP";
	public static String ARCHIVE = "ARCHIVE";
	public static String INCREMENTAL = "INCREMENTAL";
	public static String COMMAND = "COMMAND";

	/** Schedule Fields */
	public static String START_DATE = "STARTDATE";
	public static String START_TIME = "STARTTIME";
	public static String MAX_RUN_TIME = "MAXRUNTIME";
	public static String DURATION = "DURATION";
	public static String DURUNITS = "DURUNITS";
	public static String PERIOD = "PERIOD";
	public static String PERUNITS = "PERUNITS";
	public static String DAY_OF_WEEK = "DAYOFWEEK";
	public static String DAY_OF_MONTH = "DAYOFMONTH";

	/** Period / Duration Units */
	public static String ANY = "ANY";
	public static String MINUTES = "MINUTES";
	public static String HOURS = "HOURS";
	public static String DAYS = "DAYS";
	public static String WEEKS = "WEEKS";
	public static String MONTH = "MONTH";
	public static String ONETIME = "ONETIME";

	/** Days of Week */
	public static String SUNDAY = "SUN";
	public static String MONDAY = "MON";
	public static String TUESDAY = "TUE";
	public static String WEDNESDAY = "WED";
	public static String THURSDAY = "THU";
	public static String FRIDAY = "FRI";
	public static String SATURDAY = "SAT";

	public static String[] DAYS_OF_WEEK = new String[]{ SUNDAY, MONDAY, TUESDAY, WEDNESDAY, THURSDAY, FRIDAY, SATURDAY };

	/** Beginning Months of Each Quarter */
	public static String FIRST_MONTHS_QTR = "JAN,APR,JUL,OCT";

	/** Ending Months of Each Quarter */
	public static String LAST_MONTHS_QTR = "MAR,JUN,SEP,DEC";

	/** First and Last of Week/Month */
	public static String FIRST_OF_WEEK = SUNDAY;
	public static String LAST_OF_WEEK = SATURDAY;
	public static int FIRST_OF_MONTH = 1;
	public static int LAST_OF_MONTH = -1;

	public static final String MODE = " -MODE=";
	public static final String BACKUP_FULL = "FULL";
	public static final String BACKUP_INCREMENTAL = "INCREMENTAL";
	public static final String BACKUP_IF_INCREMENTAL = "IFINCR";

	public static final String AS_NODE_NAME = " -asnodename=";
	public static final String VM_BACKUP_TYPE = "-vmbackuptype=";
	public static final String FULLVM = "fullvm";
	public static final String HYPERVFULL = "hypervfull";
	public static final String DOMAIN_VMFULL = "-domain.vmfull=";
	public static final String VMHOST = "VMHOST=";
	public static final String ALL_VM = "all-vm";
	public static final String MINUS_VM = "-VM=";

	public static final String SCHEDULE_TAG = "SCHEDULE-TAG";

	public static final String DQUOTE_CHAR = "\"";
	public static final String SQUOTE_CHAR = "'";
	public static final String COMMA_CHAR = ",";

	private static final int MAX_CMD_LEN = 1250;

	/**
	 * Joins the given objects into comma separated lists, starting a new list
	 * whenever adding an object would exceed the maximum command length.
	 */
	public static ArrayList<String> createObjectLists(JSONArray objects)
	{
		ArrayList<String> lists = new ArrayList<>();
		// Null or empty input yields an empty list, never a list holding an empty string.
		if (objects == null || objects.size() <= 0)
		{
			return lists;
		}

		StringBuffer list = new StringBuffer();
		for (Object obj : objects)
		{
			// Every element must be a String; any other type throws ClassCastException.
			String item = (String) obj;
			if (list.length() == 0)
			{
				list.append(item);
			}
			else if (list.length() + item.length() > MAX_CMD_LEN)
			{
				// Reached only when the list already holds an item, so a single item longer than
				// MAX_CMD_LEN still becomes its own list and is never split or dropped.
				lists.add(list.toString());
				list.setLength(0);
				list.append(item);
			}
			else
			{
				list.append(COMMA_CHAR);
				list.append(item);
			}
		}
		// Adds the last list; it is non-empty whenever at least one item was seen.
		if (list.length() > 0)
		{
			lists.add(list.toString());
		}

		return lists;
	}

	/**
	 * Make sure if the given filename contains a space or a quote that it will
	 * be handled properly. If it contains blanks then it is surrounded by
	 * single quotes. If it also contains quotes then the quotes are surrounded
	 * by double quotes.
	 */
	public static final String quoteClientObjects(String value)
	{
		// A null value throws NullPointerException here.
		if (value.startsWith(SQUOTE_CHAR) && value.endsWith(SQUOTE_CHAR))
		{
			return value; // Already single quoted
		}

		// Embedded single quotes are doubled so they stay inside the outer single quotes.
		if (value.indexOf(' ') != -1 || value.indexOf('\t') != -1 || value.indexOf('\'') != -1 || value.indexOf('"') != -1)
		{
			value = value.replace(SQUOTE_CHAR, SQUOTE_CHAR + SQUOTE_CHAR);
			// An already double-quoted value only gets the outer single quotes, so "a b" becomes
			// '"a b"' rather than gaining a second pair of double quotes.
			if (value.startsWith(DQUOTE_CHAR) && value.endsWith(DQUOTE_CHAR))
			{
				value = SQUOTE_CHAR + value + SQUOTE_CHAR;
			}
			else
			{
				// Double quotes go on first, then single quotes outside them, so my file becomes
				// '"my file"'.
				value = DQUOTE_CHAR + value + DQUOTE_CHAR;
				value = SQUOTE_CHAR + value + SQUOTE_CHAR;
			}
		}

		return value;
	}

	/**
	 * Computes the Maximum Runtime based on the given startTime and endTime.
	 */
	public static int computeMaxRuntime(String startTime, String endTime)
	{
		// Stays 0 when either time is null, the only way this method returns 0.
		int minutes = 0;

		logger.text(className, "computeMaxRuntime", "StartTime: "+startTime);
		logger.text(className, "computeMaxRuntime", "EndTime: "+ endTime);

		if (startTime != null && endTime != null)
		{
			int st = toMinutes(startTime);
			int et = toMinutes(endTime);

			// If start and end time same then max run is 24 hours (1440 minutes)
			if (st == et)
			{
				minutes = 1440;
			}
			else
			{
				// For valid times the result is always between 1 and 1440. For 22:00 to 02:00,
				// 1320 and 120 give 1440 - 1320 + 120 = 240.
				if (et > st)
				{
					minutes = et - st;
				}
				else
				{
					// End time is less than start time, so include 1 day and subtract start time
					minutes = 1440 - st + et;
				}
			}
		}

		logger.text(className, "computeMaxRuntime", "MAXRUNTIME: "+ minutes);
		// Integer division truncates, so 90 minutes logs as 1 hour.
		logger.text(className, "computeMaxRuntime", "MAXRUNTIME (Hours): "+ minutes/60);
		return minutes;
	}

	/**
	 * Converts a time of HH:MM to the number of miniutes in that time
	 * frame (This does not take seconds into account)
	 */
	private static int toMinutes(String time)
	{
		logger.text(className, "toMinutes", "TIME: "+ time);
		// Needs at least "H:M"; a value without a colon throws ArrayIndexOutOfBoundsException, and
		// non-numeric parts throw NumberFormatException.
		String[] parts = time.split(":"); // HH:MM:SS
		int minutes = Integer.parseInt(parts[0]) * 60; // Hours to minutes
		// Any seconds part is dropped rather than rounded, so "10:30:59" gives 630.
		minutes += Integer.parseInt(parts[1]); // Add minutes
		// Ignore SS for now - may need to round
		logger.text(className, "toMinutes", "minutes: "+ minutes);
		return minutes;
	}
}
