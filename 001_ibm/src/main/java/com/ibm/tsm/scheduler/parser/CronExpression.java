/*
 * Holds a cron expression's text and time zone together with its parsed second, minute, hour,
 * day-of-month, month and day-of-week fields and an increment field. The fields are set from
 * outside through the setters. getTimeAfter and getProjectedLastStartTime pass this object to the
 * static methods of ExpressionParser, which read the fields and the zone to compute times.
 */
package com.ibm.tsm.scheduler.parser;

import java.util.Date;
import java.util.TimeZone;

public class CronExpression {
	private String expression;
	/**
	 * The constructor stores whatever zone it is given, including null. Only setTimeZone replaces
	 * null with the default zone.
	 */
	private TimeZone timeZone = null;
	
	/**
	 * Null until setIncrement is called.
	 */
	private FieldsEnum	increment = null;
	
	private SimpleField secondField;
	private SimpleField minuteField;
	private SimpleField hourField;
	private DayOfWeekField dayOfWeekField;
	private SimpleField monthField;
	private DayOfMonthField dayOfMonthField;
	
	
	public CronExpression(String expression, TimeZone timeZone) {
		this.expression 	= expression;
		this.timeZone = timeZone;
	}
	
	/**
	 * Uses the JVM default zone as it is when the object is built.
	 */
	public CronExpression(String expression) {
		this(expression, TimeZone.getDefault());
	}

	public FieldsEnum getIncrement() {
		return increment;
	}

	public void setIncrement(FieldsEnum increment) {
		this.increment = increment;
	}

	public SimpleField getSecondField() {
		return secondField;
	}

	public void setSecondField(SimpleField secondField) {
		this.secondField = secondField;
	}

	public SimpleField getMinuteField() {
		return minuteField;
	}

	public void setMinuteField(SimpleField minuteField) {
		this.minuteField = minuteField;
	}

	public SimpleField getHourField() {
		return hourField;
	}

	public void setHourField(SimpleField hourField) {
		this.hourField = hourField;
	}

	public DayOfWeekField getDayOfWeekField() {
		return dayOfWeekField;
	}

	public void setDayOfWeekField(DayOfWeekField dayOfWeekField) {
		this.dayOfWeekField = dayOfWeekField;
	}

	public SimpleField getMonthField() {
		return monthField;
	}

	public void setMonthField(SimpleField monthField) {
		this.monthField = monthField;
	}

	public DayOfMonthField getDayOfMonthField() {
		return dayOfMonthField;
	}

	public void setDayOfMonthField(DayOfMonthField dayOfMonthField) {
		this.dayOfMonthField = dayOfMonthField;
	}

	public String getExpression() {
		return expression;
	}
	
	public TimeZone getTimeZone() {
		return timeZone;
	}

	/**
	 * Null falls back to the JVM default zone, so after this call getTimeZone never returns null.
	 */
	public void setTimeZone(TimeZone timeZone) {
		this.timeZone = timeZone == null ? TimeZone.getDefault() : timeZone;
	}
	
	/**
	 * The result depends on the fields being set first, because ExpressionParser reads them from
	 * this object.
	 */
	public Date getTimeAfter(Date afterTime) {
		return ExpressionParser.getTimeAfter(afterTime, this);
	}
	
	public Date getProjectedLastStartTime(Date beforeTime) {
		return ExpressionParser.getProjectedLastStartTime(beforeTime, this);
	}

	@Override
	public String toString() {
		return "CronExpression [expression=" + expression + ", timeZone="
				+ timeZone + ", secondField=" + secondField + ", minuteField="
				+ minuteField + ", hourField=" + hourField
				+ ", dayOfWeekField=" + dayOfWeekField + ", monthField="
				+ monthField + ", dayOfMonthField=" + dayOfMonthField + "]";
	}
}
