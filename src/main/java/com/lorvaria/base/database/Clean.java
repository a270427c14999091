package com.lorvaria.base.database;

import androidx.annotation.NonNull;

/** A day's clean record: the junk cleaned that day, in MB. */
public class Clean {
    @NonNull
    private final String date;
    private final double size;

    public Clean(@NonNull String date, double size) {
        this.date = date;
        this.size = size;
    }

    @NonNull
    public String getDate() {
        return date;
    }

    public double getSize() {
        return size;
    }
}
