/*
 * Block that, given an app status and the main fragment, posts an animation runnable for the
 * fragment's tertiary container. The flag handed to the runnable is true only when the status is
 * MISSING_PERMISSIONS. q builds a copy bound to the given continuation via b and runs f once,
 * returning Unit.
 */
package app.ui.anim;

import C6.u0_2;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

import kotlinx.coroutines.CoroutineScope;

import android.widget.FrameLayout;

import app.zaldevik.volumee.ui.main.MainFragment;

import app.jobs.ViewAnimationRunnable;

import app.player.status.AppStatus;
import app.player.status.PlaybackStatusCode;

public final class MainLayoutUpdater extends I7.i implements Q7.e_2 {
    public final MainFragment $fragment;
    public final AppStatus $permissionState;

    public MainLayoutUpdater(AppStatus appStatus, MainFragment mainFragment, Continuation continuation) {
        super(2, continuation);
        this.$permissionState = appStatus;
        this.$fragment = mainFragment;
    }

    @Override
    public final Continuation b(Continuation continuation, Object obj) {
        return new MainLayoutUpdater(this.$permissionState, this.$fragment, continuation);
    }

    @Override
    public final Object f(Object obj) {
        u0_2.R(obj);
        // Any other status, DISABLED included, yields false.
        boolean z = this.$permissionState.status == PlaybackStatusCode.MISSING_PERMISSIONS;
        MainFragment mainFragment = this.$fragment;
        float animationScale = mainFragment.getAnimationScale(2.0f);
        FrameLayout frameLayout = mainFragment.tertiaryContainer;
        // When tertiaryContainer is null nothing is posted, and f still returns Unit.
        if (frameLayout != null) {
            // View.post queues the runnable on the view's UI-thread message queue, so the
            // animation starts after this call returns rather than inside it.
            frameLayout.post(new ViewAnimationRunnable(z, frameLayout, animationScale, 5));
        }
        return Unit.INSTANCE;
    }

    @Override
    public final Object q(Object obj, Object obj2) {
        // Argument order matters: the scope comes first and the continuation second.
        MainLayoutUpdater mainLayoutUpdater = (MainLayoutUpdater) b((Continuation) obj2, (CoroutineScope) obj);
        Unit unit = Unit.INSTANCE;
        mainLayoutUpdater.f(unit);
        return unit;
    }
}
