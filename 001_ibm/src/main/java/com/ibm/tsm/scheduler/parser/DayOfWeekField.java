/*
 * Checks a calendar day against the elements of a cron day-of-week field. It handles "L" for the
 * last given weekday of the month and "#" for its nth occurrence. Any other element goes to the
 * value check in FieldBase, where "?" matches any day. The first "L" or "#" element reached
 * decides the result.
 */
package com.ibm.tsm.scheduler.parser;

import java.util.Arrays;

public class DayOfWeekField extends FieldBase {
	DayOfWeekField(String content) {
		super(FieldsEnum.DAY_OF_WEEK, content);
	}
	
	
	public boolean matches(OCCalendar cal) {
		final int daysPerWeek = 7;
		
		for(FieldElement element : elements) {
			Integer minimum = element.getMinimum();
			String modifier = element.getModifier();
			
			if("L".equals(modifier)) {
				// The last weekday of a kind falls in the final seven days: in a 31-day month,
				// days 25 to 31.
				if(cal.getDayOfWeek() == minimum && cal.getDayOfMonth() > (cal.getDaysInMonth() - daysPerWeek)) {
					return true;
				} else {
					return false;
				}
			}
			
			if("#".equals(element.getIncrementModifier())) {
				if(cal.getDayOfWeek() == minimum) {
					// The occurrence number is the day divided by 7 and rounded up. Day 14 gives
					// 14/7 = 2 with no remainder, so 2. Day 15 gives 2 + 1 = 3.
					int num = cal.getDayOfMonth() / daysPerWeek;
					
					if(element.getIncrement() == (cal.getDayOfMonth() % daysPerWeek == 0 ? num : (num+1))) {
						return true;
					} else {
						return false;
					}
				} else {
					return false;
				}
			}
			
			if(matches(cal.getDayOfWeek(), element)) {
				return true;
			}
		}
		
		return false;
	}

	@Override
	public String toString() {
		return "DayOfWeekField [elements=" + elements + "]";
	}
	
	@Override
	protected Integer fromAltValue(String value) {
		// "0" maps to 7, so 0 and 7 stand for the same day.
		return "0".equals(value) ? Integer.valueOf(7) : super.fromAltValue(value);
	}

	@Override
	protected boolean matches(int value, FieldElement element) {
		// The DayOfWeek field opts for a "?" and DayOfMonth takes priority.
		boolean matched = "?".equals(element.getModifier());
		
		if(!matched && !super.matches(value, element)) {
			return false;
		}
		
		return true;
	}
	
	@Override
	protected void validateElement(FieldElement element) {
		String modifier 		= element.getModifier();
		String incrementModifier = element.getIncrementModifier();
		
		// Modifiers must appear in WEEK_MODIFIERS and increment modifiers in INCR_MODIFIERS.
		if(modifier != null && Arrays.asList(WEEK_MODIFIERS).indexOf(modifier) == -1) {
			throw new IllegalArgumentException("Bad modifier: " + modifier);
		}
		
		if(incrementModifier != null && Arrays.asList(INCR_MODIFIERS).indexOf(incrementModifier) == -1) {
			throw new IllegalArgumentException("Bad increment modifier: " + incrementModifier);
		}
	}
}
