package b;

/** Stand-in for AndroidX's ActivityResultContracts.StartActivityForResult under its minified name. */
public final class c_2 {
}
