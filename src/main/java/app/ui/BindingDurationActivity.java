/*
 * Supplies DurationActivityBase with the duration text field and its input layout by reading them
 * from the data-binding object. The binding must already be set, and onCreate sets it before it
 * calls these getters.
 */
package app.ui;

import android.widget.EditText;

import com.google.android.material.textfield.TextInputLayout;

public abstract class BindingDurationActivity extends DurationActivityBase {
    @Override
    protected EditText getDurationEditText() {
        EditText editText = getBinding().durationText;
        z3.i_2.e(editText, "activityMainBinding.durationText");
        return editText;
    }

    @Override
    protected TextInputLayout getInputLayout() {
        TextInputLayout textInputLayout = getBinding().inputLayoutPassword;
        z3.i_2.e(textInputLayout, "activityMainBinding.inputLayoutPassword");
        return textInputLayout;
    }
}
