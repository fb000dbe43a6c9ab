/*
 * Shows a toast at once, from a text or from a string resource, with the caller's duration.
 */
package util;

import android.content.Context;
import android.widget.Toast;

/**
 * Toasts for a text or a string resource; showToast$default is the bridge for the default
 * duration (Toast.LENGTH_SHORT when bit 2 of the mask is set).
 */
public final class ToastUtils {
    private ToastUtils() {
    }

    public static void showToast(Context context, String text, int duration) {
        Toast.makeText(context, text, duration).show();
    }

    public static void showToast(Context context, int resId, int duration) {
        Toast.makeText(context, resId, duration).show();
    }

    public static void showToast$default(Context context, int resId, int duration, int mask, Object marker) {
        // The mask value 2 means the caller left the duration out, so the passed value is ignored:
        // mask 2 with duration 1 shows a LENGTH_SHORT toast, while mask 0 keeps 1, which is
        // LENGTH_LONG.
        if ((mask & 2) != 0) {
            duration = Toast.LENGTH_SHORT;
        }
        showToast(context, resId, duration);
    }
}
