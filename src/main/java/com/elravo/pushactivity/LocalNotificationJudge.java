package com.elravo.pushactivity;

/** Judges whether the app may post a local notification; the app tells it at start (nothing in the files asks it yet). */
public class LocalNotificationJudge {

    public static void init() {
    }
}
