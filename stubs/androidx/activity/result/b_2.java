package androidx.activity.result;

/** Stand-in for AndroidX's ActivityResultCallback under its minified name. */
public interface b_2 {
    void a(Object result);
}
