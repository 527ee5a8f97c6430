package D7;

import app.broadcast.OneShotEvent;
import app.ui.UiEvent;
import app.zaldevik.volumee.ui.info.InfoFragment;
import app.zaldevik.volumee.ui.intro.IntroActivity;
import app.zaldevik.volumee.ui.intro.MyDokiActivity;

import app.onboarding.OnboardingViewModel;

import intro.BackClicked;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import lambdas.AdaptedFunction;

/**
 * Small callbacks of the screens, picked by kind: 9 hands the info screen's new one-shot events to
 * the fragment (InfoFragment::handleNavigation), 10 is the intro's back-press callback (the press
 * goes to the onboarding view model as BackClicked), 11 the close listener of the instructions
 * screen (it finishes the activity).
 */
public final class Callback implements Function0, AdaptedFunction {
    public final int kind;
    public final Object owner;

    public Callback(int kind, Object owner) {
        this.kind = kind;
        this.owner = owner;
    }

    @Override
    public final Object invoke() {
        return invoke(null);
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 9: {
                // Unhandled events are collected first, so consuming never touches the list being
                // iterated; events whose consume returns null are skipped.
                ArrayList<OneShotEvent> pending = new ArrayList<>();
                for (Object event : (List) value) {
                    if (!((OneShotEvent) event).handled) {
                        pending.add((OneShotEvent) event);
                    }
                }
                for (OneShotEvent event : pending) {
                    UiEvent content = (UiEvent) event.consume();
                    if (content != null) {
                        ((InfoFragment) this.owner).handleNavigation(content);
                    }
                }
                return Unit.INSTANCE;
            }
            case 10:
                ((OnboardingViewModel) ((IntroActivity) this.owner).viewModel.getValue()).onAction(BackClicked.INSTANCE);
                return Unit.INSTANCE;
            default:
                ((MyDokiActivity) this.owner).finish();
                return Unit.INSTANCE;
        }
    }
}
