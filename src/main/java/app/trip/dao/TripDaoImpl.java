/*
 * Reads and writes the trip table through Room for TripEntity. Writes use three statements
 * compiled once and held for the object's life: an insert that skips conflicting rows, an update
 * keyed by id and a delete of every row, the first two filled by bindTrip. Reads turn a cursor
 * into entities in readTrips. The two observe methods wrap readTrips in Flowables that query again
 * whenever Room reports the trip table changed.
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
import androidx.room.util.StringUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.brarivia.brarivia.data.local.model.TripEntity;

import converter.DateConverter;

import io.reactivex.Completable;
import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room-backed implementation of TripDao for the trip table. The open methods of the parent run in
 * one transaction here.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class TripDaoImpl extends TripDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<TripEntity> __insertionAdapterOfTripEntity;

  // Turns fromDate and toDate into nullable Long values for binding, and back when rows are read.
  private final DateConverter __dateConverter = new DateConverter();

  private final EntityDeletionOrUpdateAdapter<TripEntity> __updateAdapterOfTripEntity;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAllTrips;

  public TripDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTripEntity = new EntityInsertionAdapter<TripEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE skips a trip that hits a constraint conflict instead of failing, so the rest
        // of a list is still inserted.
        return "INSERT OR IGNORE INTO `trip` (`id`,`name`,`fromDate`,`toDate`,`guests`,`imageUrl`,`shareId`,`isDefault`,`numberOfApartments`) VALUES (?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final TripEntity value) {
        bindTrip(stmt, value);
      }
    };
    this.__updateAdapterOfTripEntity = new EntityDeletionOrUpdateAdapter<TripEntity>(__db) {
      @Override
      public String createQuery() {
        // OR ABORT makes a conflict throw, which rolls back the caller's transaction; every
        // column, id included, is rewritten, and parameter 10 picks the row by id.
        return "UPDATE OR ABORT `trip` SET `id` = ?,`name` = ?,`fromDate` = ?,`toDate` = ?,`guests` = ?,`imageUrl` = ?,`shareId` = ?,`isDefault` = ?,`numberOfApartments` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement stmt, final TripEntity value) {
        // Parameters 1 to 9 follow the same column order as the insert, which is why one binder
        // serves both.
        bindTrip(stmt, value);
        if (value.getId() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getId());
        }
      }
    };
    this.__preparedStmtOfDeleteAllTrips = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM trip";
        return _query;
      }
    };
  }

  // Binds columns 1 to 9 in table order: nullable fields become SQL NULL, dates go through the
  // converter, and guests, isDefault and numberOfApartments are always bound as numbers.
  private void bindTrip(final SupportSQLiteStatement stmt, final TripEntity value) {
    if (value.getId() == null) {
      stmt.bindNull(1);
    } else {
      stmt.bindString(1, value.getId());
    }
    if (value.getName() == null) {
      stmt.bindNull(2);
    } else {
      stmt.bindString(2, value.getName());
    }
    final Long _tmp = __dateConverter.dateToTimestamp(value.getFromDate());
    if (_tmp == null) {
      stmt.bindNull(3);
    } else {
      stmt.bindLong(3, _tmp);
    }
    final Long _tmp_1 = __dateConverter.dateToTimestamp(value.getToDate());
    if (_tmp_1 == null) {
      stmt.bindNull(4);
    } else {
      stmt.bindLong(4, _tmp_1);
    }
    stmt.bindLong(5, value.getGuests());
    if (value.getImageUrl() == null) {
      stmt.bindNull(6);
    } else {
      stmt.bindString(6, value.getImageUrl());
    }
    if (value.getShareId() == null) {
      stmt.bindNull(7);
    } else {
      stmt.bindString(7, value.getShareId());
    }
    // Stored as 1 or 0; readTrips reads any non-zero value back as true.
    final int _tmp_2 = value.isDefault() ? 1 : 0;
    stmt.bindLong(8, _tmp_2);
    stmt.bindLong(9, value.getNumberOfApartments());
  }

  // Empty, since this class builds its own DateConverter and the database builder need not supply
  // one.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public List<Long> insertTrips(final List<TripEntity> trips) {
    __db.assertNotSuspendingTransaction();
    // The whole list goes in one transaction: if any row throws, setTransactionSuccessful is
    // skipped and endTransaction rolls back the rows already inserted.
    __db.beginTransaction();
    try {
      // One row id per input trip, in input order; an id that already exists yields -1.
      final List<Long> _result = __insertionAdapterOfTripEntity.insertAndReturnIdsList(trips);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void updateTrips(final List<TripEntity> tripEntity) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // One UPDATE per trip; a trip whose id matches no row changes nothing, and a throw on any
      // trip rolls back the whole list.
      __updateAdapterOfTripEntity.handleMultiple(tripEntity);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Completable updateTripAsync(final TripEntity trip) {
    // Nothing is written until subscription; the update then runs on the subscriber's thread, and
    // every new subscription runs it again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __updateAdapterOfTripEntity.handle(trip);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public void replaceTrips(final List<TripEntity> trips) {
    // Writes the parent's body makes on this thread join this transaction, so if it throws none of
    // them are kept; saveTrip and clearTrips work the same way.
    __db.beginTransaction();
    try {
      super.replaceTrips(trips);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void saveTrip(final TripEntity trip) {
    __db.beginTransaction();
    try {
      super.saveTrip(trip);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void clearTrips() {
    __db.beginTransaction();
    try {
      super.clearTrips();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAllTrips() {
    __db.assertNotSuspendingTransaction();
    // The shared statement is taken before the transaction and released after it ends, even when
    // the delete throws, so later calls can reuse it.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAllTrips.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAllTrips.release(_stmt);
    }
  }

  @Override
  public void deleteTripsByIds(final List<String> ids) {
    __db.assertNotSuspendingTransaction();
    // One placeholder per id, e.g. three ids give DELETE FROM trip WHERE id IN (?,?,?); as the SQL
    // varies with the list size it is compiled on each call.
    final StringBuilder _stringBuilder = StringUtil.newStringBuilder();
    _stringBuilder.append("DELETE FROM trip WHERE id IN (");
    final int _inputSize = ids.size();
    // An empty list yields IN (), which SQLite accepts and which matches no row.
    StringUtil.appendPlaceholders(_stringBuilder, _inputSize);
    _stringBuilder.append(")");
    final String _sql = _stringBuilder.toString();
    final SupportSQLiteStatement _stmt = __db.compileStatement(_sql);
    int _argIndex = 1;
    for (String _item : ids) {
      // A null id binds NULL, and since NULL equals nothing in SQL it deletes no row.
      if (_item == null) {
        _stmt.bindNull(_argIndex);
      } else {
        _stmt.bindString(_argIndex, _item);
      }
      _argIndex++;
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public Flowable<TripEntity> observeTrip(final String tripId) {
    final String _sql = "SELECT * FROM trip WHERE trip.id = ?";
    // Taken from Room's query pool with one argument slot; finalize gives it back when the
    // callable is garbage collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    // With no matching row the query yields null, which Room drops, so nothing is emitted.
    return RxRoom.createFlowable(__db, false, new String[] {"trip"}, new Callable<TripEntity>() {
      @Override
      public TripEntity call() throws Exception {
        // Runs on subscription and each time Room reports a change to the trip table; only the
        // first row is used.
        final List<TripEntity> _result = readTrips(DBUtil.query(__db, _statement, false, null));
        return _result.isEmpty() ? null : _result.get(0);
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Flowable<List<TripEntity>> observeTrips() {
    // The trip table has no isDeleted column (see TripsDatabase_Impl), so every stored trip is read.
    final String _sql = "SELECT * FROM trip";
    // The whole table is read into a new list on subscription and after each change to the trip
    // table; an empty table emits an empty list.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createFlowable(__db, false, new String[] {"trip"}, new Callable<List<TripEntity>>() {
      @Override
      public List<TripEntity> call() throws Exception {
        return readTrips(DBUtil.query(__db, _statement, false, null));
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Maps every row to a TripEntity in cursor order; the finally block closes the cursor even when
  // a row fails to map.
  private List<TripEntity> readTrips(final Cursor _cursor) {
    try {
      // Positions are looked up once by column name; a missing column throws before any row is
      // read.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfFromDate = CursorUtil.getColumnIndexOrThrow(_cursor, "fromDate");
      final int _cursorIndexOfToDate = CursorUtil.getColumnIndexOrThrow(_cursor, "toDate");
      final int _cursorIndexOfGuests = CursorUtil.getColumnIndexOrThrow(_cursor, "guests");
      final int _cursorIndexOfImageUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "imageUrl");
      final int _cursorIndexOfShareId = CursorUtil.getColumnIndexOrThrow(_cursor, "shareId");
      final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
      final int _cursorIndexOfNumberOfApartments = CursorUtil.getColumnIndexOrThrow(_cursor, "numberOfApartments");
      final List<TripEntity> _result = new ArrayList<TripEntity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final String _tmpId = _cursor.isNull(_cursorIndexOfId) ? null : _cursor.getString(_cursorIndexOfId);
        final String _tmpName = _cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName);
        final Long _tmp = _cursor.isNull(_cursorIndexOfFromDate) ? null : _cursor.getLong(_cursorIndexOfFromDate);
        final Date _tmpFromDate = __dateConverter.fromTimestamp(_tmp);
        final Long _tmp_1 = _cursor.isNull(_cursorIndexOfToDate) ? null : _cursor.getLong(_cursorIndexOfToDate);
        final Date _tmpToDate = __dateConverter.fromTimestamp(_tmp_1);
        // No null check here: bindTrip always writes a number to guests and numberOfApartments.
        final int _tmpGuests = _cursor.getInt(_cursorIndexOfGuests);
        final String _tmpImageUrl = _cursor.isNull(_cursorIndexOfImageUrl) ? null : _cursor.getString(_cursorIndexOfImageUrl);
        final String _tmpShareId = _cursor.isNull(_cursorIndexOfShareId) ? null : _cursor.getString(_cursorIndexOfShareId);
        final boolean _tmpIsDefault = _cursor.getInt(_cursorIndexOfIsDefault) != 0;
        final int _tmpNumberOfApartments = _cursor.getInt(_cursorIndexOfNumberOfApartments);
        _result.add(new TripEntity(_tmpId,_tmpName,_tmpFromDate,_tmpToDate,_tmpGuests,_tmpImageUrl,_tmpShareId,_tmpIsDefault,_tmpNumberOfApartments));
      }
      return _result;
    } finally {
      _cursor.close();
    }
  }
}
