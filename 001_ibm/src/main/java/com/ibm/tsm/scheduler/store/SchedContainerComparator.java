/*
 * Orders schedule containers by handing their wrapped schedules to a ScheduleTimeComparator, so
 * container order is exactly schedule time order.
 */
package com.ibm.tsm.scheduler.store;

import com.ibm.tsm.scheduler.schedules.ScheduleTimeComparator;

import java.util.Comparator;

public class SchedContainerComparator implements Comparator<ScheduleContainer> {

	private ScheduleTimeComparator stc = new ScheduleTimeComparator();
	
	@Override
	public int compare(ScheduleContainer contr1, ScheduleContainer contr2) {
		
		return stc.compare(contr1.getSchedule(), contr2.getSchedule());
		
	}
	
    /**
     * Any two instances count as equal.
     */
    public boolean equals(Object obj) {
    	return obj instanceof SchedContainerComparator;
    }

}
