/*
 * Binding for the activity_main layout: the constructor looks up the duration field and its
 * TextInputLayout under the given root once and keeps them in final fields.
 */
package databinding;

import android.view.View;
import android.widget.EditText;

import androidx.databinding.ViewDataBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.thambu.displaypowersaver.free.R;

/**
 * Binding of layout activity_main.
 */
public class ActivityMainBinding extends ViewDataBinding {
    public final EditText durationText;
    public final TextInputLayout inputLayoutPassword;

    ActivityMainBinding(View root) {
        // findViewById gives null when the root lacks that id, so a root from another layout
        // leaves both fields null.
        durationText = root.findViewById(R.id.duration_text);
        inputLayoutPassword = root.findViewById(R.id.input_layout_password);
    }
}
