/*
 * Stores trip users with insert-or-update. Each user is inserted with IGNORE, and any row reported
 * as -1 because of a conflict is then updated. Both public save methods run that step inside a
 * transaction; one takes a single user and the other takes a list.
 */
package app.trip.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Transaction
import androidx.room.Update
import com.brarivia.brarivia.data.local.model.TripUserEntity

@Dao
abstract class TripUserDao {
    @Insert(onConflict = OnConflictStrategy.IGNORE)
    abstract fun insertTripUsers(users: List<TripUserEntity>): List<Long>

    @Update
    abstract fun updateTripUsers(tripUsers: List<TripUserEntity>)

    @Transaction
    open fun saveTripUser(user: TripUserEntity) {
        saveOrUpdateTripUser(listOf(user))
    }

    @Transaction
    open fun saveTripUsers(users: List<TripUserEntity>) {
        saveOrUpdateTripUser(users)
    }

    private fun saveOrUpdateTripUser(tripUsers: List<TripUserEntity>) {
        val result = insertTripUsers(tripUsers)
        val usersToUpdate = mutableListOf<TripUserEntity>()
        // Row ids come back in input order, so the index selects the user. For example, [-1, 12]
        // updates only the first user.
        result.forEachIndexed { index, l ->
            run {
                if (l == -1L) {
                    usersToUpdate.add(tripUsers[index])
                }
            }
        }

        if (usersToUpdate.isNotEmpty()) {
            updateTripUsers(usersToUpdate)
        }
    }
}
