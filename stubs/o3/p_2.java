package o3;

import kotlin.Pair;
import kotlin.TuplesKt;

/** Stand-in for Kotlin's {@code to} (TuplesKt) under its minified name; hands on to kotlin-stdlib. */
public final class p_2 {
    private p_2() {
    }

    public static <A, B> Pair<A, B> a(A first, B second) {
        return TuplesKt.to(first, second);
    }
}
