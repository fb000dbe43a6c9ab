package o3;

/** Stand-in for Kotlin's Unit under its minified name. */
public final class t_2 {
    public static final t_2 a = new t_2();

    private t_2() {
    }
}
