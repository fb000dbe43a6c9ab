package m3;

/** Stand-in for Dagger's InstanceFactory under its minified name: a provider of one instance. */
public final class c_2<T> implements n3.a_2<T> {
    private final T instance;

    private c_2(T instance) {
        this.instance = instance;
    }

    public static <T> c_2<T> a(T instance) {
        return new c_2<>(e_2.a(instance));
    }

    @Override
    public T get() {
        return instance;
    }
}
