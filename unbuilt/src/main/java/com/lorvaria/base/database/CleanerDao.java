package com.lorvaria.base.database;

import android.content.Context;
import android.database.Cursor;
import android.os.Build;

public class CleanerDao {

    public CleanerDBHelper dbHelper;

    public CleanerDao(Context context) {
        this.dbHelper = new CleanerDBHelper(context);
    }

    public Cursor query2(String tableName, String sql, String[] sqlArgs) {

        Cursor cursor = dbHelper.getReadableDatabase().query(tableName, null, sql, sqlArgs, null, null, null);

        long m = System.currentTimeMillis();
        int n = Build.VERSION.SDK_INT;

        if (m < n) {
            System.out.println("i am a java");
        }

        return cursor;
    }

}
