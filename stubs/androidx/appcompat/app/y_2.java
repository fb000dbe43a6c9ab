/*
 * AppCompatDialog is a class in AndroidX; here it is only an interface with dismiss.
 */
package androidx.appcompat.app;

/** Stand-in for AndroidX's AppCompatDialog under its minified name: a dialog that can be dismissed. */
public interface y_2 {
    void dismiss();
}
