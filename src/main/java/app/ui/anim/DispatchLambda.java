package app.ui.anim;

import androidx.lifecycle.ViewModelStoreOwner;

import app.zaldevik.volumee.ui.main.MainFragment;
import app.zaldevik.volumee.ui.settings.SettingsFragment;
import app.zaldevik.volumee.ui.velnonix.VelnoNixFragment;
import app.zaldevik.volumee.ui.tile.StartStopTileFragment;

// Several lambda bodies share this class; classId selects which one runs.
public final class DispatchLambda extends kotlin.jvm.internal.Lambda implements kotlin.jvm.functions.Function0 {
    public final int classId;

    /**
     * Its runtime type depends on classId. Each case casts it, so pairing an id with the wrong
     * object throws ClassCastException.
     */
    public final Object subject;

    public DispatchLambda(int i, Object obj) {
        super(0);
        this.classId = i;
        this.subject = obj;
    }

    @Override
    public final Object invoke() {
        // Cases 1, 7, 9 and the default (17) run another DispatchLambda held in subject and cast its result to
        // ViewModelStoreOwner. Cases 0, 6, 8 and 16 return the fragment they were built with.
        switch (this.classId) {
            case 0:
                MainFragment mainFragment = (MainFragment) this.subject;
                return mainFragment;
            case 1:
                return (ViewModelStoreOwner) ((DispatchLambda) this.subject).invoke();
            case 6:
                SettingsFragment settingsFragment = (SettingsFragment) this.subject;
                return settingsFragment;
            case 7:
                return (ViewModelStoreOwner) ((DispatchLambda) this.subject).invoke();
            case 8:
                VelnoNixFragment velnoNixFragment = (VelnoNixFragment) this.subject;
                return velnoNixFragment;
            case 9:
                return (ViewModelStoreOwner) ((DispatchLambda) this.subject).invoke();
            case 16:
                StartStopTileFragment startStopTileFragment = (StartStopTileFragment) this.subject;
                return startStopTileFragment;
            default:
                return (ViewModelStoreOwner) ((DispatchLambda) this.subject).invoke();
        }
    }
}
