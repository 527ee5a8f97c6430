package ui;

import android.view.LayoutInflater;

import androidx.activity.ComponentActivity;

import app.zaldevik.volumee.ui.SplashActivity;
import app.zaldevik.volumee.ui.billing.BillingActivity;
import app.zaldevik.volumee.ui.main.MainNavActivity;

import di.ViewModelCImpl;

import g.g_2;
import g.l_2;
import g.w_2;

import screens.InjectableActivity;

/**
 * Mode picks which host cast applies, so host must be the class its mode expects or the cast
 * throws.
 */
public final class ActivityCallbackDispatcher implements d.b_2 {

    public final int mode;

    public final g_2 host;

    public ActivityCallbackDispatcher(g_2 host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void a(ComponentActivity activity) {
        // Modes 1, 2 and the default only start billing; 0 injects; 3 prepares the AppCompat
        // delegate.
        switch (this.mode) {
            case 0: {
                SplashActivity splash = (SplashActivity) this.host;
                // Field injection runs only once per activity instance
                if (!splash.injected) {
                    splash.injected = true;
                    // The component is cast down to reach singletonComponent for the preference
                    // manager.
                    splash.preferenceManager = ((ViewModelCImpl) (SplashActivityInjector) splash.generatedComponent()).singletonComponent.createDataStore();
                }
                return;
            }
            case 1:
                ((InjectableActivity) this.host).initBilling();
                return;
            case 2:
                ((BillingActivity) this.host).initBilling();
                return;
            case 3: {
                g_2 current = this.host;
                l_2 delegate = current.getDelegate();
                w_2 delegateImpl = (w_2) delegate;
                LayoutInflater inflater = LayoutInflater.from(delegateImpl.w);
                // Installs the AppCompat inflater factory only when none is set yet
                if (inflater.getFactory() == null) {
                    // LayoutInflater throws if a second factory is set, hence the null check
                    // first.
                    inflater.setFactory2(delegateImpl);
                } else {
                    boolean hasAppCompatFactory = inflater.getFactory2() instanceof w_2;
                }

                // Runs only after the inflater factory question is settled, and before delegate.c.
                current.getSavedStateRegistry().a("androidx:appcompat");
                delegate.c();
                return;
            }
            default:
                ((MainNavActivity) this.host).initBilling();
        }

    }
}
