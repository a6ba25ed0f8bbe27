/*
 * Keeps the regions of each trip in trip_region. observeTripRegions gives a Flowable that re-reads
 * one trip's rows whenever the table changes. insertTripRegions writes a batch with replace on
 * conflict, and deleteTripRegions removes one trip's rows. These writes run immediately on the
 * caller's thread, each in its own transaction, and deletes use statements compiled once and
 * shared. replaceTripRegions runs the inherited logic of TripRegionDao inside one outer
 * transaction, so its steps commit together or not at all.
 */
package app.trip.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.RxRoom;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarivia.brarivia.data.local.model.TripRegionEntity;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Extends TripRegionDao rather than implementing an interface, which lets replaceTripRegions
 * delegate to the parent's body through super.
 */
public final class TripRegionDaoImpl extends TripRegionDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<TripRegionEntity> regionInsertionAdapter;

  private final EntityDeletionOrUpdateAdapter<TripRegionEntity> regionUpdateAdapter;

  private final SharedSQLiteStatement deleteByTripStatement;

  private final SharedSQLiteStatement deleteAllStatement;

  public TripRegionDaoImpl(final RoomDatabase __db) {
    this.database = __db;
    this.regionInsertionAdapter = new EntityInsertionAdapter<TripRegionEntity>(__db) {
      @Override
      public String createQuery() {
        // There is no nullif on regionId, so every value, 0 included, is written as given. OR
        // REPLACE deletes any existing row that conflicts on a unique key before inserting.
        return "INSERT OR REPLACE INTO `trip_region` (`regionId`,`name`,`keyPhotoUri`,`availableApartmentCount`,`tripId`,`tripIdFk`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TripRegionEntity entity) {
        statement.bindLong(1, entity.getRegionId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getKeyPhotoUri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKeyPhotoUri());
        }
        // regionId and availableApartmentCount are primitive ints and are always bound; only the
        // string columns can be NULL.
        statement.bindLong(4, entity.getAvailableApartmentCount());
        if (entity.getTripId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTripId());
        }
        if (entity.getTripIdFk() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTripIdFk());
        }
      }
    };
    this.regionUpdateAdapter = new EntityDeletionOrUpdateAdapter<TripRegionEntity>(__db) {
      @Override
      public String createQuery() {
        // Rows are found by regionId and tripId. Positions 7 and 8 take these from the same
        // entity, so the key in the WHERE clause equals the values being set. A null tripId binds
        // NULL and matches no row. OR REPLACE drops any other row that the new values would
        // collide with on a unique constraint.
        return "UPDATE OR REPLACE `trip_region` SET `regionId` = ?,`name` = ?,`keyPhotoUri` = ?,`availableApartmentCount` = ?,`tripId` = ?,`tripIdFk` = ? WHERE `regionId` = ? AND `tripId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement, final TripRegionEntity entity) {
        statement.bindLong(1, entity.getRegionId());
        if (entity.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getName());
        }
        if (entity.getKeyPhotoUri() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getKeyPhotoUri());
        }
        statement.bindLong(4, entity.getAvailableApartmentCount());
        if (entity.getTripId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getTripId());
        }
        if (entity.getTripIdFk() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getTripIdFk());
        }
        statement.bindLong(7, entity.getRegionId());
        if (entity.getTripId() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getTripId());
        }
      }
    };
    this.deleteByTripStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // A null tripId binds NULL, and tripId = NULL is never true, so nothing is deleted.
        final String _query = "DELETE FROM trip_region WHERE tripId=?";
        return _query;
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so it removes every region of every trip.
        final String _query = "DELETE FROM trip_region";
        return _query;
      }
    };
  }

  /**
   * No type converters are needed, because every column maps to an int or a String.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.<Class<?>>emptyList();
  }

  @Override
  public Flowable<List<TripRegionEntity>> observeTripRegions(final String tripId) {
    final String _sql = "SELECT * FROM trip_region WHERE tripId=?";
    // Bound once when the Flowable is built, so the tripId given here stays fixed for all
    // re-queries; the statement is released in finalize.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // Re-runs on every change to trip_region, including changes to other trips' rows, and emits a
    // fresh list each time.
    return RxRoom.createFlowable(database, false, new String[] {"trip_region"}, new Callable<List<TripRegionEntity>>() {
      @Override
      public List<TripRegionEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfRegionId = CursorUtil.getColumnIndexOrThrow(_cursor, "regionId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfKeyPhotoUri = CursorUtil.getColumnIndexOrThrow(_cursor, "keyPhotoUri");
          final int _cursorIndexOfAvailableApartmentCount = CursorUtil.getColumnIndexOrThrow(_cursor, "availableApartmentCount");
          final int _cursorIndexOfTripId = CursorUtil.getColumnIndexOrThrow(_cursor, "tripId");
          final int _cursorIndexOfTripIdFk = CursorUtil.getColumnIndexOrThrow(_cursor, "tripIdFk");
          final List<TripRegionEntity> _result = new ArrayList<TripRegionEntity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final TripRegionEntity _item;
            final int _tmpRegionId;
            // regionId and availableApartmentCount are read with no NULL check, matching the int
            // fields they fill.
            _tmpRegionId = _cursor.getInt(_cursorIndexOfRegionId);
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpKeyPhotoUri;
            if (_cursor.isNull(_cursorIndexOfKeyPhotoUri)) {
              _tmpKeyPhotoUri = null;
            } else {
              _tmpKeyPhotoUri = _cursor.getString(_cursorIndexOfKeyPhotoUri);
            }
            final int _tmpAvailableApartmentCount;
            _tmpAvailableApartmentCount = _cursor.getInt(_cursorIndexOfAvailableApartmentCount);
            final String _tmpTripId;
            if (_cursor.isNull(_cursorIndexOfTripId)) {
              _tmpTripId = null;
            } else {
              _tmpTripId = _cursor.getString(_cursorIndexOfTripId);
            }
            final String _tmpTripIdFk;
            if (_cursor.isNull(_cursorIndexOfTripIdFk)) {
              _tmpTripIdFk = null;
            } else {
              _tmpTripIdFk = _cursor.getString(_cursorIndexOfTripIdFk);
            }
            _item = new TripRegionEntity(_tmpRegionId,_tmpName,_tmpKeyPhotoUri,_tmpAvailableApartmentCount,_tmpTripId,_tmpTripIdFk);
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
  public void insertTripRegions(final List<TripRegionEntity> regions) {
    // Blocking and immediate. The whole list goes in one transaction, so a failure part way
    // through keeps none of it.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      regionInsertionAdapter.insert(regions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  @Override
  public void deleteTripRegions(final String tripId) {
    database.assertNotSuspendingTransaction();
    // Bound before the transaction starts and released in finally after endTransaction, so the
    // shared statement is returned even if the delete throws.
    final SupportSQLiteStatement _stmt = deleteByTripStatement.acquire();
    int _argIndex = 1;
    if (tripId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, tripId);
    }
    database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
      deleteByTripStatement.release(_stmt);
    }
  }

  @Override
  public void replaceTripRegions(final String tripId, final List<TripRegionEntity> regions) {
    // An outer transaction wraps the inherited method: if it throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back its writes.
    database.beginTransaction();
    try {
      super.replaceTripRegions(tripId, regions);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }
}
