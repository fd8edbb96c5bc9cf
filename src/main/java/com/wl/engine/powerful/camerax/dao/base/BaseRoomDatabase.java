package com.wl.engine.powerful.camerax.dao.base;

import android.content.Context;

import androidx.room.Database;
import androidx.room.Room;
import androidx.room.RoomDatabase;

import com.wl.engine.powerful.camerax.dao.CollectAddr;
import com.wl.engine.powerful.camerax.dao.HistoryAddr;
import com.wl.engine.powerful.camerax.dao.HistoryLogo;
import com.wl.engine.powerful.camerax.dao.LocalWaterMark;

import addr.dao.CollectAddrDao;
import addr.dao.HistoryAddrDao;
import addr.dao.HistoryLogoDao;
import addr.dao.LocalWaterMarkDao;

/**
 * The app's Room database (schema version 4, implemented by BaseRoomDatabase_Impl, which also
 * lists the migrations). One instance per process. Its callers query from whatever thread they are
 * on, the main thread included, so main-thread queries are allowed.
 */
@Database(entities = {HistoryAddr.class, CollectAddr.class, LocalWaterMark.class, HistoryLogo.class}, version = 4)
public abstract class BaseRoomDatabase extends RoomDatabase {
    private static final String DB_NAME = "camerax.db";
    private static volatile BaseRoomDatabase instance;

    public static BaseRoomDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (BaseRoomDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), BaseRoomDatabase.class, DB_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return instance;
    }

    public abstract HistoryAddrDao getHistoryAddrDao();

    public abstract CollectAddrDao getCollectAddrDao();

    public abstract LocalWaterMarkDao getLocalWaterMarkDao();

    public abstract HistoryLogoDao getHistoryLogoDao();
}
