/*
 * Static setters that write the crash reporter and wrapped window manager into
 * PowerSavingService's public fields.
 */
package app.ui;

public abstract class ServiceInjector {
    public static void setCrashlytics(PowerSavingService service, com.google.firebase.crashlytics.a_2 crashlytics) {
        service.crashlytics = crashlytics;
    }

    public static void setWindowManager(PowerSavingService service, n3.a_2 windowManager) {
        service.windowManager = windowManager;
    }
}
