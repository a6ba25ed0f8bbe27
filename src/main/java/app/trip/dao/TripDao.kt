/*
 * Room access to the trip table, with Flowable observers and transactional write helpers. Writes
 * use insert-then-update: inserting with IGNORE returns -1 for each row that hit a conflict, and
 * those rows are then updated. `replaceTrips` first deletes rows with the incoming ids, so they
 * are rewritten rather than kept. `saveTrip` skips the delete, so an existing row is updated in
 * place.
 */
package app.trip.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.brarivia.brarivia.data.local.model.TripEntity
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
abstract class TripDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertTrips(trips: List<TripEntity>): List<Long>

    @Query("SELECT * FROM trip WHERE trip.id = :tripId")
    abstract fun observeTrip(tripId: String): Flowable<TripEntity>

    /**
     * Rows with isDeleted equal to 1 are excluded; in SQL a NULL isDeleted also fails this test.
     * `observeTrip` applies no such filter.
     */
    @Query("SELECT * FROM trip WHERE isDeleted != 1")
    abstract fun observeTrips(): Flowable<List<TripEntity>>

    @Update
    abstract fun updateTrips(tripEntity: List<TripEntity>)

    @Update
    abstract fun updateTripAsync(trip: TripEntity): Completable

    @Query("DELETE FROM trip WHERE id IN (:ids)")
    abstract fun deleteTripsByIds(ids: List<String>)

    @Transaction
    open fun replaceTrips(trips: List<TripEntity>) {
        val tripIds = trips.map { it.id }
        deleteTripsByIds(tripIds)
        insertMissingTrips(trips)
    }

    private fun insertMissingTrips(trips: List<TripEntity>) {
        val result = insertTrips(trips)
        val tripsToUpdate = mutableListOf<TripEntity>()
        // `insertTrips` returns one row id per input, in input order, so an index maps back to its
        // trip. For example, a result of [5, -1, 7] updates only trips[1].
        result.forEachIndexed { index, l ->
            if (l == -1L) {
                tripsToUpdate.add(trips[index])
            }
        }
        if (tripsToUpdate.isNotEmpty()) {
            updateTrips(tripsToUpdate)
        }
    }

    @Query("DELETE FROM trip")
    abstract fun deleteAllTrips()

    @Transaction
    open fun saveTrip(trip: TripEntity) {
        insertMissingTrips(listOf(trip))
    }

    @Transaction
    open fun clearTrips() {
        deleteAllTrips()
    }
}
