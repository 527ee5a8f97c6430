/*
 * Callback shared by the settings fragment's cards and view-model collectors, with kind choosing
 * the branch. Card positions and slider values become SettingsEvents for the view model. State
 * updates are drawn into the three cards, and pending one-shot UI events are consumed and routed
 * to handleNavigation. The position mapping must mirror render: activity position 0 is ALWAYS, and
 * the vibration position is the enum ordinal.
 */
package settingsscreen;

import java.util.List;

import app.broadcast.OneShotEvent;
import app.ui.UiEvent;
import app.zaldevik.volumee.ui.settings.SettingsFragment;

import clicks.LongClickDuration;
import clicks.ScreenOffMode;
import clicks.VibrationMode;

import g3.SliderConfig;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

import settingsmodel.ActivityModeChanged;
import settingsmodel.LongClickChanged;
import settingsmodel.SettingsUiState;
import settingsmodel.VibrationChanged;

import widget.Config;

/**
 * Values from the settings screen and its view model: 0 activity mode card position, 3 slider
 * released at a duration, 4 slider moved (the card shows the value itself), 5 vibration card
 * position; 1 renders the view state into the cards, 2 hands pending UI events to the fragment.
 */
public final class SettingsValueListener implements Function1 {
    public final SettingsFragment fragment;
    public final int kind;

    public SettingsValueListener(SettingsFragment fragment, int kind) {
        this.fragment = fragment;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object value) {
        switch (kind) {
            case 0:
                // Any position other than 0 means ONLY_SCREEN_OFF, matching render, which sets 0
                // for ALWAYS and 1 otherwise.
                fragment.getViewModel().handleEvent(new ActivityModeChanged(((Integer) value) == 0 ? ScreenOffMode.ALWAYS : ScreenOffMode.ONLY_SCREEN_OFF));
                break;
            case 1:
                render((SettingsUiState) value);
                break;
            case 2:
                for (Object item : (List) value) {
                    OneShotEvent event = (OneShotEvent) item;
                    // Events already handled are skipped so a redelivered list does not navigate
                    // twice. A null from consume is dropped.
                    if (!event.handled) {
                        UiEvent uiEvent = (UiEvent) event.consume();
                        if (uiEvent != null) {
                            fragment.handleNavigation(uiEvent);
                        }
                    }
                }
                break;
            case 3:
                // The slider value arrives as a Number and is stored as whole milliseconds, so
                // longValue truncates any fraction.
                fragment.getViewModel().handleEvent(new LongClickChanged(new LongClickDuration(((Number) value).longValue())));
                break;
            case 4:
                // The slider's bubble already shows the value while it moves; it is saved on release.
                break;
            default:
                // The position is used as a VibrationMode ordinal, and a position beyond the
                // enum's size throws ArrayIndexOutOfBoundsException.
                fragment.getViewModel().handleEvent(new VibrationChanged(VibrationMode.values()[(Integer) value]));
        }
        return Unit.INSTANCE;
    }

    private void render(SettingsUiState state) {
        // With no binding there are no cards to draw into, so the state is dropped.
        if (fragment.binding == null) {
            return;
        }
        if (state.activityMode != null) {
            fragment.binding.durationCard.setPosition(state.activityMode == ScreenOffMode.ALWAYS ? 0 : 1);
        }
        if (state.vibrationMode != null) {
            fragment.binding.orientationCard.setPosition(state.vibrationMode.ordinal());
        }
        int min = state.minLongClickMs;
        int max = state.maxLongClickMs;
        // Labels and range come from the state on each render. With the state's default bounds
        // this gives "300 ms", "2000 ms" and steps of 50.
        fragment.binding.interpolatorCard.setConfig(new Config(min + " ms", max + " ms", new SliderConfig(min, max, 50)));
        if (state.longClickDuration != null) {
            app.zaldevik.volumee.ui.fluidslider.FluidSlider slider =
                    (app.zaldevik.volumee.ui.fluidslider.FluidSlider) fragment.binding.interpolatorCard.binding.slider;
            // The slider takes a fraction of the range: 1150 ms with min 300 and max 2000 gives
            // 850 / 1700 = 0.5.
            slider.setPosition((float) (state.longClickDuration.valueMs - min) / (max - min));
        }
    }
}
