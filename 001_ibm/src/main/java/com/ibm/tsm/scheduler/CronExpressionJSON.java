/*
 * Holds the fields of a cron-style schedule as strings that JSONAble serialization picks up
 * through the @JSONSerializable annotations. The constructors fill minute through day-of-week, and
 * optionally year. SECOND keeps its default "0" and any field not passed keeps its default "*".
 * The static factories build common schedules: each puts "?" in day-of-month and "*" in month,
 * then chooses the day-of-week value. Values are stored as given, with no validation of ranges or
 * syntax.
 */
package com.ibm.tsm.scheduler;

import com.ibm.evo.json.JSONAble;
import com.ibm.evo.json.annotations.JSONSerializable;
import com.ibm.evo.json.annotations.SuppressClazz;
import com.ibm.tsm.gui.utils.TsmStringUtils;

@SuppressClazz
/**
 * This object represents a CronExpression - 
 * CronExpression are based on seven sub-expressions
 * that describe individual details of the schedule. 
 * These sub-expression can be separated with whitespaces
 * and represent:
 * 1. Seconds
 * 2. Minutes
 * 3. Hours
 * 4. Day-of-Month
 * 5. Month
 * 6. Day-of-Week
 * 7. Year (optional)
 * 
 * For Example, this expression
 * "0 15 14 * * ?" = "At 2:15 PM" 
 * 
 */
public class CronExpressionJSON extends JSONAble {
  

  private static final long serialVersionUID = 5982602161852991797L;
  
  public static final String ASTERISK = "*";
  public static final String QUESTION_MARK = "?";
  
  
  /**
   * No setter or constructor in this class changes SECOND, so every object built here fires at
   * second 0.
   */
  @JSONSerializable
  private String SECOND  = "0";
 
  @JSONSerializable
  private String MINUTE  = "*";
  
  @JSONSerializable
  private String HOUR  = "*";
  
  @JSONSerializable
  private String DAY_OF_MONTH  = "*";
  
  @JSONSerializable
  private String MONTH ="*";
  
  
  @JSONSerializable
  private String DAY_OF_WEEK  ="*";
  
  /**
   * Only the six-argument constructor changes YEAR. Every other path leaves it at "*", which
   * matches any year.
   */
  @JSONSerializable
  private String YEAR  = "*";
  
  public CronExpressionJSON() {
    
  }
  
  /**
   * SECOND stays "0" and YEAR stays "*". Null or out-of-range values are accepted and stored
   * unchanged.
   */
  public CronExpressionJSON(String minute, String hour, String dayOfMonth, String month, String dayOfWeek) {
    MINUTE = minute;
    HOUR = hour;
    DAY_OF_MONTH = dayOfMonth;
    MONTH = month;
    DAY_OF_WEEK = dayOfWeek;
    
  }
  public CronExpressionJSON(String minute, String hour, String dayOfMonth, String month, String dayOfWeek, String year) {
    this(minute, hour, dayOfMonth, month, dayOfWeek);
    YEAR = year;
  }

  public String getMINUTE() {
    return MINUTE;
  }

  public void setMINUTE(String minute) {
    MINUTE = minute;
  }

  public String getHOUR() {
    return HOUR;
  }

  public void setHOUR(String hour) {
    HOUR = hour;
  }

  
  public String getDAY_OF_MONTH() {
    return DAY_OF_MONTH;
  }

  public void setDAY_OF_MONTH(String dayOfMonth) {
    DAY_OF_MONTH = dayOfMonth;
  }

  public String getMONTH() {
    return MONTH;
  }
  public void setMONTH(String month) {
    MONTH = month;
  }

  
  public String getDAY_OF_WEEK() {
    return DAY_OF_WEEK;
  }

  public void setDAY_OF_WEEK(String dayOfWeek) {
    DAY_OF_WEEK = dayOfWeek;
  }
  
  public String getSECOND() {
    return SECOND;
  }

  public String getYEAR() {
    return YEAR;
  }


  /**
   * SECOND is left out of the text, so two objects that differ only in seconds print the same.
   */
  @Override
  public String toString() {
    StringBuilder sb = new StringBuilder();
    sb.append("CronExpressionJSON [MINUTE=").append(MINUTE).append(", HOUR=").append(HOUR)
    .append(", DAY_OF_MONTH=").append(DAY_OF_MONTH).append(", MONTH=").append(MONTH)
    .append(", DAY_OF_WEEK=").append(DAY_OF_WEEK).append(", YEAR=").append(YEAR)
    .append("]");
    return sb.toString();
  }
  
  
  //---------------------------Meant to allow the creation of simple
  //CronExpressions like: "At 2:15PM every day" or "At 2:45pm on Sundays & Thursdays"
  public static CronExpressionJSON dailyAtTime(String hour, String minute) {
    // Day-of-month is "?" while day-of-week is "*", so the day-of-week field alone controls the
    // day. For example, dailyAtTime("14", "15") gives second 0, minute 15, hour 14, day-of-month
    // ?, month *, day-of-week *, which fires at 2:15 PM every day.
    return new CronExpressionJSON(minute, hour, QUESTION_MARK, ASTERISK, ASTERISK);
  }
  
  public static CronExpressionJSON dailyAtTime(int hour, int minute) {
    // The ints become plain decimal strings with no range check, so hour 25 or minute -1 passes
    // through unchanged.
    String sMinute =  new Integer(minute).toString();
    String sHour = new Integer(hour).toString();
    return dailyAtTime(sHour, sMinute);
  }
  
  public static CronExpressionJSON everyWeekDayAtTime(String hour, String minute) {
    // Same as dailyAtTime except that the day-of-week value "MON-FRI" limits firing to Monday
    // through Friday.
    return new CronExpressionJSON(minute, hour, QUESTION_MARK, ASTERISK, "MON-FRI");
  }
  
  public static CronExpressionJSON everyWeekDayAtTime(int hour, int minute) {
    String sMinute =  new Integer(minute).toString();
    String sHour = new Integer(hour).toString();
    return everyWeekDayAtTime(sHour, sMinute);
  }
  
  public static CronExpressionJSON onDaysOfWeekAtTime(String hour, String minute, String ...days) {
    // The varargs day names are joined into one day-of-week value by TsmStringUtils.commaList, and
    // that value is stored as it comes back.
    String daysOfWeek = TsmStringUtils.commaList(days);
    return new CronExpressionJSON(minute, hour, QUESTION_MARK, ASTERISK, daysOfWeek);
  }
  
    
  /**
   * Converts the ints to strings and passes the days array on unchanged to the String overload.
   */
  public static CronExpressionJSON onDaysOfWeekAtTime(int hour, int minute, String ...days) {
    String sMinute =  new Integer(minute).toString();
    String sHour = new Integer(hour).toString();
    return onDaysOfWeekAtTime(sHour, sMinute, days);
  }

 
}
