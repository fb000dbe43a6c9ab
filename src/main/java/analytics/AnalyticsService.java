/*
 * Services built on this class have their public firebaseAnalytics field filled in onCreate,
 * through the injector the application holds, so the application must be a k3.c_2 or the cast
 * throws. Injection runs before super.onCreate so the field is set before any later onCreate code
 * uses it. getFirebaseAnalytics returns the field, and if injection never set it, it calls
 * z3.i_2.s with the field name and then returns null.
 */
package analytics;

import android.app.Service;

import com.google.firebase.analytics.FirebaseAnalytics;

/**
 * Service base that injects itself through the application's injector in onCreate.
 */
public abstract class AnalyticsService extends Service {
    public FirebaseAnalytics firebaseAnalytics;

    @Override
    public void onCreate() {
        ((k3.c_2) getApplication()).androidInjector().a(this);
        super.onCreate();
    }

    /**
     * Set by AnalyticsServiceInjector during component injection.
     */
    public final FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            return analytics;
        }
        z3.i_2.s("firebaseAnalytics");
        return null;
    }
}
