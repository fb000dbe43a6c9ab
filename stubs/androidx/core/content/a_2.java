/*
 * Calls Context directly, without ContextCompat's fallbacks for older API levels.
 */
package androidx.core.content;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

/** Stand-in for AndroidX's ContextCompat under its minified name; hands on to Context. */
public final class a_2 {
    private a_2() {
    }

    public static int c(Context context, int colorId) {
        return context.getColor(colorId);
    }

    public static <T> T f(Context context, Class<T> serviceClass) {
        return context.getSystemService(serviceClass);
    }

    public static Intent i(Context context, BroadcastReceiver receiver, IntentFilter filter, int flags) {
        return context.registerReceiver(receiver, filter, flags);
    }
}
