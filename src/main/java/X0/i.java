package X0;

import android.app.PendingIntent;

import androidx.core.app.NotificationCompat;

/** androidx.core's NotificationCompat.Action built in the argument order the code uses. */
public class i extends NotificationCompat.Action {
    public i(int icon, PendingIntent intent, CharSequence title) {
        super(icon, title, intent);
    }
}
