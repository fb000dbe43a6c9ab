package m3;

import java.util.Objects;

/** Stand-in for Dagger's Preconditions (checkNotNull) under its minified name. */
public final class e_2 {
    private e_2() {
    }

    public static <T> T a(T reference) {
        return Objects.requireNonNull(reference);
    }
}
