/*
 * Backs the Room database at schema version 4 with four tables: HistoryAddr, CollectAddr,
 * LocalWaterMark and HistoryLogo. createOpenHelper plugs a RoomOpenHelper delegate into the
 * configured SQLite factory. That delegate creates, drops, migrates and validates the schema, and
 * when the file opens it hands the live connection to the tracker built by
 * createInvalidationTracker. getAutoMigrations supplies the step migrations up to version 4. The
 * four getters each build one DAO lazily, and every DAO shares this instance. clearAllTables
 * empties the same four tables the tracker watches.
 */
package com.wl.engine.powerful.camerax.dao.base;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.room.migration.AutoMigrationSpec;
import androidx.room.migration.Migration;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import addr.dao.CollectAddrDao;
import addr.dao.CollectAddrDaoImpl;
import addr.dao.HistoryAddrDao;
import addr.dao.HistoryAddrDaoImpl;
import addr.dao.HistoryLogoDao;
import addr.dao.HistoryLogoDaoImpl;
import addr.dao.LocalWaterMarkDao;
import addr.dao.LocalWaterMarkDaoImpl;

import java.util.Arrays;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

@SuppressWarnings({"unchecked", "deprecation"})
public final class BaseRoomDatabase_Impl extends BaseRoomDatabase {
  // Caches the HistoryAddrDao built by getHistoryAddrDao; volatile lets the getter's unlocked
  // first read see a fully constructed object.
  private volatile HistoryAddrDao addrDao;

  // Caches the CollectAddrDao built by getCollectAddrDao.
  private volatile CollectAddrDao waterMarkDao;

  // Caches the LocalWaterMarkDao built by getLocalWaterMarkDao.
  private volatile LocalWaterMarkDao historyLogoDao;

  // Caches the HistoryLogoDao built by getHistoryLogoDao.
  private volatile HistoryLogoDao collectAddrDao;

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // There are no shadow tables and no views, so both maps start empty with zero capacity. The
    // four names passed below are the tables whose changes notify observers.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    final HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "HistoryAddr","CollectAddr","LocalWaterMark","HistoryLogo");
  }

  @Override
  public void clearAllTables() {
    // Rejects calls made on the main thread, because the deletes, checkpoint and VACUUM below
    // block on disk work.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes share one transaction. If any of them throws, setTransactionSuccessful is
      // skipped and endTransaction rolls every table back.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `HistoryAddr`");
      _db.execSQL("DELETE FROM `CollectAddr`");
      _db.execSQL("DELETE FROM `LocalWaterMark`");
      _db.execSQL("DELETE FROM `HistoryLogo`");
      super.setTransactionSuccessful();
    } finally {
      // The finally block always ends the transaction, then forces a full WAL checkpoint so the
      // deletions are written into the main file. The cursor returned by query is closed at once
      // because only the side effect matters.
      super.endTransaction();
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite refuses VACUUM inside a transaction, so it is skipped while a caller still holds an
      // outer one. In that case the freed pages stay in the file.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to the delegate is the schema version. RoomOpenHelper uses the delegate to
    // build a fresh file, to run migrations on an older one, and to check the result with
    // onValidateSchema.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryAddr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addr` TEXT, `time` INTEGER NOT NULL, `tag` TEXT, `latitude` REAL NOT NULL DEFAULT 0, `longtitude` REAL NOT NULL DEFAULT 0, `altitude` REAL NOT NULL DEFAULT 0, `cityCode` TEXT DEFAULT '')");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `CollectAddr` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `addr` TEXT, `time` INTEGER NOT NULL, `latitude` REAL NOT NULL DEFAULT 0, `longtitude` REAL NOT NULL DEFAULT 0, `altitude` REAL NOT NULL DEFAULT 0, `cityCode` TEXT DEFAULT '')");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `LocalWaterMark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `waterMarkDetail` TEXT, `savedTs` INTEGER NOT NULL, `name` TEXT, `tag` TEXT, `abcTimes` TEXT)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `HistoryLogo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `createTs` INTEGER NOT NULL, `isTextImg` INTEGER NOT NULL, `isCovertType` INTEGER NOT NULL DEFAULT 0)");
        // room_master_table keeps a single row with id 42. Its identity_hash is the same string
        // passed as the first hash to RoomOpenHelper below. INSERT OR REPLACE overwrites that row
        // rather than adding a second one.
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, 'e045f27e11a92705a17fb3c994112c1e')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        _db.execSQL("DROP TABLE IF EXISTS `HistoryAddr`");
        _db.execSQL("DROP TABLE IF EXISTS `CollectAddr`");
        _db.execSQL("DROP TABLE IF EXISTS `LocalWaterMark`");
        _db.execSQL("DROP TABLE IF EXISTS `HistoryLogo`");
        // mCallbacks may be null, so it is checked before each registered callback is told that
        // all data was dropped.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      @Override
      public void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // mDatabase is set first so that the invalidation tracker and the user callbacks that
        // follow both see the open connection.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // no op
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
        // Drops Room's FTS sync triggers after a migration. No table in this schema is an FTS
        // table.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        // Every table is checked the same way. An expected TableInfo is built from the entity's
        // columns, the live table is read with TableInfo.read, and the two are compared. The first
        // mismatch returns false with an Expected/Found message, and later tables are not checked.
        // Column arguments are name, type, not-null flag, primary-key position and default text,
        // so id has position 1 and every other column has 0.
        final HashMap<String, TableInfo.Column> _columnsHistoryAddr = new HashMap<String, TableInfo.Column>(8);
        _columnsHistoryAddr.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryAddr.put("addr", new TableInfo.Column("addr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryAddr.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryAddr.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // The default text must match the DEFAULT clause in createAllTables, here 0, or equals
        // fails.
        _columnsHistoryAddr.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryAddr.put("longtitude", new TableInfo.Column("longtitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryAddr.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryAddr.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryAddr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryAddr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryAddr = new TableInfo("HistoryAddr", _columnsHistoryAddr, _foreignKeysHistoryAddr, _indicesHistoryAddr);
        final TableInfo _existingHistoryAddr = TableInfo.read(_db, "HistoryAddr");
        if (! _infoHistoryAddr.equals(_existingHistoryAddr)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryAddr(com.wl.engine.powerful.camerax.dao.HistoryAddr).\n"
                  + " Expected:\n" + _infoHistoryAddr + "\n"
                  + " Found:\n" + _existingHistoryAddr);
        }
        // The capacity is 7 because CollectAddr has the same columns as HistoryAddr except tag.
        final HashMap<String, TableInfo.Column> _columnsCollectAddr = new HashMap<String, TableInfo.Column>(7);
        _columnsCollectAddr.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectAddr.put("addr", new TableInfo.Column("addr", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectAddr.put("time", new TableInfo.Column("time", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectAddr.put("latitude", new TableInfo.Column("latitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectAddr.put("longtitude", new TableInfo.Column("longtitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectAddr.put("altitude", new TableInfo.Column("altitude", "REAL", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        _columnsCollectAddr.put("cityCode", new TableInfo.Column("cityCode", "TEXT", false, 0, "''", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysCollectAddr = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesCollectAddr = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoCollectAddr = new TableInfo("CollectAddr", _columnsCollectAddr, _foreignKeysCollectAddr, _indicesCollectAddr);
        final TableInfo _existingCollectAddr = TableInfo.read(_db, "CollectAddr");
        if (! _infoCollectAddr.equals(_existingCollectAddr)) {
          return new RoomOpenHelper.ValidationResult(false, "CollectAddr(com.wl.engine.powerful.camerax.dao.CollectAddr).\n"
                  + " Expected:\n" + _infoCollectAddr + "\n"
                  + " Found:\n" + _existingCollectAddr);
        }
        final HashMap<String, TableInfo.Column> _columnsLocalWaterMark = new HashMap<String, TableInfo.Column>(6);
        _columnsLocalWaterMark.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWaterMark.put("waterMarkDetail", new TableInfo.Column("waterMarkDetail", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWaterMark.put("savedTs", new TableInfo.Column("savedTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWaterMark.put("name", new TableInfo.Column("name", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWaterMark.put("tag", new TableInfo.Column("tag", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsLocalWaterMark.put("abcTimes", new TableInfo.Column("abcTimes", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysLocalWaterMark = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesLocalWaterMark = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoLocalWaterMark = new TableInfo("LocalWaterMark", _columnsLocalWaterMark, _foreignKeysLocalWaterMark, _indicesLocalWaterMark);
        final TableInfo _existingLocalWaterMark = TableInfo.read(_db, "LocalWaterMark");
        if (! _infoLocalWaterMark.equals(_existingLocalWaterMark)) {
          return new RoomOpenHelper.ValidationResult(false, "LocalWaterMark(com.wl.engine.powerful.camerax.dao.LocalWaterMark).\n"
                  + " Expected:\n" + _infoLocalWaterMark + "\n"
                  + " Found:\n" + _existingLocalWaterMark);
        }
        final HashMap<String, TableInfo.Column> _columnsHistoryLogo = new HashMap<String, TableInfo.Column>(5);
        _columnsHistoryLogo.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLogo.put("path", new TableInfo.Column("path", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLogo.put("createTs", new TableInfo.Column("createTs", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsHistoryLogo.put("isTextImg", new TableInfo.Column("isTextImg", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        // isCovertType has DEFAULT 0 both here and in Migration3To4, so a migrated file and a
        // freshly created one validate alike.
        _columnsHistoryLogo.put("isCovertType", new TableInfo.Column("isCovertType", "INTEGER", true, 0, "0", TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysHistoryLogo = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesHistoryLogo = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoHistoryLogo = new TableInfo("HistoryLogo", _columnsHistoryLogo, _foreignKeysHistoryLogo, _indicesHistoryLogo);
        final TableInfo _existingHistoryLogo = TableInfo.read(_db, "HistoryLogo");
        if (! _infoHistoryLogo.equals(_existingHistoryLogo)) {
          return new RoomOpenHelper.ValidationResult(false, "HistoryLogo(com.wl.engine.powerful.camerax.dao.HistoryLogo).\n"
                  + " Expected:\n" + _infoHistoryLogo + "\n"
                  + " Found:\n" + _existingHistoryLogo);
        }
        // Reached only when all four tables match.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "e045f27e11a92705a17fb3c994112c1e", "8546f48f5377bf149df406184434fad7");
    // The context and file name come from the Room configuration. The factory builds the helper,
    // which runs the delegate above when the database is first opened.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
    final HashMap<Class<?>, List<Class<?>>> _typeConvertersMap = new HashMap<Class<?>, List<Class<?>>>();
    // Maps each DAO interface to the converter classes its implementation requires, so Room can
    // match them against the configured converters.
    _typeConvertersMap.put(HistoryAddrDao.class, HistoryAddrDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(CollectAddrDao.class, CollectAddrDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(LocalWaterMarkDao.class, LocalWaterMarkDaoImpl.getRequiredConverters());
    _typeConvertersMap.put(HistoryLogoDao.class, HistoryLogoDaoImpl.getRequiredConverters());
    return _typeConvertersMap;
  }

  @Override
  public List<Migration> getAutoMigrations(
      @NonNull Map<Class<? extends AutoMigrationSpec>, AutoMigrationSpec> autoMigrationSpecsMap) {
    // The specs map is ignored, and a new list of three step migrations is built on each call.
    // Room chains them, so a file at version 2 runs Migration2To3 and then Migration3To4 to reach
    // 4.
    return Arrays.asList(new Migration1To2(), new Migration2To3(), new Migration3To4());
  }

  @Override
  public Set<Class<? extends AutoMigrationSpec>> getRequiredAutoMigrationSpecs() {
    // No migration needs a spec, so the set stays empty, which is consistent with
    // getAutoMigrations ignoring its map.
    final HashSet<Class<? extends AutoMigrationSpec>> _autoMigrationSpecsSet = new HashSet<Class<? extends AutoMigrationSpec>>();
    return _autoMigrationSpecsSet;
  }

  @Override
  public CollectAddrDao getCollectAddrDao() {
    // Double-checked locking. The unlocked read of the volatile field serves the common case. The
    // second check inside the lock ensures only one CollectAddrDaoImpl is built even if two
    // threads race here.
    if (waterMarkDao != null) {
      return waterMarkDao;
    } else {
      synchronized(this) {
        if(waterMarkDao == null) {
          waterMarkDao = new CollectAddrDaoImpl(this);
        }
        return waterMarkDao;
      }
    }
  }

  @Override
  public HistoryAddrDao getHistoryAddrDao() {
    // Same double-checked pattern, caching HistoryAddrDaoImpl in addrDao.
    if (addrDao != null) {
      return addrDao;
    } else {
      synchronized(this) {
        if(addrDao == null) {
          addrDao = new HistoryAddrDaoImpl(this);
        }
        return addrDao;
      }
    }
  }

  @Override
  public HistoryLogoDao getHistoryLogoDao() {
    // Same double-checked pattern, caching HistoryLogoDaoImpl in collectAddrDao.
    if (collectAddrDao != null) {
      return collectAddrDao;
    } else {
      synchronized(this) {
        if(collectAddrDao == null) {
          collectAddrDao = new HistoryLogoDaoImpl(this);
        }
        return collectAddrDao;
      }
    }
  }

  @Override
  public LocalWaterMarkDao getLocalWaterMarkDao() {
    // Same double-checked pattern, caching LocalWaterMarkDaoImpl in historyLogoDao.
    if (historyLogoDao != null) {
      return historyLogoDao;
    } else {
      synchronized(this) {
        if(historyLogoDao == null) {
          historyLogoDao = new LocalWaterMarkDaoImpl(this);
        }
        return historyLogoDao;
      }
    }
  }
}
