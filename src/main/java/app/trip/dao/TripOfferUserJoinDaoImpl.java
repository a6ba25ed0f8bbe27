/*
 * Stores join rows that link a trip, a group and a user in offer_user_join, and reads the tables
 * those rows connect. Every insert goes through one insert-or-replace adapter. Deletes use a
 * shared compiled statement. The Completable methods do nothing until subscribed, while
 * insertSelectedTrip and the string overload of deleteOfferUserJoin run at once on the calling
 * thread. Reads either return a list directly (getTripUsersByGroup) or build a stream that re-runs
 * its query whenever a listed table changes. Cursor rows are mapped column by column, and the
 * nested price, rating, location, details and area objects become null when all of their columns
 * are NULL.
 */
package app.trip.dao;

import android.database.Cursor;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarivia.brarivia.data.local.model.DetailsEntity;
import com.brarivia.brarivia.data.local.model.LocationEntity;
import com.brarivia.brarivia.data.local.model.PhotoEntity;
import com.brarivia.brarivia.data.local.model.PriceEntity;
import com.brarivia.brarivia.data.local.model.RatingEntity;
import com.brarivia.brarivia.data.local.model.SelectedTripEntity;
import com.brarivia.brarivia.data.local.model.TripOfferEntity;
import com.brarivia.brarivia.data.local.model.TripOfferUserJoin;
import com.brarivia.brarivia.data.local.model.TripUserEntity;
import com.brarivia.brarivia.data.local.model.UnitValueEntity;
import com.brarivia.brarivia.model.search.DiscountType;

import converter.DateConverter;
import converter.DiscountTypeConverter;
import converter.PhotoConverter;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Works against the RoomDatabase passed to the constructor; the SQL text is fixed and only the
 * arguments change per call.
 */
public final class TripOfferUserJoinDaoImpl implements TripOfferUserDao {
  private final RoomDatabase database;

  /**
   * Created by this DAO instead of being fetched from the database like PhotoConverter; it is used
   * only to turn stored long timestamps into Date in observeSelectedTrips.
   */
  private final DateConverter dateConverter = new DateConverter();

  /**
   * Shared by every insert method here, so all of them replace on conflict and treat an _id of 0
   * as absent.
   */
  private final EntityInsertionAdapter<TripOfferUserJoin> joinInsertionAdapter;

  /**
   * Compiled once and reused; each caller must acquire, bind and then release it.
   */
  private final SharedSQLiteStatement deleteByTripGroupUserStatement;

  /**
   * Removes the join rows of one trip in one group, whatever their user.
   */
  private final SharedSQLiteStatement deleteByTripGroupStatement;

  /**
   * Removes the join rows of one user in one group, whatever their trip.
   */
  private final SharedSQLiteStatement deleteByGroupUserStatement;

  /**
   * Filled lazily by __getPhotoConverter and null until the first offer row is mapped.
   */
  private PhotoConverter _photoConverter;

  /**
   * Only wires the adapter and the statements to __db; no query runs here.
   */
  public TripOfferUserJoinDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.joinInsertionAdapter = new EntityInsertionAdapter<TripOfferUserJoin>(__db) {
      @Override
      public String createQuery() {
        // nullif(?, 0) turns an _id of 0 into NULL, so a new entity with id 0 is not stored under
        // key 0 and the key is left to SQLite. With OR REPLACE, any existing row that conflicts on
        // a unique key is deleted before the insert. Example: get_id() 0 binds NULL, while
        // get_id() 7 replaces the row keyed 7.
        return "INSERT OR REPLACE INTO `offer_user_join` (`_id`,`tripId`,`groupId`,`userId`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TripOfferUserJoin entity) {
        // The raw id is bound as is; the nullif in the SQL, not this code, decides that 0 means a
        // new row.
        statement.bindLong(1, entity.get_id());
        // Each nullable column gets bindNull when its value is null, so positions 2, 3 and 4 stay
        // aligned with tripId, groupId and userId in the SQL.
        if (entity.getTripId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getTripId());
        }
        if (entity.getGroupId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGroupId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getUserId());
        }
      }
    };
    this.deleteByTripGroupUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Matches on all three columns. A null argument binds NULL, and since NULL = NULL is not
        // true in SQL, such a call deletes nothing.
        final String _query = "DELETE FROM offer_user_join WHERE tripId=? AND groupId=? AND userId=?";
        return _query;
      }
    };
    this.deleteByTripGroupStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offer_user_join WHERE tripId=? AND groupId=?";
        return _query;
      }
    };
    this.deleteByGroupUserStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offer_user_join WHERE groupId=? AND userId=?";
        return _query;
      }
    };
  }

  /**
   * synchronized so that concurrent callers get one instance; the lookup in the database happens
   * once and is cached in _photoConverter.
   */
  private synchronized PhotoConverter __getPhotoConverter() {
    if (_photoConverter == null) {
      _photoConverter = database.getTypeConverter(PhotoConverter.class);
    }
    return _photoConverter;
  }

  /**
   * Declares PhotoConverter as the one converter the database must supply, which is what
   * __getPhotoConverter asks for. DateConverter and DiscountTypeConverter are not listed because
   * they are created or called directly.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(PhotoConverter.class);
  }

  @Override
  public Completable insertOfferUserJoins(final List<TripOfferUserJoin> joins) {
    // Nothing is written until the Completable is subscribed, and each subscription runs the
    // insert again. The whole list goes in one transaction, so if any element throws, none of the
    // list is kept. An empty list commits a transaction with no writes.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          joinInsertionAdapter.insert(joins);
          // Success is marked only after every insert has returned; endTransaction then commits,
          // or rolls back if this line was not reached.
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Flow<List<String>> observeUserIds() {
    // Emits the groupId value of every join row in cursor order, keeping duplicates and nulls. For
    // example, two rows with g1 and one with NULL give [g1, g1, null].
    final String _sql = "SELECT groupId FROM offer_user_join";
    // Acquired once for the life of the flow and reused on every re-query, which is why it is
    // released in finalize rather than after each run.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Re-runs and emits a new list whenever offer_user_join is changed by a write; false means the
    // read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"offer_user_join"}, new Callable<List<String>>() {
      @Override
      public List<String> call() throws Exception {
        // A new cursor is opened on each run and closed in finally, even if reading a row throws.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // getCount() only sizes the list up front; rows are still added one by one.
          final List<String> _result = new ArrayList<String>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final String _item;
            if (_cursor.isNull(0)) {
              _item = null;
            } else {
              _item = _cursor.getString(0);
            }
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query once this callable is garbage-collected, that is after the stream
      // no longer holds it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<TripOfferEntity>> observeUserOffers(final String userId) {
    // The join is on groupId, not tripId, so the result holds every offer of each group the user
    // has a join row in, repeated once per matching join row. A user with two rows in group g1
    // gets each g1 offer twice. Both tables have a groupId column, but the ON clause makes them
    // equal, so either one gives the same value.
    final String _sql = "SELECT * FROM trip_offer INNER JOIN offer_user_join ON trip_offer.groupId=offer_user_join.groupId WHERE offer_user_join.userId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null userId binds NULL, which the WHERE clause never matches, so the stream emits empty
    // lists.
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // Re-queried when either trip_offer or offer_user_join changes, since rows of both decide the
    // output.
    return RxRoom.createFlowable(database, false, new String[] {"trip_offer",
        "offer_user_join"}, new Callable<List<TripOfferEntity>>() {
      @Override
      public List<TripOfferEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop, and the lookup
          // throws if a column is missing from the result.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfPriceTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "price_total");
          final int _cursorIndexOfPriceDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "price_daily");
          final int _cursorIndexOfPriceStrikeThroughTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "price_strikeThroughTotal");
          final int _cursorIndexOfPriceStrikeThroughDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "price_strikeThroughDaily");
          final int _cursorIndexOfPriceDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "price_discountType");
          final int _cursorIndexOfPriceDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_discountAmount");
          final int _cursorIndexOfPriceDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "price_discountPercentage");
          final int _cursorIndexOfPriceIsExact = CursorUtil.getColumnIndexOrThrow(_cursor, "price_isExact");
          final int _cursorIndexOfPriceNights = CursorUtil.getColumnIndexOrThrow(_cursor, "price_nights");
          final int _cursorIndexOfPriceCcy = CursorUtil.getColumnIndexOrThrow(_cursor, "price_ccy");
          final int _cursorIndexOfRatingCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_count");
          final int _cursorIndexOfRatingValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_value");
          final int _cursorIndexOfLocationLat = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lat");
          final int _cursorIndexOfLocationLng = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lng");
          final int _cursorIndexOfLocationName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfLocationGeoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "location_geoHash");
          final int _cursorIndexOfDetailsName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_name");
          final int _cursorIndexOfDetailsBedroomsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "details_bedroomsCount");
          final int _cursorIndexOfDetailsGuestsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "details_guestsCount");
          final int _cursorIndexOfDetailsApartmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "details_apartmentType");
          final int _cursorIndexOfDetailsLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_longName");
          final int _cursorIndexOfDetailsDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "details_description");
          final int _cursorIndexOfDetailsAreaValue = CursorUtil.getColumnIndexOrThrow(_cursor, "details_area_value");
          final int _cursorIndexOfDetailsAreaUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "details_area_unit");
          final List<TripOfferEntity> _result = new ArrayList<TripOfferEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TripOfferEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpGroupId;
            if (_cursor.isNull(_cursorIndexOfGroupId)) {
              _tmpGroupId = null;
            } else {
              _tmpGroupId = _cursor.getString(_cursorIndexOfGroupId);
            }
            // SQLite keeps booleans as integers: NULL stays null, 0 gives false and any other
            // value gives true, so 2 maps to true.
            final Boolean _tmpIsAvailable;
            final Integer _tmp;
            if (_cursor.isNull(_cursorIndexOfIsAvailable)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getInt(_cursorIndexOfIsAvailable);
            }
            if (_tmp == null) {
              _tmpIsAvailable = null;
            } else {
              _tmpIsAvailable = _tmp != 0;
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfPhotos)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfPhotos);
            }
            // The photos column holds text that PhotoConverter.fromJson turns into the photo list;
            // a NULL column is passed in as null, and the converter decides the result.
            final List<PhotoEntity> _tmpPhotos = __getPhotoConverter().fromJson(_tmp_1);
            final PriceEntity _tmpPrice;
            // The price is treated as absent only when all ten price_ columns are NULL; if any one
            // is set, a PriceEntity is built with null for the rest. Example: price_total 120.0
            // with every other price column NULL gives a PriceEntity whose total is 120.0 and
            // whose other nine fields are null.
            if (_cursor.isNull(_cursorIndexOfPriceTotal) && _cursor.isNull(_cursorIndexOfPriceDaily) && _cursor.isNull(_cursorIndexOfPriceStrikeThroughTotal) && _cursor.isNull(_cursorIndexOfPriceStrikeThroughDaily) && _cursor.isNull(_cursorIndexOfPriceDiscountType) && _cursor.isNull(_cursorIndexOfPriceDiscountAmount) && _cursor.isNull(_cursorIndexOfPriceDiscountPercentage) && _cursor.isNull(_cursorIndexOfPriceIsExact) && _cursor.isNull(_cursorIndexOfPriceNights) && _cursor.isNull(_cursorIndexOfPriceCcy)) {
              _tmpPrice = null;
            } else {
              final Float _tmpTotal;
              if (_cursor.isNull(_cursorIndexOfPriceTotal)) {
                _tmpTotal = null;
              } else {
                _tmpTotal = _cursor.getFloat(_cursorIndexOfPriceTotal);
              }
              final Float _tmpDaily;
              if (_cursor.isNull(_cursorIndexOfPriceDaily)) {
                _tmpDaily = null;
              } else {
                _tmpDaily = _cursor.getFloat(_cursorIndexOfPriceDaily);
              }
              final Float _tmpStrikeThroughTotal;
              if (_cursor.isNull(_cursorIndexOfPriceStrikeThroughTotal)) {
                _tmpStrikeThroughTotal = null;
              } else {
                _tmpStrikeThroughTotal = _cursor.getFloat(_cursorIndexOfPriceStrikeThroughTotal);
              }
              final Float _tmpStrikeThroughDaily;
              if (_cursor.isNull(_cursorIndexOfPriceStrikeThroughDaily)) {
                _tmpStrikeThroughDaily = null;
              } else {
                _tmpStrikeThroughDaily = _cursor.getFloat(_cursorIndexOfPriceStrikeThroughDaily);
              }
              final DiscountType _tmpDiscountType;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfPriceDiscountType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfPriceDiscountType);
              }
              // The stored text, null included, is handed to the static DiscountTypeConverter,
              // which decides how it maps to a DiscountType.
              _tmpDiscountType = DiscountTypeConverter.toDiscountType(_tmp_2);
              final Float _tmpDiscountAmount;
              if (_cursor.isNull(_cursorIndexOfPriceDiscountAmount)) {
                _tmpDiscountAmount = null;
              } else {
                _tmpDiscountAmount = _cursor.getFloat(_cursorIndexOfPriceDiscountAmount);
              }
              final Float _tmpDiscountPercentage;
              if (_cursor.isNull(_cursorIndexOfPriceDiscountPercentage)) {
                _tmpDiscountPercentage = null;
              } else {
                _tmpDiscountPercentage = _cursor.getFloat(_cursorIndexOfPriceDiscountPercentage);
              }
              final Boolean _tmpIsExact;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfPriceIsExact)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfPriceIsExact);
              }
              if (_tmp_3 == null) {
                _tmpIsExact = null;
              } else {
                _tmpIsExact = _tmp_3 != 0;
              }
              final Integer _tmpNights;
              if (_cursor.isNull(_cursorIndexOfPriceNights)) {
                _tmpNights = null;
              } else {
                _tmpNights = _cursor.getInt(_cursorIndexOfPriceNights);
              }
              final String _tmpCcy;
              if (_cursor.isNull(_cursorIndexOfPriceCcy)) {
                _tmpCcy = null;
              } else {
                _tmpCcy = _cursor.getString(_cursorIndexOfPriceCcy);
              }
              _tmpPrice = new PriceEntity(_tmpTotal,_tmpDaily,_tmpStrikeThroughTotal,_tmpStrikeThroughDaily,_tmpDiscountType,_tmpDiscountAmount,_tmpDiscountPercentage,_tmpIsExact,_tmpNights,_tmpCcy);
            }
            final RatingEntity _tmpRating;
            // The two rating columns follow the same all-NULL rule, so a count of 5 with a NULL
            // value still yields RatingEntity(5, null).
            if (_cursor.isNull(_cursorIndexOfRatingCount) && _cursor.isNull(_cursorIndexOfRatingValue)) {
              _tmpRating = null;
            } else {
              final Integer _tmpCount;
              if (_cursor.isNull(_cursorIndexOfRatingCount)) {
                _tmpCount = null;
              } else {
                _tmpCount = _cursor.getInt(_cursorIndexOfRatingCount);
              }
              final Integer _tmpValue;
              if (_cursor.isNull(_cursorIndexOfRatingValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _cursor.getInt(_cursorIndexOfRatingValue);
              }
              _tmpRating = new RatingEntity(_tmpCount,_tmpValue);
            }
            final LocationEntity _tmpLocation;
            // The location is null only when lat, lng, name and geoHash are all NULL.
            if (_cursor.isNull(_cursorIndexOfLocationLat) && _cursor.isNull(_cursorIndexOfLocationLng) && _cursor.isNull(_cursorIndexOfLocationName) && _cursor.isNull(_cursorIndexOfLocationGeoHash)) {
              _tmpLocation = null;
            } else {
              final Float _tmpLat;
              if (_cursor.isNull(_cursorIndexOfLocationLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = _cursor.getFloat(_cursorIndexOfLocationLat);
              }
              final Float _tmpLng;
              if (_cursor.isNull(_cursorIndexOfLocationLng)) {
                _tmpLng = null;
              } else {
                _tmpLng = _cursor.getFloat(_cursorIndexOfLocationLng);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfLocationName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfLocationName);
              }
              final String _tmpGeoHash;
              if (_cursor.isNull(_cursorIndexOfLocationGeoHash)) {
                _tmpGeoHash = null;
              } else {
                _tmpGeoHash = _cursor.getString(_cursorIndexOfLocationGeoHash);
              }
              _tmpLocation = new LocationEntity(_tmpLat,_tmpLng,_tmpName,_tmpGeoHash);
            }
            final DetailsEntity _tmpDetails;
            // The check includes both area columns, so a row with only details_area_unit set still
            // yields a DetailsEntity whose other fields are null.
            if (_cursor.isNull(_cursorIndexOfDetailsName) && _cursor.isNull(_cursorIndexOfDetailsBedroomsCount) && _cursor.isNull(_cursorIndexOfDetailsGuestsCount) && _cursor.isNull(_cursorIndexOfDetailsApartmentType) && _cursor.isNull(_cursorIndexOfDetailsLongName) && _cursor.isNull(_cursorIndexOfDetailsDescription) && _cursor.isNull(_cursorIndexOfDetailsAreaValue) && _cursor.isNull(_cursorIndexOfDetailsAreaUnit)) {
              _tmpDetails = null;
            } else {
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfDetailsName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfDetailsName);
              }
              final Integer _tmpBedroomsCount;
              if (_cursor.isNull(_cursorIndexOfDetailsBedroomsCount)) {
                _tmpBedroomsCount = null;
              } else {
                _tmpBedroomsCount = _cursor.getInt(_cursorIndexOfDetailsBedroomsCount);
              }
              final Integer _tmpGuestsCount;
              if (_cursor.isNull(_cursorIndexOfDetailsGuestsCount)) {
                _tmpGuestsCount = null;
              } else {
                _tmpGuestsCount = _cursor.getInt(_cursorIndexOfDetailsGuestsCount);
              }
              final String _tmpApartmentType;
              if (_cursor.isNull(_cursorIndexOfDetailsApartmentType)) {
                _tmpApartmentType = null;
              } else {
                _tmpApartmentType = _cursor.getString(_cursorIndexOfDetailsApartmentType);
              }
              final String _tmpLongName;
              if (_cursor.isNull(_cursorIndexOfDetailsLongName)) {
                _tmpLongName = null;
              } else {
                _tmpLongName = _cursor.getString(_cursorIndexOfDetailsLongName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDetailsDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDetailsDescription);
              }
              final UnitValueEntity _tmpArea;
              // The area has its own all-NULL rule one level deeper, so a DetailsEntity can carry
              // a null area when both area columns are NULL but another details column is set.
              if (_cursor.isNull(_cursorIndexOfDetailsAreaValue) && _cursor.isNull(_cursorIndexOfDetailsAreaUnit)) {
                _tmpArea = null;
              } else {
                final Integer _tmpValue_1;
                if (_cursor.isNull(_cursorIndexOfDetailsAreaValue)) {
                  _tmpValue_1 = null;
                } else {
                  _tmpValue_1 = _cursor.getInt(_cursorIndexOfDetailsAreaValue);
                }
                final String _tmpUnit;
                if (_cursor.isNull(_cursorIndexOfDetailsAreaUnit)) {
                  _tmpUnit = null;
                } else {
                  _tmpUnit = _cursor.getString(_cursorIndexOfDetailsAreaUnit);
                }
                _tmpArea = new UnitValueEntity(_tmpValue_1,_tmpUnit);
              }
              // The argument order differs from the column order: the area object is passed
              // second, right after the name.
              _tmpDetails = new DetailsEntity(_tmpName_1,_tmpArea,_tmpBedroomsCount,_tmpGuestsCount,_tmpApartmentType,_tmpLongName,_tmpDescription);
            }
            _item = new TripOfferEntity(_tmpId,_tmpGroupId,_tmpIsAvailable,_tmpPhotos,_tmpPrice,_tmpRating,_tmpLocation,_tmpDetails);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Runs at once and blocks the caller's thread. The id 0 makes the adapter's nullif bind NULL for
   * _id, so the key is left to SQLite. Two calls with the same trip, group and user leave two rows
   * unless a unique constraint on those columns makes OR REPLACE drop the older one.
   */
  @Override
  public void insertSelectedTrip(final String tripId, final String userId, final String groupId) {
    // A trip counts as selected for a user and group while such a join row exists.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      joinInsertionAdapter.insert(new TripOfferUserJoin(0, tripId, groupId, userId));
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * The single-row form of insertOfferUserJoins: it waits for subscription, runs in its own
   * transaction and replaces any row that conflicts on a unique key.
   */
  public Completable insertOfferUserJoin(final TripOfferUserJoin join) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          joinInsertionAdapter.insert(join);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Flowable<List<SelectedTripEntity>> observeSelectedTrips(final String userId,
      final String groupId) {
    // For each trip row, the subquery counts join rows for this group, user and trip. The outer
    // query has no WHERE, so every trip is returned, selected or not. The placeholders take the
    // group first and the user second, the reverse of the method's parameter order, which is why
    // groupId is bound at index 1.
    final String _sql = "SELECT T1.*, (SELECT COUNT(1) FROM offer_user_join WHERE groupId=? AND userId=? AND tripId=T1.id) as selected FROM trip T1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    _argIndex = 2;
    if (userId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, userId);
    }
    // offer_user_join is listed as well as trip, so adding or removing a join row re-emits the
    // whole list with updated selected flags.
    return RxRoom.createFlowable(database, false, new String[] {"offer_user_join", "trip"}, new Callable<List<SelectedTripEntity>>() {
      @Override
      public List<SelectedTripEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
          final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
          final int _cursorIndexOfGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "guests");
          final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
          final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfNumberOfApartments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfApartments");
          final int _cursorIndexOfSelected = CursorUtil.getColumnIndexOrThrow(_cursor, "selected");
          final List<SelectedTripEntity> _result = new ArrayList<SelectedTripEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final SelectedTripEntity _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final Date _tmpFromDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfFromDate)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfFromDate);
            }
            // Dates are stored as long timestamps; a NULL column passes null into
            // dateConverter.fromTimestamp.
            _tmpFromDate = dateConverter.fromTimestamp(_tmp);
            final Date _tmpToDate;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfToDate)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfToDate);
            }
            _tmpToDate = dateConverter.fromTimestamp(_tmp_1);
            // guests, isDefault and numberOfApartments are read as primitives with no NULL check,
            // unlike the other columns.
            final int _tmpGuests;
            _tmpGuests = _cursor.getInt(_cursorIndexOfGuests);
            final String _tmpImageUrl;
            if (_cursor.isNull(_cursorIndexOfImageUrl)) {
              _tmpImageUrl = null;
            } else {
              _tmpImageUrl = _cursor.getString(_cursorIndexOfImageUrl);
            }
            final String _tmpShareId;
            if (_cursor.isNull(_cursorIndexOfShareId)) {
              _tmpShareId = null;
            } else {
              _tmpShareId = _cursor.getString(_cursorIndexOfShareId);
            }
            final boolean _tmpIsDefault;
            final int _tmp_2;
            _tmp_2 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_2 != 0;
            final int _tmpNumberOfApartments;
            _tmpNumberOfApartments = _cursor.getInt(_cursorIndexOfNumberOfApartments);
            final boolean _tmpSelected;
            final int _tmp_3;
            // selected is a COUNT and is never NULL: 0 gives false, and any higher count, such as
            // 2 from duplicate join rows, gives true.
            _tmp_3 = _cursor.getInt(_cursorIndexOfSelected);
            _tmpSelected = _tmp_3 != 0;
            _item = new SelectedTripEntity(_tmpId,_tmpName,_tmpFromDate,_tmpToDate,_tmpGuests,_tmpImageUrl,_tmpShareId,_tmpIsDefault,_tmpNumberOfApartments,_tmpSelected);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteOfferUserJoin(final TripOfferUserJoin offerUserJoin) {
    // Deletes by the trip, group and user taken from the entity, not by its _id, so every join row
    // with those three values goes, duplicates included. The work runs only on subscription, by
    // calling the blocking overload below.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        deleteOfferUserJoin(offerUserJoin.getTripId(), offerUserJoin.getGroupId(), offerUserJoin.getUserId());
        return null;
      }
    });
  }

  /**
   * A blocking delete on the caller's thread that matches rows on all three values.
   */
  public void deleteOfferUserJoin(final String tripId, final String groupId, final String userId) {
    database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = deleteByTripGroupUserStatement.acquire();
    int _argIndex = 1;
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    _argIndex = 2;
    if (groupId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, groupId);
    }
    _argIndex = 3;
    if (userId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, userId);
    }
    // The shared statement is bound before the transaction starts and released in finally after
    // endTransaction, so it is returned even when the delete throws.
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByTripGroupUserStatement.release(_stmt);
    }
  }

  @Override
  public List<TripUserEntity> getTripUsersByGroup(final String groupId) {
    // Returns every trip_user that has a join row in the group. A user with several join rows
    // there, for example for two trips, appears once per row.
    final String _sql = "SELECT trip_user.* FROM trip_user INNER JOIN offer_user_join ON trip_user.id=offer_user_join.userId WHERE offer_user_join.groupId=?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (groupId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, groupId);
    }
    // Unlike the streaming reads, this query runs immediately and blocks the calling thread.
    database.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(database, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
      final int _cursorIndexOfProfilePictureUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "profilePictureUrl");
      final List<TripUserEntity> _result = new ArrayList<TripUserEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final TripUserEntity _item;
        final String _tmpId;
        if (_cursor.isNull(_cursorIndexOfId)) {
          _tmpId = null;
        } else {
          _tmpId = _cursor.getString(_cursorIndexOfId);
        }
        final String _tmpName;
        if (_cursor.isNull(_cursorIndexOfName)) {
          _tmpName = null;
        } else {
          _tmpName = _cursor.getString(_cursorIndexOfName);
        }
        final String _tmpEmail;
        if (_cursor.isNull(_cursorIndexOfEmail)) {
          _tmpEmail = null;
        } else {
          _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
        }
        final String _tmpProfilePictureUrl;
        if (_cursor.isNull(_cursorIndexOfProfilePictureUrl)) {
          _tmpProfilePictureUrl = null;
        } else {
          _tmpProfilePictureUrl = _cursor.getString(_cursorIndexOfProfilePictureUrl);
        }
        _item = new TripUserEntity(_tmpId,_tmpName,_tmpEmail,_tmpProfilePictureUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is used only once, so it goes back to the pool here rather than in a finalize
      // hook.
      _statement.release();
    }
  }
}
