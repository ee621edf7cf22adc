/*
 * Formats a date for the browser user: shifts its instant by the session's timezone offset, then
 * prints it with short date and medium time formatters in the browser locale and the server's
 * zone.
 */
package com.ibm.tsm.gui.utils;

import com.ibm.evo.util.UserSession;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;
import java.util.TimeZone;

public class DateUtils {

	public static TimeZone getServerTimeZone() {
		return Calendar.getInstance().getTimeZone();
	}
	
	public static String getLocalFormattedDateTime(Date date) {
		Locale locale = UserSession.getInstance().getBrowserLocale();	
		Long clientTimeZoneOffset = UserSession.getInstance().getTimezoneOffset();		
		// The offset is subtracted from the millisecond value, so it is taken as milliseconds; a
		// null offset fails on unboxing.
		Date localeDate = new Date(date.getTime() - clientTimeZoneOffset);					
		DateFormat dateFormatter = DateFormat.getDateInstance(DateFormat.SHORT, locale);
		DateFormat timeFormatter = DateFormat.getTimeInstance(DateFormat.MEDIUM, locale);
		
		// the calendar's default time zone is the server's time zone
		TimeZone serverTimezone = getServerTimeZone();
	         
		// Both formatters need the same zone so the date and time parts agree.
		dateFormatter.setTimeZone(serverTimezone);
		timeFormatter.setTimeZone(serverTimezone);
		
		return dateFormatter.format(localeDate) + " " + timeFormatter.format(localeDate);                
	}
}
