/*
 * Upgrades version 3 to 4 by adding HistoryLogo's isCovertType column, which sets existing rows to
 * 0.
 */
package com.wl.engine.powerful.camerax.dao.base;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration3To4 extends Migration {
    public Migration3To4() {
        super(3,4);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        database.execSQL("ALTER TABLE `HistoryLogo` ADD COLUMN `isCovertType` INTEGER NOT NULL DEFAULT 0");
    }
}
