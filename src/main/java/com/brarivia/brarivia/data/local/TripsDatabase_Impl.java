/*
 * Sets up Room's SQLite schema of six tables: trip, trip_offer, trip_region, trip_user,
 * trip_user_join and offer_user_join. The open helper's delegate creates the tables on a new file
 * and drops them on a destructive migration. On each open it enables foreign-key enforcement and
 * starts the invalidation tracker, and it checks the on-disk layout against expected columns,
 * foreign keys and indexes. Each of the six DAO objects is built lazily, once per database
 * instance, under a lock on this object. clearAllTables empties every table in one transaction,
 * then checkpoints and vacuums the file.
 */
package com.brarivia.brarivia.data.local;

import app.trip.dao.TripDao;
import app.trip.dao.TripDaoImpl;
import app.trip.dao.TripOfferDao;
import app.trip.dao.TripOfferDao2;
import app.trip.dao.TripOfferUserDao;
import app.trip.dao.TripOfferUserJoinDaoImpl;
import app.trip.dao.TripRegionDao;
import app.trip.dao.TripRegionDaoImpl;
import app.trip.dao.TripUserDao;
import app.trip.dao.TripUserDaoImpl;
import app.trip.dao.TripUserJoinDao;
import app.trip.dao.TripUserJoinDaoImpl;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;

import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;

import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;

import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TripsDatabase_Impl extends TripsDatabase {
  // The DAO fields are volatile because each getter reads them without the lock first; volatile
  // makes an instance written under the lock by one thread fully visible to another thread's
  // unlocked read.
  private volatile TripDao _tripDao;

  private volatile TripOfferDao _tripOfferDao;

  private volatile TripOfferUserDao _tripOfferUserDao;

  private volatile TripRegionDao _tripRegionDao;

  private volatile TripUserDao _tripUserDao;

  private volatile TripUserJoinDao _tripUserJoinDao;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
    // The delegate is built with schema version 5. RoomOpenHelper compares the hash strings passed
    // at the end of this call with the hash stored in room_master_table to decide whether the file
    // on disk matches this schema; the first one is the same value that createAllTables writes.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(config, new RoomOpenHelper.Delegate(5) {
      @Override
      public void createAllTables(SupportSQLiteDatabase db) {
        // Only fromDate, toDate and imageUrl may be NULL; isDefault is kept as an INTEGER column,
        // and id is the single-column primary key that the child tables reference.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trip` (`id` TEXT NOT NULL, `name` TEXT NOT NULL, `fromDate` INTEGER, `toDate` INTEGER, `guests` INTEGER NOT NULL, `imageUrl` TEXT, `shareId` TEXT NOT NULL, `isDefault` INTEGER NOT NULL, `numberOfApartments` INTEGER NOT NULL, PRIMARY KEY(`id`))");
        // The key is groupId, not id, so at most one row can exist per groupId, and
        // offer_user_join points at groupId. Columns are grouped by prefix (price_, rating_,
        // location_, details_, details_area_), and every column except id and groupId accepts
        // NULL.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trip_offer` (`id` TEXT NOT NULL, `groupId` TEXT NOT NULL, `isAvailable` INTEGER, `photos` TEXT, `price_total` REAL, `price_daily` REAL, `price_strikeThroughTotal` REAL, `price_strikeThroughDaily` REAL, `price_discountType` TEXT, `price_discountAmount` REAL, `price_discountPercentage` REAL, `price_isExact` INTEGER, `price_nights` INTEGER, `price_ccy` TEXT, `rating_count` INTEGER, `rating_value` INTEGER, `location_lat` REAL, `location_lng` REAL, `location_name` TEXT, `location_geoHash` TEXT, `details_name` TEXT, `details_bedroomsCount` INTEGER, `details_guestsCount` INTEGER, `details_apartmentType` TEXT, `details_longName` TEXT, `details_description` TEXT, `details_area_value` INTEGER, `details_area_unit` TEXT, PRIMARY KEY(`groupId`))");
        // The primary key is (regionId, tripId), but the foreign key and its cascade use the
        // separate column tripIdFk. Deleting a trip removes the region rows whose tripIdFk holds
        // its id, whatever their tripId holds.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trip_region` (`regionId` INTEGER NOT NULL, `name` TEXT NOT NULL, `keyPhotoUri` TEXT NOT NULL, `availableApartmentCount` INTEGER NOT NULL, `tripId` TEXT NOT NULL, `tripIdFk` TEXT NOT NULL, PRIMARY KEY(`regionId`, `tripId`), FOREIGN KEY(`tripIdFk`) REFERENCES `trip`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Indexing the child-key column lets SQLite find the rows to cascade-delete, and rows
        // looked up by trip, without scanning the whole table.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_region_tripIdFk` ON `trip_region` (`tripIdFk`)");
        db.execSQL("CREATE TABLE IF NOT EXISTS `trip_user` (`id` TEXT NOT NULL, `name` TEXT, `email` TEXT, `profilePictureUrl` TEXT, PRIMARY KEY(`id`))");
        // The composite key allows each trip–user pair only once. Deleting either the trip or the
        // user removes the pair.
        db.execSQL("CREATE TABLE IF NOT EXISTS `trip_user_join` (`tripId` TEXT NOT NULL, `userId` TEXT NOT NULL, PRIMARY KEY(`tripId`, `userId`), FOREIGN KEY(`tripId`) REFERENCES `trip`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `trip_user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        // Each foreign-key column gets its own non-unique index; onValidateSchema expects exactly
        // these names and columns.
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_user_join_tripId` ON `trip_user_join` (`tripId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_trip_user_join_userId` ON `trip_user_join` (`userId`)");
        // A surrogate AUTOINCREMENT _id means the same (tripId, groupId, userId) combination can
        // be stored more than once. userId may be NULL, and SQLite skips the foreign-key check for
        // a row whose child key is NULL. Deleting the trip, the offer group or the user cascades
        // here.
        db.execSQL("CREATE TABLE IF NOT EXISTS `offer_user_join` (`_id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `tripId` TEXT NOT NULL, `groupId` TEXT NOT NULL, `userId` TEXT, FOREIGN KEY(`tripId`) REFERENCES `trip`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`groupId`) REFERENCES `trip_offer`(`groupId`) ON UPDATE NO ACTION ON DELETE CASCADE , FOREIGN KEY(`userId`) REFERENCES `trip_user`(`id`) ON UPDATE NO ACTION ON DELETE CASCADE )");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_offer_user_join_tripId` ON `offer_user_join` (`tripId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_offer_user_join_groupId` ON `offer_user_join` (`groupId`)");
        db.execSQL("CREATE INDEX IF NOT EXISTS `index_offer_user_join_userId` ON `offer_user_join` (`userId`)");
        // room_master_table keeps one row at a fixed id, and INSERT OR REPLACE overwrites that row
        // rather than adding a second one when the tables are recreated.
        db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '09285bf04feb80052620001b00c7ac1e')");
      }

      // Runs during a destructive migration. It removes the six entity tables, then lets each
      // callback registered on the builder react through onDestructiveMigration.
      @Override
      public void dropAllTables(SupportSQLiteDatabase db) {
        // Indexes disappear with their tables. room_master_table is not dropped here, and
        // createAllTables rewrites its row with INSERT OR REPLACE.
        db.execSQL("DROP TABLE IF EXISTS `trip`");
        db.execSQL("DROP TABLE IF EXISTS `trip_offer`");
        db.execSQL("DROP TABLE IF EXISTS `trip_region`");
        db.execSQL("DROP TABLE IF EXISTS `trip_user`");
        db.execSQL("DROP TABLE IF EXISTS `trip_user_join`");
        db.execSQL("DROP TABLE IF EXISTS `offer_user_join`");
        // mCallbacks is null when the builder was given no callbacks, so the loop is guarded
        // rather than assuming an empty list.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(db);
          }
        }
      }

      // Only forwards the first-creation event to registered callbacks; the tables come from
      // createAllTables, which RoomOpenHelper calls first.
      @Override
      public void onCreate(SupportSQLiteDatabase db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase db) {
        // The connection is recorded in the base class before the tracker is set up and callbacks
        // run, so both work against a database that is already registered.
        mDatabase = db;
        db.execSQL("PRAGMA foreign_keys = ON");
        // Prepares the invalidation tracker's bookkeeping on this connection, so later writes to
        // the tracked tables can be reported to observers.
        internalInitInvalidationTracker(db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase db) {
        // Removes any FTS content-sync triggers before migrations change tables; the schema
        // declared here has no FTS tables.
        DBUtil.dropFtsSyncTriggers(db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase db) {
      }

      // Compares each entity's expected table layout with the one found in the database.
      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
        // Each Column takes name, SQL type, not-null flag, position in the primary key (0 means
        // not part of the key), default value and origin. The map's keys must match the column
        // names that TableInfo.read finds.
        final HashMap<String, TableInfo.Column> _columnsTrip = new HashMap<String, TableInfo.Column>(9);
        _columnsTrip.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("fromDate", new TableInfo.Column("fromDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("toDate", new TableInfo.Column("toDate", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("guests", new TableInfo.Column("guests", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("imageUrl", new TableInfo.Column("imageUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("shareId", new TableInfo.Column("shareId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("isDefault", new TableInfo.Column("isDefault", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTrip.put("numberOfApartments", new TableInfo.Column("numberOfApartments", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // trip declares no foreign keys or indexes, so the expected sets are empty, and a table on
        // disk that has any would fail the comparison.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTrip = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTrip = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTrip = new TableInfo("trip", _columnsTrip, _foreignKeysTrip, _indicesTrip);
        final TableInfo _existingTrip = TableInfo.read(db, "trip");
        if (!_infoTrip.equals(_existingTrip)) {
          return new RoomOpenHelper.ValidationResult(false, "trip(com.brarivia.brarivia.data.local.model.TripEntity).\n"
                  + " Expected:\n" + _infoTrip + "\n"
                  + " Found:\n" + _existingTrip);
        }
        // trip_offer's id is NOT NULL but has key position 0, while groupId has position 1, which
        // mirrors PRIMARY KEY(`groupId`) in createAllTables.
        final HashMap<String, TableInfo.Column> _columnsTripOffer = new HashMap<String, TableInfo.Column>(28);
        _columnsTripOffer.put("id", new TableInfo.Column("id", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("isAvailable", new TableInfo.Column("isAvailable", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("photos", new TableInfo.Column("photos", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("price_total", new TableInfo.Column("price_total", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("price_daily", new TableInfo.Column("price_daily", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("price_strikeThroughTotal", new TableInfo.Column("price_strikeThroughTotal", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("price_strikeThroughDaily", new TableInfo.Column("price_strikeThroughDaily", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("price_discountType", new TableInfo.Column("price_discountType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("price_discountAmount", new TableInfo.Column("price_discountAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("price_discountPercentage", new TableInfo.Column("price_discountPercentage", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("price_isExact", new TableInfo.Column("price_isExact", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("price_nights", new TableInfo.Column("price_nights", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("price_ccy", new TableInfo.Column("price_ccy", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("rating_count", new TableInfo.Column("rating_count", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("rating_value", new TableInfo.Column("rating_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("location_lat", new TableInfo.Column("location_lat", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("location_lng", new TableInfo.Column("location_lng", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("location_name", new TableInfo.Column("location_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("location_geoHash", new TableInfo.Column("location_geoHash", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("details_name", new TableInfo.Column("details_name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("details_bedroomsCount", new TableInfo.Column("details_bedroomsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("details_guestsCount", new TableInfo.Column("details_guestsCount", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("details_apartmentType", new TableInfo.Column("details_apartmentType", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("details_longName", new TableInfo.Column("details_longName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("details_description", new TableInfo.Column("details_description", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("details_area_value", new TableInfo.Column("details_area_value", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripOffer.put("details_area_unit", new TableInfo.Column("details_area_unit", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripOffer = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripOffer = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripOffer = new TableInfo("trip_offer", _columnsTripOffer, _foreignKeysTripOffer, _indicesTripOffer);
        final TableInfo _existingTripOffer = TableInfo.read(db, "trip_offer");
        if (!_infoTripOffer.equals(_existingTripOffer)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_offer(com.brarivia.brarivia.data.local.model.TripOfferEntity).\n"
                  + " Expected:\n" + _infoTripOffer + "\n"
                  + " Found:\n" + _existingTripOffer);
        }
        final HashMap<String, TableInfo.Column> _columnsTripRegion = new HashMap<String, TableInfo.Column>(6);
        // Key positions trace the composite key: regionId is 1 and tripId is 2, matching PRIMARY
        // KEY(`regionId`, `tripId`). Swapping them would make validation fail against a table
        // created by createAllTables.
        _columnsTripRegion.put("regionId", new TableInfo.Column("regionId", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripRegion.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripRegion.put("keyPhotoUri", new TableInfo.Column("keyPhotoUri", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripRegion.put("availableApartmentCount", new TableInfo.Column("availableApartmentCount", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripRegion.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // tripIdFk has key position 0: it is required and indexed but outside the primary key.
        _columnsTripRegion.put("tripIdFk", new TableInfo.Column("tripIdFk", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripRegion = new HashSet<TableInfo.ForeignKey>(1);
        // ForeignKey arguments are referenced table, on-delete action, on-update action, child
        // columns and parent columns, so this expects CASCADE on delete and NO ACTION on update
        // from tripIdFk to trip.id.
        _foreignKeysTripRegion.add(new TableInfo.ForeignKey("trip", "CASCADE", "NO ACTION",Arrays.asList("tripIdFk"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTripRegion = new HashSet<TableInfo.Index>(1);
        // Index arguments are name, uniqueness, columns and sort orders. The name, the non-unique
        // flag and the ascending column must match the CREATE INDEX in createAllTables.
        _indicesTripRegion.add(new TableInfo.Index("index_trip_region_tripIdFk", false, Arrays.asList("tripIdFk"), Arrays.asList("ASC")));
        final TableInfo _infoTripRegion = new TableInfo("trip_region", _columnsTripRegion, _foreignKeysTripRegion, _indicesTripRegion);
        final TableInfo _existingTripRegion = TableInfo.read(db, "trip_region");
        if (!_infoTripRegion.equals(_existingTripRegion)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_region(com.brarivia.brarivia.data.local.model.TripRegionEntity).\n"
                  + " Expected:\n" + _infoTripRegion + "\n"
                  + " Found:\n" + _existingTripRegion);
        }
        final HashMap<String, TableInfo.Column> _columnsTripUser = new HashMap<String, TableInfo.Column>(4);
        _columnsTripUser.put("id", new TableInfo.Column("id", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripUser.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripUser.put("email", new TableInfo.Column("email", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripUser.put("profilePictureUrl", new TableInfo.Column("profilePictureUrl", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripUser = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesTripUser = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoTripUser = new TableInfo("trip_user", _columnsTripUser, _foreignKeysTripUser, _indicesTripUser);
        final TableInfo _existingTripUser = TableInfo.read(db, "trip_user");
        if (!_infoTripUser.equals(_existingTripUser)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_user(com.brarivia.brarivia.data.local.model.TripUserEntity).\n"
                  + " Expected:\n" + _infoTripUser + "\n"
                  + " Found:\n" + _existingTripUser);
        }
        // Both columns carry key positions, 1 for tripId and 2 for userId, matching PRIMARY
        // KEY(`tripId`, `userId`).
        final HashMap<String, TableInfo.Column> _columnsTripUserJoin = new HashMap<String, TableInfo.Column>(2);
        _columnsTripUserJoin.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsTripUserJoin.put("userId", new TableInfo.Column("userId", "TEXT", true, 2, null, TableInfo.CREATED_FROM_ENTITY));
        // Two foreign keys, to trip and trip_user, both cascading on delete; the comparison uses
        // sets, so the order they are added in does not matter.
        final HashSet<TableInfo.ForeignKey> _foreignKeysTripUserJoin = new HashSet<TableInfo.ForeignKey>(2);
        _foreignKeysTripUserJoin.add(new TableInfo.ForeignKey("trip", "CASCADE", "NO ACTION",Arrays.asList("tripId"), Arrays.asList("id")));
        _foreignKeysTripUserJoin.add(new TableInfo.ForeignKey("trip_user", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesTripUserJoin = new HashSet<TableInfo.Index>(2);
        _indicesTripUserJoin.add(new TableInfo.Index("index_trip_user_join_tripId", false, Arrays.asList("tripId"), Arrays.asList("ASC")));
        _indicesTripUserJoin.add(new TableInfo.Index("index_trip_user_join_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoTripUserJoin = new TableInfo("trip_user_join", _columnsTripUserJoin, _foreignKeysTripUserJoin, _indicesTripUserJoin);
        final TableInfo _existingTripUserJoin = TableInfo.read(db, "trip_user_join");
        if (!_infoTripUserJoin.equals(_existingTripUserJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "trip_user_join(com.brarivia.brarivia.data.local.model.TripUserJoin).\n"
                  + " Expected:\n" + _infoTripUserJoin + "\n"
                  + " Found:\n" + _existingTripUserJoin);
        }
        final HashMap<String, TableInfo.Column> _columnsOfferUserJoin = new HashMap<String, TableInfo.Column>(4);
        // The AUTOINCREMENT keyword is not part of the Column description; only the INTEGER type,
        // NOT NULL and key position 1 are compared.
        _columnsOfferUserJoin.put("_id", new TableInfo.Column("_id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferUserJoin.put("tripId", new TableInfo.Column("tripId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsOfferUserJoin.put("groupId", new TableInfo.Column("groupId", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // userId is the one nullable column in offer_user_join, matching its DDL.
        _columnsOfferUserJoin.put("userId", new TableInfo.Column("userId", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysOfferUserJoin = new HashSet<TableInfo.ForeignKey>(3);
        _foreignKeysOfferUserJoin.add(new TableInfo.ForeignKey("trip", "CASCADE", "NO ACTION",Arrays.asList("tripId"), Arrays.asList("id")));
        _foreignKeysOfferUserJoin.add(new TableInfo.ForeignKey("trip_offer", "CASCADE", "NO ACTION",Arrays.asList("groupId"), Arrays.asList("groupId")));
        _foreignKeysOfferUserJoin.add(new TableInfo.ForeignKey("trip_user", "CASCADE", "NO ACTION",Arrays.asList("userId"), Arrays.asList("id")));
        final HashSet<TableInfo.Index> _indicesOfferUserJoin = new HashSet<TableInfo.Index>(3);
        _indicesOfferUserJoin.add(new TableInfo.Index("index_offer_user_join_tripId", false, Arrays.asList("tripId"), Arrays.asList("ASC")));
        _indicesOfferUserJoin.add(new TableInfo.Index("index_offer_user_join_groupId", false, Arrays.asList("groupId"), Arrays.asList("ASC")));
        _indicesOfferUserJoin.add(new TableInfo.Index("index_offer_user_join_userId", false, Arrays.asList("userId"), Arrays.asList("ASC")));
        final TableInfo _infoOfferUserJoin = new TableInfo("offer_user_join", _columnsOfferUserJoin, _foreignKeysOfferUserJoin, _indicesOfferUserJoin);
        final TableInfo _existingOfferUserJoin = TableInfo.read(db, "offer_user_join");
        if (!_infoOfferUserJoin.equals(_existingOfferUserJoin)) {
          return new RoomOpenHelper.ValidationResult(false, "offer_user_join(com.brarivia.brarivia.data.local.model.TripOfferUserJoin).\n"
                  + " Expected:\n" + _infoOfferUserJoin + "\n"
                  + " Found:\n" + _existingOfferUserJoin);
        }
        // Reached only when all six tables matched their expected layouts.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "09285bf04feb80052620001b00c7ac1e", "911688d1ebc13420e3aca446aefda964");
    // The file name and context come from the builder's configuration; the callback built above is
    // what the helper invokes on create, upgrade and open.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(config.context).name(config.name).callback(_openCallback).build();
    // The configured factory decides which concrete SupportSQLiteOpenHelper is returned.
    final SupportSQLiteOpenHelper _helper = config.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  public void clearAllTables() {
    // Room throws here when called on the main thread unless main-thread queries were allowed on
    // the builder.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All six DELETEs share one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      // Deferring foreign-key checks to commit means the order of the DELETEs cannot trip a
      // constraint midway. By commit time every child table is empty too, and cascades still run
      // as rows are removed.
      _db.execSQL("PRAGMA defer_foreign_keys = TRUE");
      _db.execSQL("DELETE FROM `trip`");
      _db.execSQL("DELETE FROM `trip_offer`");
      _db.execSQL("DELETE FROM `trip_region`");
      _db.execSQL("DELETE FROM `trip_user`");
      _db.execSQL("DELETE FROM `trip_user_join`");
      _db.execSQL("DELETE FROM `offer_user_join`");
      super.setTransactionSuccessful();
    } finally {
      // Ends the transaction in finally, committing only if setTransactionSuccessful was reached
      // and rolling back otherwise, for example when a DELETE throws.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so the file is compacted only when no outer
      // transaction is still open on this connection.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables and no views exist in this schema, so both maps stay empty.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    // Only writes to these six tables are reported to the tracker's observers; a table left out of
    // this list would never trigger invalidation.
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "trip","trip_offer","trip_region","trip_user","trip_user_join","offer_user_join");
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    // Maps each DAO interface to the converter classes its implementation declares. Room's base
    // class uses this map to check that those converters were supplied to the builder.
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    _typeConvertersMap.put(TripDao.class, TripDaoImpl.getRequiredConverters());
    // TripOfferDao is served by TripOfferDao2, the same class getTripOfferDao instantiates.
    _typeConvertersMap.put(TripOfferDao.class, TripOfferDao2.getRequiredConverters());
    _typeConvertersMap.put(TripOfferUserDao.class, TripOfferUserJoinDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TripRegionDao.class, TripRegionDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TripUserDao.class, TripUserDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(TripUserJoinDao.class, TripUserJoinDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // The set is empty: this database needs no auto-migration spec classes from the builder.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public List<Migration> getAutoMigrations(
      final Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecs) {
    // Room receives no automatic migrations from this class.
    final List<Migration> _autoMigrations = Arrays.asList();
    return _autoMigrations;
  }

  // Double-checked lazy creation. The unlocked read handles every call after the first, and the
  // second check inside the lock stops two racing threads from each building an instance. All six
  // getters lock on this object, so one DAO's first creation briefly blocks the others.
  @Override
  public TripDao getTripDao() {
    if (_tripDao != null) {
      return _tripDao;
    } else {
      synchronized(this) {
        if(_tripDao == null) {
          // Each DAO is handed this database, so it shares the open helper, transactions and
          // invalidation tracker set up above.
          _tripDao = new TripDaoImpl(this);
        }
        return _tripDao;
      }
    }
  }

  @Override
  public TripOfferDao getTripOfferDao() {
    if (_tripOfferDao != null) {
      return _tripOfferDao;
    } else {
      synchronized(this) {
        if(_tripOfferDao == null) {
          // TripOfferDao2 is the concrete class behind TripOfferDao, the same pairing as in
          // getRequiredTypeConverters.
          _tripOfferDao = new TripOfferDao2(this);
        }
        return _tripOfferDao;
      }
    }
  }

  @Override
  public TripOfferUserDao getTripOfferUserDao() {
    if (_tripOfferUserDao != null) {
      return _tripOfferUserDao;
    } else {
      synchronized(this) {
        if(_tripOfferUserDao == null) {
          // TripOfferUserJoinDaoImpl backs the TripOfferUserDao interface.
          _tripOfferUserDao = new TripOfferUserJoinDaoImpl(this);
        }
        return _tripOfferUserDao;
      }
    }
  }

  @Override
  public TripRegionDao getTripRegionDao() {
    if (_tripRegionDao != null) {
      return _tripRegionDao;
    } else {
      synchronized(this) {
        if(_tripRegionDao == null) {
          // Built at most once per database instance; later calls return this same object through
          // the unlocked read.
          _tripRegionDao = new TripRegionDaoImpl(this);
        }
        return _tripRegionDao;
      }
    }
  }

  @Override
  public TripUserDao getTripUserDao() {
    if (_tripUserDao != null) {
      return _tripUserDao;
    } else {
      synchronized(this) {
        if(_tripUserDao == null) {
          // Created with this database like the other DAOs, and reused for the lifetime of this
          // instance.
          _tripUserDao = new TripUserDaoImpl(this);
        }
        return _tripUserDao;
      }
    }
  }

  @Override
  public TripUserJoinDao getTripUserJoinDao() {
    if (_tripUserJoinDao != null) {
      return _tripUserJoinDao;
    } else {
      synchronized(this) {
        if(_tripUserJoinDao == null) {
          // TripUserJoinDaoImpl backs TripUserJoinDao; as in the other getters, the value returned
          // inside the lock is the instance stored by whichever thread got there first.
          _tripUserJoinDao = new TripUserJoinDaoImpl(this);
        }
        return _tripUserJoinDao;
      }
    }
  }
}
