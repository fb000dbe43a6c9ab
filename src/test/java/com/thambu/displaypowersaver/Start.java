/*
 * The test asserts nothing: it fails only if the manifest declares no launcher activity, the named
 * class is missing or not an Activity, or the activity throws while starting; otherwise its result
 * is the printed screen text.
 */
package com.thambu.displaypowersaver;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Starts the app under Robolectric as Android would (the Application from the manifest, then the
 * launcher activity from the launcher intent) and prints what the main screen shows.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
    @Test
    public void start() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // getLaunchIntentForPackage gives null when the manifest has no launcher entry, and the
        // next line then throws NullPointerException.
        Intent launch = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        // asSubclass throws ClassCastException if the named class is not an Activity.
        Class<? extends Activity> launcher = Class.forName(launch.getComponent().getClassName()).asSubclass(Activity.class);
        print(Robolectric.buildActivity(launcher, launch).setup().get().getWindow().getDecorView());
    }

    /**
     * Walks the view tree depth first, so output follows layout order; isShown drops views hidden
     * by themselves or by any ancestor, and buttons and edit fields print too because they extend
     * TextView.
     */
    private static void print(View view) {
        if (view instanceof TextView && view.isShown()) {
            TextView textView = (TextView) view;
            System.out.println("[" + textView.getClass().getSimpleName() + "] " + textView.getText()
                    + (textView.getHint() == null ? "" : " (hint: " + textView.getHint() + ")"));
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
