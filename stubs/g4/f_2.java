package g4;

import kotlin.text.StringsKt;

/** Stand-in for Kotlin's String equals (StringsKt) under its minified name; hands on to kotlin-stdlib. */
public final class f_2 {
    private f_2() {
    }

    public static boolean h(String a, String b, boolean ignoreCase) {
        return StringsKt.equals(a, b, ignoreCase);
    }
}
