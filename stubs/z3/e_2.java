package z3;

/** Stand-in for Kotlin's DefaultConstructorMarker under its minified name. */
public final class e_2 {
    private e_2() {
    }
}
