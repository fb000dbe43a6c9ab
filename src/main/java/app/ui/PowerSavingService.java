/*
 * Foreground service that, after a delay, covers the screen with a black overlay window and
 * controls it from its notification. onStartCommand reads the delay from LaunchDurationTime, and
 * startAfterDelay either sets an exact alarm with a countdown notification or shows the overlay at
 * once. When the alarm broadcast arrives, alarmReceiver shows the overlay and switches the
 * notification to show/hide and close buttons, whose broadcasts controlReceiver handles.
 * displayVisible, decorView and the two registration flags are shared by these paths, and
 * onDestroy unregisters whichever receivers are still registered.
 */
package app.ui;

import android.app.AlarmManager;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.PixelFormat;
import android.os.Build;
import android.os.IBinder;
import android.os.SystemClock;
import android.text.format.DateUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewManager;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.thambu.displaypowersaver.free.R;

import analytics.AnalyticsEvents;
import analytics.AnalyticsService;

import g4.f_2;

import z3.e_2;

public abstract class PowerSavingService extends AnalyticsService {
    public static final Companion COMPANION = new Companion(null);
    /**
     * True from registration in startAfterDelay until alarmReceiver handles the alarm and
     * unregisters itself. onDestroy unregisters only while it is true, because unregistering a
     * receiver that is not registered throws.
     */
    private boolean alarmRegistered;
    /**
     * True once controlReceiver is registered, so it is registered only once and onDestroy
     * unregisters it only then.
     */
    private boolean controlRegistered;
    /**
     * Whether decorView is currently added to the window manager. controlReceiver uses it to
     * choose between hide and show, and the notification label follows it.
     */
    private boolean displayVisible;
    /**
     * Replaced with a new layout by each showPowerSaving call. hidePowerSaving removes whichever
     * one is current.
     */
    private FrameLayout decorView;
    private final BroadcastReceiver alarmReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            z3.i_2.g(context, "context");
            z3.i_2.g(intent, "intent");
            // Acts only on the StartDisplayAlarmIntentAction built from the package name, the same
            // string used for the alarm's PendingIntent in startAfterDelay.
            if (f_2.h(intent.getAction(), PowerSavingService.this.getPackageName() + ".StartDisplayAlarmIntentAction", true)) {
                PowerSavingService.this.showPowerSaving();
                PowerSavingService.this.updateNotification(true);
                // Unregisters itself and clears the flag so the overlay is shown once per alarm
                // and onDestroy does not unregister it again.
                PowerSavingService.this.unregisterReceiver(this);
                PowerSavingService.this.alarmRegistered = false;
            }
        }
    };
    public com.google.firebase.crashlytics.a_2 crashlytics;
    private final BroadcastReceiver controlReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            z3.i_2.g(context, "context");
            z3.i_2.g(intent, "intent");
            String action = intent.getAction();
            // These two actions append their suffix to the package name with no dot, unlike the
            // alarm action. The PendingIntents in buildNotification use the same strings, so both
            // places must change together.
            if (f_2.h(action, PowerSavingService.this.getPackageName() + "ShowHideButtonIntentAction", true)) {
                // Toggles the overlay, then rebuilds the notification so its label flips between
                // hide and show.
                if (PowerSavingService.this.displayVisible) {
                    PowerSavingService.this.getCrashlytics().c("Hide Power Saving Display via Notification");
                    PowerSavingService.this.hidePowerSaving();
                } else {
                    PowerSavingService.this.getCrashlytics().c("Show Power Saving Display via Notification");
                    PowerSavingService.this.showPowerSaving();
                }
                PowerSavingService.this.updateNotification(true);
            } else if (f_2.h(action, PowerSavingService.this.getPackageName() + "CloseButtonIntentAction", true)) {
                AnalyticsEvents.log(PowerSavingService.this.getFirebaseAnalytics(), "Notification_Close to Exit");
                // Removes the overlay only if it is showing, because removing a view that is not
                // attached throws. The service then stops either way.
                if (PowerSavingService.this.displayVisible) {
                    PowerSavingService.this.getCrashlytics().c("Hide Power Saving Display via Notification Close");
                    PowerSavingService.this.hidePowerSaving();
                }
                PowerSavingService.this.stopPowerSaving();
            }
        }
    };
    /**
     * Wrapped WindowManager set by ServiceInjector. Overlay code calls get() on it.
     */
    public n3.a_2 windowManager;

    public static final class Companion {
        private Companion() {
        }

        public Companion(e_2 marker) {
            this();
        }
    }

    public final com.google.firebase.crashlytics.a_2 getCrashlytics() {
        com.google.firebase.crashlytics.a_2 firebaseCrashlytics = this.crashlytics;
        if (firebaseCrashlytics != null) {
            return firebaseCrashlytics;
        }
        z3.i_2.s("crashlytics");
        return null;
    }

    public final n3.a_2 getWindowManager() {
        n3.a_2 provider = this.windowManager;
        if (provider != null) {
            return provider;
        }
        z3.i_2.s("windowManager");
        return null;
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Binding is refused, so the service works only when started.
        throw new UnsupportedOperationException("Not supported");
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (this.controlRegistered) {
            unregisterReceiver(this.controlReceiver);
        }
        if (this.alarmRegistered) {
            unregisterReceiver(this.alarmReceiver);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // With no intent, or an intent without the extra, the delay is 10000 ms. Otherwise the
        // milliseconds sent by DurationActivityBase are used.
        startAfterDelay(intent != null ? intent.getLongExtra("LaunchDurationTime", 10000L) : 10000L);
        return super.onStartCommand(intent, flags, startId);
    }

    private final void startAfterDelay(long delay) {
        getCrashlytics().c("Show Power Saving Display via Start after [ " + delay + " ] milli-seconds");
        // A positive delay schedules the overlay. A delay of 0, which DurationActivityBase allows,
        // or a negative one shows the overlay immediately with the button notification.
        if (delay > 0) {
            // Enters the foreground with the countdown notification before the alarm is set. For
            // example, 30000 shows a running chronometer next to "/00:30".
            buildNotification(false, delay);
            Object alarmService = androidx.core.content.a_2.f(this, AlarmManager.class);
            if (alarmService != null) {
                ((AlarmManager) alarmService).setExact(AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + delay, PendingIntent.getBroadcast(this, 0, new Intent(getPackageName() + ".StartDisplayAlarmIntentAction"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
                androidx.core.content.a_2.i(this, this.alarmReceiver, new IntentFilter(getPackageName() + ".StartDisplayAlarmIntentAction"), Context.RECEIVER_NOT_EXPORTED);
                this.alarmRegistered = true;
                return;
            }
            // Reached only if the AlarmManager lookup returned null.
            throw new NullPointerException("Unexpected null type for " + AlarmManager.class);
        }
        showPowerSaving();
        updateNotification(true);
    }

    private final void updateNotification(boolean withSmallButton) {
        // Every caller passes true, so the -1 duration is never read.
        buildNotification(withSmallButton, -1);
    }

    /**
     * false shows a running chronometer and the total time, e.g. 90000 ms gives "/01:30". true
     * shows Show/Hide and Close and registers controlReceiver if it is not yet registered.
     */
    private final void buildNotification(boolean withActions, long duration) {
        RemoteViews remoteViews = new RemoteViews(getPackageName(), R.layout.notification_layout);
        remoteViews.setImageViewResource(R.id.app_icon, R.drawable.ic_notification);
        if (withActions) {
            remoteViews.setViewVisibility(R.id.close_action_button, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.show_hide_action_text, View.VISIBLE);
            remoteViews.setViewVisibility(R.id.timer_container, View.GONE);
            // In button mode the chronometer is stopped while its container is hidden.
            remoteViews.setChronometer(R.id.timer_chrono, SystemClock.elapsedRealtime(), null, false);
            remoteViews.setTextViewText(R.id.show_hide_action_text, getResources().getString(this.displayVisible ? R.string.hide : R.string.show));
            remoteViews.setImageViewResource(R.id.close_action_button, R.drawable.ic_close);
            // Both PendingIntents use request code 0 but different actions, so they stay distinct
            // and FLAG_UPDATE_CURRENT does not merge them.
            remoteViews.setOnClickPendingIntent(R.id.show_hide_action_text, PendingIntent.getBroadcast(this, 0, new Intent(getPackageName() + "ShowHideButtonIntentAction"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            remoteViews.setOnClickPendingIntent(R.id.close_action_button, PendingIntent.getBroadcast(this, 0, new Intent(getPackageName() + "CloseButtonIntentAction"), PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE));
            IntentFilter filter = new IntentFilter();
            filter.addAction(getPackageName() + "ShowHideButtonIntentAction");
            filter.addAction(getPackageName() + "CloseButtonIntentAction");
            if (!this.controlRegistered) {
                androidx.core.content.a_2.i(this, this.controlReceiver, filter, Context.RECEIVER_NOT_EXPORTED);
                this.controlRegistered = true;
            }
        } else {
            remoteViews.setViewVisibility(R.id.close_action_button, View.GONE);
            remoteViews.setViewVisibility(R.id.show_hide_action_text, View.GONE);
            remoteViews.setViewVisibility(R.id.timer_container, View.VISIBLE);
            remoteViews.setChronometer(R.id.timer_chrono, SystemClock.elapsedRealtime(), null, true);
            remoteViews.setTextViewText(R.id.timer_text, "/" + DateUtils.formatElapsedTime(duration / 1000));
        }
        androidx.core.app.k_2 builder = new androidx.core.app.k_2(this, "ControlDisplayWindow");
        builder.j(R.drawable.ic_stat_display);
        builder.e(getResources().getString(R.string.app_name));
        builder.g(true);
        builder.h(true);
        builder.i(true);
        builder.l(true);
        builder.k(getResources().getString(R.string.notification_launched));
        builder.d(remoteViews);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            builder.m(Notification.VISIBILITY_SECRET);
        }
        Notification notification = builder.a();
        z3.i_2.b(notification, "with( NotificationCompat\u2026k()\n        build()\n    }");
        // Uses the same id 1234 on every rebuild, so each call replaces the one foreground
        // notification instead of adding another.
        startForeground(1234, notification);
    }

    /**
     * Creates a new decorView on every call and adds it as an overlay window, which needs the
     * overlay permission checked in DurationActivityBase. Showing it again without hidePowerSaving
     * in between leaves the earlier window unreferenced.
     */
    private final void showPowerSaving() {
        this.displayVisible = true;
        AnalyticsEvents.log(getFirebaseAnalytics(), "Show_Power_Saving_Display");
        TextView textView = new TextView(this);
        textView.setText(R.string.display_saver_warning);
        textView.setTextColor(androidx.core.content.a_2.c(this, android.R.color.darker_gray));
        // The warning text sits in the middle.
        FrameLayout.LayoutParams layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);
        layoutParams.gravity = Gravity.CENTER;
        FrameLayout frameLayout = new FrameLayout(this);
        frameLayout.setBackgroundColor(androidx.core.content.a_2.c(this, android.R.color.black));
        frameLayout.addView(textView, layoutParams);
        // Any click on the overlay goes to onDecorClick, which hides it and ends the service.
        frameLayout.setOnClickListener(view -> onDecorClick(this, view));
        this.decorView = frameLayout;

        ViewManager viewManager = (WindowManager) this.getWindowManager().get();
        FrameLayout frameLayout2 = this.decorView;
        if (frameLayout2 == null) {
            z3.i_2.s("decorView");
        }
        WindowManager.LayoutParams layoutParams2 = new WindowManager.LayoutParams();
        // The overlay covers the whole screen.
        layoutParams2.height = WindowManager.LayoutParams.MATCH_PARENT;
        layoutParams2.width = WindowManager.LayoutParams.MATCH_PARENT;
        // Overlay windows use TYPE_APPLICATION_OVERLAY from API 26 and TYPE_PHONE below that.
        layoutParams2.type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;
        // RGB_565 has no alpha channel, which is enough for an opaque black screen.
        layoutParams2.format = PixelFormat.RGB_565;
        layoutParams2.packageName = getPackageName();
        // Dims system UI and hides the navigation bar while laying out as if full screen.
        layoutParams2.systemUiVisibility = View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN;
        viewManager.addView(frameLayout2, layoutParams2);
    }

    /**
     * The overlay is showing whenever this runs, since the click came from it. The overlay is
     * removed before the service stops.
     */
    private static final void onDecorClick(PowerSavingService this$0, View view) {
        z3.i_2.f(this$0, "this$0");
        AnalyticsEvents.log(this$0.getFirebaseAnalytics(), "Double_Tap_to_Exit");
        this$0.getCrashlytics().c("Hide Power Saving Display via Double Tap");
        this$0.hidePowerSaving();
        this$0.stopPowerSaving();
    }

    /**
     * decorView must currently be attached, otherwise removeView throws. controlReceiver checks
     * displayVisible before calling this.
     */
    private final void hidePowerSaving() {
        this.displayVisible = false;
        AnalyticsEvents.log(getFirebaseAnalytics(), "Hide_Power_Saving_Display");
        ViewManager viewManager = (WindowManager) this.getWindowManager().get();
        FrameLayout frameLayout = this.decorView;
        if (frameLayout == null) {
            z3.i_2.s("decorView");
        }
        viewManager.removeView(frameLayout);
    }

    private final void stopPowerSaving() {
        AnalyticsEvents.log(getFirebaseAnalytics(), "Stop_Power_Saving_Display");
        // Stopping leads to onDestroy, which unregisters any receivers still registered.
        stopSelf();
    }
}
