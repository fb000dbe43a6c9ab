package com.google.android.material.textfield;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Stand-in for Material's TextInputLayout: holds the EditText and shows its hint in a label above
 * it, styled by setHintTextAppearance.
 */
public class TextInputLayout extends LinearLayout {
    private final TextView hintView;

    public TextInputLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        hintView = new TextView(context);
        // The hint is a TextView child here; Material draws it with no child view.
        addView(hintView);
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        if (child instanceof EditText) {
            hintView.setText(((EditText) child).getHint());
            ((EditText) child).setHint(null);
        }
        super.addView(child, index, params);
    }

    public void setHintTextAppearance(int resId) {
        hintView.setTextAppearance(resId);
    }
}
