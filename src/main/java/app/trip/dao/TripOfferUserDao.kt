/*
 * Room queries over the user and selection tables linked to trip offers: join rows and selected
 * trips are written with replace semantics, and observers and reads go through joins.
 * `insertSelectedTrip` uses INSERT OR REPLACE, so a row conflicting on a unique constraint is
 * replaced rather than rejected.
 */
package app.trip.dao

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.brarivia.brarivia.data.local.model.SelectedTripEntity
import com.brarivia.brarivia.data.local.model.TripOfferEntity
import com.brarivia.brarivia.data.local.model.TripOfferUserJoin
import com.brarivia.brarivia.data.local.model.TripUserEntity
import kotlinx.coroutines.flow.Flow
import io.reactivex.Completable
import io.reactivex.Flowable

@Dao
interface TripOfferUserDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertOfferUserJoins(offerUserJoins: List<TripOfferUserJoin>): Completable

    @Query("INSERT OR REPLACE INTO trip_selected (trip_id, user_id, group_id) VALUES (:tripId, :userId, :groupId)")
    fun insertSelectedTrip(tripId: String, userId: String, groupId: String)

    @Query("SELECT * FROM trip_selected WHERE user_id = :userId AND group_id = :groupId")
    fun observeSelectedTrips(userId: String, groupId: String): Flowable<List<SelectedTripEntity>>

    @Query(
        "SELECT * " +
            "FROM trip_offers " +
            "JOIN trip_offer_user ON trip_offers.offer_id = trip_offer_user.offer_id " +
            "WHERE user_id = :userId"
    )
    /**
     * An offer appears once for each join row that links it to the user.
     */
    fun observeUserOffers(userId: String): Flowable<List<TripOfferEntity>>

    @Delete
    fun deleteOfferUserJoin(offerUserJoin: TripOfferUserJoin): Completable

    @Transaction
    @Query(
        "SELECT " +
            "user_id " +
            "FROM trip_offer_user " +
            "JOIN trip_offers ON trip_offer_user.offer_id = trip_offers.offer_id " +
            "GROUP BY user_id"
    )
    /**
     * GROUP BY returns each user id once. Because the JOIN is inner, users whose join rows point
     * to no existing offer are left out.
     */
    fun observeUserIds(): Flow<List<String>>

    @Transaction
    @Query("SELECT u.user_id, u.group_id FROM trip_users u INNER JOIN trip_users_join j ON u.user_id = j.user_id WHERE j.offer_id = :groupId")
    fun getTripUsersByGroup(groupId: String): List<TripUserEntity>
}
