/*
 * Declares the application-level component and the factory that builds it from a module, analytics
 * and crash-reporting objects, and the window and alarm managers.
 */
package app.ui;

import android.app.AlarmManager;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;

public interface AppComponent extends k3.b_2 {
    interface Factory {
        AppComponent create(
                AppModule appModule,
                FirebaseAnalytics analytics,
                com.google.firebase.crashlytics.a_2 crashlytics,
                WindowManager windowManager,
                AlarmManager alarmManager
        );
    }
}
