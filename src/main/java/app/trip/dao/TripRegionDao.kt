/*
 * Room access to the trip_regions table, grouped by trip_id. `replaceTripRegions` deletes a trip's
 * regions and inserts the given list in one transaction, so an ABORT failure on insert rolls back
 * the delete too. An empty list leaves the trip with no regions.
 */
package app.trip.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brarivia.brarivia.data.local.model.TripRegionEntity
import io.reactivex.Flowable

@Dao
abstract class TripRegionDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertTripRegions(tripRegions: List<TripRegionEntity>)

    @Transaction
    open fun replaceTripRegions(tripId: String, regions: List<TripRegionEntity>) {
        deleteTripRegions(tripId)
        insertTripRegions(regions)
    }

    @Query("SELECT * FROM trip_regions WHERE trip_id = :tripId")
    abstract fun observeTripRegions(tripId: String): Flowable<List<TripRegionEntity>>

    @Query("DELETE FROM trip_regions WHERE trip_id = :tripId")
    abstract fun deleteTripRegions(tripId: String)
}
