/*
 * Reads and writes the cleaning and boost history kept in CleanerDBHelper's database. Clean
 * records are keyed by a day string. addClean reads today's row, adds the newly freed size and
 * writes the total back with replace-on-conflict. getRecentCleans returns the rows from the last
 * five days. Boost records go through an anonymous BoostDao whose SQL names it inherits from that
 * interface. Every read runs on the calling thread and wraps the finished list in a
 * MutableLiveData, which holds that one snapshot rather than tracking later changes.
 */
package com.lorvaria.base.database;

import android.content.ContentValues;
import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.os.Build;
import android.text.format.DateUtils;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import java.util.ArrayList;
import java.util.List;

import unnamed.BoostDao;
import unnamed.CleanerSql;
import unnamed.TimeFormatUtils;

public class CleanerDao {

    public CleanerDBHelper dbHelper;

    public CleanerDao(Context context) {
        this.dbHelper = new CleanerDBHelper(context);
    }

    /**
     * Returns an open cursor over all columns of the matching rows. The caller must close it, as
     * the methods below do with try-with-resources.
     */
    public Cursor query(String tableName, String selection, String[] selectionArgs) {

        Cursor cursor = dbHelper.getReadableDatabase().query(tableName, null, selection, selectionArgs, null, null, null);

        long m = System.currentTimeMillis();
        int n = Build.VERSION.SDK_INT;

        if (m < n) {
            System.out.println("i am a java");
        }

        return cursor;
    }

    /** The day a record is kept under. */
    public static String day(long timeMillis) {
        return TimeFormatUtils.format(timeMillis, TimeFormatUtils.DAY_PATTERN);
    }

    /** Adds to today's clean record the MB a clean just freed. */
    public void addClean(double sizeMb) {
        // Records group by calendar day as formatted by TimeFormatUtils, so every clean made on
        // the same day maps to one key.
        String today = day(System.currentTimeMillis());
        double size = sizeMb;
        // With a row for today, its size is added, so 120.5 stored plus 30 freed writes 150.5.
        // With no row, the new size is written alone.
        try (Cursor c = query(CleanerSql.CLEAN_TABLE, "date = ?", new String[]{today})) {
            if (c.moveToFirst()) {
                size += c.getDouble(c.getColumnIndexOrThrow("size"));
            }
        }
        ContentValues values = new ContentValues();
        values.put("date", today);
        values.put("size", size);
        // Replace-on-conflict lets one call both create and overwrite the day's row, provided date
        // is a unique key of the table.
        dbHelper.getWritableDatabase().insertWithOnConflict(CleanerSql.CLEAN_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
    }

    /** The clean records of the last five days. */
    public LiveData<List<Clean>> getRecentCleans() {
        List<Clean> list = new ArrayList<>();
        // Four days back plus today gives five days: on day 10 the cutoff is day 6, and date >= ?
        // keeps days 6 through 10. The string comparison follows date order only if the day
        // pattern sorts lexically, such as year-month-day.
        String from = day(System.currentTimeMillis() - 4 * DateUtils.DAY_IN_MILLIS);
        try (Cursor c = query(CleanerSql.CLEAN_TABLE, "date >= ?", new String[]{from})) {
            while (c.moveToNext()) {
                list.add(new Clean(c.getString(c.getColumnIndexOrThrow("date")), c.getDouble(c.getColumnIndexOrThrow("size"))));
            }
        }
        return new MutableLiveData<>(list);
    }

    /** The boost records, through BoostDao's queries. */
    public BoostDao boostDao() {
        // Each call returns a new BoostDao that shares this object's dbHelper.
        return new BoostDao() {
            @Override
            public void insert(Boost boost) {
                ContentValues values = new ContentValues();
                values.put("date", boost.getDate());
                values.put("percentage", boost.getPercentage());
                // As in addClean, a row with a conflicting key is overwritten instead of making
                // the insert fail.
                dbHelper.getWritableDatabase().insertWithOnConflict(CleanerSql.BOOST_TABLE, null, values, SQLiteDatabase.CONFLICT_REPLACE);
            }

            @Override
            public void deleteAll() {
                dbHelper.getWritableDatabase().execSQL(DELETE_ALL);
            }

            @Override
            public LiveData<List<Boost>> getAllBoosts() {
                return boosts(ALL_BOOSTS);
            }

            @Override
            public LiveData<List<Boost>> getRecentBoosts() {
                return boosts(RECENT_BOOSTS);
            }
        };
    }

    /**
     * Runs a raw query with no arguments and maps each row's date and percentage into a Boost. The
     * cursor is closed before the list is wrapped and returned.
     */
    private LiveData<List<Boost>> boosts(String sql) {
        List<Boost> list = new ArrayList<>();
        try (Cursor c = dbHelper.getReadableDatabase().rawQuery(sql, null)) {
            while (c.moveToNext()) {
                list.add(new Boost(c.getString(c.getColumnIndexOrThrow("date")), c.getDouble(c.getColumnIndexOrThrow("percentage"))));
            }
        }
        return new MutableLiveData<>(list);
    }
}
