/*
 * Reruns IntroActivity.IntroContent with the activity, event handler and modifier captured when
 * the lambda was built, drawing into the composer that the recomposition passes in.
 */
package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.zaldevik.volumee.ui.intro.IntroActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * Restart lambda of IntroActivity.IntroContent: a recomposition reruns it with the captured
 * arguments.
 */
public final class IntroContentRestartLambda implements Function2<Composer, Integer, Unit> {
    public final IntroActivity activity;
    public final Function1 onEvent;
    public final Modifier modifier;
    /**
     * The change flags of the first call, reused on every rerun because the flags passed to invoke
     * are ignored.
     */
    public final int changed;

    public IntroContentRestartLambda(IntroActivity activity, Function1 onEvent, Modifier modifier, int changed) {
        this.activity = activity;
        this.onEvent = onEvent;
        this.modifier = modifier;
        this.changed = changed;
    }

    @Override
    public final Unit invoke(Composer composer, Integer ignored) {
        // The stored flags get their lowest bit set and go through updateChangedFlags before each
        // rerun.
        this.activity.IntroContent(RecomposeScopeImplKt.updateChangedFlags(this.changed | 1), composer, this.onEvent, this.modifier);
        return Unit.INSTANCE;
    }
}
