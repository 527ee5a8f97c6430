/*
 * Renders the tile screen and dispatches its one-shot events for StartStopTileFragment. The render
 * path sets the title from the label, posts an animation runnable to the content frame with a
 * factor chosen from two fragment flags, updates the action button, and marks elevationPending.
 * The event path consumes each unhandled OneShotEvent and forwards the resulting UiEvent to the
 * fragment's handleNavigation.
 */
package tile;

import kotlin.Unit;

import R7.j_2;

import android.content.Context;
import android.text.Spanned;
import android.widget.FrameLayout;
import android.widget.TextView;

import app.jobs.ViewAnimationRunnable;

import app.zaldevik.volumee.ui.tile.StartStopTileFragment;

import binding.TileFragmentBinding;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.material.button.MaterialButton;

import java.util.ArrayList;
import java.util.List;

import app.broadcast.OneShotEvent;

import toggle.EnabledState;
import toggle.LabelState;
import toggle.ToggleState;

import app.ui.UiEvent;

/**
 * One callback type serves two roles chosen by mode: 0 renders a ToggleState, and any other value
 * dispatches a list of one-shot events.
 */
public final class TileStateCallback implements Q7.c_2 {
    public final int mode;
    public final StartStopTileFragment fragment;

    public TileStateCallback(StartStopTileFragment fragment, int mode) {
        this.mode = mode;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.mode) {
            case 0: {
                ToggleState state = (ToggleState) value;
                LabelState tileLabel = state.label;
                StartStopTileFragment startStopTileFragment = this.fragment;
                if (tileLabel != null) {
                    Context context = startStopTileFragment.N();
                    Spanned text = J1_2.Q((String) tileLabel.text.prepare(context));
                    // The factor is 2000.0 only when elevationPending is false and restored is
                    // true, otherwise 2.0. For example, with restored true, a render that finds
                    // elevationPending false uses 2000.0, and the next render, finding it set at
                    // the end of this method, uses 2.0.
                    float factor = 2.0f;
                    if (!startStopTileFragment.elevationPending && startStopTileFragment.restored) {
                        factor = 2000.0f;
                    }
                    // titleView and contentFrame are each null-checked, so a render while they are
                    // unset skips that step without failing. binding, by contrast, is passed to
                    // j_2.c before use.
                    TextView textView = startStopTileFragment.titleView;
                    if (textView != null) {
                        textView.setText(text);
                    }
                    FrameLayout frameLayout = startStopTileFragment.contentFrame;
                    if (frameLayout != null) {
                        frameLayout.post(new ViewAnimationRunnable(tileLabel.animationState, frameLayout, factor, 7));
                    }
                }
                EnabledState startStop = state.enabled;
                if (startStop != null) {
                    TileFragmentBinding binding = startStopTileFragment.binding;
                    j_2.c(binding);
                    MaterialButton materialButton = (MaterialButton) binding.actionButton;
                    J1_2.M(materialButton, startStop.visible);
                    TileFragmentBinding binding2 = startStopTileFragment.binding;
                    j_2.c(binding2);
                    MaterialButton materialButton2 = (MaterialButton) binding2.actionButton;
                    // The button is enabled on every render that carries an EnabledState, whatever
                    // its visible value.
                    materialButton2.setEnabled(true);
                }
                startStopTileFragment.elevationPending = true;
                return Unit.INSTANCE;
            }
            default: {
                List events = (List) value;
                j_2.c(events);
                // Only events that were not handled yet are dispatched
                List<OneShotEvent> unhandled = new ArrayList<>();
                // All handled flags are read before any consume call, so the set dispatched is
                // fixed as it stood on entry, even if consume changes those flags.
                for (Object event : events) {
                    OneShotEvent oneShotEvent = (OneShotEvent) event;
                    if (!oneShotEvent.handled) {
                        unhandled.add(oneShotEvent);
                    }
                }
                for (OneShotEvent oneShotEvent : unhandled) {
                    UiEvent uiEvent = (UiEvent) oneShotEvent.consume();
                    // A null from consume is skipped rather than forwarded.
                    if (uiEvent != null) {
                        this.fragment.handleNavigation(uiEvent);
                    }
                }
                return Unit.INSTANCE;
            }
        }
    }
}
