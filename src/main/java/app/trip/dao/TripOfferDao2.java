/*
 * Stores trip offers in the SQLite table `trip_offer` through Room and reads them back as nested
 * entity objects. Each TripOfferEntity is flattened into 28 columns on write: the nested price,
 * rating, location and details objects go into prefixed columns, and the photos list is stored as
 * one serialized text value. The read path rebuilds the same objects from those columns. All write
 * adapters and shared statements are created once in the constructor over one RoomDatabase.
 * Synchronous writes open their own transaction, while the Completable methods wait until
 * subscription to open theirs. Reads for a trip reach offers through `offer_user_join` by groupId
 * and emit again whenever either table changes.
 */
package app.trip.dao;

import android.database.Cursor;

import com.brarivia.brarivia.data.local.model.DetailsEntity;
import com.brarivia.brarivia.data.local.model.LocationEntity;
import com.brarivia.brarivia.data.local.model.PhotoEntity;
import com.brarivia.brarivia.data.local.model.PriceEntity;
import com.brarivia.brarivia.data.local.model.RatingEntity;
import com.brarivia.brarivia.data.local.model.TripOfferEntity;
import com.brarivia.brarivia.data.local.model.UnitValueEntity;
import com.brarivia.brarivia.model.search.DiscountType;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import converter.DiscountTypeConverter;
import converter.PhotoConverter;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements the abstract TripOfferDao operations against one RoomDatabase. Every field below is
 * tied to that database and reused for the lifetime of the instance.
 */
public final class TripOfferDao2 extends TripOfferDao {
  /**
   * Database that owns every adapter and statement here. It is used to open transactions, run
   * queries and look up registered type converters.
   */
  private final RoomDatabase __db;

  /**
   * Insert adapter using INSERT OR REPLACE. A row that clashes on a unique or primary key is
   * deleted and the new row is written in its place. insertTripOffers uses it.
   */
  private final EntityInsertionAdapter<TripOfferEntity> __insertionAdapterOfTripOfferEntity;

  /**
   * Insert adapter using INSERT OR IGNORE. When a key clashes, the stored row is kept unchanged
   * and the new row is skipped without error. saveTripOfferAsync uses it.
   */
  private final EntityInsertionAdapter<TripOfferEntity> __insertionAdapterOfTripOfferEntity_1;

  /**
   * Delete adapter keyed on groupId. Handling one entity removes every row that shares its
   * groupId, not only the row carrying its id.
   */
  private final EntityDeletionOrUpdateAdapter<TripOfferEntity> __deletionAdapterOfTripOfferEntity;

  /**
   * Update adapter that matches rows by groupId and overwrites all 28 columns of each matching row
   * from a single entity.
   */
  private final EntityDeletionOrUpdateAdapter<TripOfferEntity> __updateAdapterOfTripOfferEntity;

  /**
   * Shared statement that deletes the offers whose groupId is linked to a given tripId. Callers
   * must acquire it, bind it, run it and then release it.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByTripId;

  /**
   * Shared statement with no parameters that deletes every row of trip_offer.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  /**
   * Cache for the PhotoConverter registered on the database. It starts null and is filled on first
   * use by __getPhotoConverter, so read it only through that method.
   */
  private PhotoConverter __photoConverter;

  /**
   * Creates every adapter and shared statement up front, so each DAO method only binds values and
   * runs. The constructor reads and writes no rows.
   */
  public TripOfferDao2(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripOfferEntity = new EntityInsertionAdapter<TripOfferEntity>(__db) {
      @Override
      public String createQuery() {
        // The column order fixes the placeholder positions used by bind: 1 id, 2 groupId, 3
        // isAvailable, 4 photos, 5–14 price, 15–16 rating, 17–20 location, and 21–28 details, with
        // area at 27–28.
        return "INSERT OR REPLACE INTO `trip_offer` (`id`,`groupId`,`isAvailable`,`photos`,`price_total`,`price_daily`,`price_strikeThroughTotal`,`price_strikeThroughDaily`,`price_discountType`,`price_discountAmount`,`price_discountPercentage`,`price_isExact`,`price_nights`,`price_ccy`,`rating_count`,`rating_value`,`location_lat`,`location_lng`,`location_name`,`location_geoHash`,`details_name`,`details_bedroomsCount`,`details_guestsCount`,`details_apartmentType`,`details_longName`,`details_description`,`details_area_value`,`details_area_unit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Binds one entity to the 28 placeholders. Nested objects are flattened, and every position
      // gets a value, even when a whole nested object is null.
      @Override
      public void bind(SupportSQLiteStatement stmt, TripOfferEntity value) {
        // bindString and the numeric binds need a real value, so each nullable field is checked
        // and a null is sent with bindNull as SQL NULL.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
        // A nullable Boolean is stored as an integer: true becomes 1, false becomes 0 and null
        // becomes NULL. The read path maps any non-zero value back to true.
        final Integer _tmp;
        if (value.isAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = value.isAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // PhotoConverter.toJson turns the photos list into one text value. A null result stores
        // NULL in the photos column.
        final String _tmp_1 = __getPhotoConverter().toJson(value.getPhotos());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // The nested price object fills columns 5–14, each field checked for null on its own.
        final PriceEntity _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
          if (_tmpPrice.getTotal() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindDouble(5, _tmpPrice.getTotal());
          }
          if (_tmpPrice.getDaily() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindDouble(6, _tmpPrice.getDaily());
          }
          if (_tmpPrice.getStrikeThroughTotal() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindDouble(7, _tmpPrice.getStrikeThroughTotal());
          }
          if (_tmpPrice.getStrikeThroughDaily() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindDouble(8, _tmpPrice.getStrikeThroughDaily());
          }
          // The static DiscountTypeConverter turns the discount enum into text. It is called
          // without fetching an instance from the database, which is why getRequiredConverters
          // lists only PhotoConverter.
          final String _tmp_2 = DiscountTypeConverter.fromDiscountType(_tmpPrice.getDiscountType());
          if (_tmp_2 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_2);
          }
          if (_tmpPrice.getDiscountAmount() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindDouble(10, _tmpPrice.getDiscountAmount());
          }
          if (_tmpPrice.getDiscountPercentage() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindDouble(11, _tmpPrice.getDiscountPercentage());
          }
          // isExact uses the same 1/0/NULL integer encoding as isAvailable.
          final Integer _tmp_3;
          if (_tmpPrice.isExact() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpPrice.isExact() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_3);
          }
          if (_tmpPrice.getNights() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpPrice.getNights());
          }
          if (_tmpPrice.getCcy() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpPrice.getCcy());
          }
        } else {
          // A null price writes NULL to all ten price columns. On read, all ten being NULL is
          // exactly the case that brings the price back as null.
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        // Rating count and value are whole numbers, bound with bindLong into columns 15 and 16.
        final RatingEntity _tmpRating = value.getRating();
        if (_tmpRating != null) {
          if (_tmpRating.getCount() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpRating.getCount());
          }
          if (_tmpRating.getValue() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpRating.getValue());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        // Location fills columns 17–20. Latitude and longitude are bound as doubles here but read
        // back with getFloat.
        final LocationEntity _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          if (_tmpLocation.getLat() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindDouble(17, _tmpLocation.getLat());
          }
          if (_tmpLocation.getLng() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindDouble(18, _tmpLocation.getLng());
          }
          if (_tmpLocation.getName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpLocation.getName());
          }
          if (_tmpLocation.getGeoHash() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpLocation.getGeoHash());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Details fill columns 21–28. Its nested area object takes the last two.
        final DetailsEntity _tmpDetails = value.getDetails();
        if (_tmpDetails != null) {
          if (_tmpDetails.getName() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpDetails.getName());
          }
          if (_tmpDetails.getBedroomsCount() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpDetails.getBedroomsCount());
          }
          if (_tmpDetails.getGuestsCount() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmpDetails.getGuestsCount());
          }
          if (_tmpDetails.getApartmentType() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpDetails.getApartmentType());
          }
          if (_tmpDetails.getLongName() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpDetails.getLongName());
          }
          if (_tmpDetails.getDescription() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpDetails.getDescription());
          }
          // Area sits one level deeper. A null area writes NULL only to columns 27 and 28, while
          // the other details columns keep their bound values.
          final UnitValueEntity _tmpArea = _tmpDetails.getArea();
          if (_tmpArea != null) {
            if (_tmpArea.getValue() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindLong(27, _tmpArea.getValue());
            }
            if (_tmpArea.getUnit() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpArea.getUnit());
            }
          } else {
            stmt.bindNull(27);
            stmt.bindNull(28);
          }
        } else {
          // A null details object writes NULL to all eight details columns, area included.
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    // Same column list and binding as the replace adapter; only the conflict clause differs. A
    // change to any column mapping must be made in both insert adapters, the update adapter and
    // the read path.
    this.__insertionAdapterOfTripOfferEntity_1 = new EntityInsertionAdapter<TripOfferEntity>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR IGNORE INTO `trip_offer` (`id`,`groupId`,`isAvailable`,`photos`,`price_total`,`price_daily`,`price_strikeThroughTotal`,`price_strikeThroughDaily`,`price_discountType`,`price_discountAmount`,`price_discountPercentage`,`price_isExact`,`price_nights`,`price_ccy`,`rating_count`,`rating_value`,`location_lat`,`location_lng`,`location_name`,`location_geoHash`,`details_name`,`details_bedroomsCount`,`details_guestsCount`,`details_apartmentType`,`details_longName`,`details_description`,`details_area_value`,`details_area_unit`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripOfferEntity value) {
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
        final Integer _tmp;
        if (value.isAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = value.isAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        // Uses the same cached PhotoConverter as the other adapters and the read path, so every
        // write path serializes photos the same way.
        final String _tmp_1 = __getPhotoConverter().toJson(value.getPhotos());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        // Same price flattening into columns 5–14 as in the replace adapter.
        final PriceEntity _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
          if (_tmpPrice.getTotal() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindDouble(5, _tmpPrice.getTotal());
          }
          if (_tmpPrice.getDaily() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindDouble(6, _tmpPrice.getDaily());
          }
          if (_tmpPrice.getStrikeThroughTotal() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindDouble(7, _tmpPrice.getStrikeThroughTotal());
          }
          if (_tmpPrice.getStrikeThroughDaily() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindDouble(8, _tmpPrice.getStrikeThroughDaily());
          }
          final String _tmp_2 = DiscountTypeConverter.fromDiscountType(_tmpPrice.getDiscountType());
          if (_tmp_2 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_2);
          }
          if (_tmpPrice.getDiscountAmount() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindDouble(10, _tmpPrice.getDiscountAmount());
          }
          if (_tmpPrice.getDiscountPercentage() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindDouble(11, _tmpPrice.getDiscountPercentage());
          }
          final Integer _tmp_3;
          if (_tmpPrice.isExact() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpPrice.isExact() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_3);
          }
          if (_tmpPrice.getNights() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpPrice.getNights());
          }
          if (_tmpPrice.getCcy() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpPrice.getCcy());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        final RatingEntity _tmpRating = value.getRating();
        if (_tmpRating != null) {
          if (_tmpRating.getCount() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpRating.getCount());
          }
          if (_tmpRating.getValue() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpRating.getValue());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final LocationEntity _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          if (_tmpLocation.getLat() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindDouble(17, _tmpLocation.getLat());
          }
          if (_tmpLocation.getLng() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindDouble(18, _tmpLocation.getLng());
          }
          if (_tmpLocation.getName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpLocation.getName());
          }
          if (_tmpLocation.getGeoHash() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpLocation.getGeoHash());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        // Same details and area flattening into columns 21–28 as in the replace adapter.
        final DetailsEntity _tmpDetails = value.getDetails();
        if (_tmpDetails != null) {
          if (_tmpDetails.getName() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpDetails.getName());
          }
          if (_tmpDetails.getBedroomsCount() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpDetails.getBedroomsCount());
          }
          if (_tmpDetails.getGuestsCount() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmpDetails.getGuestsCount());
          }
          if (_tmpDetails.getApartmentType() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpDetails.getApartmentType());
          }
          if (_tmpDetails.getLongName() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpDetails.getLongName());
          }
          if (_tmpDetails.getDescription() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpDetails.getDescription());
          }
          final UnitValueEntity _tmpArea = _tmpDetails.getArea();
          if (_tmpArea != null) {
            if (_tmpArea.getValue() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindLong(27, _tmpArea.getValue());
            }
            if (_tmpArea.getUnit() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpArea.getUnit());
            }
          } else {
            stmt.bindNull(27);
            stmt.bindNull(28);
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
      }
    };
    // Only groupId is bound and the other fields of the passed entity are ignored. For example, if
    // three offers share groupId "g1", deleting any one of them removes all three. A null groupId
    // binds NULL, and `groupId = NULL` never matches in SQL, so nothing is deleted.
    this.__deletionAdapterOfTripOfferEntity = new EntityDeletionOrUpdateAdapter<TripOfferEntity>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `trip_offer` WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripOfferEntity value) {
        if (value.getGroupId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getGroupId());
        }
      }
    };
    // Matches rows by groupId, and sets id along with every other column. Each matching row
    // therefore receives all of the entity's values, id included. OR REPLACE settles any resulting
    // unique-key clash by deleting the row that already held that key.
    this.__updateAdapterOfTripOfferEntity = new EntityDeletionOrUpdateAdapter<TripOfferEntity>(__db) {
      @Override
      public String createQuery() {
        return "UPDATE OR REPLACE `trip_offer` SET `id` = ?,`groupId` = ?,`isAvailable` = ?,`photos` = ?,`price_total` = ?,`price_daily` = ?,`price_strikeThroughTotal` = ?,`price_strikeThroughDaily` = ?,`price_discountType` = ?,`price_discountAmount` = ?,`price_discountPercentage` = ?,`price_isExact` = ?,`price_nights` = ?,`price_ccy` = ?,`rating_count` = ?,`rating_value` = ?,`location_lat` = ?,`location_lng` = ?,`location_name` = ?,`location_geoHash` = ?,`details_name` = ?,`details_bedroomsCount` = ?,`details_guestsCount` = ?,`details_apartmentType` = ?,`details_longName` = ?,`details_description` = ?,`details_area_value` = ?,`details_area_unit` = ? WHERE `groupId` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripOfferEntity value) {
        // Placeholders 1–28 are bound exactly as in the insert adapters. Placeholder 29, bound at
        // the end, feeds the WHERE clause.
        if (value.getId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getId());
        }
        if (value.getGroupId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getGroupId());
        }
        final Integer _tmp;
        if (value.isAvailable() == null) {
          _tmp = null;
        } else {
          _tmp = value.isAvailable() ? 1 : 0;
        }
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final String _tmp_1 = __getPhotoConverter().toJson(value.getPhotos());
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_1);
        }
        final PriceEntity _tmpPrice = value.getPrice();
        if (_tmpPrice != null) {
          if (_tmpPrice.getTotal() == null) {
            stmt.bindNull(5);
          } else {
            stmt.bindDouble(5, _tmpPrice.getTotal());
          }
          if (_tmpPrice.getDaily() == null) {
            stmt.bindNull(6);
          } else {
            stmt.bindDouble(6, _tmpPrice.getDaily());
          }
          if (_tmpPrice.getStrikeThroughTotal() == null) {
            stmt.bindNull(7);
          } else {
            stmt.bindDouble(7, _tmpPrice.getStrikeThroughTotal());
          }
          if (_tmpPrice.getStrikeThroughDaily() == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindDouble(8, _tmpPrice.getStrikeThroughDaily());
          }
          final String _tmp_2 = DiscountTypeConverter.fromDiscountType(_tmpPrice.getDiscountType());
          if (_tmp_2 == null) {
            stmt.bindNull(9);
          } else {
            stmt.bindString(9, _tmp_2);
          }
          if (_tmpPrice.getDiscountAmount() == null) {
            stmt.bindNull(10);
          } else {
            stmt.bindDouble(10, _tmpPrice.getDiscountAmount());
          }
          if (_tmpPrice.getDiscountPercentage() == null) {
            stmt.bindNull(11);
          } else {
            stmt.bindDouble(11, _tmpPrice.getDiscountPercentage());
          }
          final Integer _tmp_3;
          if (_tmpPrice.isExact() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _tmpPrice.isExact() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            stmt.bindNull(12);
          } else {
            stmt.bindLong(12, _tmp_3);
          }
          if (_tmpPrice.getNights() == null) {
            stmt.bindNull(13);
          } else {
            stmt.bindLong(13, _tmpPrice.getNights());
          }
          if (_tmpPrice.getCcy() == null) {
            stmt.bindNull(14);
          } else {
            stmt.bindString(14, _tmpPrice.getCcy());
          }
        } else {
          stmt.bindNull(5);
          stmt.bindNull(6);
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
          stmt.bindNull(14);
        }
        final RatingEntity _tmpRating = value.getRating();
        if (_tmpRating != null) {
          if (_tmpRating.getCount() == null) {
            stmt.bindNull(15);
          } else {
            stmt.bindLong(15, _tmpRating.getCount());
          }
          if (_tmpRating.getValue() == null) {
            stmt.bindNull(16);
          } else {
            stmt.bindLong(16, _tmpRating.getValue());
          }
        } else {
          stmt.bindNull(15);
          stmt.bindNull(16);
        }
        final LocationEntity _tmpLocation = value.getLocation();
        if (_tmpLocation != null) {
          if (_tmpLocation.getLat() == null) {
            stmt.bindNull(17);
          } else {
            stmt.bindDouble(17, _tmpLocation.getLat());
          }
          if (_tmpLocation.getLng() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindDouble(18, _tmpLocation.getLng());
          }
          if (_tmpLocation.getName() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpLocation.getName());
          }
          if (_tmpLocation.getGeoHash() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindString(20, _tmpLocation.getGeoHash());
          }
        } else {
          stmt.bindNull(17);
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
        }
        final DetailsEntity _tmpDetails = value.getDetails();
        if (_tmpDetails != null) {
          if (_tmpDetails.getName() == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmpDetails.getName());
          }
          if (_tmpDetails.getBedroomsCount() == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindLong(22, _tmpDetails.getBedroomsCount());
          }
          if (_tmpDetails.getGuestsCount() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindLong(23, _tmpDetails.getGuestsCount());
          }
          if (_tmpDetails.getApartmentType() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpDetails.getApartmentType());
          }
          if (_tmpDetails.getLongName() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpDetails.getLongName());
          }
          if (_tmpDetails.getDescription() == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindString(26, _tmpDetails.getDescription());
          }
          final UnitValueEntity _tmpArea = _tmpDetails.getArea();
          if (_tmpArea != null) {
            if (_tmpArea.getValue() == null) {
              stmt.bindNull(27);
            } else {
              stmt.bindLong(27, _tmpArea.getValue());
            }
            if (_tmpArea.getUnit() == null) {
              stmt.bindNull(28);
            } else {
              stmt.bindString(28, _tmpArea.getUnit());
            }
          } else {
            stmt.bindNull(27);
            stmt.bindNull(28);
          }
        } else {
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
        }
        // Parameter 29 is the WHERE groupId. The same value also went into parameter 2, so the
        // matched rows keep their groupId. A null groupId binds NULL and matches no row.
        if (value.getGroupId() == null) {
          stmt.bindNull(29);
        } else {
          stmt.bindString(29, value.getGroupId());
        }
      }
    };
    // The subquery lets one statement remove every offer of a trip without loading the groupIds
    // first. A tripId with no join rows deletes nothing.
    this.__preparedStmtOfDeleteByTripId = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trip_offer WHERE groupId IN (SELECT groupId FROM offer_user_join WHERE tripId=?)";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trip_offer";
        return _query;
      }
    };
  }

  /**
   * Synchronized so that concurrent first calls, from write adapters and from query callbacks on
   * other threads, fill the cache only once. Later calls return the cached instance. The lookup
   * relies on the database supplying a PhotoConverter.
   */
  private synchronized PhotoConverter __getPhotoConverter() {
    if (__photoConverter == null) {
      __photoConverter = __db.getTypeConverter(PhotoConverter.class);
    }
    return __photoConverter;
  }

  /**
   * Declares the PhotoConverter class as the converter instance this DAO obtains from the
   * database. DiscountTypeConverter is used through static calls and needs no instance.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Arrays.<Class<?>>asList(PhotoConverter.class);
  }

  @Override
  public Flowable<List<TripOfferEntity>> observeTripOffers(String tripId) {
    // Selects offers whose groupId appears among the join rows for tripId. Duplicate join rows do
    // not duplicate offers, because IN only tests membership.
    final String _sql = "SELECT * FROM trip_offer WHERE groupId IN (SELECT groupId FROM offer_user_join WHERE tripId=?)";
    // The query object is acquired and bound once, then reused for every emission of the Flowable.
    // It goes back to Room's pool only in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // Observes both trip_offer and offer_user_join, so the query runs again when an offer is
    // linked to or unlinked from a trip, not only when an offer row changes. The false flag means
    // the read is not wrapped in a transaction.
    return RxRoom.createFlowable(__db, false, new String[]{"trip_offer",
        "offer_user_join"},new Callable<List<TripOfferEntity>>() {
      @Override
      public List<TripOfferEntity> call() throws Exception {
        // Each run opens a fresh cursor. The finally block closes it even if a column lookup or a
        // converter call throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on every run. A missing column throws instead
          // of reading from a wrong index.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfGroupId = CursorUtil.getColumnIndexOrThrow(_cursor, "groupId");
          final int _cursorIndexOfIsAvailable = CursorUtil.getColumnIndexOrThrow(_cursor, "isAvailable");
          final int _cursorIndexOfPhotos = CursorUtil.getColumnIndexOrThrow(_cursor, "photos");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "price_total");
          final int _cursorIndexOfDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "price_daily");
          final int _cursorIndexOfStrikeThroughTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "price_strikeThroughTotal");
          final int _cursorIndexOfStrikeThroughDaily = CursorUtil.getColumnIndexOrThrow(_cursor, "price_strikeThroughDaily");
          final int _cursorIndexOfDiscountType = CursorUtil.getColumnIndexOrThrow(_cursor, "price_discountType");
          final int _cursorIndexOfDiscountAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "price_discountAmount");
          final int _cursorIndexOfDiscountPercentage = CursorUtil.getColumnIndexOrThrow(_cursor, "price_discountPercentage");
          final int _cursorIndexOfIsExact = CursorUtil.getColumnIndexOrThrow(_cursor, "price_isExact");
          final int _cursorIndexOfNights = CursorUtil.getColumnIndexOrThrow(_cursor, "price_nights");
          final int _cursorIndexOfCcy = CursorUtil.getColumnIndexOrThrow(_cursor, "price_ccy");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_count");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "rating_value");
          final int _cursorIndexOfLat = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lat");
          final int _cursorIndexOfLng = CursorUtil.getColumnIndexOrThrow(_cursor, "location_lng");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "location_name");
          final int _cursorIndexOfGeoHash = CursorUtil.getColumnIndexOrThrow(_cursor, "location_geoHash");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "details_name");
          final int _cursorIndexOfBedroomsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "details_bedroomsCount");
          final int _cursorIndexOfGuestsCount = CursorUtil.getColumnIndexOrThrow(_cursor, "details_guestsCount");
          final int _cursorIndexOfApartmentType = CursorUtil.getColumnIndexOrThrow(_cursor, "details_apartmentType");
          final int _cursorIndexOfLongName = CursorUtil.getColumnIndexOrThrow(_cursor, "details_longName");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "details_description");
          final int _cursorIndexOfValue_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "details_area_value");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "details_area_unit");
          // Sized to the row count. Zero matching rows produce an empty list, never null.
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
            // fromJson is handed null when the photos column is NULL, so PhotoConverter decides
            // what an absent photo list becomes.
            final List<PhotoEntity> _tmpPhotos = __getPhotoConverter().fromJson(_tmp_1);
            final PriceEntity _tmpPrice;
            // Price is rebuilt only if at least one of its ten columns is non-NULL. For example, a
            // row with price_total 120 and all other price columns NULL yields a PriceEntity with
            // total 120.0 and nine null fields. A PriceEntity stored with every field null comes
            // back as a null price.
            if (_cursor.isNull(_cursorIndexOfTotal) && _cursor.isNull(_cursorIndexOfDaily) && _cursor.isNull(_cursorIndexOfStrikeThroughTotal) && _cursor.isNull(_cursorIndexOfStrikeThroughDaily) && _cursor.isNull(_cursorIndexOfDiscountType) && _cursor.isNull(_cursorIndexOfDiscountAmount) && _cursor.isNull(_cursorIndexOfDiscountPercentage) && _cursor.isNull(_cursorIndexOfIsExact) && _cursor.isNull(_cursorIndexOfNights) && _cursor.isNull(_cursorIndexOfCcy)) {
              _tmpPrice = null;
            } else {
              final Float _tmpTotal;
              if (_cursor.isNull(_cursorIndexOfTotal)) {
                _tmpTotal = null;
              } else {
                // The column holds a double but is read with getFloat, so the value is narrowed to
                // float precision before boxing.
                _tmpTotal = _cursor.getFloat(_cursorIndexOfTotal);
              }
              final Float _tmpDaily;
              if (_cursor.isNull(_cursorIndexOfDaily)) {
                _tmpDaily = null;
              } else {
                _tmpDaily = _cursor.getFloat(_cursorIndexOfDaily);
              }
              final Float _tmpStrikeThroughTotal;
              if (_cursor.isNull(_cursorIndexOfStrikeThroughTotal)) {
                _tmpStrikeThroughTotal = null;
              } else {
                _tmpStrikeThroughTotal = _cursor.getFloat(_cursorIndexOfStrikeThroughTotal);
              }
              final Float _tmpStrikeThroughDaily;
              if (_cursor.isNull(_cursorIndexOfStrikeThroughDaily)) {
                _tmpStrikeThroughDaily = null;
              } else {
                _tmpStrikeThroughDaily = _cursor.getFloat(_cursorIndexOfStrikeThroughDaily);
              }
              final DiscountType _tmpDiscountType;
              final String _tmp_2;
              if (_cursor.isNull(_cursorIndexOfDiscountType)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getString(_cursorIndexOfDiscountType);
              }
              // toDiscountType is called even when the column is NULL, so the converter decides
              // what a missing type maps to.
              _tmpDiscountType = DiscountTypeConverter.toDiscountType(_tmp_2);
              final Float _tmpDiscountAmount;
              if (_cursor.isNull(_cursorIndexOfDiscountAmount)) {
                _tmpDiscountAmount = null;
              } else {
                _tmpDiscountAmount = _cursor.getFloat(_cursorIndexOfDiscountAmount);
              }
              final Float _tmpDiscountPercentage;
              if (_cursor.isNull(_cursorIndexOfDiscountPercentage)) {
                _tmpDiscountPercentage = null;
              } else {
                _tmpDiscountPercentage = _cursor.getFloat(_cursorIndexOfDiscountPercentage);
              }
              final Boolean _tmpIsExact;
              final Integer _tmp_3;
              if (_cursor.isNull(_cursorIndexOfIsExact)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getInt(_cursorIndexOfIsExact);
              }
              if (_tmp_3 == null) {
                _tmpIsExact = null;
              } else {
                _tmpIsExact = _tmp_3 != 0;
              }
              final Integer _tmpNights;
              if (_cursor.isNull(_cursorIndexOfNights)) {
                _tmpNights = null;
              } else {
                _tmpNights = _cursor.getInt(_cursorIndexOfNights);
              }
              final String _tmpCcy;
              if (_cursor.isNull(_cursorIndexOfCcy)) {
                _tmpCcy = null;
              } else {
                _tmpCcy = _cursor.getString(_cursorIndexOfCcy);
              }
              _tmpPrice = new PriceEntity(_tmpTotal,_tmpDaily,_tmpStrikeThroughTotal,_tmpStrikeThroughDaily,_tmpDiscountType,_tmpDiscountAmount,_tmpDiscountPercentage,_tmpIsExact,_tmpNights,_tmpCcy);
            }
            final RatingEntity _tmpRating;
            // Rating is null only when both count and value are NULL. If just one is set, a
            // RatingEntity is built with the other left null.
            if (_cursor.isNull(_cursorIndexOfCount) && _cursor.isNull(_cursorIndexOfValue)) {
              _tmpRating = null;
            } else {
              final Integer _tmpCount;
              if (_cursor.isNull(_cursorIndexOfCount)) {
                _tmpCount = null;
              } else {
                _tmpCount = _cursor.getInt(_cursorIndexOfCount);
              }
              final Integer _tmpValue;
              if (_cursor.isNull(_cursorIndexOfValue)) {
                _tmpValue = null;
              } else {
                _tmpValue = _cursor.getInt(_cursorIndexOfValue);
              }
              _tmpRating = new RatingEntity(_tmpCount,_tmpValue);
            }
            final LocationEntity _tmpLocation;
            // Location is null only when all four of its columns are NULL, using the same
            // all-or-nothing rule as price.
            if (_cursor.isNull(_cursorIndexOfLat) && _cursor.isNull(_cursorIndexOfLng) && _cursor.isNull(_cursorIndexOfName) && _cursor.isNull(_cursorIndexOfGeoHash)) {
              _tmpLocation = null;
            } else {
              final Float _tmpLat;
              if (_cursor.isNull(_cursorIndexOfLat)) {
                _tmpLat = null;
              } else {
                _tmpLat = _cursor.getFloat(_cursorIndexOfLat);
              }
              final Float _tmpLng;
              if (_cursor.isNull(_cursorIndexOfLng)) {
                _tmpLng = null;
              } else {
                _tmpLng = _cursor.getFloat(_cursorIndexOfLng);
              }
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName);
              }
              final String _tmpGeoHash;
              if (_cursor.isNull(_cursorIndexOfGeoHash)) {
                _tmpGeoHash = null;
              } else {
                _tmpGeoHash = _cursor.getString(_cursorIndexOfGeoHash);
              }
              _tmpLocation = new LocationEntity(_tmpLat,_tmpLng,_tmpName,_tmpGeoHash);
            }
            final DetailsEntity _tmpDetails;
            // This test also covers the two area columns. A row whose only non-NULL details value
            // is details_area_unit still gets a DetailsEntity, holding an area with a null value.
            if (_cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfBedroomsCount) && _cursor.isNull(_cursorIndexOfGuestsCount) && _cursor.isNull(_cursorIndexOfApartmentType) && _cursor.isNull(_cursorIndexOfLongName) && _cursor.isNull(_cursorIndexOfDescription) && _cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfUnit)) {
              _tmpDetails = null;
            } else {
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_1);
              }
              final Integer _tmpBedroomsCount;
              if (_cursor.isNull(_cursorIndexOfBedroomsCount)) {
                _tmpBedroomsCount = null;
              } else {
                _tmpBedroomsCount = _cursor.getInt(_cursorIndexOfBedroomsCount);
              }
              final Integer _tmpGuestsCount;
              if (_cursor.isNull(_cursorIndexOfGuestsCount)) {
                _tmpGuestsCount = null;
              } else {
                _tmpGuestsCount = _cursor.getInt(_cursorIndexOfGuestsCount);
              }
              final String _tmpApartmentType;
              if (_cursor.isNull(_cursorIndexOfApartmentType)) {
                _tmpApartmentType = null;
              } else {
                _tmpApartmentType = _cursor.getString(_cursorIndexOfApartmentType);
              }
              final String _tmpLongName;
              if (_cursor.isNull(_cursorIndexOfLongName)) {
                _tmpLongName = null;
              } else {
                _tmpLongName = _cursor.getString(_cursorIndexOfLongName);
              }
              final String _tmpDescription;
              if (_cursor.isNull(_cursorIndexOfDescription)) {
                _tmpDescription = null;
              } else {
                _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
              }
              final UnitValueEntity _tmpArea;
              // Area gets its own all-NULL check inside details. Details with a name but no area
              // values therefore carry a null area, not an empty one.
              if (_cursor.isNull(_cursorIndexOfValue_1) && _cursor.isNull(_cursorIndexOfUnit)) {
                _tmpArea = null;
              } else {
                final Integer _tmpValue_1;
                if (_cursor.isNull(_cursorIndexOfValue_1)) {
                  _tmpValue_1 = null;
                } else {
                  _tmpValue_1 = _cursor.getInt(_cursorIndexOfValue_1);
                }
                final String _tmpUnit;
                if (_cursor.isNull(_cursorIndexOfUnit)) {
                  _tmpUnit = null;
                } else {
                  _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
                }
                _tmpArea = new UnitValueEntity(_tmpValue_1,_tmpUnit);
              }
              // Area is passed second, right after name, although its columns come last in the
              // details group, so argument order follows the constructor, not column order.
              _tmpDetails = new DetailsEntity(_tmpName_1,_tmpArea,_tmpBedroomsCount,_tmpGuestsCount,_tmpApartmentType,_tmpLongName,_tmpDescription);
            }
            // Each row becomes one entity. Any of its four nested parts may be null under the
            // all-NULL rules above.
            _item = new TripOfferEntity(_tmpId,_tmpGroupId,_tmpIsAvailable,_tmpPhotos,_tmpPrice,_tmpRating,_tmpLocation,_tmpDetails);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Returns the pooled query when the callable is garbage-collected. The statement serves
      // every emission, so it cannot be released after a single run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Nothing runs until the Completable is subscribed. Each subscription deletes again in its own
   * transaction, and an exception rolls back and reaches onError.
   */
  @Override
  public Completable deleteTripOfferAsync(final TripOfferEntity tripOfferEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        // endTransaction in the finally block commits only if setTransactionSuccessful was
        // reached; if the adapter throws, the transaction is rolled back.
        __db.beginTransaction();
        try {
          __deletionAdapterOfTripOfferEntity.handle(tripOfferEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void insertTripOffers(List<TripOfferEntity> tripOffer) {
    // Throws if a suspending transaction is active on this database, because this blocking call
    // would otherwise interleave with it.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list goes in one transaction. Either every row is written or, if one insert
      // throws, none are. An empty list commits with no change, and a clashing key replaces the
      // stored row.
      __insertionAdapterOfTripOfferEntity.insert(tripOffer);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteTripOffers(String tripId) {
    __db.assertNotSuspendingTransaction();
    // The shared statement is acquired before binding and released in the finally block after
    // endTransaction, so it is returned to the pool even when the delete fails.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByTripId.acquire();
    int _argIndex = 1;
    // A null tripId makes the subquery compare `tripId=NULL`, which matches nothing, so no offers
    // are deleted.
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteByTripId.release(_stmt);
    }
  }

  /**
   * Wraps the parent implementation in one transaction, so all statements it runs commit together
   * or, if any throws, roll back together. Transactions begun by the methods it calls are nested
   * inside this outer one.
   */
  @Override
  public void replaceTripOffers(String tripId, List<TripOfferEntity> tripOffers) {
    __db.beginTransaction();
    try {
      super.replaceTripOffers(tripId, tripOffers);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  /**
   * Uses the IGNORE adapter. Saving an offer whose key already exists completes without error and
   * leaves the stored row as it was.
   */
  @Override
  public Completable saveTripOfferAsync(final TripOfferEntity tripOfferEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfTripOfferEntity_1.insert(tripOfferEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  /**
   * Uses the groupId-matched update adapter. If no row matches, the Completable still completes
   * normally, because the count returned by handle is discarded.
   */
  @Override
  public Completable updateTripOfferAsync(final TripOfferEntity tripOfferEntity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTripOfferEntity.handle(tripOfferEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }
}
