/*
 * Room data access for the trip_user table. The constructor prepares three reusable statements
 * tied to the database: an insert that skips rows hitting a constraint conflict, an update keyed
 * on id, and a full-table delete. The batch insert and update each run inside one transaction and
 * write SQL NULL for null fields. saveTripUser and saveTripUsers wrap the inherited TripUserDao
 * logic in a transaction so all their writes commit or roll back together.
 */
package app.trip.dao;

import com.brarivia.brarivia.data.local.model.TripUserEntity;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.Collections;
import java.util.List;

@SuppressWarnings({"unchecked", "deprecation"})
public final class TripUserDaoImpl extends TripUserDao {
  private final RoomDatabase db;

  private final EntityInsertionAdapter<TripUserEntity> insertionAdapter;

  private final EntityDeletionOrUpdateAdapter<TripUserEntity> updateAdapter;

  private final SharedSQLiteStatement deleteAllStatement;

  public TripUserDaoImpl(RoomDatabase __db) {
    super();
    this.db = __db;
    this.insertionAdapter = new EntityInsertionAdapter<TripUserEntity>(__db) {
      @Override
      public String createQuery() {
        // OR IGNORE makes a conflicting row a silent no-op rather than an error, so an existing
        // user keeps its stored values.
        return "INSERT OR IGNORE INTO `trip_user` (`id`,`name`,`email`,`profilePictureUrl`) VALUES (?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripUserEntity value) {
        // Parameters are bound by position in column order; each null getter becomes SQL NULL
        // rather than an exception.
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
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getProfilePictureUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfilePictureUrl());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<TripUserEntity>(__db) {
      @Override
      public String createQuery() {
        // The update sets every column and matches on id. A user whose id is not in the table
        // changes nothing, and a conflicting row is skipped.
        return "UPDATE OR IGNORE `trip_user` SET `id` = ?,`name` = ?,`email` = ?,`profilePictureUrl` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, TripUserEntity value) {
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
        if (value.getEmail() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getEmail());
        }
        if (value.getProfilePictureUrl() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getProfilePictureUrl());
        }
        // The fifth parameter is the WHERE id, bound again from the same getter, so a row is
        // matched on the id it is written back with.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Removes every row of trip_user, with no parameters.
        final String _query = "DELETE FROM trip_user";
        return _query;
      }
    };
  }

  // An empty list means none of these queries need type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public void saveTripUser(final TripUserEntity tripUser) {
    // Whatever the inherited method does runs in one transaction. An exception skips
    // setTransactionSuccessful, so endTransaction rolls everything back.
    db.beginTransaction();
    try {
      super.saveTripUser(tripUser);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void saveTripUsers(final List<TripUserEntity> tripUsers) {
    db.beginTransaction();
    try {
      super.saveTripUsers(tripUsers);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public List<Long> insertTripUsers(final List<TripUserEntity> users) {
    // Fails fast if called from inside a suspending Room transaction, where this blocking call
    // would not belong.
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Returns one row id per input user in input order; a user skipped by the ignore rule gets
      // -1.
      final List<Long> _result = insertionAdapter.insertAndReturnIdsList(users);
      db.setTransactionSuccessful();
      return _result;
    } finally {
      db.endTransaction();
    }
  }

  @Override
  public void updateTripUsers(final List<TripUserEntity> users) {
    db.assertNotSuspendingTransaction();
    db.beginTransaction();
    try {
      // Runs the update once per user; the affected-row count is discarded.
      updateAdapter.handleMultiple(users);
      db.setTransactionSuccessful();
    } finally {
      db.endTransaction();
    }
  }
}
