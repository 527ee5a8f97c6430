package support;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.os.Build;

import java.util.List;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

/**
 * Which media sessions MediaSessionMonitor keeps: on Huawei devices every one; elsewhere a session
 * whose package is in the flagged list, and for the Google app only while it shows a title.
 */
public final class SupportedSessionFilter implements Function1 {
    public final List flaggedPackages;
    public final MediaSessionMonitor monitor;

    public SupportedSessionFilter(List flaggedPackages, MediaSessionMonitor monitor) {
        this.flaggedPackages = flaggedPackages;
        this.monitor = monitor;
    }

    @Override
    public final Object invoke(Object obj) {
        MediaController mediaController = (MediaController) obj;
        Intrinsics.checkNotNullParameter(mediaController, "mediaController");
        if ("huawei".equalsIgnoreCase(Build.MANUFACTURER)) {
            return Boolean.TRUE;
        }
        boolean flagged = this.flaggedPackages.contains(mediaController.getPackageName());
        if (flagged && Intrinsics.areEqual(mediaController.getPackageName(), "com.google.android.googlequicksearchbox")) {
            String title = null;
            MediaMetadata metadata = mediaController.getMetadata();
            if (metadata != null) {
                title = metadata.getString("android.media.metadata.TITLE");
            }
            flagged = title != null && title.length() != 0;
        }
        return Boolean.valueOf(flagged);
    }
}
