/*
 * Plain data holder for one stored schedule. ScheduleTrigger rows refer back to it by its row id,
 * and isActiveAt checks a time against the optional start and end bounds.
 */
package app.schedule;

/**
 * One stored schedule row: its row id, its own id, the tag and name it is looked up by, its type,
 * the time window in which it is active and its execution state.
 */
public class ScheduleEntity {

    /** Row id; triggers point at it through {@link ScheduleTrigger#scheduleId}. */
    public int id;

    /**
     * A string id kept separately from the int row id that triggers point at.
     */
    public String scheduleId;

    public String tag;

    public String name;

    public int type;

    /** Start of the active window in epoch millis; -1 for no start limit. */
    public long start = -1;

    /** End of the active window in epoch millis; -1 for no end limit. */
    public long end = -1;

    public int executionState;

    /** Whether the schedule is active at the given time: inside its window (open ends allowed). */
    public boolean isActiveAt(long timeMillis) {
        // Both bounds are inclusive, and any negative value counts as open: with start 1000 and
        // end -1, time 1000 is active and 999 is not.
        return (start < 0 || timeMillis >= start) && (end < 0 || timeMillis <= end);
    }

    @Override
    public String toString() {
        return "ScheduleEntity{" +
                "id=" + id +
                ", scheduleId='" + scheduleId + '\'' +
                ", tag='" + tag + '\'' +
                ", name='" + name + '\'' +
                ", type=" + type +
                ", start=" + start +
                ", end=" + end +
                ", executionState=" + executionState +
                '}';
    }
}
