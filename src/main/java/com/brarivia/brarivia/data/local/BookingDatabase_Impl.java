/*
 * Implements the Room database behind BookingDatabase. It has one table, booking, which holds
 * flattened booking records, plus Room's master table used for schema checks. createOpenHelper
 * wires a RoomOpenHelper delegate that creates, drops, opens and validates that table at schema
 * version 14, then passes it to the configured SQLite open helper factory. clearAllTables wipes
 * the booking rows inside a transaction and then compacts the file. createInvalidationTracker lets
 * observers hear about writes to booking. getBookingDao lazily builds a single DAO bound to this
 * database, whose converter classes are reported through getRequiredTypeConverters.
 */
package com.brarivia.brarivia.data.local;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;
import app.trip.dao.BookingDao;
import app.trip.dao.BookingDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class BookingDatabase_Impl extends BookingDatabase {
  /**
   * Holds the DAO, which getBookingDao creates on first use. The field is volatile so that a
   * thread seeing it non-null also sees a fully constructed BookingDaoImpl.
   */
  private volatile BookingDao _bookingDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // 14 is the schema version. When an existing file holds a different version, RoomOpenHelper
    // looks for migrations and, depending on the configuration, may fall back to dropAllTables
    // followed by createAllTables. The delegate methods do not run here; they run when the helper
    // first opens the file.
    final RoomOpenHelper _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(14) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // Nested values are flattened into prefixed columns such as details_, details_provider_,
        // offer_location_ and review_. Only uuid, emailWarning, details_bookingId,
        // details_bookingCode, details_offerId, details_checkin, details_checkout,
        // details_isCancelled and details_isCancellable are NOT NULL. Any change here must be
        // mirrored in onValidateSchema and in the identity hash.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `booking` (`uuid` TEXT NOT NULL, `successInformation` TEXT, `nextSteps` TEXT, `trustPilotUrl` TEXT, `appDeeplinkQrCodeUrl` TEXT, `emailWarning` INTEGER NOT NULL, `reviewInteraction` TEXT, `userEmail` TEXT, `details_externalBookingId` TEXT, `details_bookingId` INTEGER NOT NULL, `details_bookingCode` TEXT NOT NULL, `details_offerId` INTEGER NOT NULL, `details_checkin` INTEGER NOT NULL, `details_checkout` INTEGER NOT NULL, `details_createdAt` INTEGER, `details_guestsDetails` TEXT, `details_isCancelled` INTEGER NOT NULL, `details_isCancellable` INTEGER NOT NULL, `details_cancellationPolicy` TEXT, `details_cancellationPolicyV2` TEXT, `details_paymentRates` TEXT, `details_costs` TEXT, `details_receipt` TEXT, `details_paymentSteps` TEXT, `details_refundTotal` TEXT, `details_paidTotal` TEXT, `details_appliedCancellationFee` TEXT, `details_adults` INTEGER, `details_kids` INTEGER, `details_provider_id` TEXT, `details_provider_logoUrl` TEXT, `details_provider_legalName` TEXT, `details_provider_shortName` TEXT, `details_provider_email` TEXT, `details_provider_phoneNumber` TEXT, `details_customer_firstName` TEXT, `details_customer_lastName` TEXT, `payment_label` TEXT, `payment_url` TEXT, `payment_failedPayment` TEXT, `offer_photoUrl` TEXT, `offer_photoOverlay` INTEGER, `offer_name` TEXT, `offer_providerId` TEXT, `offer_providerShortName` TEXT, `offer_description` TEXT, `offer_houseRules` TEXT, `offer_checkinCheckout` TEXT, `offer_reviewCount` INTEGER, `offer_reviewScore` INTEGER, `offer_location_lat` REAL, `offer_location_lng` REAL, `offer_location_name` TEXT, `offer_location_geoHash` TEXT, `review_id` TEXT, `review_submitted` INTEGER, `review_average` REAL, PRIMARY KEY(`uuid`))");
        // Room's bookkeeping table stores this schema's identity hash in row 42. On the next open,
        // Room compares the stored hash with the expected one to tell whether the file matches
        // this schema.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '40e4c036af32903d63d01633b7d7aed0')");
      }

      // Runs on a destructive fallback. The booking table is dropped, each registered callback is
      // told through onDestructiveMigration, and the table is then rebuilt by createAllTables.
      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `booking`");
        // mCallbacks may be null when no callbacks were registered, so it is checked before
        // looping. The size is read once and the list is walked by index.
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Runs only for a brand-new file, after createAllTables, so callbacks see the freshly
      // created empty table.
      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase must be set before the invalidation tracker is initialised and before
        // callbacks run, because both reach this database through the base class.
        mDatabase = _db;
        // Prepares the tracker on this connection so that later writes to booking can be reported
        // to observers.
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          int _size = mCallbacks.size();
          for (int _i = 0; _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      // Nothing is needed before migrations run; afterwards, only Room's FTS sync triggers are
      // dropped.
      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        DBUtil.dropFtsSyncTriggers(_db);
      }

      // Room calls this after migrations to confirm that the table on disk matches the entity. It
      // builds the expected TableInfo from the columns below and compares it with what
      // TableInfo.read finds in the file.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // The capacity of 57 equals the number of columns added below. In each TableInfo.Column,
        // the boolean is the NOT NULL flag, the int is the primary-key position and the null is
        // the default value. Only uuid has position 1; every other column has 0.
        final HashMap<String, TableInfo.Column> _columnsBooking = new HashMap<String, TableInfo.Column>(57);
        _columnsBooking.put("uuid", new TableInfo.Column("uuid", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("successInformation", new TableInfo.Column("successInformation", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("nextSteps", new TableInfo.Column("nextSteps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("trustPilotUrl", new TableInfo.Column("trustPilotUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("appDeeplinkQrCodeUrl", new TableInfo.Column("appDeeplinkQrCodeUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("emailWarning", new TableInfo.Column("emailWarning", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("reviewInteraction", new TableInfo.Column("reviewInteraction", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("userEmail", new TableInfo.Column("userEmail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_externalBookingId", new TableInfo.Column("details_externalBookingId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_bookingId", new TableInfo.Column("details_bookingId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_bookingCode", new TableInfo.Column("details_bookingCode", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_offerId", new TableInfo.Column("details_offerId", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_checkin", new TableInfo.Column("details_checkin", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_checkout", new TableInfo.Column("details_checkout", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_createdAt", new TableInfo.Column("details_createdAt", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_guestsDetails", new TableInfo.Column("details_guestsDetails", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_isCancelled", new TableInfo.Column("details_isCancelled", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_isCancellable", new TableInfo.Column("details_isCancellable", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_cancellationPolicy", new TableInfo.Column("details_cancellationPolicy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_cancellationPolicyV2", new TableInfo.Column("details_cancellationPolicyV2", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_paymentRates", new TableInfo.Column("details_paymentRates", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_costs", new TableInfo.Column("details_costs", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_receipt", new TableInfo.Column("details_receipt", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_paymentSteps", new TableInfo.Column("details_paymentSteps", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_refundTotal", new TableInfo.Column("details_refundTotal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_paidTotal", new TableInfo.Column("details_paidTotal", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_appliedCancellationFee", new TableInfo.Column("details_appliedCancellationFee", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_adults", new TableInfo.Column("details_adults", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_kids", new TableInfo.Column("details_kids", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_provider_id", new TableInfo.Column("details_provider_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_provider_logoUrl", new TableInfo.Column("details_provider_logoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_provider_legalName", new TableInfo.Column("details_provider_legalName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_provider_shortName", new TableInfo.Column("details_provider_shortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_provider_email", new TableInfo.Column("details_provider_email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_provider_phoneNumber", new TableInfo.Column("details_provider_phoneNumber", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_customer_firstName", new TableInfo.Column("details_customer_firstName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("details_customer_lastName", new TableInfo.Column("details_customer_lastName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("payment_label", new TableInfo.Column("payment_label", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("payment_url", new TableInfo.Column("payment_url", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("payment_failedPayment", new TableInfo.Column("payment_failedPayment", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_photoUrl", new TableInfo.Column("offer_photoUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_photoOverlay", new TableInfo.Column("offer_photoOverlay", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_name", new TableInfo.Column("offer_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_providerId", new TableInfo.Column("offer_providerId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_providerShortName", new TableInfo.Column("offer_providerShortName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_description", new TableInfo.Column("offer_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_houseRules", new TableInfo.Column("offer_houseRules", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_checkinCheckout", new TableInfo.Column("offer_checkinCheckout", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_reviewCount", new TableInfo.Column("offer_reviewCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_reviewScore", new TableInfo.Column("offer_reviewScore", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_location_lat", new TableInfo.Column("offer_location_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_location_lng", new TableInfo.Column("offer_location_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_location_name", new TableInfo.Column("offer_location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("offer_location_geoHash", new TableInfo.Column("offer_location_geoHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("review_id", new TableInfo.Column("review_id", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("review_submitted", new TableInfo.Column("review_submitted", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsBooking.put("review_average", new TableInfo.Column("review_average", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The entity declares no foreign keys and no indices, so both expected sets are empty.
        final HashSet<TableInfo.ForeignKey> _foreignKeysBooking = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesBooking = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoBooking = new TableInfo("booking", _columnsBooking, _foreignKeysBooking, _indicesBooking);
        final TableInfo _existingBooking = TableInfo.read(_db, "booking");
        // A difference in columns, types, nullability, primary-key position, foreign keys or
        // indices fails validation. The message prints both the expected and the found layouts,
        // and RoomOpenHelper refuses to open the database.
        if (! _infoBooking.equals(_existingBooking)) {
          return new RoomOpenHelper.ValidationResult(false, "booking(com.brarivia.brarivia.data.local.model.BookingEntity).\n"
                  + " Expected:\n" + _infoBooking + "\n"
                  + " Found:\n" + _existingBooking);
        }
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "40e4c036af32903d63d01633b7d7aed0", "ba973081c8fb2d688c48e173cc06420c");
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration
        .builder(config.context)
        .name(config.name)
        .callback(_openCallback)
        .build();
    // The factory taken from the configuration chooses the SQLite implementation. Opening the
    // returned helper is what triggers the delegate callbacks above.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Throws on the main thread unless main-thread queries were allowed, since both the delete and
    // VACUUM block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // Going through the base class's transaction methods rather than raw SQL keeps the
      // invalidation tracker in step, so observers of booking learn about the wipe.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `booking`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // Checkpoint and vacuum so the deleted bookings do not linger in the database file.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction. If the caller still has an outer
      // transaction open, compaction is skipped and the file keeps its size.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables or views, so both maps stay empty and the tracker watches only
    // booking, including writes such as the DELETE in clearAllTables.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "booking");
  }

  @Override
  public List<Migration> getAutoMigrations(
      Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // No automatic migrations are declared, so reaching version 14 depends on migrations or a
    // destructive fallback supplied when the database is built.
    return Arrays.asList();
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty because, with no automatic migrations, there are no specs Room must be
    // given.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps the DAO to the converter classes its implementation needs, so Room can match them
    // against the converters supplied when the database is built.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(BookingDao.class, BookingDaoImpl.getConverterClasses());
    return _typeConvertersMap;
  }

  @Override
  public BookingDao getBookingDao() {
    // Uses double-checked locking. The unsynchronized read is the fast path once the DAO exists.
    // The second check inside synchronized(this) stops two threads that both saw null from each
    // creating an instance, so every caller gets the same BookingDaoImpl.
    if (_bookingDao != null) {
      return _bookingDao;
    } else {
      synchronized(this) {
        if(_bookingDao == null) {
          _bookingDao = new BookingDaoImpl(this);
        }
        return _bookingDao;
      }
    }
  }
}
