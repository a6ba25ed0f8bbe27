/*
 * Writes trip-to-user join rows with REPLACE, and reads the user_id and group_id of users joined
 * to a trip through the join table's offer_id column.
 */
package app.trip.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import com.brarivia.brarivia.data.local.model.TripUserEntity
import com.brarivia.brarivia.data.local.model.TripUserJoin
import io.reactivex.Completable

@Dao
interface TripUserJoinDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertTripUserJoins(offerUserJoins: List<TripUserJoin>): Completable

    @Query("SELECT u.user_id, u.group_id FROM trip_users u INNER JOIN trip_users_join j ON u.user_id = j.user_id WHERE j.offer_id = :tripId")
    fun getTripUsers(tripId: String): List<TripUserEntity>
}
