package z3;

/** Stand-in for Kotlin's StringCompanionObject under its minified name. */
public final class u_2 {
    public static final u_2 a = new u_2();

    private u_2() {
    }
}
