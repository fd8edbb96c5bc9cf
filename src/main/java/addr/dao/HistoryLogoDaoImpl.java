/*
 * Maps HistoryLogo objects to and from the HistoryLogo table through statements built once in the
 * constructor against one RoomDatabase. Writes run inside a transaction that rolls back if the
 * statement throws. getLogos binds one flag, reads the matching rows newest first into new
 * objects, and always closes the cursor and returns its pooled query. Every method blocks the
 * calling thread.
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

import com.wl.engine.powerful.camerax.dao.HistoryLogo;

import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of HistoryLogoDao, written in the form Room's compiler generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class HistoryLogoDaoImpl implements HistoryLogoDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<HistoryLogo> __insertionAdapterOfHistoryLogo;

  private final EntityDeletionOrUpdateAdapter<HistoryLogo> __deletionAdapterOfHistoryLogo;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HistoryLogoDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHistoryLogo = new EntityInsertionAdapter<HistoryLogo>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL so SQLite assigns a new row id. A nonzero id is kept,
        // and the insert aborts with an exception if that id already exists.
        return "INSERT OR ABORT INTO `HistoryLogo` (`id`,`path`,`createTs`,`isTextImg`,`isCovertType`) VALUES (nullif(?, 0),?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryLogo value) {
        stmt.bindLong(1, value.getId());
        final String _path = value.getPath();
        if (_path == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _path);
        }
        stmt.bindLong(3, value.getCreateTs());
        // Booleans are stored as the integers 1 and 0, and getLogos reads any nonzero value back
        // as true.
        stmt.bindLong(4, value.isTextImg() ? 1 : 0);
        stmt.bindLong(5, value.isCovertType() ? 1 : 0);
      }
    };
    this.__deletionAdapterOfHistoryLogo = new EntityDeletionOrUpdateAdapter<HistoryLogo>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `HistoryLogo` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, HistoryLogo value) {
        // Only the id is bound, so the row is matched by id alone, and an unknown id deletes
        // nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM HistoryLogo";
      }
    };
  }

  @Override
  public void insert(final HistoryLogo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfHistoryLogo.insert(item);
      // Marking success is what commits the insert. If insert throws, this line is skipped and
      // endTransaction rolls back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final HistoryLogo item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfHistoryLogo.handle(item);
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
      // statement stays reusable.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<HistoryLogo> getLogos(final boolean covertType) {
    final String _sql = "SELECT * FROM HistoryLogo WHERE isCovertType = ? ORDER BY createTs DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    // The flag is bound as 1 or 0, matching how insert stored it, so getLogos(true) finds rows
    // written with isCovertType() true.
    _statement.bindLong(1, covertType ? 1 : 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      // Column positions are found by name once, and a missing column throws.
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      final int _cursorIndexOfPath = CursorUtil.getColumnIndexOrThrow(_cursor, "path");
      final int _cursorIndexOfCreateTs = CursorUtil.getColumnIndexOrThrow(_cursor, "createTs");
      final int _cursorIndexOfIsTextImg = CursorUtil.getColumnIndexOrThrow(_cursor, "isTextImg");
      final int _cursorIndexOfIsCovertType = CursorUtil.getColumnIndexOrThrow(_cursor, "isCovertType");
      // getCount only sizes the list. When no row matches, the result is an empty list, never
      // null.
      final List<HistoryLogo> _result = new ArrayList<HistoryLogo>(_cursor.getCount());
      // Rows arrive newest createTs first, and rows with equal createTs come in no set order.
      while (_cursor.moveToNext()) {
        final HistoryLogo _item = new HistoryLogo();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        _item.setPath(_cursor.isNull(_cursorIndexOfPath) ? null : _cursor.getString(_cursorIndexOfPath));
        _item.setCreateTs(_cursor.getLong(_cursorIndexOfCreateTs));
        _item.setTextImg(_cursor.getInt(_cursorIndexOfIsTextImg) != 0);
        _item.setCovertType(_cursor.getInt(_cursorIndexOfIsCovertType) != 0);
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
