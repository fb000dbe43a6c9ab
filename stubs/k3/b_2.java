package k3;

/** Stand-in for dagger-android's AndroidInjector under its minified name. */
public interface b_2 {
    void a(Object instance);

    /** Stand-in for AndroidInjector.Factory: creates the injector for one instance. */
    interface a_2 {
        b_2 a(Object instance);
    }
}
