/*
 * Maps HistoryAddr objects to and from the HistoryAddr table through statements built once in the
 * constructor and bound to one RoomDatabase. Writes run inside a transaction that rolls back if
 * the statement throws. getAll and find both borrow a pooled query, copy cursor rows into new
 * objects, and always close the cursor and return the query. find differs from getAll in that it
 * binds one text argument and yields at most one object, or null. Every method blocks the calling
 * thread.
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

import com.wl.engine.powerful.camerax.dao.HistoryAddr;

import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of HistoryAddrDao, written in the form Room's compiler generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryAddrDaoImpl implements HistoryAddrDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryAddr> __insertionAdapterOfHistoryAddr;

  private final EntityDeletionOrUpdateAdapter<HistoryAddr> __deletionAdapterOfHistoryAddr;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HistoryAddrDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryAddr = new EntityInsertionAdapter<HistoryAddr>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL so SQLite assigns a fresh row id. A nonzero id is kept
        // as given, and a clash with an existing id aborts the insert with an exception.
        return "INSERT OR ABORT INTO `HistoryAddr` (`id`,`addr`,`time`,`tag`,`latitude`,`longtitude`,`altitude`,`cityCode`) VALUES (nullif(?, 0),?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryAddr value) {
        stmt.bindLong(1, value.getId());
        final String _addr = value.getAddress();
        if (_addr == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _addr);
        }
        stmt.bindLong(3, value.getTime());
        // tag may be null and is then stored as NULL, the same way as the address and city code.
        final String _tag = value.getTag();
        if (_tag == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tag);
        }
        stmt.bindDouble(5, value.getLatitude());
        stmt.bindDouble(6, value.getLongtitude());
        stmt.bindDouble(7, value.getAltitude());
        final String _cityCode = value.getCityCode();
        if (_cityCode == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _cityCode);
        }
      }
    };
    this.__deletionAdapterOfHistoryAddr = new EntityDeletionOrUpdateAdapter<HistoryAddr>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HistoryAddr` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryAddr value) {
        // Only the id is bound, so the row is matched by id alone, and an id with no row deletes
        // nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    // One compiled DELETE statement is shared across calls and handed out by acquire until release
    // returns it.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM HistoryAddr";
      }
    };
  }

  @Override
  public void insert(final HistoryAddr item) {
    // This is Room's guard, which throws if this blocking call is made while a suspending
    // transaction is running.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryAddr.insert(item);
      // The write commits only if this line runs. An exception from insert skips it, and
      // endTransaction then rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HistoryAddr item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistoryAddr.handle(item);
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
      // The statement is released after the transaction ends, even on failure, so the shared
      // statement can be reused.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<HistoryAddr> getAll() {
    final String _sql = "SELECT * FROM HistoryAddr";
    // There are no arguments. The query object is taken from Room's pool and returned to it in
    // finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    // false means the cursor is not copied, and null means there is no cancellation signal.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, and a missing column throws rather than reading
      // the wrong field.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "addr");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longtitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      // getCount only sizes the list. An empty table gives an empty list, never null.
      final List<HistoryAddr> _result = new ArrayList<HistoryAddr>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final HistoryAddr _item = new HistoryAddr();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setAddress(_cursor.isNull(_cursorIndexOfAddr) ? null : _cursor.getString(_cursorIndexOfAddr));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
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

  @Override
  public HistoryAddr find(final String addr) {
    // Uses the same column mapping as getAll, but reads at most one row.
    final String _sql = "SELECT * FROM HistoryAddr WHERE addr = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // A null addr is bound as NULL, and addr = NULL is never true in SQL, so find(null) always
    // returns null, even when rows with a NULL address exist.
    if (addr == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, addr);
    }
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfAddr = CursorUtil.getColumnIndexOrThrow(_cursor, "addr");
      final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
      final int _cursorIndexOfLongtitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longtitude");
      final int _cursorIndexOfAltitude = CursorUtil.getColumnIndexOrThrow(_cursor, "altitude");
      final int _cursorIndexOfCityCode = CursorUtil.getColumnIndexOrThrow(_cursor, "cityCode");
      final HistoryAddr _result;
      // moveToFirst is false when nothing matched, which gives the null result. With several
      // matching rows, the query sets no order for which one comes back.
      if (_cursor.moveToFirst()) {
        final HistoryAddr _item = new HistoryAddr();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setAddress(_cursor.isNull(_cursorIndexOfAddr) ? null : _cursor.getString(_cursorIndexOfAddr));
        _item.setTime(_cursor.getLong(_cursorIndexOfTime));
        _item.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
        _item.setLatitude(_cursor.getDouble(_cursorIndexOfLatitude));
        _item.setLongtitude(_cursor.getDouble(_cursorIndexOfLongtitude));
        _item.setAltitude(_cursor.getDouble(_cursorIndexOfAltitude));
        _item.setCityCode(_cursor.isNull(_cursorIndexOfCityCode) ? null : _cursor.getString(_cursorIndexOfCityCode));
        _result = _item;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query goes back to the pool whether or not a row was found.
      _statement.release();
    }
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
