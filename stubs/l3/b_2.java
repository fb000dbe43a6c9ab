package l3;

/** Stand-in for DaggerAppCompatActivity_MembersInjector under its minified name. */
public final class b_2 {
    private b_2() {
    }

    public static void a(a_2 activity, k3.f_2 androidInjector) {
        activity.androidInjector = androidInjector;
    }
}
