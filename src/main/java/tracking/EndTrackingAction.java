package tracking;

import app.zaldevik.volumee.ui.customviews.SettingsCardWithSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/** End of a drag on a SettingsCardWithSlider's slider: hands the value to the card's end listener. */
public final class EndTrackingAction implements Function1 {
    public final int kind;
    public final SettingsCardWithSlider card;

    public EndTrackingAction(int kind, SettingsCardWithSlider card) {
        this.kind = kind;
        this.card = card;
    }

    @Override
    public Object invoke(Object value) {
        Function1 listener = card.endTrackingListener;
        if (listener != null) {
            listener.invoke(value);
        }
        return Unit.INSTANCE;
    }
}
