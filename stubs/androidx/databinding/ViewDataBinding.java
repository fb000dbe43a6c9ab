package androidx.databinding;

/** Stand-in for AndroidX data binding's ViewDataBinding: the base of generated bindings. */
public abstract class ViewDataBinding {
}
