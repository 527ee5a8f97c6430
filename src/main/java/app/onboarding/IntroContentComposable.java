package app.onboarding;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.zaldevik.volumee.ui.intro.IntroActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * The intro's content lambda: type 0 puts the type 1 content inside the onboarding theme; type 1
 * is the scaffold (snackbar host, the activity's intro screen).
 */
public final class IntroContentComposable implements Function2<Composer, Integer, Unit> {
    public final IntroActivity activity;
    public final int type;

    public IntroContentComposable(IntroActivity activity, int type) {
        this.activity = activity;
        this.type = type;
    }

    @Override
    public final Unit invoke(Composer composer, Integer changed) {
        // Only when the low two flag bits equal 2 and the composer can skip is the content
        // skipped.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        switch (this.type) {
            case 0:
                IntroScreenKt.OnboardingContent((Function2) ComposableLambdaKt.rememberComposableLambda(691502717, true, new IntroContentComposable(this.activity, 1), composer, 54), composer, 6);
                return Unit.INSTANCE;
            default:
                IntroScreenKt.IntroScaffold(this.activity, composer, 0);
                return Unit.INSTANCE;
        }
    }
}
