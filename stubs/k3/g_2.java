package k3;

import java.util.Map;

/** Stand-in for dagger-android's DispatchingAndroidInjector_Factory under its minified name. */
public final class g_2 {
    private g_2() {
    }

    public static f_2 a(Map factoriesByClass, Map factoriesByName) {
        return new f_2(factoriesByClass, factoriesByName);
    }
}
