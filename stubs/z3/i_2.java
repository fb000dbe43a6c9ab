package z3;

import kotlin.jvm.internal.Intrinsics;

/** Stand-in for Kotlin's Intrinsics under its minified name; hands on to kotlin-stdlib. */
public final class i_2 {
    private i_2() {
    }

    public static void b(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void e(Object value, String expression) {
        Intrinsics.checkNotNullExpressionValue(value, expression);
    }

    public static void f(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void g(Object value, String parameter) {
        Intrinsics.checkNotNullParameter(value, parameter);
    }

    public static void s(String property) {
        Intrinsics.throwUninitializedPropertyAccessException(property);
    }
}
