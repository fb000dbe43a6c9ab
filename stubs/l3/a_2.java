package l3;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import java.util.ArrayList;
import java.util.List;

/**
 * Stand-in for dagger-android's DaggerAppCompatActivity under its minified name, with
 * ComponentActivity's registerForActivityResult (K): each callback gets its own request code.
 */
public abstract class a_2 extends Activity {
    k3.f_2 androidInjector;
    private final List<androidx.activity.result.b_2> resultCallbacks = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ((k3.c_2) getApplication()).androidInjector().a(this);
        super.onCreate(savedInstanceState);
    }

    /**
     * Unlike AndroidX, registering after STARTED does not throw, and request codes are list
     * indexes, not random ones.
     */
    public final androidx.activity.result.c_2 K(b.c_2 contract, androidx.activity.result.b_2 callback) {
        resultCallbacks.add(callback);
        return new androidx.activity.result.c_2(this, resultCallbacks.size() - 1);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode >= 0 && requestCode < resultCallbacks.size()) {
            resultCallbacks.get(requestCode).a(new androidx.activity.result.a_2(resultCode, data));
        }
    }
}
