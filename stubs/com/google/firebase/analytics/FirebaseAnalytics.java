package com.google.firebase.analytics;

import android.content.Context;
import android.os.Bundle;
import android.util.Log;

/** Stand-in for Firebase Analytics: each event and its parameters go to the log. */
public final class FirebaseAnalytics {
    private static final FirebaseAnalytics INSTANCE = new FirebaseAnalytics();

    private FirebaseAnalytics() {
    }

    public static FirebaseAnalytics getInstance(Context context) {
        return INSTANCE;
    }

    public void a(String event, Bundle params) {
        // Only writes to logcat, where Firebase queues the event for upload.
        Log.i("FirebaseAnalytics", event + " " + params);
    }
}
