package app.background;

import app.zaldevik.volumee.ui.customviews.SettingsCardWithSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Ref;

/**
 * The slider card's begin-tracking handler (ActionTask kind 2 in the first commit): marks the
 * shared offset state as tracking, then runs the card's own begin-tracking listener if one is set.
 */
public final class BeginTrackingAction implements Function0 {
    public final Ref.BooleanRef tracking;
    public final SettingsCardWithSlider card;

    public BeginTrackingAction(Ref.BooleanRef tracking, SettingsCardWithSlider card) {
        this.tracking = tracking;
        this.card = card;
    }

    @Override
    public final Object invoke() {
        tracking.element = true;
        Function0 trackingListener = card.beginTrackingListener;

        if (trackingListener != null) {
            trackingListener.invoke();
        }

        return Unit.INSTANCE;
    }
}
