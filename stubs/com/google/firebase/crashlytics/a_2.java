package com.google.firebase.crashlytics;

import android.util.Log;

/** Stand-in for Firebase Crashlytics under its minified name: each breadcrumb goes to the log. */
public final class a_2 {
    private static final a_2 INSTANCE = new a_2();

    private a_2() {
    }

    public static a_2 getInstance() {
        return INSTANCE;
    }

    public void c(String message) {
        // Only writes to logcat; Crashlytics keeps it for crash reports.
        Log.i("FirebaseCrashlytics", message);
    }
}
