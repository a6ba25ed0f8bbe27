/*
 * Defines the Room database that keeps bookings in one booking table and opens it from the file
 * bookings.db through getInstance. The schema has grown to version 14. getInstance declares one
 * Migration for each step from 1 to 14 and registers them all with the builder, so Room can run
 * them in sequence to bring an older file up to date. Column values that SQL cannot store directly
 * pass through the listed type converters. getInstance creates their instances, all but one around
 * the Moshi passed in.
 */
package com.brarivia.brarivia.data.local

import android.content.Context
import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase
import androidx.room.TypeConverters
import androidx.room.migration.Migration
import androidx.sqlite.db.SupportSQLiteDatabase
import com.brarivia.brarivia.data.local.model.BookingEntity
import com.squareup.moshi.Moshi
import converter.CancellationPolicyConverter
import converter.CancellationPolicyV2Converter
import converter.CheckinCheckoutConverter
import converter.CostsConverter
import converter.FailedPaymentConverter
import converter.GuestDetailsConverter
import converter.HouseRulesConverter
import converter.PriceReceiptConverter
import converter.PaymentRateConverter
import converter.PaymentStepConverter
import converter.PriceValueConverter
import converter.ReviewInteractionConverter
import converter.StringListConverter
import app.trip.dao.BookingDao

/**
 * The version here must equal the end version of the newest migration. If it is raised without a
 * matching Migration, there is no upgrade path, and the destructive fallback in getInstance then
 * drops the stored bookings.
 */
@Database(
    entities = [
        BookingEntity::class,
    ],
    version = 14,
)

/**
 * The builder in getInstance supplies instances of these same thirteen classes, and their
 * constructor arguments are provided there rather than by Room.
 */
@TypeConverters(
    CancellationPolicyConverter::class,
    CostsConverter::class,
    PaymentRateConverter::class,
    PriceReceiptConverter::class,
    StringListConverter::class,
    CancellationPolicyV2Converter::class,
    HouseRulesConverter::class,
    CheckinCheckoutConverter::class,
    FailedPaymentConverter::class,
    ReviewInteractionConverter::class,
    PaymentStepConverter::class,
    PriceValueConverter::class,
    GuestDetailsConverter::class,
)

abstract class BookingDatabase : RoomDatabase() {
    /**
     * Room generates the implementation of this accessor at build time.
     */
    abstract val bookingDao: BookingDao

    companion object {
        @Suppress("LongMethod")
        fun getInstance(
            context: Context,
            moshi: Moshi,
        ): BookingDatabase {
            // Locking on the class object keeps concurrent callers from building at the same
            // moment. No instance is kept between calls, so each call returns a newly built
            // database over the same file.
            synchronized(BookingDatabase::class) {
                // SQLite accepts a NOT NULL column in ALTER TABLE ADD COLUMN only when a non-null
                // DEFAULT is given. Existing rows therefore read emailWarning as 1 and
                // details_isCancelled as 0. The provider and external id columns are nullable and
                // start as null.
                class BookingMigration1To2 : Migration(1, 2) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE booking ADD COLUMN emailWarning INTEGER NOT NULL DEFAULT 1")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_externalBookingId TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_isCancelled INTEGER NOT NULL DEFAULT 0")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_provider_id TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_provider_logoUrl TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_provider_legalName TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_provider_shortName TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_provider_email TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_provider_phoneNumber TEXT")
                    }
                }

                // The column is nullable, so rows stored before this step read userEmail as null.
                class BookingMigration2To3 : Migration(2, 3) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE booking ADD COLUMN userEmail TEXT")
                    }
                }

                // Every column here is nullable TEXT, so no defaults are needed. The 12-to-13
                // rebuild later leaves offer_amenities, offer_usps and offer_characteristics out
                // of the new table.
                class BookingMigration3To4 : Migration(3, 4) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Details columns
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_customer_firstName TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_customer_lastName TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_paymentRates TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_receipt TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_costs TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_cancellationPolicy TEXT")

                        // Offer columns - nullable so existing rows default to null
                        database.execSQL("ALTER TABLE booking ADD COLUMN offer_amenities TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN offer_usps TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN offer_characteristics TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN offer_description TEXT")
                    }
                }

                // details_bookingCode is NOT NULL, so a DEFAULT is required to fill the rows
                // already present when the column is added.
                class BookingMigration4To5 : Migration(4, 5) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Details columns
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_bookingCode TEXT NOT NULL DEFAULT ''")
                    }
                }

                // Bookings stored before version 6 read details_isCancellable as 0.
                class BookingMigration5To6 : Migration(5, 6) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_isCancellable INTEGER NOT NULL DEFAULT 0")
                    }
                }

                class BookingMigration6To7 : Migration(6, 7) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_cancellationPolicyV2 TEXT")
                    }
                }

                // None of these three columns has a NOT NULL constraint, so existing rows hold
                // null instead of a default.
                class BookingMigration7To8 : Migration(7, 8) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE booking ADD COLUMN review_id TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN review_submitted INTEGER")
                        database.execSQL("ALTER TABLE booking ADD COLUMN review_average REAL")
                    }
                }

                // All five added columns are nullable, so old rows need no backfill.
                // appDeeplinkQrCodeUrl is the one without a details_ or offer_ prefix.
                class BookingMigration8To9 : Migration(8, 9) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE booking ADD COLUMN offer_houseRules TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN offer_checkinCheckout TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN offer_reviewCount INTEGER")
                        database.execSQL("ALTER TABLE booking ADD COLUMN offer_reviewScore INTEGER")
                        database.execSQL("ALTER TABLE booking ADD COLUMN appDeeplinkQrCodeUrl TEXT")
                    }
                }

                class BookingMigration9To10 : Migration(9, 10) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE booking ADD COLUMN reviewInteraction TEXT")
                    }
                }

                // All four columns are nullable TEXT, so a row coming from version 10 keeps null
                // in each of them.
                class BookingMigration10To11 : Migration(10, 11) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_paymentSteps TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_refundTotal TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_paidTotal TEXT")
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_appliedCancellationFee TEXT")
                    }
                }

                // details_guestsDetails must exist before the 12-to-13 step runs, because that
                // step selects it from the old table.
                class BookingMigration11To12 : Migration(11, 12) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE booking ADD COLUMN details_guestsDetails TEXT")
                    }
                }

                // Any column missing from the new definition loses its data in this step. For
                // example, a version-12 row with offer_usps set reaches version 13 with every
                // listed column copied and offer_usps gone.
                class BookingMigration12To13 : Migration(12, 13) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        // Rebuilds the booking table with the listed columns and copies the existing rows over
                        database.execSQL(
                            "CREATE TABLE IF NOT EXISTS booking_v2 (`uuid` TEXT NOT NULL, `successInformation` TEXT, `nextSteps` TEXT, `trustPilotUrl` TEXT, `appDeeplinkQrCodeUrl` TEXT, `emailWarning` INTEGER NOT NULL, `reviewInteraction` TEXT, `userEmail` TEXT, `details_externalBookingId` TEXT, `details_bookingId` INTEGER NOT NULL, `details_bookingCode` TEXT NOT NULL, `details_offerId` INTEGER NOT NULL, `details_checkin` INTEGER NOT NULL, `details_checkout` INTEGER NOT NULL, `details_createdAt` INTEGER, `details_guestsDetails` TEXT, `details_isCancelled` INTEGER NOT NULL, `details_isCancellable` INTEGER NOT NULL, `details_cancellationPolicy` TEXT, `details_cancellationPolicyV2` TEXT, `details_paymentRates` TEXT, `details_costs` TEXT, `details_receipt` TEXT, `details_paymentSteps` TEXT, `details_refundTotal` TEXT, `details_paidTotal` TEXT, `details_appliedCancellationFee` TEXT, `details_adults` INTEGER, `details_kids` INTEGER, `details_provider_id` TEXT, `details_provider_logoUrl` TEXT, `details_provider_legalName` TEXT, `details_provider_shortName` TEXT, `details_provider_email` TEXT, `details_provider_phoneNumber` TEXT, `details_customer_firstName` TEXT, `details_customer_lastName` TEXT, `payment_label` TEXT, `payment_url` TEXT, `offer_photoUrl` TEXT, `offer_photoOverlay` INTEGER, `offer_name` TEXT, `offer_providerId` TEXT, `offer_providerShortName` TEXT, `offer_description` TEXT, `offer_houseRules` TEXT, `offer_checkinCheckout` TEXT, `offer_reviewCount` INTEGER, `offer_reviewScore` INTEGER, `offer_location_lat` REAL, `offer_location_lng` REAL, `offer_location_name` TEXT, `offer_location_geoHash` TEXT, `review_id` TEXT, `review_submitted` INTEGER, `review_average` REAL, PRIMARY KEY(`uuid`))",
                        )
                        // INSERT ... SELECT matches columns by position, so both lists must name
                        // the columns in the same order. If any name in the SELECT is missing from
                        // the old table, execSQL throws and the migration stops.
                        database.execSQL(
                            "INSERT INTO booking_v2 (uuid, successInformation, nextSteps, trustPilotUrl, appDeeplinkQrCodeUrl, emailWarning, reviewInteraction, userEmail, details_externalBookingId, details_bookingId, details_bookingCode, details_offerId, details_checkin, details_checkout, details_createdAt, details_guestsDetails, details_isCancelled, details_isCancellable, details_cancellationPolicy, details_cancellationPolicyV2, details_paymentRates, details_costs, details_receipt, details_paymentSteps, details_refundTotal, details_paidTotal, details_appliedCancellationFee, details_adults, details_kids, details_provider_id, details_provider_logoUrl, details_provider_legalName, details_provider_shortName, details_provider_email, details_provider_phoneNumber, details_customer_firstName, details_customer_lastName, payment_label, payment_url, offer_photoUrl, offer_photoOverlay, offer_name, offer_providerId, offer_providerShortName, offer_description, offer_houseRules, offer_checkinCheckout, offer_reviewCount, offer_reviewScore, offer_location_lat, offer_location_lng, offer_location_name, offer_location_geoHash, review_id, review_submitted, review_average) SELECT uuid, successInformation, nextSteps, trustPilotUrl, appDeeplinkQrCodeUrl, emailWarning, reviewInteraction, userEmail, details_externalBookingId, details_bookingId, details_bookingCode, details_offerId, details_checkin, details_checkout, details_createdAt, details_guestsDetails, details_isCancelled, details_isCancellable, details_cancellationPolicy, details_cancellationPolicyV2, details_paymentRates, details_costs, details_receipt, details_paymentSteps, details_refundTotal, details_paidTotal, details_appliedCancellationFee, details_adults, details_kids, details_provider_id, details_provider_logoUrl, details_provider_legalName, details_provider_shortName, details_provider_email, details_provider_phoneNumber, details_customer_firstName, details_customer_lastName, payment_label, payment_url, offer_photoUrl, offer_photoOverlay, offer_name, offer_providerId, offer_providerShortName, offer_description, offer_houseRules, offer_checkinCheckout, offer_reviewCount, offer_reviewScore, offer_location_lat, offer_location_lng, offer_location_name, offer_location_geoHash, review_id, review_submitted, review_average FROM booking",
                        )
                        // The old table is dropped only after the copy has run. The rename then
                        // gives the new table the name that the entity and the DAO queries use.
                        database.execSQL("DROP TABLE booking")
                        database.execSQL("ALTER TABLE booking_v2 RENAME TO booking")
                    }
                }

                // This step runs after the rebuild, so payment_failedPayment is added to the
                // rebuilt table even though it was never part of the booking_v2 definition.
                class BookingMigration13To14 : Migration(13, 14) {
                    override fun migrate(database: SupportSQLiteDatabase) {
                        database.execSQL("ALTER TABLE booking ADD COLUMN payment_failedPayment TEXT")
                    }
                }

                // Room chains the registered migrations from the file's stored version up to 14.
                // For example, a version-11 file runs 11-to-12, 12-to-13 and then 13-to-14. When
                // no chain exists from the stored version, fallbackToDestructiveMigration
                // recreates the tables and the stored bookings are lost. The addTypeConverter
                // calls hand Room ready instances, each built with the given Moshi except
                // ReviewInteractionConverter.
                return Room.databaseBuilder(context, BookingDatabase::class.java, "bookings.db")
                    .addMigrations(
                        BookingMigration1To2(),
                        BookingMigration2To3(),
                        BookingMigration3To4(),
                        BookingMigration4To5(),
                        BookingMigration5To6(),
                        BookingMigration6To7(),
                        BookingMigration7To8(),
                        BookingMigration8To9(),
                        BookingMigration9To10(),
                        BookingMigration10To11(),
                        BookingMigration11To12(),
                        BookingMigration12To13(),
                        BookingMigration13To14(),
                    )
                    .fallbackToDestructiveMigration()
                    .addTypeConverter(CancellationPolicyConverter(moshi))
                    .addTypeConverter(CostsConverter(moshi))
                    .addTypeConverter(PaymentRateConverter(moshi))
                    .addTypeConverter(PriceReceiptConverter(moshi))
                    .addTypeConverter(StringListConverter(moshi))
                    .addTypeConverter(CancellationPolicyV2Converter(moshi))
                    .addTypeConverter(HouseRulesConverter(moshi))
                    .addTypeConverter(CheckinCheckoutConverter(moshi))
                    .addTypeConverter(FailedPaymentConverter(moshi))
                    .addTypeConverter(ReviewInteractionConverter())
                    .addTypeConverter(PaymentStepConverter(moshi))
                    .addTypeConverter(PriceValueConverter(moshi))
                    .addTypeConverter(GuestDetailsConverter(moshi))
                    .build()
            }
        }
    }
}
