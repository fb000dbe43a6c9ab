/*
 * Drives the app under Robolectric from the launcher activity through the delay service to the
 * overlay: each test types a delay, taps the start control, then checks toasts, analytics log
 * lines, started intents, scheduled alarms, overlay windows and the service's foreground
 * notification. setUp grants overlay and exact-alarm access and launches a fresh MainActivity, so
 * tests that need a refusal revoke access before calling start. Analytics are read back from log
 * lines tagged FirebaseAnalytics, and each settings screen is answered by feeding its own intent
 * back as a result with code 0.
 */
package com.thambu.displaypowersaver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlarmManager;
import android.app.AlertDialog;
import android.app.Application;
import android.app.Notification;
import android.content.Intent;
import android.os.Looper;
import android.os.SystemClock;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.google.android.material.textfield.TextInputLayout;
import com.thambu.displaypowersaver.free.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class DisplayPowerSaverTest {
    private Application app;
    /**
     * Kept so recreationKeepsDeniedStateAndRetryDialog can recreate the activity; the activity
     * field is then pointed at the new instance.
     */
    private ActivityController<MainActivity> controller;
    private MainActivity activity;

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        ShadowSettings.setCanDrawOverlays(true);
        // Exact-alarm access starts granted too, so a plain start reaches the service without
        // opening any settings screen.
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        // setup() takes the activity through create, start, resume and visible, so its layout is
        // attached before any test touches it.
        controller = Robolectric.buildActivity(MainActivity.class).setup();
        activity = controller.get();
    }

    /**
     * Types the seconds into the duration field and clicks the second child of the
     * TextInputLayout's parent, which the tests use as the start button; every input check runs
     * inside that click.
     */
    private void start(String seconds) {
        ((EditText) activity.findViewById(R.id.duration_text)).setText(seconds);
        ((ViewGroup) activity.findViewById(R.id.input_layout_password).getParent()).getChildAt(1).performClick();
    }

    private String events() {
        StringBuilder events = new StringBuilder();
        // Each event is logged as "name Bundle[{key=value}]", so tests match the event name and
        // its parameters together with contains.
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("FirebaseAnalytics")) {
            events.append(item.msg).append('\n');
        }
        return events.toString();
    }

    private Intent startedSettings(String action) {
        // getNextStartedActivity consumes the intent, so each call checks a newly started screen,
        // and a null here fails on getAction with NullPointerException.
        Intent intent = shadowOf(activity).getNextStartedActivity();
        assertEquals(action, intent.getAction());
        // The settings screen must be opened for this app's own package through a package: URI.
        assertEquals("package:" + app.getPackageName(), intent.getDataString());
        return intent;
    }

    /**
     * Leaves overlay access off and answers the settings screen with result code 0
     * (RESULT_CANCELED) while access is still off, which counts as a refusal.
     */
    private void refuseOverlayAccess() {
        ShadowSettings.setCanDrawOverlays(false);
        start("90");
        shadowOf(activity).receiveResult(startedSettings("android.settings.action.MANAGE_OVERLAY_PERMISSION"), 0, null);
    }

    private ServiceController<ForegroundService> startService(String seconds) {
        start(seconds);
        // Robolectric does not run started services on its own, so the intent the activity sent is
        // taken here and used to build the service by hand.
        Intent intent = shadowOf(app).getNextStartedService();
        // startCommand(0, 1) delivers the intent with flags 0 and start id 1, which runs the
        // service's start logic.
        return Robolectric.buildService(ForegroundService.class, intent).create().startCommand(0, 1);
    }

    private List<View> overlays() {
        // The shadow's window list is copied so removeIf acts on the copy; only
        // TYPE_APPLICATION_OVERLAY windows are kept, so the activity's own windows never count.
        List<View> views = new ArrayList<>(((ShadowWindowManagerImpl) Shadow.extract(app.getSystemService(WindowManager.class))).getViews());
        views.removeIf(view -> ((WindowManager.LayoutParams) view.getLayoutParams()).type != WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY);
        return views;
    }

    private View notificationView(ForegroundService service) {
        Notification notification = shadowOf(service).getLastForegroundNotification();
        assertEquals("ControlDisplayWindow", notification.getChannelId());
        // The notification carries custom RemoteViews, so they are inflated against the app to
        // read the timer and button views inside.
        return notification.contentView.apply(app, null);
    }

    private void broadcast(String action) {
        // The action is the package name with the suffix appended directly, with no separator.
        app.sendBroadcast(new Intent(app.getPackageName() + action));
        // Broadcasts are delivered on the main looper, so it is idled before the caller checks the
        // result.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Also proves the manifest's application class is the one in use and that the duration field
     * sits inside a TextInputLayout.
     */
    @Test
    public void launchShowsDurationFieldAndLogsScreenView() {
        assertTrue(app instanceof DisplayPowerSaverApplication);
        assertTrue(activity.findViewById(R.id.duration_text).getParent() instanceof TextInputLayout);
        assertTrue(events().contains("screen_view Bundle[{screenName=Main}]"));
    }

    @Test
    public void badEntriesAreRefusedAndStartNothing() {
        // With overlay access off, any entry that passed validation would open settings, so the
        // null checks at the end show that each bad entry stopped before the permission step.
        ShadowSettings.setCanDrawOverlays(false);
        start("");
        assertEquals(app.getString(R.string.duration_cant_be_empty), ShadowToast.getTextOfLatestToast());
        // Not a number, negative, one second over a day (86400) and beyond the int range: each
        // must give duration_not_supported.
        for (String entry : new String[]{"abc", "-5", "86401", "99999999999"}) {
            // Clearing the toasts keeps an older toast from satisfying the check for this entry.
            ShadowToast.reset();
            start(entry);
            // The entry is the assertion message, so a failure names the input that slipped
            // through.
            assertEquals(entry, app.getString(R.string.duration_not_supported), ShadowToast.getTextOfLatestToast());
        }
        assertNull(shadowOf(app).getNextStartedService());
        assertNull(shadowOf(activity).getNextStartedActivity());
        assertFalse(activity.isFinishing());
    }

    /**
     * The keyboard's Done action takes the same path as the start button.
     */
    @Test
    public void doneWithAccessHeldStartsServiceAndFinishes() {
        ((EditText) activity.findViewById(R.id.duration_text)).setText("90");
        ((EditText) activity.findViewById(R.id.duration_text)).onEditorAction(EditorInfo.IME_ACTION_DONE);
        assertEquals("Starting display saver in 90 seconds", ShadowToast.getTextOfLatestToast());
        // 90 seconds becomes 90 × 1000 = 90000 ms in both the analytics parameter and the intent
        // extra.
        assertTrue(events().contains("Start_Power_Saving_Display Bundle[{Start_Duration=90000}]"));
        Intent intent = shadowOf(app).getNextStartedService();
        assertEquals(ForegroundService.class.getName(), intent.getComponent().getClassName());
        assertEquals(90000L, intent.getLongExtra("LaunchDurationTime", 0));
        // A successful start finishes the launcher activity.
        assertTrue(activity.isFinishing());
    }

    /**
     * 86400 s is exactly 24 hours and is accepted, giving 86400 × 1000 = 86400000 ms, while 86401
     * in badEntriesAreRefusedAndStartNothing is refused.
     */
    @Test
    public void oneDayIsTheLongestDelayAccepted() {
        start("86400");
        assertEquals(86400000L, shadowOf(app).getNextStartedService().getLongExtra("LaunchDurationTime", 0));
    }

    @Test
    public void overlayAccessGrantedInSettingsStarts() {
        ShadowSettings.setCanDrawOverlays(false);
        start("90");
        Intent settings = startedSettings("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        // While the settings screen is open, nothing has started yet.
        assertNull(shadowOf(app).getNextStartedService());
        ShadowSettings.setCanDrawOverlays(true);
        // Access is checked again when the result comes back, so granting it before receiveResult
        // lets the start go on with the 90 seconds typed earlier.
        shadowOf(activity).receiveResult(settings, 0, null);
        assertEquals(90000L, shadowOf(app).getNextStartedService().getLongExtra("LaunchDurationTime", 0));
    }

    /**
     * After one refusal, the next start shows a dialog instead of opening settings; only its
     * positive button opens settings again, and that alone starts no service.
     */
    @Test
    public void overlayAccessRefusedShowsRetryDialogWhoseRetryOpensSettings() {
        refuseOverlayAccess();
        assertTrue(events().contains("Draw_over_other_apps_permission_denied"));
        start("90");
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals(app.getString(R.string.cancel), dialog.getButton(AlertDialog.BUTTON_NEGATIVE).getText());
        assertNull(shadowOf(activity).getNextStartedActivity());
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The dialog delivers the click through a handler on the main looper, so the looper is
        // idled before looking for the settings intent.
        shadowOf(Looper.getMainLooper()).idle();
        startedSettings("android.settings.action.MANAGE_OVERLAY_PERMISSION");
        assertNull(shadowOf(app).getNextStartedService());
    }

    /**
     * Same flow as overlay access but for exact alarms: a refusal is logged and starts nothing,
     * yet here the second start opens settings again without a dialog, and granting before the
     * result starts the service.
     */
    @Test
    public void exactAlarmAccessRefusedThenAllowed() {
        ShadowAlarmManager.setCanScheduleExactAlarms(false);
        start("90");
        shadowOf(activity).receiveResult(startedSettings("android.settings.REQUEST_SCHEDULE_EXACT_ALARM"), 0, null);
        assertTrue(events().contains("Exact_alarm_permission_denied"));
        assertNull(shadowOf(app).getNextStartedService());
        start("90");
        Intent settings = startedSettings("android.settings.REQUEST_SCHEDULE_EXACT_ALARM");
        ShadowAlarmManager.setCanScheduleExactAlarms(true);
        shadowOf(activity).receiveResult(settings, 0, null);
        assertEquals(90000L, shadowOf(app).getNextStartedService().getLongExtra("LaunchDurationTime", 0));
    }

    /**
     * The denial and the showing dialog must survive recreate(): the old dialog closes, a new one
     * shows, and after dismissing it a further start still shows a dialog rather than opening
     * settings.
     */
    @Test
    public void recreationKeepsDeniedStateAndRetryDialog() {
        refuseOverlayAccess();
        start("90");
        AlertDialog before = ShadowAlertDialog.getLatestAlertDialog();
        activity = controller.recreate().get();
        AlertDialog after = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(before, after);
        assertFalse(before.isShowing());
        assertTrue(after.isShowing());
        // Dismissed so the next check sees a dialog raised by the new start, not the one restored
        // by recreation.
        after.dismiss();
        start("90");
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    @Test
    public void backLogsAndFinishes() {
        activity.onBackPressed();
        assertTrue(events().contains("Back_press_to_finish_Launcher_Activity"));
        assertTrue(activity.isFinishing());
    }

    /**
     * Before the alarm fires, the notification shows the countdown and no show/hide label, and no
     * overlay window exists yet.
     */
    @Test
    public void delayedStartCountsDownThenShowsOverlayWhenAlarmFires() throws Exception {
        ForegroundService service = startService("90").get();
        View countdown = notificationView(service);
        // 90 seconds is shown as minutes and seconds after a slash, 01:30.
        assertEquals("/01:30", ((TextView) countdown.findViewById(R.id.timer_text)).getText().toString());
        assertEquals(View.GONE, countdown.findViewById(R.id.show_hide_action_text).getVisibility());
        assertTrue(overlays().isEmpty());
        ShadowAlarmManager.ScheduledAlarm alarm = shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm();
        assertEquals(AlarmManager.ELAPSED_REALTIME, alarm.type);
        // ELAPSED_REALTIME counts from boot, so the trigger is now plus 90000 ms and ignores
        // wall-clock changes.
        assertEquals(SystemClock.elapsedRealtime() + 90000, alarm.triggerAtTime);
        // The service does not support binding; onBind throws instead of returning null.
        assertThrows(UnsupportedOperationException.class, () -> service.onBind(new Intent()));
        // Sending the alarm's PendingIntent by hand plays the part of the alarm going off, and
        // idling lets its receiver run.
        alarm.operation.send(0);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, overlays().size());
        View actions = notificationView(service);
        // Once the overlay shows, the timer is hidden and the label offers to hide the overlay.
        assertEquals(View.GONE, actions.findViewById(R.id.timer_container).getVisibility());
        assertEquals(app.getString(R.string.hide), ((TextView) actions.findViewById(R.id.show_hide_action_text)).getText().toString());
    }

    @Test
    public void destroyDuringCountdownReleasesAlarmReceiver() {
        // Destroying before the alarm fires must unregister the receiver that the countdown
        // registered.
        startService("90").destroy();
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }

    /**
     * A delay of 0 skips the alarm and adds the overlay during startCommand, with the close button
     * already visible.
     */
    @Test
    public void zeroDelayShowsOverlayAtOnce() {
        ForegroundService service = startService("0").get();
        assertEquals(1, overlays().size());
        assertEquals(View.VISIBLE, notificationView(service).findViewById(R.id.close_action_button).getVisibility());
        assertNull(shadowOf(app.getSystemService(AlarmManager.class)).getNextScheduledAlarm());
    }

    @Test
    public void tapOnOverlayRemovesItAndStopsService() {
        ServiceController<ForegroundService> service = startService("0");
        // A click on the overlay view removes it, logs Double_Tap_to_Exit and makes the service
        // stop itself.
        overlays().get(0).performClick();
        assertTrue(overlays().isEmpty());
        assertTrue(events().contains("Double_Tap_to_Exit"));
        assertTrue(shadowOf(service.get()).isStoppedBySelf());
        // After destroy no receiver of the service may stay registered.
        service.destroy();
        assertTrue(shadowOf(app).getRegisteredReceivers().isEmpty());
    }

    /**
     * Each show/hide broadcast flips the overlay; while hidden the label reads show, and the
     * service keeps running.
     */
    @Test
    public void notificationShowHideTogglesOverlayAndLabel() {
        ForegroundService service = startService("0").get();
        broadcast("ShowHideButtonIntentAction");
        assertTrue(overlays().isEmpty());
        assertEquals(app.getString(R.string.show), ((TextView) notificationView(service).findViewById(R.id.show_hide_action_text)).getText().toString());
        assertFalse(shadowOf(service).isStoppedBySelf());
        broadcast("ShowHideButtonIntentAction");
        assertEquals(1, overlays().size());
    }

    /**
     * The close broadcast removes the overlay, logs its own exit event and stops the service.
     */
    @Test
    public void notificationCloseRemovesOverlayAndStopsService() {
        ForegroundService service = startService("0").get();
        broadcast("CloseButtonIntentAction");
        assertTrue(overlays().isEmpty());
        assertTrue(events().contains("Notification_Close to Exit"));
        assertTrue(shadowOf(service).isStoppedBySelf());
    }
}
