package androidx.core.app;

import android.app.Notification;
import android.content.Context;
import android.widget.RemoteViews;

/** Stand-in for AndroidX's NotificationCompat.Builder under its minified name; wraps Notification.Builder. */
public final class k_2 {
    private final Notification.Builder builder;

    public k_2(Context context, String channelId) {
        // Needs API 26 for this constructor, unlike NotificationCompat.Builder, which drops the
        // channel on older releases.
        builder = new Notification.Builder(context, channelId);
    }

    public k_2 j(int icon) {
        builder.setSmallIcon(icon);
        return this;
    }

    public k_2 e(CharSequence title) {
        builder.setContentTitle(title);
        return this;
    }

    public k_2 g(boolean localOnly) {
        builder.setLocalOnly(localOnly);
        return this;
    }

    public k_2 h(boolean ongoing) {
        builder.setOngoing(ongoing);
        return this;
    }

    public k_2 i(boolean onlyAlertOnce) {
        builder.setOnlyAlertOnce(onlyAlertOnce);
        return this;
    }

    public k_2 l(boolean usesChronometer) {
        builder.setUsesChronometer(usesChronometer);
        return this;
    }

    public k_2 k(CharSequence tickerText) {
        builder.setTicker(tickerText);
        return this;
    }

    public k_2 d(RemoteViews contentView) {
        builder.setCustomContentView(contentView);
        return this;
    }

    public k_2 m(int visibility) {
        builder.setVisibility(visibility);
        return this;
    }

    public Notification a() {
        return builder.build();
    }
}
