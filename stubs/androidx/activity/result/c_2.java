package androidx.activity.result;

import android.app.Activity;
import android.content.Intent;

/** Stand-in for AndroidX's ActivityResultLauncher under its minified name. */
public final class c_2 {
    private final Activity activity;
    private final int requestCode;

    public c_2(Activity activity, int requestCode) {
        this.activity = activity;
        this.requestCode = requestCode;
    }

    /**
     * Calls startActivityForResult on the activity directly, unlike AndroidX, which launches
     * through an ActivityResultRegistry.
     */
    public void a(Intent input) {
        activity.startActivityForResult(input, requestCode);
    }
}
