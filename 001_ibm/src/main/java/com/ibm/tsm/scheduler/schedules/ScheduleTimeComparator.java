/*
 * Orders schedules for dispatch: earliest next start time first, with schedules that have no next
 * start time last, then higher priority first, then by name.
 */
package com.ibm.tsm.scheduler.schedules;

import java.io.Serializable;
import java.util.Comparator;
import java.util.Date;

/**
 * Orders schedules by next start time (null last), then by descending priority, then by name.
 */
public class ScheduleTimeComparator implements Comparator<ISchedule>, Serializable {

    private static final long serialVersionUID = 3194201388975400723L;
    
    @Override public int compare(ISchedule schedule1, ISchedule schedule2) {
        int comp;
        Date date1 = schedule1.getNextStartTime();
        Date date2 = schedule2.getNextStartTime();

        if (date1 != null || date2 != null) {
            if (date1 == null) return 1;
            if (date2 == null) return -1;

            if (date1.before(date2)) {
                return -1;
            } else if (date1.after(date2)) {
                return 1;
            }
        }

        // Example: equal times with priorities 7 and 5 give 5 - 7 = -2, so the priority 7 schedule
        // sorts first.
        comp = (schedule2.getPriority() - schedule1.getPriority());
        if (comp != 0) return comp;

        return (schedule1.getName().compareTo(schedule2.getName()));
    }
}
