package com.ibm.tsm.gui.utils;

public class TimeUtils {

	public static final long MS_IN_SECOND 		= 1000;
	public static final long MS_IN_MINUTE 		= 60 * MS_IN_SECOND;
	public static final long MS_IN_HOUR 		= 60 * MS_IN_MINUTE;
	public static final long MS_IN_DAY 			= 24 * MS_IN_HOUR;
	
	public static String toElapsedTime(long ms) {
		return toElapsedTime(ms, true);
	}
	
	/**
	 * Converts the milliseconds to elapsed days, hours, minutes, and seconds
	 * @param ms - long
	 * @param includeSeconds - boolean
	 * @return String
	 */
	public static String toElapsedTime(long ms, boolean includeSeconds) {
        // Each part is the remainder left by the next larger unit, so 90061000 ms gives "1d 1h 1m
        // 1s". Days are not capped. A negative input gives negative parts.
        long days = ms / MS_IN_DAY;
        long hours = ms % MS_IN_DAY / MS_IN_HOUR;
        long minutes = ms % MS_IN_HOUR / MS_IN_MINUTE;
        long seconds = ms % MS_IN_MINUTE / MS_IN_SECOND;
        return (
    		includeSeconds ? 
        		String.format("%sd %sh %sm %ss", days, hours, minutes, seconds) : 
				String.format("%sd %sh %sm", days, hours, minutes)
        );
	}
	
}
