package X0;

import android.media.AudioAttributes;

/**
 * NotificationCompat's AudioAttributes outlines under the name the code calls: b = new builder,
 * c = setContentType, d = setUsage, a = build.
 */
public final class n_2 {
    private n_2() {
    }

    public static AudioAttributes.Builder b() {
        return new AudioAttributes.Builder();
    }

    public static AudioAttributes.Builder c(AudioAttributes.Builder builder, int contentType) {
        return builder.setContentType(contentType);
    }

    public static AudioAttributes.Builder d(AudioAttributes.Builder builder, int usage) {
        return builder.setUsage(usage);
    }

    public static AudioAttributes a(AudioAttributes.Builder builder) {
        return builder.build();
    }
}
