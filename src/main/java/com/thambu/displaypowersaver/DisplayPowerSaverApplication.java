/*
 * At start-up it builds the DaggerAppComponent from a new AppModule, the app's FirebaseAnalytics,
 * the instance from com.google.firebase.crashlytics.a_2, and the WindowManager and AlarmManager
 * system services. It then passes this application to the built component's a. On Android 8.0 and
 * later it also registers the "ControlDisplayWindow" notification channel, named after the app,
 * which DisplayPowerSaverTest expects the service's foreground notification to use.
 */
package com.thambu.displaypowersaver;

import android.app.AlarmManager;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.os.Build;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.thambu.displaypowersaver.free.R;

import app.ui.AppModule;
import app.ui.DaggerAppComponent;

/**
 * Builds the injection graph and injects itself through it, then creates the notification channel
 * that PowerSavingService posts to.
 */
public class DisplayPowerSaverApplication extends k3.c_2 {
    @Override
    public void onCreate() {
        super.onCreate();
        DaggerAppComponent.factory().create(new AppModule(), FirebaseAnalytics.getInstance(this),
                com.google.firebase.crashlytics.a_2.getInstance(), (WindowManager) getSystemService(WINDOW_SERVICE),
                (AlarmManager) getSystemService(ALARM_SERVICE)).a(this);
        // Notification channels exist only from API 26 (O), so on older releases the call is
        // skipped and notifications are posted without a channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // IMPORTANCE_LOW shows the notification without a sound, so the ongoing countdown does
            // not alert the user.
            getSystemService(NotificationManager.class).createNotificationChannel(new NotificationChannel(
                    "ControlDisplayWindow", getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        }
    }
}
