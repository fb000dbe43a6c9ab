package androidx.core.os;

import android.os.Bundle;

import kotlin.Pair;

/** Stand-in for AndroidX's bundleOf under its minified name, for the value types the app passes. */
public final class i_2 {
    private i_2() {
    }

    @SafeVarargs
    public static Bundle a(Pair<String, ?>... pairs) {
        Bundle bundle = new Bundle(pairs.length);
        for (Pair<String, ?> pair : pairs) {
            Object value = pair.getSecond();
            // Only strings pass here; bundleOf also accepts numbers, booleans, arrays and
            // Parcelables.
            if (value != null && !(value instanceof String)) {
                throw new IllegalArgumentException("Illegal value type " + value.getClass().getCanonicalName() + " for key \"" + pair.getFirst() + '"');
            }
            bundle.putString(pair.getFirst(), (String) value);
        }
        return bundle;
    }
}
