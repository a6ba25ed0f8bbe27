/*
 * Abstract row-level methods do the actual reads and writes, and the concrete methods adapt
 * FullSchedule pairs onto them. Bulk insert, upsert and delete loop over a collection, skip null
 * elements and call the single-item method for each. That method passes the schedule, and for
 * upsert and delete also its triggers, to the matching row method. Lookups by id, tag, name, type
 * and active state return whole FullSchedule pairs.
 */
package app.schedule;

import java.util.Collection;
import java.util.List;

public abstract class ScheduleDao {
    /**
     * Only the schedule row is passed on; the pair's triggers do not reach insertRow.
     */
    public void insertSchedule(FullSchedule schedule) {
        insertRow(schedule.schedule);
    }

    public void insertAll(Collection<FullSchedule> schedules) {
        // A null collection throws here; null elements are skipped so one gap does not stop the
        // rest of the batch.
        for (FullSchedule schedule: schedules) {
            if (schedule != null) {
                insertSchedule(schedule);
            }
        }
    }

    public void upsertAll(Collection<FullSchedule> schedules) {
        for (FullSchedule schedule: schedules) {
            if (schedule != null) {
                upsertSchedule(schedule);
            }
        }
    }

    public void upsertSchedule(FullSchedule schedule) {
        upsertRow(schedule.schedule, schedule.triggers);
    }

    public void deleteSchedule(FullSchedule schedule) {
        deleteRow(schedule.schedule, schedule.triggers);
    }

    public void deleteAll(Collection<FullSchedule> schedules) {
        for (FullSchedule schedule: schedules) {
            if (schedule != null) {
                deleteSchedule(schedule);
            }
        }
    }

    public abstract List<FullSchedule> getAllSchedules();

    /**
     * @return The Schedule with a certain ID
     */
    public abstract FullSchedule getScheduleById(String id);

    public abstract List<FullSchedule> getSchedulesByIds(Collection<String> ids);

    public abstract List<FullSchedule> getSchedulesByTag(String tag);

    public abstract List<FullSchedule> getSchedulesByName(String name);

    public abstract List<FullSchedule> getSchedulesByTypes(int... types);

    public abstract List<FullSchedule> getActiveSchedules();

    public abstract void insertRow(ScheduleEntity schedule);

    public abstract void upsertRow(ScheduleEntity schedule, List<ScheduleTrigger> triggers);

    public abstract void deleteRow(ScheduleEntity schedule, List<ScheduleTrigger> triggers);

    public abstract void deleteTriggers(List<ScheduleTrigger> triggers);

    public abstract int count();

    public abstract List<ScheduleTrigger> getTriggersById(int scheduleId);

    public abstract List<ScheduleTrigger> getTriggersByKey(int scheduleId, String key);
}
