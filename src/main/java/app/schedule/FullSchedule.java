/*
 * Pairs one schedule row with its trigger rows so they move through the DAO together; both fields
 * are public and unchecked, so either may be null.
 */
package app.schedule;

import java.util.List;

public class FullSchedule {

    public ScheduleEntity schedule;

    public List<ScheduleTrigger> triggers;

    public FullSchedule(ScheduleEntity schedule, List<ScheduleTrigger> triggers) {
        this.schedule = schedule;
        this.triggers = triggers;
    }

    @Override
    public String toString() {
        return "FullSchedule{" +
                "schedule=" + schedule +
                ", triggers=" + triggers +
                '}';
    }
}
