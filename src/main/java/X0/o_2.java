package X0;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.graphics.Bitmap;

import java.util.ArrayList;

import androidx.core.app.NotificationCompat;

/**
 * androidx.core's NotificationCompat.Builder under the name the code uses. The code sets the
 * builder's fields by their short names; a() (build) hands them to the real builder first:
 * e = content title, f = content text, g = content intent, j = priority, k = show when,
 * m = local only, o = colour, s = the notification whose icon, vibrate pattern and sound the code
 * sets directly, b = the actions list. c = setAutoCancel, d = setDefaults, e(bitmap) =
 * setLargeIcon, f(style) = setStyle, b(text) = limitCharSequenceLength.
 */
public class o_2 extends NotificationCompat.Builder {
    public CharSequence e;
    public CharSequence f;
    public PendingIntent g;
    public int j;
    public boolean k = true;
    public boolean m;
    public int o;
    public final Notification s = new Notification();
    public final ArrayList<NotificationCompat.Action> b = mActions;
    private NotificationCompat.Style style;

    public o_2(Context context, String channelId) {
        super(context, channelId);
    }

    public static CharSequence b(CharSequence text) {
        return NotificationCompat.Builder.limitCharSequenceLength(text);
    }

    public final void c(boolean autoCancel) {
        setAutoCancel(autoCancel);
    }

    public final void d(int defaults) {
        setDefaults(defaults);
    }

    public final void e(Bitmap largeIcon) {
        setLargeIcon(largeIcon);
    }

    public final void f(NotificationCompat.Style style) {
        this.style = style;
    }

    public final Notification a() {
        setContentTitle(e);
        setContentText(f);
        setContentIntent(g);
        setPriority(j);
        setShowWhen(k);
        setLocalOnly(m);
        setColor(o);
        setSmallIcon(s.icon);
        if (s.vibrate != null) {
            setVibrate(s.vibrate);
        }
        // The code writes sound, stream and audio attributes as NotificationCompat's setSound(uri)
        // does, so the same call carries them over.
        if (s.sound != null || s.audioAttributes != null) {
            setSound(s.sound);
        }
        if (style instanceof m_2) {
            ((m_2) style).bigText(((m_2) style).f);
        }
        if (style != null) {
            setStyle(style);
        }
        return build();
    }
}
