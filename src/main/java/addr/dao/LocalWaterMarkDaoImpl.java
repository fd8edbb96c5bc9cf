/*
 * Stores LocalWaterMark templates in the LocalWaterMark table. The WaterMarkDetail object is
 * turned into one text column on the way in and back into an object on the way out. Writes run in
 * transactions that roll back on any exception, including a failure to serialize the detail. Reads
 * copy each row into a new LocalWaterMark and always close the cursor and return the pooled query.
 * Some field names differ from their columns: the detail goes to waterMarkDetail and getTime goes
 * to savedTs.
 */
package addr.dao;

import android.database.Cursor;
import android.util.Base64;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.wl.engine.powerful.camerax.bean.local.WaterMarkDetail;
import com.wl.engine.powerful.camerax.dao.LocalWaterMark;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;
import java.lang.Class;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * Room implementation of LocalWaterMarkDao, written in the form Room's compiler generates.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class LocalWaterMarkDaoImpl implements LocalWaterMarkDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<LocalWaterMark> __insertionAdapterOfLocalWaterMark;

  private final EntityDeletionOrUpdateAdapter<LocalWaterMark> __deletionAdapterOfLocalWaterMark;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public LocalWaterMarkDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfLocalWaterMark = new EntityInsertionAdapter<LocalWaterMark>(__db) {
      @Override
      public String createQuery() {
        // nullif stores an id of 0 as NULL so SQLite assigns a new id, while a nonzero id that
        // clashes aborts the insert.
        return "INSERT OR ABORT INTO `LocalWaterMark` (`id`,`waterMarkDetail`,`savedTs`,`name`,`tag`,`abcTimes`) VALUES (nullif(?, 0),?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalWaterMark value) {
        stmt.bindLong(1, value.getId());
        // Serialization happens here, inside insert's transaction, so an exception from
        // detailToText aborts the insert and nothing is written. A null detail is stored as NULL.
        final String _waterMarkDetail = detailToText(value.getDetail());
        if (_waterMarkDetail == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _waterMarkDetail);
        }
        // getTime is written to the savedTs column, and getAll reads savedTs back through setTime.
        stmt.bindLong(3, value.getTime());
        final String _name = value.getName();
        if (_name == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _name);
        }
        final String _tag = value.getTag();
        if (_tag == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, _tag);
        }
        final String _abcTimes = value.getAbcTimes();
        if (_abcTimes == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, _abcTimes);
        }
      }
    };
    this.__deletionAdapterOfLocalWaterMark = new EntityDeletionOrUpdateAdapter<LocalWaterMark>(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM `LocalWaterMark` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, LocalWaterMark value) {
        // Only the id is bound, so a row is matched by id alone, and an unknown id deletes
        // nothing.
        stmt.bindLong(1, value.getId());
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        return "DELETE FROM LocalWaterMark";
      }
    };
  }

  @Override
  public void insert(final LocalWaterMark item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfLocalWaterMark.insert(item);
      // This line commits the insert. An exception thrown before it leaves endTransaction to roll
      // back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void delete(final LocalWaterMark item) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __deletionAdapterOfLocalWaterMark.handle(item);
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
      // The statement is released after the transaction ends, even on failure, for reuse by later
      // calls.
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  @Override
  public List<LocalWaterMark> getAll() {
    final String _sql = "SELECT * FROM LocalWaterMark";
    // There are no arguments. The query comes from Room's pool and goes back to it in finally.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
      // Column positions are found by name once, and a missing column throws.
      final int _cursorIndexOfWaterMarkDetail = CursorUtil.getColumnIndexOrThrow(_cursor, "waterMarkDetail");
      final int _cursorIndexOfSavedTs = CursorUtil.getColumnIndexOrThrow(_cursor, "savedTs");
      final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
      final int _cursorIndexOfTag = CursorUtil.getColumnIndexOrThrow(_cursor, "tag");
      final int _cursorIndexOfAbcTimes = CursorUtil.getColumnIndexOrThrow(_cursor, "abcTimes");
      final List<LocalWaterMark> _result = new ArrayList<LocalWaterMark>(_cursor.getCount());
      while (_cursor.moveToNext()) {
        final LocalWaterMark _item = new LocalWaterMark();
        _item.setId(_cursor.getLong(_cursorIndexOfId));
        // A NULL column gives a null detail without decoding. Text that fails to decode also gives
        // null, but the row is still added to the result with its other fields.
        _item.setDetail(_cursor.isNull(_cursorIndexOfWaterMarkDetail) ? null : textToDetail(_cursor.getString(_cursorIndexOfWaterMarkDetail)));
        _item.setTime(_cursor.getLong(_cursorIndexOfSavedTs));
        _item.setName(_cursor.isNull(_cursorIndexOfName) ? null : _cursor.getString(_cursorIndexOfName));
        _item.setTag(_cursor.isNull(_cursorIndexOfTag) ? null : _cursor.getString(_cursorIndexOfTag));
        _item.setAbcTimes(_cursor.isNull(_cursorIndexOfAbcTimes) ? null : _cursor.getString(_cursorIndexOfAbcTimes));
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

  /**
   * The template column holds the Java serial form of the (Serializable) WaterMarkDetail,
   * Base64 text, so a saved template comes back with every field as it was stored.
   */
  private static String detailToText(WaterMarkDetail detail) {
    if (detail == null) {
      return null;
    }
    try {
      // The stream writes to memory, so an IOException here comes from serialization itself, for
      // example a NotSerializableException.
      ByteArrayOutputStream bytes = new ByteArrayOutputStream();
      ObjectOutputStream out = new ObjectOutputStream(bytes);
      out.writeObject(detail);
      // Closing flushes the object stream, so toByteArray below holds the whole serial form.
      out.close();
      // NO_WRAP keeps the text on one line with no line breaks, and textToDetail decodes with the
      // same flag.
      return Base64.encodeToString(bytes.toByteArray(), Base64.NO_WRAP);
    } catch (IOException e) {
      // This exception is unchecked, so it passes out of the adapter's bind and makes the
      // surrounding insert fail and roll back.
      throw new IllegalStateException("cannot store watermark " + detail.getId(), e);
    }
  }

  // Reverses detailToText: Base64 text becomes bytes, then one object is read back and cast to
  // WaterMarkDetail.
  private static WaterMarkDetail textToDetail(String text) {
    try {
      // Base64.decode throws IllegalArgumentException on malformed text, which is why that
      // exception is caught below together with stream and missing-class errors.
      ObjectInputStream in = new ObjectInputStream(new ByteArrayInputStream(Base64.decode(text, Base64.NO_WRAP)));
      try {
        return (WaterMarkDetail) in.readObject();
      } finally {
        // The stream is closed whether readObject succeeds or throws.
        in.close();
      }
    } catch (IOException | ClassNotFoundException | IllegalArgumentException e) {
      // A record written by another app version that no longer reads back is skipped
      return null;
    }
  }
}
