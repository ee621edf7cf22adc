/*
 * Checks the schedule parser end to end. expression builds a JSON object of cron fields,
 * ExpressionParser.parse turns it into a CronExpression, and next pins that expression to UTC and
 * asks for its first firing after an instant. The expected instant is read by date in the same
 * zone, so the wall-clock times in the assertions hold whatever the default zone of the machine
 * running the tests. The last case checks that validateExpression and parse turn bad input into
 * the exceptions named.
 */
package com.ibm.tsm.scheduler.parser;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertThrows;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.TimeZone;

import org.junit.jupiter.api.Test;

public class ExpressionParserTest
{
    private static final TimeZone UTC = TimeZone.getTimeZone("UTC");

    /**
     * Fields go in order from second to day of week, and YEAR is always "*". Values are
     * concatenated without escaping, so they must not contain a double quote.
     */
    private static String expression(String second, String minute, String hour, String dayOfMonth, String month, String dayOfWeek)
    {
        return "{\"SECOND\":\"" + second + "\",\"MINUTE\":\"" + minute + "\",\"HOUR\":\"" + hour
                + "\",\"DAY_OF_MONTH\":\"" + dayOfMonth + "\",\"MONTH\":\"" + month
                + "\",\"DAY_OF_WEEK\":\"" + dayOfWeek + "\",\"YEAR\":\"*\"}";
    }

    /**
     * Reads text of the form "yyyy-MM-dd HH:mm:ss" as UTC. Text in another shape throws
     * ParseException, which the tests pass on.
     */
    private static Date date(String text) throws ParseException
    {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        format.setTimeZone(UTC);
        return format.parse(text);
    }

    /**
     * getTimeAfter gives the first match strictly later than the instant. The weekday case shows
     * this: asking after exactly six o'clock skips to the next weekday.
     */
    private static Date next(String json, String after) throws ParseException
    {
        CronExpression cronExpr = ExpressionParser.parse(json);
        cronExpr.setTimeZone(UTC);
        return cronExpr.getTimeAfter(date(after));
    }

    @Test
    public void weekdaysAtSixSkipTheWeekend() throws Exception
    {
        // 2024-03-08 is a Friday: after its 06:00 run the next is Monday 2024-03-11.
        String json = expression("0", "0", "6", "?", "*", "MON-FRI");
        // One second before the run fires the same day, while the run's own instant does not count
        // as after itself.
        assertEquals(date("2024-03-08 06:00:00"), next(json, "2024-03-08 05:59:59"));
        assertEquals(date("2024-03-11 06:00:00"), next(json, "2024-03-08 06:00:00"));
    }

    @Test
    public void dayOfMonthRuleAndWeekdayNearest() throws Exception
    {
        // Asked at exactly 12:30 on the 15th, the rule moves on to the 15th of the following
        // month.
        assertEquals(date("2024-04-15 12:30:00"), next(expression("0", "30", "12", "15", "*", "?"), "2024-03-15 12:30:00"));
        // The 15th of June 2024 is a Saturday, so "15W" fires on Friday the 14th.
        assertEquals(date("2024-06-14 08:00:00"), next(expression("0", "0", "8", "15W", "*", "?"), "2024-06-01 00:00:00"));
        // Last day of February in a leap year.
        assertEquals(date("2024-02-29 00:00:00"), next(expression("0", "0", "0", "L", "*", "?"), "2024-02-01 00:00:00"));
    }

    @Test
    public void aListedDayMatchesOnAFridayThatIsNotTheWeekdayNearest() throws Exception
    {
        // Friday 2024-06-21 is not "15W", but 21 is listed after it.
        assertEquals(date("2024-06-21 08:00:00"), next(expression("0", "0", "8", "15W,21", "*", "?"), "2024-06-20 00:00:00"));
    }

    @Test
    public void rangeWithStep() throws Exception
    {
        // Minutes 10-50/20 give 10, 30 and 50, and hours run 9 through 17. So after 09:10 comes
        // 09:30, after 09:50 comes 10:10, and after 17:50, the day's last slot, comes 09:10 the
        // next day.
        String json = expression("0", "10-50/20", "9-17", "?", "*", "*");
        assertEquals(date("2024-01-10 09:30:00"), next(json, "2024-01-10 09:10:00"));
        assertEquals(date("2024-01-10 10:10:00"), next(json, "2024-01-10 09:50:00"));
        assertEquals(date("2024-01-11 09:10:00"), next(json, "2024-01-10 17:50:00"));
        // At 10:09:59 the 10:10 slot has not yet come, so the last start before it is 09:50. The
        // method takes a CronExpression, which is why withUtc is used here instead of next.
        assertEquals(date("2024-01-10 09:50:00"),
                ExpressionParser.getProjectedLastStartTime(date("2024-01-10 10:09:59"), withUtc(json)));
    }

    @Test
    public void badExpressionsAreRefused()
    {
        // Hour 25 lies outside 0 to 23, "MON#x" has a non-number after the #, and FRI-MON is a
        // range whose end comes before its start. Malformed JSON gives IllegalArgumentException
        // rather than ParseException.
        assertThrows(ParseException.class, () -> ExpressionParser.validateExpression(expression("0", "0", "25", "?", "*", "*")));
        assertThrows(ParseException.class, () -> ExpressionParser.validateExpression(expression("0", "0", "6", "15W", "*", "MON#x")));
        assertThrows(ParseException.class, () -> ExpressionParser.validateExpression(expression("0", "0", "6", "?", "*", "FRI-MON")));
        assertThrows(IllegalArgumentException.class, () -> ExpressionParser.parse("not json"));
    }

    /**
     * The same setup as next, returning the expression itself for calls that take one rather than
     * an instant.
     */
    private static CronExpression withUtc(String json)
    {
        CronExpression cronExpr = ExpressionParser.parse(json);
        cronExpr.setTimeZone(UTC);
        return cronExpr;
    }
}
