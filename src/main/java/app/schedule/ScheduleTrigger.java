/*
 * Data holder for one trigger, linked to its schedule by row id. isGoalReached compares the
 * progress counted so far with the goal.
 */
package app.schedule;

/**
 * One trigger of a schedule: the key of the event it counts, the goal it must reach and the
 * progress made so far.
 */
public class ScheduleTrigger {

    public int id;

    /** Row id of the schedule this trigger belongs to ({@link ScheduleEntity#id}). */
    public int scheduleId;

    public String key;

    public double goal;

    public double progress;

    /** Whether the progress has reached the goal. */
    public boolean isGoalReached() {
        // The comparison is inclusive: progress 3.0 against a goal of 3.0 counts as reached. A
        // goal of 0 or below is reached at once, since progress starts at 0.0.
        return progress >= goal;
    }

    @Override
    public String toString() {
        return "ScheduleTrigger{" +
                "id=" + id +
                ", scheduleId=" + scheduleId +
                ", key='" + key + '\'' +
                ", goal=" + goal +
                ", progress=" + progress +
                '}';
    }
}
