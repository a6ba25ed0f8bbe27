/*
 * Room access to the trip_offers table, grouped by trip_id. `replaceTripOffers` deletes a trip's
 * offers and inserts the new list in one transaction. If the ABORT insert throws, the delete is
 * rolled back with it. An empty list simply clears the trip's offers, and the new offers' own
 * trip_id is not checked against `tripId`.
 */
package app.trip.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import androidx.room.Update
import com.brarivia.brarivia.data.local.model.TripOfferEntity
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
abstract class TripOfferDao {
    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun insertTripOffers(tripOffers: List<TripOfferEntity>)

    @Transaction
    open fun replaceTripOffers(tripId: String, offers: List<TripOfferEntity>) {
        deleteTripOffers(tripId)
        insertTripOffers(offers)
    }

    @Query("SELECT * FROM trip_offers WHERE trip_id = :tripId")
    abstract fun observeTripOffers(tripId: String): Flowable<List<TripOfferEntity>>

    @Insert(onConflict = OnConflictStrategy.ABORT)
    abstract fun saveTripOfferAsync(offer: TripOfferEntity): Completable

    @Update
    abstract fun updateTripOfferAsync(offer: TripOfferEntity): Completable

    @Delete
    abstract fun deleteTripOfferAsync(offer: TripOfferEntity): Completable

    @Query("DELETE FROM trip_offers WHERE trip_id = :tripId")
    abstract fun deleteTripOffers(tripId: String)
}
