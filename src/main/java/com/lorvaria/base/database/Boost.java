package com.lorvaria.base.database;

import androidx.annotation.NonNull;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/** A day's boost record: the share of memory the phone boost freed that day, in percent. */
@Entity(tableName = "boost_table")
public class Boost {
    @PrimaryKey
    @NonNull
    private final String date;
    private final double percentage;

    public Boost(@NonNull String date, double percentage) {
        this.date = date;
        this.percentage = percentage;
    }

    @NonNull
    public String getDate() {
        return date;
    }

    public double getPercentage() {
        return percentage;
    }
}
