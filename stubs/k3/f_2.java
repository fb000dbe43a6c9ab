package k3;

import java.util.Map;

/**
 * Stand-in for dagger-android's DispatchingAndroidInjector under its minified name: injects an
 * instance through the factory bound to its class, or else to its class name.
 */
public final class f_2 implements b_2 {
    private final Map<Class<?>, n3.a_2<b_2.a_2>> factoriesByClass;
    private final Map<String, n3.a_2<b_2.a_2>> factoriesByName;

    f_2(Map<Class<?>, n3.a_2<b_2.a_2>> factoriesByClass, Map<String, n3.a_2<b_2.a_2>> factoriesByName) {
        this.factoriesByClass = factoriesByClass;
        this.factoriesByName = factoriesByName;
    }

    @Override
    public void a(Object instance) {
        n3.a_2<b_2.a_2> provider = factoriesByClass.get(instance.getClass());
        if (provider == null) {
            provider = factoriesByName.get(instance.getClass().getName());
        }
        if (provider == null) {
            throw new IllegalArgumentException("No injector factory bound for " + instance.getClass().getName());
        }
        provider.get().a(instance).a(instance);
    }
}
