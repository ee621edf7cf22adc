/*
 * Checks a calendar day against the elements of a cron day-of-month field, trying the elements in
 * order until one matches. The "L" and "W" modifiers are handled here. Every other element goes to
 * the value check in FieldBase, where "?" matches any day.
 */
package com.ibm.tsm.scheduler.parser;

import java.util.Arrays;

public class DayOfMonthField extends FieldBase {
	DayOfMonthField(String content) {
		super(FieldsEnum.DAY_OF_MONTH, content);
	}

	public boolean matches(OCCalendar calendar) {
		for(FieldElement element : elements) {
			Integer minimum = element.getMinimum();
			String modifier = element.getModifier();
			
			// An "L" element settles the result without looking at later elements. Its minimum
			// counts back from the month end: with minimum 3 in a 30-day month, only day 27
			// matches.
			if("L".equals(modifier)) { //last day of month
				if(calendar.getDayOfMonth() == calendar.getDaysInMonth() - (minimum == null ? 0 : minimum)) {
					return true;
				} else {
					return false;
				}
			}
			
			// "W" picks the nearest weekday. For 15W, when the 15th is a Saturday, Friday the 14th
			// matches through the one-day-ahead check. When the 15th is a Sunday, Monday the 16th
			// matches through the one-day-back check.
			if("W".equals(modifier)) {
				//weekend days never match a "W" element
				if(calendar.getDayOfWeek() > 5) {
					continue;
				}
				
				if(calendar.getDayOfMonth() == minimum) {
					return true;
				}
				
				if(calendar.getDayOfWeek() == 5) { //Friday
					// This moves the calendar for the check and moves it back afterwards.
					calendar.addDays(1);
					boolean shiftedMatch = calendar.getDayOfMonth() == minimum;
					calendar.minusDays(1);
					
					if(shiftedMatch) {
						return true;
					}
				} else if(calendar.getDayOfWeek() == 1) {
					calendar.minusDays(1);
					boolean shiftedMatch = calendar.getDayOfMonth() == minimum;
					calendar.addDays(1);
					
					if(shiftedMatch) {
						return true;
					}
				}
				
			} else {
				if(matches(calendar.getDayOfMonth(), element)) {
					return true;
				}
			}
		}
		
		return false;
	}
	
	@Override
	public String toString() {
		return "DayOfMonthField [elements=" + elements + "]";
	}
	
	@Override
	protected void validateElement(FieldElement element) {
		String modifier 		= element.getModifier();
		String incrementModifier = element.getIncrementModifier();
		
		// Only modifiers in MONTH_MODIFIERS are accepted, and only "/" as an increment modifier.
		if(modifier != null && Arrays.asList(MONTH_MODIFIERS).indexOf(modifier) == -1) {
			throw new IllegalArgumentException("Bad modifier: " + modifier);
		}
		
		if(incrementModifier != null && !"/".equals(incrementModifier)) {
			throw new IllegalArgumentException("Bad increment modifier: " + incrementModifier);
		}
	}
	
	@Override
	protected boolean matches(int value, FieldElement element) {
		// The DayOfMonth field opts for a "?" and DayOfWeek takes priority.
		boolean matched = "?".equals(element.getModifier());
		
		if(!matched && !super.matches(value, element)) {
			return false;
		}
		
		return true;
	}
}
