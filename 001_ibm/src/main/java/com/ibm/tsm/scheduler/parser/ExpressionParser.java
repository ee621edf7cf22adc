/*
 * Turns a cron expression's JSON text into parsed field objects on a CronExpression, then searches
 * for the next or the last second those fields select, one calendar day at a time in the
 * expression's time zone. Both parse and copyExpression build the fields through readFields, which
 * also records the finest varying time field as the increment. getTimeAfter and
 * getProjectedLastStartTime test each day with dayMatches and then scan its seconds with
 * timeMatches, returning the first match in their direction. Both searches read the fields that
 * readFields set, so an expression must come from parse or copyExpression.
 */
package com.ibm.tsm.scheduler.parser;

import com.ibm.json.java.JSONObject;

import java.io.IOException;
import java.text.ParseException;
import java.util.Calendar;
import java.util.Date;
import java.util.TimeZone;

/**
 * Reads the JSON text of a cron expression (the keys SECOND, MINUTE, HOUR, DAY_OF_MONTH, MONTH,
 * DAY_OF_WEEK and YEAR, as CronExpressionJSON writes them) and finds the times it selects. YEAR is
 * not read. A day is selected when the month, day of month and day of week fields all match it;
 * "?" in a day field matches every day, so the other day field decides.
 */
public class ExpressionParser {
	/** Days searched for a matching time before giving up. Ten years cover any leap day. */
	private static final int SEARCH_DAYS = 3660;
	/**
	 * Equals 86399, so the second-of-day indexes run from 0 to 86399, which is 23:59:59.
	 */
	private static final int LAST_SECOND_OF_DAY = 24 * 3600 - 1;
	
	private ExpressionParser() {
	}
	
	/**
	 * Bad text throws IllegalArgumentException. The expression gets the JVM default time zone.
	 */
	public static CronExpression parse(String json) {
		CronExpression cronExpr = new CronExpression(json);
		// The fields are parsed at once, so bad text fails here rather than at the first time
		// search.
		readFields(cronExpr);
		return cronExpr;
	}
	
	public static void validateExpression(String json) throws ParseException {
		try {
			parse(json);
		} catch (IllegalArgumentException e) {
			// A bad number throws NumberFormatException, which is an IllegalArgumentException, so
			// it ends up here as well. The error offset is always 0.
			throw new ParseException("Bad cron expression " + json + ": " + e.getMessage(), 0);
		}
	}
	
	/**
	 * A copy with the same text and time zone and fields of its own.
	 */
	public static CronExpression copyExpression(CronExpression cronExpr) {
		// Parsing the text again, rather than sharing the field objects, gives the copy fields of
		// its own at the cost of a second JSON parse.
		CronExpression copy = new CronExpression(cronExpr.getExpression(), cronExpr.getTimeZone());
		readFields(copy);
		return copy;
	}
	
	/**
	 * The first selected second strictly after the given time, or null if none comes within the
	 * search.
	 */
	public static Date getTimeAfter(Date after, CronExpression cronExpr) {
		Calendar cal = Calendar.getInstance(cronExpr.getTimeZone());
		cal.setTime(after);
		// Dropping the milliseconds and adding one second gives the first whole second strictly
		// after the bound. For example, 10:15:30.400 becomes 10:15:31.000, so from is 36000 + 900
		// + 31 = 36931.
		cal.set(Calendar.MILLISECOND, 0);
		cal.add(Calendar.SECOND, 1);
		int from = secondOfDay(cal);
		
		// Only the first day starts at from; every later day starts at midnight.
		for(int day = 0; day < SEARCH_DAYS; day++) {
			if(dayMatches(cronExpr, cal)) {
				for(int second = from; second <= LAST_SECOND_OF_DAY; second++) {
					if(timeMatches(cronExpr, second)) {
						setSecondOfDay(cal, second);
						
						// Setting the hour, minute and second fields can give an instant that is
						// not after the bound when the day's local times shift, so each candidate
						// is checked and the scan goes on if it fails.
						if(cal.getTime().after(after)) {
							return cal.getTime();
						}
					}
				}
			}
			// Resetting to midnight before moving the day keeps a time set by a rejected candidate
			// from carrying into the next day.
			setSecondOfDay(cal, 0);
			cal.add(Calendar.DAY_OF_MONTH, 1);
			from = 0;
		}
		
		return null;
	}
	
	/**
	 * The last selected second at or before the given time, or null if none comes within the
	 * search.
	 */
	public static Date getProjectedLastStartTime(Date before, CronExpression cronExpr) {
		Calendar cal = Calendar.getInstance(cronExpr.getTimeZone());
		cal.setTime(before);
		// Unlike getTimeAfter, no second is added here, so the bound's own whole second counts.
		// For example, 10:15:30.400 is scanned downward from 10:15:30.
		cal.set(Calendar.MILLISECOND, 0);
		int from = secondOfDay(cal);
		
		for(int day = 0; day < SEARCH_DAYS; day++) {
			if(dayMatches(cronExpr, cal)) {
				for(int second = from; second >= 0; second--) {
					if(timeMatches(cronExpr, second)) {
						setSecondOfDay(cal, second);
						
						// After the milliseconds are dropped, a candidate on the first day cannot
						// be later than the bound. The check matters where setting the fields
						// shifts the instant.
						if(!cal.getTime().after(before)) {
							return cal.getTime();
						}
					}
				}
			}
			setSecondOfDay(cal, 0);
			cal.add(Calendar.DAY_OF_MONTH, -1);
			// Each earlier day is scanned from 23:59:59 downward.
			from = LAST_SECOND_OF_DAY;
		}
		
		return null;
	}
	
	private static void readFields(CronExpression cronExpr) {
		JSONObject json;
		
		try {
			// JSONObject.parse reports bad JSON as an IOException. It is wrapped here so that
			// callers of parse see only IllegalArgumentException.
			json = JSONObject.parse(cronExpr.getExpression());
		} catch (IOException e) {
			throw new IllegalArgumentException("Not a JSON cron expression: " + cronExpr.getExpression(), e);
		}
		
		// Each field constructor throws on a missing key or on bad text, so a failure stops the
		// parse before the increment is set.
		cronExpr.setSecondField(new SimpleField(FieldsEnum.SECOND, getText(json, FieldsEnum.SECOND)));
		cronExpr.setMinuteField(new SimpleField(FieldsEnum.MINUTE, getText(json, FieldsEnum.MINUTE)));
		cronExpr.setHourField(new SimpleField(FieldsEnum.HOUR, getText(json, FieldsEnum.HOUR)));
		cronExpr.setDayOfMonthField(new DayOfMonthField(getText(json, FieldsEnum.DAY_OF_MONTH)));
		cronExpr.setMonthField(new SimpleField(FieldsEnum.MONTH, getText(json, FieldsEnum.MONTH)));
		cronExpr.setDayOfWeekField(new DayOfWeekField(getText(json, FieldsEnum.DAY_OF_WEEK)));
		// The increment is computed last because it reads the three time fields set above.
		cronExpr.setIncrement(findIncrement(cronExpr));
	}
	
	private static String getText(JSONObject json, FieldsEnum field) {
		// The keys are the enum constant names. A number in the JSON becomes its text, so 5 and
		// "5" parse alike.
		Object value = json.get(field.name());
		return value == null ? null : value.toString();
	}
	
	/**
	 * The finest time field that does not hold a single value; DAY_OF_MONTH when all of them do.
	 */
	private static FieldsEnum findIncrement(CronExpression cronExpr) {
		if(!isSingleValue(cronExpr.getSecondField())) {
			return FieldsEnum.SECOND;
		}
		if(!isSingleValue(cronExpr.getMinuteField())) {
			return FieldsEnum.MINUTE;
		}
		if(!isSingleValue(cronExpr.getHourField())) {
			return FieldsEnum.HOUR;
		}
		return FieldsEnum.DAY_OF_MONTH;
	}
	
	private static boolean isSingleValue(SimpleField field) {
		FieldElement element = field.elements.get(0);
		
		// Only one bare value counts as single: "*" has no minimum, "1-5" has a maximum and "0/15"
		// has an increment.
		return field.elements.size() == 1 && element.getMinimum() != null && element.getMaximum() == null
				&& element.getIncrementModifier() == null;
	}
	
	/**
	 * The day fields get a calendar of their own, because a "W" element may move it.
	 */
	private static boolean dayMatches(CronExpression cronExpr, Calendar cal) {
		// Calendar.MONTH counts from 0, hence the +1. Because the month is checked first, && skips
		// the day fields in any month that fails.
		return cronExpr.getMonthField().matches(cal.get(Calendar.MONTH) + 1)
				&& cronExpr.getDayOfMonthField().matches(new OCCalendar(cal))
				&& cronExpr.getDayOfWeekField().matches(new OCCalendar(cal));
	}
	
	private static boolean timeMatches(CronExpression cronExpr, int secondOfDay) {
		// For example, 36931 splits into hour 10, minute 615 % 60 = 15 and second 31.
		return cronExpr.getHourField().matches(secondOfDay / 3600)
				&& cronExpr.getMinuteField().matches(secondOfDay / 60 % 60)
				&& cronExpr.getSecondField().matches(secondOfDay % 60);
	}
	
	private static int secondOfDay(Calendar cal) {
		return cal.get(Calendar.HOUR_OF_DAY) * 3600 + cal.get(Calendar.MINUTE) * 60 + cal.get(Calendar.SECOND);
	}
	
	private static void setSecondOfDay(Calendar cal, int second) {
		cal.set(Calendar.HOUR_OF_DAY, second / 3600);
		cal.set(Calendar.MINUTE, second / 60 % 60);
		cal.set(Calendar.SECOND, second % 60);
	}
}
