package X0;

import androidx.core.app.NotificationCompat;

/**
 * androidx.core's NotificationCompat.BigTextStyle under the name the code uses; f is the big text,
 * which o_2.a() hands to bigText before building.
 */
public class m_2 extends NotificationCompat.BigTextStyle {
    public CharSequence f;
}
