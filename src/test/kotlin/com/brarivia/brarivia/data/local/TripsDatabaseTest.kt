/*
 * Stores trips through the Room DAO and reads them back. It checks that a backend refresh replaces
 * the backend's trips while keeping a trip saved only locally, and that a later single save
 * renames a trip. Backend DTOs go through TripDtoMapper to domain trips, then TripEntityMapper to
 * entities and back. All DAO work runs on one worker thread, and the database is closed only after
 * that work's result has been taken.
 */
package com.brarivia.brarivia.data.local

import android.app.Application
import android.content.Context
import androidx.test.core.app.ApplicationProvider
import app.trip.mapping.TripDtoMapper
import app.trip.mapping.TripEntityMapper
import com.brarivia.brarivia.data.domain.trips.Trip
import com.brarivia.brarivia.data.network.model.TripDto
import com.squareup.moshi.Moshi
import com.squareup.moshi.kotlin.reflect.KotlinJsonAdapterFactory
import java.util.Date
import java.util.concurrent.Executors
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TripsDatabaseTest {
    private val context: Context = ApplicationProvider.getApplicationContext()

    @Test
    fun tripsFromTheBackendAreStoredRenamedAndReadBack() {
        val entities = TripEntityMapper()
        // Both DTOs are mapped with an empty list as the second argument. The assertions below
        // expect a null guest count to come out as 2 and a null isDefault as false, while given
        // values pass through.
        val fromBackend = listOf(
            TripDto("t1", "Summer", Date(1_746_000_000_000), null, guests = null, imageUrl = null, shareId = "s1", isDefault = null),
            TripDto("t2", "Ski", null, null, guests = 4, imageUrl = "https://img.example/2.jpg", shareId = "s2", isDefault = true, numberOfApartments = 3),
        ).map { TripDtoMapper().fromDto(it, emptyList()) }
        val localOnly = Trip("t9", "Draft", null, null, imageUrl = null, shareId = "s9", isDefault = false)

        // The app's Moshi ends with KotlinJsonAdapterFactory (app/di/NetworkModule.provideMoshi).
        val db = TripsDatabase.getInstance(context, Moshi.Builder().addLast(KotlinJsonAdapterFactory()).build())
        // Room refuses queries on the main thread, which is the Robolectric test thread.
        val stored = Executors.newSingleThreadExecutor().submit<List<Trip>> {
            // Order matters: t9 and an old-named t1 are saved first, then replaceTrips must
            // overwrite t1 with its backend name yet leave t9 in place, and only then is t2 saved
            // again as "Ski week".
            val dao = db.tripDao
            dao.saveTrip(entities.toEntity(localOnly))
            dao.saveTrip(entities.toEntity(fromBackend[0].copy(name = "Old name")))
            dao.replaceTrips(fromBackend.map(entities::toEntity))
            dao.saveTrip(entities.toEntity(fromBackend[1].copy(name = "Ski week")))
            // blockingFirst takes the first emission of the observed trips, which already reflects
            // every write because they ran before it on this same thread.
            dao.observeTrips().blockingFirst().map { entities.fromEntity(it, emptyList()) }
        }.get()
        db.close()

        assertEquals(listOf(2, 4), fromBackend.map { it.guests })
        assertEquals(listOf(false, true), fromBackend.map { it.isDefault })
        // Sorted by id, the expected list is t1, t2, t9, so the query's row order does not matter.
        assertEquals(listOf(fromBackend[0], fromBackend[1].copy(name = "Ski week"), localOnly), stored.sortedBy { it.id })
    }
}
