package k3;

/** Stand-in for dagger-android's DaggerApplication_MembersInjector under its minified name. */
public final class d_2 {
    private d_2() {
    }

    public static void a(c_2 application, f_2 androidInjector) {
        application.androidInjector = androidInjector;
    }
}
