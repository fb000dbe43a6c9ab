/*
 * Static setters that store analytics and the wrapped alarm manager into DurationActivityBase's
 * public fields during MainActivity injection.
 */
package app.ui;

import com.google.firebase.analytics.FirebaseAnalytics;

public abstract class MainActivityInjector {
    public static void injectFirebaseAnalytics(DurationActivityBase activity, FirebaseAnalytics firebaseAnalytics) {
        activity.firebaseAnalytics = firebaseAnalytics;
    }

    public static void injectAlarmManager(DurationActivityBase activity, n3.a_2 alarmManager) {
        activity.alarmManager = alarmManager;
    }
}
