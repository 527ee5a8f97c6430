/*
 * Asks the PowerManager whether this package is exempt from battery optimisations, and returns the
 * answer as a boxed Boolean typed as Object.
 */
package mainusecases;

import android.content.Context;
import android.os.PowerManager;

/** Whether the app is exempt from battery optimisations. */
public final class BatteryOptimizationUseCase extends MainUseCase {
    public final Context context;

    public BatteryOptimizationUseCase(Context context) {
        this.context = context;
    }

    public Object execute() {
        PowerManager powerManager = context.getSystemService(PowerManager.class);
        // With no PowerManager service the answer is FALSE rather than an exception.
        return Boolean.valueOf(powerManager != null && powerManager.isIgnoringBatteryOptimizations(context.getPackageName()));
    }
}
