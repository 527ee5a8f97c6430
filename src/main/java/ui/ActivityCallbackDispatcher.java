/*
 * One listener class serves several activities; mode, fixed at construction, picks what runs once
 * the activity's context is available. Mode 0 injects a SplashActivity's fields a single time.
 * Modes 1 and 2 call initBilling on a BaseActivity or a BillingActivity. Mode 3 sets up the
 * activity's AppCompat delegate. Any other value calls initBilling on a MainNavActivity. The host
 * must be of the class its mode casts to, or the cast throws ClassCastException.
 */
package ui;

import android.content.Context;
import android.view.LayoutInflater;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.zaldevik.volumee.ui.SplashActivity;
import app.zaldevik.volumee.ui.billing.BillingActivity;
import app.zaldevik.volumee.ui.main.MainNavActivity;

import di.ViewModelCImpl;

import androidx.appcompat.app.AppCompatActivity;
import androidx.appcompat.app.AppCompatDelegate;

import app.ui.BaseActivity;

public final class ActivityCallbackDispatcher implements OnContextAvailableListener {

    /**
     * Chooses the branch in onContextAvailable; any value other than 0 to 3 takes the
     * MainNavActivity branch.
     */
    public final int mode;

    public final AppCompatActivity host;

    public ActivityCallbackDispatcher(AppCompatActivity host, int mode) {
        this.mode = mode;
        this.host = host;
    }

    @Override
    public final void onContextAvailable(Context context) {
        switch (this.mode) {
            case 0: {
                SplashActivity splash = (SplashActivity) this.host;
                // Field injection runs only once per activity instance
                if (!splash.injected) {
                    splash.injected = true;
                    // The preference manager comes from createDataStore on the singleton
                    // component, reached through the activity's generated component.
                    splash.preferenceManager = ((ViewModelCImpl) (SplashActivityInjector) splash.generatedComponent()).singletonComponent.createDataStore();
                }
                return;
            }
            case 1:
                ((BaseActivity) this.host).initBilling();
                return;
            case 2:
                ((BillingActivity) this.host).initBilling();
                return;
            case 3: {
                AppCompatActivity current = this.host;
                AppCompatDelegate delegate = current.getDelegate();
                // Installs the AppCompat inflater factory (only when none is set yet), then
                // creates the delegate with the state it saved under "androidx:appcompat".
                delegate.installViewFactory();
                // consumeRestoredStateForKey returns null when nothing was saved under the key, as
                // on a first launch. Consuming also removes the entry, so the delegate gets the
                // saved state only once.
                delegate.onCreate(current.getSavedStateRegistry().consumeRestoredStateForKey("androidx:appcompat"));
                return;
            }
            default:
                ((MainNavActivity) this.host).initBilling();
        }

    }
}
