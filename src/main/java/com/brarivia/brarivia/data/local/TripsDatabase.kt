/*
 * Defines the Room database for trips, which spans six entity tables, and opens it from the file
 * trips.db through getInstance. getInstance registers the schema migrations and a PhotoConverter
 * built around the supplied Moshi. Room implements each DAO accessor, and all of them work on the
 * tables of this one database.
 */
package com.brarivia.brarivia.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brarivia.brarivia.data.local.model.TripEntity
import com.brarivia.brarivia.data.local.model.TripOfferEntity
import com.brarivia.brarivia.data.local.model.TripOfferUserJoin
import com.brarivia.brarivia.data.local.model.TripRegionEntity
import com.brarivia.brarivia.data.local.model.TripUserEntity
import com.brarivia.brarivia.data.local.model.TripUserJoin
import com.squareup.moshi.Moshi
import converter.PhotoConverter
import app.trip.dao.TripDao
import app.trip.dao.TripOfferDao
import app.trip.dao.TripOfferUserDao
import app.trip.dao.TripRegionDao
import app.trip.dao.TripUserDao
import app.trip.dao.TripUserJoinDao

/**
 * Version 5 is the target that every migration chain must reach. exportSchema asks Room to write
 * each version's schema out at build time.
 */
@Database(
    entities = [
        TripEntity::class,
        TripOfferEntity::class,
        TripOfferUserJoin::class,
        TripRegionEntity::class,
        TripUserEntity::class,
        TripUserJoin::class,
    ],
    version = 5,
    exportSchema = true,
)
@TypeConverters(
    PhotoConverter::class,
)
abstract class TripsDatabase : RoomDatabase() {
    abstract val tripDao: TripDao
    abstract val tripOfferDao: TripOfferDao
    abstract val tripOfferUserDao: TripOfferUserDao
    abstract val tripRegionDao: TripRegionDao
    abstract val tripUserDao: TripUserDao
    abstract val tripUserJoinDao: TripUserJoinDao

    companion object {
        fun getInstance(
            context: Context,
            moshi: Moshi,
        ): TripsDatabase {
            // The class lock serializes builds, but no instance is kept, so each call returns a
            // new database over trips.db.
            synchronized(TripsDatabase::class) {
                class TripsMigration1To2 : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // isDefault is NOT NULL, so it needs a DEFAULT, and existing trips read it
                        // as 0. profilePictureUrl is nullable and starts as null.
                        database.execSQL("ALTER TABLE trip ADD COLUMN isDefault INTEGER NOT NULL DEFAULT 0")
                        database.execSQL("ALTER TABLE trip_user ADD COLUMN profilePictureUrl TEXT")
                    }
                }

                class TripsMigration4To5 : Migration(4, 5) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE trip_offer ADD COLUMN price_discountPercentage REAL")
                    }
                }

                // Only the 1-to-2 and 4-to-5 steps are registered, so Room finds a full path to
                // version 5 only from version 4. A file at version 1, 2 or 3 has no route, and the
                // destructive fallback recreates the tables, which discards the stored trips.
                return Room.databaseBuilder(context, TripsDatabase::class.java, "trips.db")
                    .addMigrations(
                        TripsMigration1To2(),
                        TripsMigration4To5(),
                    )
                    .fallbackToDestructiveMigration()
                    .addTypeConverter(PhotoConverter(moshi))
                    .build()
            }
        }
    }
}
