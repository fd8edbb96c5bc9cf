/*
 * Maps CollectAddr objects to and from the CollectAddr table through SQLite statements that the
 * constructor builds once against one RoomDatabase. Each write runs its statement inside a
 * transaction that ends in finally, so a failed write rolls back rather than committing part of
 * its work. Reads borrow a pooled query and copy every cursor row into a new object. They always
 * close the cursor and return the query. Every method blocks the calling thread.
 */
package addr.dao;

import android.database.Cursor;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wl.engine.powerful.camerax.dao.CollectAddr;

import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of CollectAddrDao, written in the form Room's compiler generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class CollectAddrDaoImpl implements CollectAddrDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<CollectAddr> __insertionAdapterOfCollectAddr;

  private final EntityDeletionOrUpdateAdapter<CollectAddr> __deletionAdapterOfCollectAddr;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public CollectAddrDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCollectAddr = new EntityInsertionAdapter<CollectAddr>(__db) {
      @Override
      public String createQuery() {
        // nullif turns an id of 0 into NULL so SQLite picks a new row id. An unsaved item with id
        // 0 gets the next free id, while an item carrying id 5 is stored as 5, and the insert
        // aborts with an exception if 5 is already taken.
        return "INSERT OR ABORT INTO `CollectAddr` (`id`,`addr`,`time`,`latitude`,`longtitude`,`altitude`,`cityCode`) VALUES (nullif(?, 0),?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectAddr value) {
        stmt.bindLong(1, value.getId());
        final String _addr = value.getAddress();
        // A null text field is bound as SQL NULL, and getAll turns it back into null.
        if (_addr == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _addr);
        }
        stmt.bindLong(3, value.getTime());
        stmt.bindDouble(4, value.getLatitude());
        stmt.bindDouble(5, value.getLongtitude());
        stmt.bindDouble(6, value.getAltitude());
        final String _cityCode = value.getCityCode();
        if (_cityCode == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _cityCode);
        }
      }
    };
    this.__deletionAdapterOfCollectAddr = new EntityDeletionOrUpdateAdapter<CollectAddr>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `CollectAddr` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, CollectAddr value) {
        // Only the id is bound, so a row is matched by id alone. An id with no row deletes nothing
        // and raises no error.
        stmt.bindLong(1, value.getId());
      }
    };
    // One compiled DELETE statement is shared across calls: acquire hands it out and release gives
    // it back for reuse.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM CollectAddr";
      }
    };
  }

  @Override
  public void insert(final CollectAddr item) {
    // This is Room's guard, which throws if this blocking call is made while a suspending
    // transaction is running.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfCollectAddr.insert(item);
      // Marking the transaction successful before endTransaction is what commits it. If insert
      // throws, this line is skipped and endTransaction rolls the insert back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final CollectAddr item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfCollectAddr.handle(item);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement is released after the transaction ends, even on failure, so it is free for
      // the next deleteAll.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<CollectAddr> getAll() {
    final String _sql = "SELECT * FROM CollectAddr";
    // There are zero arguments to bind. The query object comes from Room's pool and goes back to
    // it in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is used as it is, not copied, and null means there is no cancellation
    // signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are looked up by name once, and a missing column throws instead of
      // reading the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "addr");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longtitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      // getCount only sizes the list. An empty table gives an empty list, never null.
      final List<CollectAddr> _result = new ArrayList<CollectAddr>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final CollectAddr _item = new CollectAddr();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setAddress(_cursor.isNull(_cursorIndexOfAddr) ? null : _cursor.getString(_cursorIndexOfAddr));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongtitude(_cursor.getDouble(_cursorIndexOfLongtitude));
        _item.setAltitude(_cursor.getDouble(_cursorIndexOfAltitude));
        _item.setCityCode(_cursor.isNull(_cursorIndexOfCityCode) ? null : _cursor.getString(_cursorIndexOfCityCode));
        _result.add(_item);
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
