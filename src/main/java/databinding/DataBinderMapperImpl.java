/*
 * Returns a new ActivityMainBinding over the given root when the layout id is activity_main, and
 * null for every other layout id.
 */
package databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.thambu.displaypowersaver.free.R;

/**
 * Maps each data-bound layout to its binding; DataBindingUtil asks it.
 */
public final class DataBinderMapperImpl {
    private DataBinderMapperImpl() {
    }

    public static ViewDataBinding getDataBinder(View root, int layoutId) {
        return layoutId == R.layout.activity_main ? new ActivityMainBinding(root) : null;
    }
}
