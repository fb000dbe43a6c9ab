package androidx.databinding;

import android.app.Activity;
import android.view.ViewGroup;

import databinding.DataBinderMapperImpl;

/**
 * Stand-in for AndroidX's DataBindingUtil under its minified name: sets the layout and returns
 * its binding from the mapper that the app holds.
 */
public final class f_2 {
    private f_2() {
    }

    public static ViewDataBinding d(Activity activity, int layoutId) {
        activity.setContentView(layoutId);
        ViewGroup content = activity.findViewById(android.R.id.content);
        // Only the first content child is bound; DataBindingUtil handles several.
        return DataBinderMapperImpl.getDataBinder(content.getChildAt(0), layoutId);
    }
}
