package app.storage

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.avatar.NotificationBatcher
import com.brarivia.brarivia.data.model.notification.PushLike
import com.brarivia.brarivia.data.model.notification.PushOfferTrip
import com.brarivia.brarivia.data.model.notification.PushUser
import com.brarivia.brarivia.data.model.notification.PushUserTrip
import com.brarivia.brarivia.model.BatchedNotifications
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Job 21/31: trip pushes are folded into one "User Trip Updates" batch kept in a JSON file (as BrariviaFirebaseMessagingService does). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripPushBatchingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val anna = PushUser("u-anna", "Anna")
    private val ben = PushUser("u-ben", "Ben")

    private fun receive(push: Any, sender: PushUser) {
        val batch = BatchedNotificationsStore.load(context)
        BatchedNotificationsStore.save(context, NotificationBatcher.addNotification(batch, push, sender))
    }

    private fun fileContent(): BatchedNotifications = JsonFileStore<BatchedNotifications>(context)
        .read("com.brarivia.brarivia.db.BatchedNotifications", object : TypeToken<BatchedNotifications>() {}.type)!!

    @Test
    fun pushesAreCountedPerUserAndASecondTripSwitchesToTheTripList() {
        receive(PushOfferTrip("trip-1", 1), anna)
        receive(PushOfferTrip("trip-1", 1), anna)
        receive(PushLike("trip-1", 1, ben), anna)
        var saved = fileContent()
        assertEquals(mapOf("u-anna" to 2), saved.addedApartments)
        assertEquals(mapOf("u-ben" to 1), saved.likedApartments)
        assertEquals("trip-1", saved.openTripId)

        receive(PushUserTrip("trip-2", ben), ben)
        receive(PushOfferTrip("trip-1", 1), anna)
        saved = fileContent()
        assertEquals(listOf("Ben"), saved.joinedPersons)
        assertEquals(mapOf("u-anna" to 3), saved.addedApartments)
        assertTrue(saved.openTripList)
        assertNull(saved.openTripId)

        // Opening the trips screen clears the batch (TripListFragment / TripContentFragment).
        BatchedNotificationsStore.save(context, BatchedNotifications())
        assertEquals(emptyMap<String, Int>(), fileContent().addedApartments)
        assertEquals(emptyMap<String, Int>(), BatchedNotificationsStore.load(context).addedApartments)
    }
}
