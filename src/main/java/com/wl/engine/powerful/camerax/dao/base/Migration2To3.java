package com.wl.engine.powerful.camerax.dao.base;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

/**
 * Upgrades schema version 2 to 3 by adding the saved-watermark and logo-history tables. HistoryLogo
 * gets its isCovertType column only in Migration3To4, so it is created here without it.
 */
class Migration2To3 extends Migration {
    public Migration2To3() {
        super(2,3);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("CREATE TABLE IF NOT EXISTS `LocalWaterMark` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `waterMarkDetail` TEXT, `savedTs` INTEGER NOT NULL, `name` TEXT, `tag` TEXT, `abcTimes` TEXT)");
        database.execSQL("CREATE TABLE IF NOT EXISTS `HistoryLogo` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `path` TEXT, `createTs` INTEGER NOT NULL, `isTextImg` INTEGER NOT NULL)");
    }
}
