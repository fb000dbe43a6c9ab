/*
 * Hands the event name to FirebaseAnalytics.a with a new empty Bundle; the private constructor
 * leaves only the static call.
 */
package analytics;

import android.os.Bundle;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Logs an event that has no parameters.
 */
public final class AnalyticsEvents {
    private AnalyticsEvents() {
    }

    public static void log(FirebaseAnalytics analytics, String event) {
        analytics.a(event, new Bundle());
    }
}
