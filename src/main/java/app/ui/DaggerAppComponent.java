/*
 * Builds the object graph by hand. factory().create() wraps its five arguments in one
 * AppComponentImpl, which keeps the analytics and crash-reporting objects. It wraps the window and
 * alarm managers in objects with get(), and it maps MainActivity and ForegroundService to objects
 * that yield per-instance component factories. Each component's inject() copies the shared objects
 * into fields of the given activity or service through MainActivityInjector, ServiceInjector and
 * AnalyticsServiceInjector. The application object and each MainActivity also receive an injector
 * built from the two-entry class map.
 */
package app.ui;

import android.app.AlarmManager;
import android.view.WindowManager;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.thambu.displaypowersaver.DisplayPowerSaverApplication;
import com.thambu.displaypowersaver.ForegroundService;
import com.thambu.displaypowersaver.MainActivity;

import java.util.Collections;
import java.util.Map;

import analytics.AnalyticsServiceInjector;

public abstract class DaggerAppComponent {

    /**
     * Creates a MainActivityComponentImpl bound to the shared AppComponentImpl. a(Object) casts
     * its argument, so passing anything but a MainActivity throws ClassCastException.
     */
    private static final class MainActivityComponentFactory implements MainActivityComponent.Factory {

        private final AppComponentImpl appComponentImpl;

        private MainActivityComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public k3.b_2 a(Object instance) {
            return create((MainActivity) instance);
        }

        public MainActivityComponent create(MainActivity instance) {
            m3.e_2.a(instance);
            return new MainActivityComponentImpl(this.appComponentImpl, instance);
        }
    }

    /**
     * Same shape as the MainActivity factory, but it casts to ForegroundService and builds a
     * ForegroundServiceComponentImpl on the same graph.
     */
    private static final class ForegroundServiceComponentFactory implements ForegroundServiceComponent.Factory {

        private final AppComponentImpl appComponentImpl;

        private ForegroundServiceComponentFactory(AppComponentImpl appComponentImpl) {
            this.appComponentImpl = appComponentImpl;
        }

        @Override
        public k3.b_2 a(Object instance) {
            return create((ForegroundService) instance);
        }

        public ForegroundServiceComponent create(ForegroundService instance) {
            m3.e_2.a(instance);
            return new ForegroundServiceComponentImpl(this.appComponentImpl, instance);
        }
    }

    private static final class AppComponentFactory implements AppComponent.Factory {
        private AppComponentFactory() {
        }

        /**
         * Each of the five arguments goes through m3.e_2.a before the single AppComponentImpl is
         * built, so one create() call yields one graph.
         */
        @Override
        public AppComponent create(AppModule appModule, FirebaseAnalytics analytics, com.google.firebase.crashlytics.a_2 crashlytics, WindowManager windowManager, AlarmManager alarmManager) {
            m3.e_2.a(appModule);
            m3.e_2.a(analytics);
            m3.e_2.a(crashlytics);
            m3.e_2.a(windowManager);
            m3.e_2.a(alarmManager);
            return new AppComponentImpl(appModule, analytics, crashlytics, windowManager, alarmManager);
        }
    }

    private static final class MainActivityComponentImpl implements MainActivityComponent {

        private final AppComponentImpl appComponentImpl;

        private final MainActivityComponentImpl self = this;

        private MainActivityComponentImpl(AppComponentImpl appComponentImpl, MainActivity instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * First gives the activity a newly built injector, then the shared analytics object and
         * the wrapped alarm manager. MainActivityInjector takes a DurationActivityBase, so
         * MainActivity has to extend it for this to compile.
         */
        private MainActivity injectMainActivity(MainActivity instance) {
            l3.b_2.a(instance, this.appComponentImpl.createInjector());
            MainActivityInjector.injectFirebaseAnalytics(instance, this.appComponentImpl.firebaseAnalytics);
            // The wrapper, not the AlarmManager itself, is stored. The activity calls get() on it
            // only when it needs the manager.
            MainActivityInjector.injectAlarmManager(instance, this.appComponentImpl.alarmManagerProvider);
            return instance;
        }

        @Override
        public void a(Object instance) {
            inject((MainActivity) instance);
        }

        public void inject(MainActivity instance) {
            injectMainActivity(instance);
        }
    }

    private static final class ForegroundServiceComponentImpl implements ForegroundServiceComponent {

        private final AppComponentImpl appComponentImpl;

        private final ForegroundServiceComponentImpl self = this;

        private ForegroundServiceComponentImpl(AppComponentImpl appComponentImpl, ForegroundService instance) {
            this.appComponentImpl = appComponentImpl;
        }

        /**
         * ServiceInjector accepts a PowerSavingService, so ForegroundService must be one. It
         * receives the wrapped window manager and the crash reporter, and it gets analytics
         * through the separate AnalyticsServiceInjector.
         */
        private ForegroundService injectForegroundService(ForegroundService instance) {
            AnalyticsServiceInjector.injectFirebaseAnalytics(instance, this.appComponentImpl.firebaseAnalytics);
            ServiceInjector.setWindowManager(instance, this.appComponentImpl.windowManagerProvider);
            ServiceInjector.setCrashlytics(instance, this.appComponentImpl.crashlytics);
            return instance;
        }

        @Override
        public void a(Object instance) {
            inject((ForegroundService) instance);
        }

        public void inject(ForegroundService instance) {
            injectForegroundService(instance);
        }
    }

    /**
     * Root of the graph. It stores the analytics and crash objects directly and keeps the managers
     * and both component factories behind objects whose get() hands them out.
     */
    private static final class AppComponentImpl implements AppComponent {

        private n3.a_2 mainActivityComponentFactoryProvider;
        private n3.a_2 foregroundServiceComponentFactoryProvider;
        private n3.a_2 alarmManagerProvider;
        private n3.a_2 windowManagerProvider;
        private final AppComponentImpl self = this;
        private final FirebaseAnalytics firebaseAnalytics;
        private final com.google.firebase.crashlytics.a_2 crashlytics;

        /**
         * Builds a new injector on every call from the two-entry class map and an empty second
         * map. Both application injection and each MainActivity injection call it.
         */
        private k3.f_2 createInjector() {
            return k3.g_2.a(mapOfClassOfAndProviderOfFactoryOf(), Collections.emptyMap());
        }

        private void initialize(AppModule appModule, FirebaseAnalytics analytics, com.google.firebase.crashlytics.a_2 crashlytics, WindowManager windowManagerInstance, AlarmManager alarmManagerInstance) {
            // Each get() returns a new factory bound to this same graph, so every component made
            // from it shares this graph's analytics, crash reporter and manager wrappers.
            this.mainActivityComponentFactoryProvider = new n3.a_2() {
                @Override
                public MainActivityComponent.Factory get() {
                    return new MainActivityComponentFactory(AppComponentImpl.this.self);
                }
            };
            this.foregroundServiceComponentFactoryProvider = new n3.a_2() {
                @Override
                public ForegroundServiceComponent.Factory get() {
                    return new ForegroundServiceComponentFactory(AppComponentImpl.this.self);
                }
            };
            // The managers are wrapped once here, and the activity and service injections share
            // these same wrapper objects.
            this.alarmManagerProvider = m3.c_2.a(alarmManagerInstance);
            this.windowManagerProvider = m3.c_2.a(windowManagerInstance);
        }

        /**
         * Exactly two keys, MainActivity.class and ForegroundService.class. An injector built from
         * this map has no factory entry for any other class.
         */
        private Map mapOfClassOfAndProviderOfFactoryOf() {
            return m3.d_2.b(2).c(MainActivity.class, this.mainActivityComponentFactoryProvider).c(ForegroundService.class, this.foregroundServiceComponentFactoryProvider).a();
        }

        private DisplayPowerSaverApplication injectDisplayPowerSaverApplication(DisplayPowerSaverApplication instance) {
            k3.d_2.a(instance, createInjector());
            return instance;
        }

        @Override
        public void a(Object instance) {
            inject((DisplayPowerSaverApplication) instance);
        }

        public void inject(DisplayPowerSaverApplication instance) {
            injectDisplayPowerSaverApplication(instance);
        }

        /**
         * Stores the two objects that are injected directly, then creates the factory objects and
         * manager wrappers in initialize().
         */
        private AppComponentImpl(AppModule appModule, FirebaseAnalytics firebaseAnalytics, com.google.firebase.crashlytics.a_2 crashlytics, WindowManager windowManager, AlarmManager alarmManager) {
            this.firebaseAnalytics = firebaseAnalytics;
            this.crashlytics = crashlytics;
            initialize(appModule, firebaseAnalytics, crashlytics, windowManager, alarmManager);
        }

    }

    /**
     * Callers build the whole graph through factory().create(...), passing all five objects at
     * once.
     */
    public static AppComponent.Factory factory() {
        return new AppComponentFactory();
    }
}
