/*
 * Recomposition lambda that reruns AppHelpers.statusLabel with the text, modifier, color, brush,
 * flags and click handler captured when it was built.
 */
package compose;

import runtime.UiComposer;

import layoutbase.UiModifier;

import graphics.FillBrush;

import common.Unit;
import function.Function0;
import function.Function2;
import helpers.AppHelpers;

public final class StatusLabelLambda implements Function2 {
    public final String text;
    public final UiModifier modifier;
    public final long color;
    public final FillBrush brush;
    public final boolean enabled;
    public final boolean visible;
    public final Function0 onClick;
    public final int changed;
    public final int defaults;

    public StatusLabelLambda(String text, UiModifier modifier, long color, FillBrush brush, boolean enabled, boolean visible, Function0 onClick, int changed, int defaults) {
        this.text = text;
        this.modifier = modifier;
        this.color = color;
        this.brush = brush;
        this.enabled = enabled;
        this.visible = visible;
        this.onClick = onClick;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).getClass();
        // Only changed gets bit 0 set; defaults is passed through unchanged. The second invoke
        // argument is cast to Integer and otherwise unused, so a non-Integer value throws
        // ClassCastException.
        AppHelpers.statusLabel(this.text, this.modifier, this.color, this.brush, this.enabled, this.visible, this.onClick, composer, changed | 1, defaults);
        return Unit.INSTANCE;
    }
}
