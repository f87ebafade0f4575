/*
 * Holds time slots and tasks as public fields with no checks, so hours, minutes and valid are
 * taken as set. Task is an inner class, built as slot.new Task().
 */
package cn.sylato.bean;

import java.util.List;

/**
 * One PIR (motion) time slot of a defence task, as setPirSchedule sends it: 8 bytes a slot.
 */
public class PirTime {

    public int startHour;
    public int startMin;
    public int endHour;
    public int endMin;
    public int valid;

    /**
     * A defence task: its number, a bit per weekday in day, and up to four time slots.
     */
    public class Task {
        public int num;
        public int day;
        public int valid;
        public List<PirTime> timeList;
    }
}
