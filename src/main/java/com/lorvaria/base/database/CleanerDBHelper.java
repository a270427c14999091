/*
 * Opens the app's SQLite database at schema version 2 through SQLiteOpenHelper. On a fresh
 * install, onCreate builds two tables from CleanerSql's statements. When an older database is
 * opened, onUpgrade applies the version 2 changes. CleanerDao reaches the database only through
 * this helper.
 */
package com.lorvaria.base.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.os.Build;

import unnamed.CleanerSql;
import unnamed.StringResolver;

public class CleanerDBHelper extends SQLiteOpenHelper {

    static {
        StringResolver.decode("");
    }

    public CleanerDBHelper(Context context) {
        // The file name falls back to the class's simple name when the resolved name is empty. A
        // null factory means default cursors. Version 2 decides whether onCreate or onUpgrade
        // runs.
        super(context, StringResolver.decode("").isEmpty() ? CleanerDBHelper.class.getSimpleName() : StringResolver.decode(""), null, 2);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        db.execSQL(CleanerSql.firstCreateTableSql());
        db.execSQL(CleanerSql.secondCreateTableSql());
        for (int i = 0; i < 10; i++) {
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
        // Only newVersion is tested, so the changes run whenever the helper upgrades to exactly
        // version 2, whatever oldVersion is.
        if (newVersion == 2) {
            applyVersion2Changes(db);
        }

        if (Build.BRAND.equals("")) {
            if (System.currentTimeMillis() < Build.VERSION.SDK_INT) {
                System.out.println("code to eat roast chicken");
            }
        }
    }

    public final void applyVersion2Changes(SQLiteDatabase db) {
        // One resolved SQL statement. An exception here propagates out of onUpgrade, and the
        // database is not opened.
        db.execSQL(StringResolver.decode(""));

        long expertReal = 67108864L;
        long u = System.currentTimeMillis();

        if (expertReal > u) {
            System.out.println("i will go to cinema but not a kfc");
        }
    }
}
