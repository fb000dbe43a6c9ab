package k3;

import android.app.Application;

/**
 * Stand-in for dagger-android's DaggerApplication: holds the injector that activities and
 * services of this app inject themselves through.
 */
public abstract class c_2 extends Application {
    f_2 androidInjector;

    /**
     * Null until d_2.a runs; DaggerApplication injects itself in onCreate.
     */
    public b_2 androidInjector() {
        return androidInjector;
    }
}
