/*
 * Runs the screen where the user types a duration in seconds to start the display saver.
 * onStartRequest validates the text, converts it to milliseconds and stores it in
 * requestedDuration. On API 23+ it then handles the overlay permission through the settings page
 * or a retry dialog, and ensureExactAlarmThenStart handles the exact-alarm permission on API 31+.
 * Both settings pages return through callbacks registered at construction that reread
 * requestedDuration. startDisplaySaver then starts ForegroundService with that duration and
 * finishes. permissionDenied and whether the retry dialog is showing are carried across recreation
 * in the saved-instance bundle.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.Settings;
import android.text.format.DateUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.y_2;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.f_2;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.thambu.displaypowersaver.ForegroundService;
import com.thambu.displaypowersaver.free.R;

import analytics.AnalyticsEvents;
import databinding.ActivityMainBinding;
import util.ToastUtils;

public abstract class DurationActivityBase extends l3.a_2 {
    public static final Companion COMPANION = new Companion(null);
    /**
     * Filled in by MainActivityInjector. getFirebaseAnalytics() calls z3.i_2.s while it is still
     * null.
     */
    public FirebaseAnalytics firebaseAnalytics;
    /**
     * Milliseconds from the last accepted parse in onStartRequest. It is kept because the
     * permission callbacks receive no duration of their own. It is -1 when the text did not parse.
     */
    private long requestedDuration;
    /**
     * Set when the user returns from a settings page without granting. Only the overlay branch of
     * onStartRequest reads it, choosing the retry dialog instead of reopening settings, and a
     * granted overlay permission clears it.
     */
    private boolean permissionDenied;
    private androidx.appcompat.app.b_2 retryDialog;
    protected ActivityMainBinding binding;
    /**
     * The callback decides from Settings.canDrawOverlays rather than from the result object it
     * receives.
     */
    private final androidx.activity.result.c_2 overlayPermissionLauncher = K(new b.c_2(),
            result -> onOverlayPermissionResult(this, (androidx.activity.result.a_2) result));
    private final androidx.activity.result.c_2 exactAlarmLauncher = K(new b.c_2(),
            result -> onExactAlarmResult(this, (androidx.activity.result.a_2) result));
    /**
     * Wrapped AlarmManager set by MainActivityInjector. Callers call get() and cast the value to
     * AlarmManager.
     */
    public n3.a_2 alarmManager;

    public static final class Companion {
        private Companion() {
        }

        public Companion(z3.e_2 marker) {
            this();
        }
    }

    /**
     * The retry listener clears permissionDenied before rerunning onStartRequest, so the overlay
     * settings page opens instead of this dialog reappearing. The dialog is kept so onDestroy can
     * dismiss it and onSaveInstanceState can record whether it is showing.
     */
    private final void showRetryDialog() {
        androidx.appcompat.app.b_2.a_2 builder = new androidx.appcompat.app.b_2.a_2(this);
        builder.l(R.string.permission_needed);
        builder.g(R.string.permission_rationale);
        builder.d(true);
        builder.h(R.string.cancel, null);
        builder.j(R.string.retry, new DialogInterface.OnClickListener() {
            @Override
            public final void onClick(DialogInterface dialogInterface, int which) {
                setPermissionDenied(DurationActivityBase.this, false);
                DurationActivityBase.this.onStartRequest(null);
            }
        });
        androidx.appcompat.app.b_2 dialog = builder.n();
        z3.i_2.b(dialog, "AlertDialog.Builder( thi\u2026     block()\n    }.show()");
        this.retryDialog = dialog;
    }

    /**
     * duration is in milliseconds and the toast shows whole seconds, so 90000 gives 90. The
     * service receives the milliseconds under LaunchDurationTime, and this screen finishes right
     * after the start is requested.
     */
    private final void startDisplaySaver(long duration) {
        long seconds = duration / 1000;
        Bundle bundle = new Bundle();
        bundle.putLong("Start_Duration", duration);
        getFirebaseAnalytics().a("Start_Power_Saving_Display", bundle);
        String string = getResources().getString(R.string.starting_display_saver);
        z3.i_2.e(string, "resources.getString(R.st\u2026g.starting_display_saver)");
        String format = String.format(string, seconds);
        z3.i_2.e(format, "format(format, *args)");
        ToastUtils.showToast(this, format, Toast.LENGTH_LONG);
        Intent intent = new Intent(this, ForegroundService.class);
        intent.putExtra("LaunchDurationTime", duration);
        startService(intent);
        finish();
    }

    public static final void setPermissionDenied(DurationActivityBase activity, boolean denied) {
        activity.permissionDenied = denied;
    }

    /**
     * Only reached on API 31+, because only ensureExactAlarmThenStart launches that page and only
     * there. If the permission is now granted it starts with the stored duration. Otherwise it
     * records the denial and logs it without retrying.
     */
    private static final void onExactAlarmResult(DurationActivityBase this$0, androidx.activity.result.a_2 result) {
        z3.i_2.f(this$0, "this$0");
        if (((AlarmManager) this$0.getAlarmManager().get()).canScheduleExactAlarms()) {
            this$0.startDisplaySaver(this$0.requestedDuration);
            return;
        }
        this$0.permissionDenied = true;
        AnalyticsEvents.log(this$0.getFirebaseAnalytics(), "Exact_alarm_permission_denied");
    }

    /**
     * Below API 31 no exact-alarm grant is checked. Without the grant, this package's exact-alarm
     * settings page opens and onExactAlarmResult continues from there.
     */
    private final void ensureExactAlarmThenStart(long duration) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.S || ((AlarmManager) getAlarmManager().get()).canScheduleExactAlarms()) {
            startDisplaySaver(duration);
        } else {
            this.exactAlarmLauncher.a(new Intent("android.settings.REQUEST_SCHEDULE_EXACT_ALARM", Uri.parse("package:" + getPackageName())));
        }
    }

    /**
     * Pressing Done on the keyboard acts like the start button. Returning false for other actions
     * leaves them to default handling.
     */
    private static final boolean onDurationEditorAction(DurationActivityBase this$0, TextView textView, int actionId, KeyEvent keyEvent) {
        z3.i_2.f(this$0, "this$0");
        boolean handled = false;
        if (actionId == EditorInfo.IME_ACTION_DONE) {
            this$0.onStartRequest(null);
            handled = true;
        }
        return handled;
    }

    /**
     * A granted overlay permission moves on to the exact-alarm step. A refusal sets
     * permissionDenied, so the next onStartRequest shows the retry dialog.
     */
    private static final void onOverlayPermissionResult(DurationActivityBase this$0, androidx.activity.result.a_2 result) {
        z3.i_2.f(this$0, "this$0");
        if (Settings.canDrawOverlays(this$0)) {
            this$0.ensureExactAlarmThenStart(this$0.requestedDuration);
            return;
        }
        this$0.permissionDenied = true;
        AnalyticsEvents.log(this$0.getFirebaseAnalytics(), "Draw_over_other_apps_permission_denied");
    }

    protected abstract EditText getDurationEditText();

    protected abstract TextInputLayout getInputLayout();

    @Override
    public void onBackPressed() {
        super.onBackPressed();
        AnalyticsEvents.log(getFirebaseAnalytics(), "Back_press_to_finish_Launcher_Activity");
    }

    @Override
    protected void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // Inflates activity_main through data binding and stores it first, because the two getters
        // used next read their views from the binding.
        ViewDataBinding viewDataBinding = f_2.d(this, R.layout.activity_main);
        z3.i_2.e(viewDataBinding, "setContentView(this, R.layout.activity_main)");
        setBinding((ActivityMainBinding) viewDataBinding);
        getDurationEditText().setOnEditorActionListener(
                (textView, actionId, keyEvent) -> onDurationEditorAction(this, textView, actionId, keyEvent));
        getInputLayout().setHintTextAppearance(R.style.TextStyle);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the retry dialog so its window is not left attached to the destroyed activity.
        y_2 dialog = this.retryDialog;
        if (dialog != null) {
            dialog.dismiss();
        }
    }

    @Override
    protected void onRestoreInstanceState(Bundle bundle) {
        z3.i_2.f(bundle, "savedInstanceState");
        super.onRestoreInstanceState(bundle);
        // Permission state is saved and restored only on API 23+, the same levels where
        // onStartRequest checks the overlay permission.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            this.permissionDenied = bundle.getBoolean("PermissionDeniedKey");
            // Shows a new dialog because the old dialog object does not survive recreation.
            if (bundle.getBoolean("RetryDialogShowing")) {
                showRetryDialog();
            }
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        getFirebaseAnalytics().a("screen_view", androidx.core.os.i_2.a(o3.p_2.a("screenName", "Main")));
    }

    @Override
    protected void onSaveInstanceState(Bundle bundle) {
        z3.i_2.f(bundle, "outState");
        super.onSaveInstanceState(bundle);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            bundle.putBoolean("PermissionDeniedKey", this.permissionDenied);
            Dialog dialog = this.retryDialog;
            // The flag is written only if a dialog was ever created. When it is absent, getBoolean
            // on restore returns false.
            if (dialog != null) {
                bundle.putBoolean("RetryDialogShowing", dialog.isShowing());
            }
        }
    }

    /**
     * The view argument is not read. The retry dialog and the Done key both call this with null.
     */
    public final void onStartRequest(View view) {
        long duration;
        boolean canDrawOverlays;
        String text = getDurationEditText().getText().toString();
        // Empty text stops here with a toast and leaves requestedDuration unchanged.
        if (text.length() == 0) {
            ToastUtils.showToast$default(this, R.string.duration_cant_be_empty, 0, 2, null);
            return;
        }
        try {
            // Multiplying by 1000L keeps the product long, so "90" gives 90000 and 2147483 seconds
            // cannot overflow int. Text that is not an int, such as "1.5", becomes -1.
            duration = Integer.parseInt(text) * 1000L;
        } catch (NumberFormatException e) {
            duration = -1;
        }
        this.requestedDuration = duration;
        // Accepts 0 through 86400000 ms, i.e. up to 86400 seconds. "86401", "-5" and unparsable
        // text are rejected, although requestedDuration has already been overwritten. A 0 passes
        // and makes the service show the overlay at once.
        if (duration < 0 || duration > DateUtils.DAY_IN_MILLIS) {
            ToastUtils.showToast$default(this, R.string.duration_not_supported, 0, 2, null);
            return;
        }
        // On API 23+, a missing overlay permission opens this package's overlay settings the first
        // time and shows the retry dialog after a denial. In both cases canDrawOverlays stays
        // false and nothing starts here.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            canDrawOverlays = Settings.canDrawOverlays(this);
            if (canDrawOverlays) {
                this.permissionDenied = false;
            } else if (this.permissionDenied) {
                showRetryDialog();
            } else {
                this.overlayPermissionLauncher.a(new Intent("android.settings.action.MANAGE_OVERLAY_PERMISSION", Uri.parse("package:" + getPackageName())));
            }
        } else {
            // Below API 23 the overlay permission is treated as already held.
            canDrawOverlays = true;
        }
        if (canDrawOverlays) {
            ensureExactAlarmThenStart(this.requestedDuration);
        }
    }

    /**
     * Calls z3.i_2.s with the field name when the binding is unset, as before onCreate.
     */
    protected final ActivityMainBinding getBinding() {
        ActivityMainBinding activityMainBinding = this.binding;
        if (activityMainBinding != null) {
            return activityMainBinding;
        }
        z3.i_2.s("activityMainBinding");
        return null;
    }

    public final FirebaseAnalytics getFirebaseAnalytics() {
        FirebaseAnalytics analytics = this.firebaseAnalytics;
        if (analytics != null) {
            return analytics;
        }
        z3.i_2.s("firebaseAnalytics");
        return null;
    }

    /**
     * Returns the wrapper, not the AlarmManager. Callers call get() on it.
     */
    public final n3.a_2 getAlarmManager() {
        n3.a_2 provider = this.alarmManager;
        if (provider != null) {
            return provider;
        }
        z3.i_2.s("alarmManager");
        return null;
    }

    protected final void setBinding(ActivityMainBinding activityMainBinding) {
        z3.i_2.f(activityMainBinding, "<set-?>");
        this.binding = activityMainBinding;
    }
}
