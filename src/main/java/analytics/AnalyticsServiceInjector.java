/*
 * Writes the given FirebaseAnalytics straight into the service's public field, which
 * AnalyticsService.getFirebaseAnalytics then reads; a null argument is stored as is.
 */
package analytics;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Static setter DaggerAppComponent uses to fill AnalyticsService's injected field.
 */
public abstract class AnalyticsServiceInjector {
    public static void injectFirebaseAnalytics(AnalyticsService service, FirebaseAnalytics firebaseAnalytics) {
        service.firebaseAnalytics = firebaseAnalytics;
    }
}
