package app.zaldevik.volumee.ui.customviews;

import app.zaldevik.volumee.ui.fluidslider.FluidSlider;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Ref;

/**
 * The slider card's offset listener: shows the value in the slider's bubble and, while the user
 * drags (tracking), hands it on to the card's own offset listener.
 */
public final class SliderOffsetListener implements Function1 {
    public final SettingsCardWithSlider card;
    public final Ref.BooleanRef tracking;

    public SliderOffsetListener(SettingsCardWithSlider card, Ref.BooleanRef tracking) {
        this.card = card;
        this.tracking = tracking;
    }

    @Override
    public final Object invoke(Object obj) {
        Integer offsetValue = (Integer) obj;
        ((FluidSlider) this.card.binding.fluidSlider).setBubbleText(String.valueOf(offsetValue.intValue()));
        if (this.tracking.element) {
            Function1 listener = this.card.offsetValueListener;
            if (listener != null) {
                listener.invoke(offsetValue);
            }
        }
        return Unit.INSTANCE;
    }
}
