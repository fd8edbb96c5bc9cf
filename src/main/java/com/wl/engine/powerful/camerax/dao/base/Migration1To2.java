/*
 * Upgrades the schema from version 1 to 2 by adding four location columns each to HistoryAddr and
 * CollectAddr, keeping existing rows.
 */
package com.wl.engine.powerful.camerax.dao.base;

import androidx.annotation.NonNull;
import androidx.room.migration.Migration;
import androidx.sqlite.db.SupportSQLiteDatabase;

class Migration1To2 extends Migration {
    public Migration1To2() {
        super(1,2);
    }

    @Override
    public void migrate(@NonNull SupportSQLiteDatabase database) {
        // Every NOT NULL column needs a DEFAULT so SQLite can fill existing rows. Each definition
        // must match createAllTables and onValidateSchema exactly, including the default text, or
        // validation fails after migrating.
        database.execSQL("ALTER TABLE `HistoryAddr` ADD COLUMN `altitude` REAL NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `HistoryAddr` ADD COLUMN `cityCode` TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `HistoryAddr` ADD COLUMN `latitude` REAL NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `HistoryAddr` ADD COLUMN `longtitude` REAL NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `CollectAddr` ADD COLUMN `altitude` REAL NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `CollectAddr` ADD COLUMN `cityCode` TEXT DEFAULT ''");
        database.execSQL("ALTER TABLE `CollectAddr` ADD COLUMN `latitude` REAL NOT NULL DEFAULT 0");
        database.execSQL("ALTER TABLE `CollectAddr` ADD COLUMN `longtitude` REAL NOT NULL DEFAULT 0");
    }
}
