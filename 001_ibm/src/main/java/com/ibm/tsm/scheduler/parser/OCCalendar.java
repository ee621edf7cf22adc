/*
 * Wraps a cloned Calendar so the day-field checks can read the day of the month, the length of the
 * month and the ISO day of the week, and move the day forward or back. ExpressionParser builds a
 * new one for each check.
 */
package com.ibm.tsm.scheduler.parser;

import java.util.Calendar;

/**
 * A movable day in a cron expression's time zone, as the day fields see it. Day of week is ISO:
 * 1 is Monday, 5 is Friday and 7 is Sunday.
 */
public class OCCalendar {
	private final Calendar calendar;
	
	/**
	 * Works on a copy, so moving this calendar leaves the given one alone.
	 */
	OCCalendar(Calendar calendar) {
		this.calendar = (Calendar) calendar.clone();
	}

	public int getDayOfMonth() {
		return calendar.get(Calendar.DAY_OF_MONTH);
	}

	public int getDaysInMonth() {
		return calendar.getActualMaximum(Calendar.DAY_OF_MONTH);
	}

	public int getDayOfWeek() {
		int day = calendar.get(Calendar.DAY_OF_WEEK);
		// Calendar numbers Sunday as 1, so Monday's 2 becomes 1 and Sunday becomes 7.
		return day == Calendar.SUNDAY ? 7 : day - 1;
	}

	public void addDays(int days) {
		calendar.add(Calendar.DAY_OF_MONTH, days);
	}

	public void minusDays(int days) {
		calendar.add(Calendar.DAY_OF_MONTH, -days);
	}
}
