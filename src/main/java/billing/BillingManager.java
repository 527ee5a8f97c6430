/*
 * Holds the application context plus volatile billing state: a readiness flag and two attached
 * client references. The volatile fields let other threads see updates without locking. The only
 * logic reports whether the app's own manifest metadata turns on billing override testing.
 */
package billing;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Bundle;

import app.zaldevik.volumee.utils.billing.AppBilling;

import app.measurement2.MacFactory;

public final class BillingManager {
    public final Context context;
    public volatile boolean ready;
    public volatile AppBilling appBilling;
    public volatile MacFactory billingClient;

    public BillingManager(Context context) {
        this.context = context;
    }

    public final boolean isTestingOverrideEnabled() {
        // Starts false, so a missing metadata bundle, a missing key or any failed lookup all give
        // false.
        boolean enabled = false;
        try {
            PackageManager packageManager = this.context.getPackageManager();
            Context context = this.context;
            // Reads this package's own ApplicationInfo with flag 128 and takes its metaData
            // bundle, which may be null.
            Bundle bundle = packageManager.getApplicationInfo(context.getPackageName(), 128).metaData;
            if (bundle != null) {
                enabled = bundle.getBoolean("com.google.android.play.billingclient.enableBillingOverridesTesting", false);
                return enabled;
            }
            return enabled;
        } catch (Exception e) {
            int ignored = com.google.android.gms.internal.play_billing.t_2.a;
            return enabled;
        }
    }
}
