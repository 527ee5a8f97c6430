package D7;

import app.zaldevik.volumee.ui.intro.IntroActivity;
import app.zaldevik.volumee.ui.intro.MyDokiActivity;

import app.onboarding.OnboardingViewModel;

import intro.BackClicked;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Small callbacks of the screens, picked by kind: 10 is the intro's back-press callback (the press
 * goes to the onboarding view model as BackClicked), 11 the close listener of the instructions
 * screen (it finishes the activity).
 */
public final class Callback implements Function0<Unit>, Function1<Object, Unit> {
    public final int kind;
    public final Object owner;

    public Callback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Unit invoke() {
        return invoke(null);
    }

    @Override
    public final Unit invoke(Object value) {
        switch (this.kind) {
            case 10:
                ((OnboardingViewModel) ((IntroActivity) this.owner).viewModel.getValue()).onAction(BackClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((MyDokiActivity) this.owner).finish();
                return Unit.INSTANCE;
        }
    }
}
