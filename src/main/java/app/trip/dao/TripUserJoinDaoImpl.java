/*
 * Room data access for the trip_user_join link table and the users linked through it. Inserts run
 * inside a transaction deferred in an RxJava Completable. getTripUsers joins trip_user with the
 * link rows of one trip and maps each cursor row into a TripUserEntity. The constructor also
 * prepares two parameterised delete statements against offer_user_join.
 */
package app.trip.dao;

import android.database.Cursor;

import com.brarivia.brarivia.data.local.model.TripUserEntity;
import com.brarivia.brarivia.data.local.model.TripUserJoin;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;
import converter.DateConverter;
import io.reactivex.Completable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TripUserJoinDaoImpl implements TripUserJoinDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<TripUserJoin> insertionAdapter;

  private final SharedSQLiteStatement deleteByTripGroupUser;

  private final SharedSQLiteStatement deleteByTripGroup;

  private final DateConverter converter = new DateConverter();

  public TripUserJoinDaoImpl(RoomDatabase __db) {
    super();
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<TripUserJoin>(__db) {
      @Override
      public String createQuery() {
        // OR REPLACE overwrites an existing row that conflicts on a unique key instead of failing.
        return "INSERT OR REPLACE INTO `trip_user_join` (`tripId`,`userId`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripUserJoin value) {
        if (value.getTripId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getTripId());
        }
        if (value.getUserId() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getUserId());
        }
      }
    };
    // Takes three parameters in the order tripId, groupId, userId.
    this.deleteByTripGroupUser = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM offer_user_join WHERE tripId=? AND groupId=? AND userId=?";
        return _query;
      }
    };
    this.deleteByTripGroup = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Takes the same tripId and groupId as the statement above, without the user.
        final String _query = "DELETE FROM offer_user_join WHERE tripId=? AND groupId=?";
        return _query;
      }
    };
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insertTripUserJoins(final List<TripUserJoin> joins) {
    // Nothing touches the database until the Completable is subscribed, and the work runs on the
    // subscribing thread. A failed insert ends the transaction unsuccessfully, rolls it back and
    // surfaces as an error.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      public Void call() throws Exception {
        db.beginTransaction();
        try {
          insertionAdapter.insert(joins);
          db.setTransactionSuccessful();
        } finally {
          db.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public List<TripUserEntity> getTripUsers(final String tripId) {
    // The outer SELECT names exactly four columns, so their positions are fixed at 0 to 3 and the
    // cursor indexes can be constants.
    final String _sql = "SELECT `id`, `name`, `email`, `profilePictureUrl` FROM (SELECT * FROM trip_user INNER JOIN trip_user_join ON trip_user.id=trip_user_join.userId WHERE trip_user_join.tripId=?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null tripId binds NULL, and a comparison with NULL matches nothing in SQL, so the result
    // is an empty list.
    if (tripId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, tripId);
    }
    db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(db, _statement, false, null);
    try {
      final int _cursorIndexOfId = 0;
      final int _cursorIndexOfName = 1;
      final int _cursorIndexOfEmail = 2;
      final int _cursorIndexOfProfilePictureUrl = 3;
      // The list is sized to the cursor's row count, so it never grows during the loop; no
      // matching rows gives an empty list, never null.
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
        // Columns that are NULL in the row reach the constructor as null fields.
        _item = new TripUserEntity(_tmpId,_tmpName,_tmpEmail,_tmpProfilePictureUrl);
        _result.add(_item);
      }
      return _result;
    } finally {
      // The cursor is closed and the pooled query released even if mapping throws, so the
      // statement can be reused.
      _cursor.close();
      _statement.release();
    }
  }
}
