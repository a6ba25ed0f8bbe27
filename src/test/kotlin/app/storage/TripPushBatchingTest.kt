/*
 * Exercises the trip push path in two ways. The first test calls the batcher directly: it loads
 * the stored batch, folds one push in, saves it back and reads the raw JSON file. The other tests
 * hand RemoteMessages to the messaging service under TestHoliApplication. They then poll with
 * idleUntil until the trip database or the notification manager shows the effect.
 */
package app.storage

import android.Manifest
import android.app.Application
import android.app.NotificationManager
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.avatar.NotificationBatcher
import app.di.NetworkModule
import app.di.idleUntil
import com.brarivia.brarivia.BrariviaFirebaseMessagingService
import com.brarivia.brarivia.TestHoliApplication
import com.brarivia.brarivia.data.local.TripsDatabase
import com.brarivia.brarivia.data.local.model.TripEntity
import com.brarivia.brarivia.data.model.notification.PushLike
import com.brarivia.brarivia.data.model.notification.PushOfferTrip
import com.brarivia.brarivia.data.model.notification.PushUser
import com.brarivia.brarivia.data.model.notification.PushUserTrip
import com.brarivia.brarivia.model.BatchedNotifications
import com.google.firebase.messaging.RemoteMessage
import com.google.gson.reflect.TypeToken
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import java.util.concurrent.Executors

/** Trip pushes are folded into one "User Trip Updates" batch kept in a JSON file (as BrariviaFirebaseMessagingService does). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripPushBatchingTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    private val anna = PushUser("u-anna", "Anna")
    private val ben = PushUser("u-ben", "Ben")

    /**
     * Handles one push: load, fold in with addNotification, save. Each call builds on the previous
     * save, so pushes take effect in the order received.
     */
    private fun receive(push: Any, sender: PushUser) {
        val batch = BatchedNotificationsStore.load(context)
        BatchedNotificationsStore.save(context, NotificationBatcher.addNotification(batch, push, sender))
    }

    /**
     * Reads the file under this key directly instead of through the store's load; the double bang
     * fails if nothing was written.
     */
    private fun fileContent(): BatchedNotifications = JsonFileStore<BatchedNotifications>(context)
        .read("com.brarivia.brarivia.db.BatchedNotifications", object : TypeToken<BatchedNotifications>() {}.type)!!

    @Test
    fun pushesAreCountedPerUserAndASecondTripSwitchesToTheTripList() {
        receive(PushOfferTrip("trip-1", 1), anna)
        receive(PushOfferTrip("trip-1", 1), anna)
        // The like is counted for the liker inside the push (Ben), not for the sender passed
        // alongside it (Anna).
        receive(PushLike("trip-1", 1, ben), anna)
        var saved = fileContent()
        // Two identical added pushes from Anna count 2, so duplicates are not merged.
        assertEquals(mapOf("u-anna" to 2), saved.addedApartments)
        assertEquals(mapOf("u-ben" to 1), saved.likedApartments)
        assertEquals("trip-1", saved.openTripId)

        // A push for trip-2 while trip-1 is open switches the batch to the trip list. openTripList
        // becomes true and openTripId null, while Anna's count keeps growing to 3.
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

    /** A TRIP_REMOVED push, handed to the messaging service as Firebase does, removes the stored trip. */
    @Test @Config(application = TestHoliApplication::class)
    fun tripRemovedPushRemovesTheStoredTrip() {
        val dao = TripsDatabase.getInstance(context, NetworkModule().provideMoshi()).tripDao
        val io = Executors.newSingleThreadExecutor()  // Room refuses the main thread, which runs the test
        // get blocks until the insert finishes, so the trip exists before the push arrives.
        io.submit { dao.saveTrip(TripEntity("trip-9", "Lisbon", null, null, imageUrl = null, shareId = "s9", isDefault = false)) }.get()
        // Every value is a string: name picks the event and data holds its JSON.
        Robolectric.setupService(BrariviaFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm")
            .addData("name", "TRIP_REMOVED").addData("data", """{"tripUuid":"trip-9"}""").build())
        // Each call queries on the executor thread and waits for it, returning the current trip
        // ids.
        val stored = { io.submit<List<String>> { dao.observeTrips().blockingFirst().map { it.id } }.get() }
        // The removal happens asynchronously, so the main looper is driven until the list is empty
        // or the wait ends.
        idleUntil { stored().isEmpty() }
        assertEquals(emptyList<String>(), stored())
    }

    /** A joined push for one trip and an added push for another leave two notifications, each opening its own trip. */
    @Test @Config(application = TestHoliApplication::class)
    fun eachTripNotificationOpensItsOwnTrip() {
        // Posting notifications needs this runtime permission on recent Android versions.
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        val service = Robolectric.setupService(BrariviaFirebaseMessagingService::class.java)
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("name", "PERSON_JOINED")
            .addData("data", """{"tripUuid":"trip-garda","person":{"uuid":"u-anna","name":"Anna"}}""").build())
        // In this push the person comes in a separate meta field, not inside data.
        service.onMessageReceived(RemoteMessage.Builder("app@fcm").addData("name", "APARTMENT_ADDED")
            .addData("data", """{"tripUuid":"trip-sardinia","publicId":2}""")
            .addData("meta", """{"person":{"uuid":"u-ben","name":"Ben"}}""").build())
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        idleUntil { manager.allNotifications.size == 2 }
        // Each notification's pending intent is read back for its tripId extra; comparing as a set
        // ignores the posting order.
        val opened = manager.allNotifications.map { shadowOf(it.contentIntent).savedIntent.getStringExtra("tripId") }
        assertEquals(setOf("trip-garda", "trip-sardinia"), opened.toSet())
    }

    /** An added push whose meta names no person is still shown (its handling crashed on the missing person). */
    @Test @Config(application = TestHoliApplication::class)
    fun addedPushWithoutAPersonIsShown() {
        shadowOf(context as Application).grantPermissions(Manifest.permission.POST_NOTIFICATIONS)
        Robolectric.setupService(BrariviaFirebaseMessagingService::class.java).onMessageReceived(RemoteMessage.Builder("app@fcm")
            .addData("name", "APARTMENT_ADDED").addData("data", """{"tripUuid":"trip-sardinia","publicId":2}""").addData("meta", "{}").build())
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        idleUntil { manager.allNotifications.size == 1 }
        // Asserted again after polling, since the result of idleUntil is not checked.
        assertEquals(1, manager.allNotifications.size)
    }
}
