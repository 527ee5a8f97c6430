/*
 * Use case that produces a UI event for one of two permission prompts, chosen by the constructor
 * that built it. The Context variant (kind 0) yields a navigation event to the system screen for
 * ignoring battery optimizations, addressed to this app's package URI. The Provider variant (kind
 * 1) requests POST_NOTIFICATIONS on API 33 and newer, and on older versions returns the event its
 * provider supplies.
 */
package app.media;

import android.content.Context;
import android.net.Uri;
import android.os.Build;

import com.google.android.gms.internal.measurement.C1_2;

public final class PermissionRequest extends usecases.UseCase {
    public final int kind;
    public final Object target;

    public PermissionRequest(providers.Provider target) {
        super(1);
        this.kind = 1;
        this.target = target;
    }

    public PermissionRequest(Context target) {
        super(1);
        this.kind = 0;
        runtime.Checks.checkParameter(target, "context");
        this.target = target;
    }

    @Override
    public final Object execute() {
        switch (this.kind) {
            case 0:
                Context context = (Context) this.target;
                // The URI is "package:" plus the context's package name, for example
                // "package:com.example.app".
                return new app.ui.NavigationActionEvent("android.settings.REQUEST_IGNORE_BATTERY_OPTIMIZATIONS", Uri.parse("package:" + context.getPackageName()), null, null, 28);
            default:
                // POST_NOTIFICATIONS is a runtime permission only from API 33. Below that the
                // provider's value is used, and it must be a UiEvent or the cast fails.
                if (Build.VERSION.SDK_INT >= 33) {
                    return new app.ui.RequestPermissions(C1_2.P("android.permission.POST_NOTIFICATIONS"));
                }
                return (app.ui.UiEvent) ((providers.Provider) this.target).get();
        }
    }
}
