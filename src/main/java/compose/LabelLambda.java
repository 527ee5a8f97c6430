/*
 * Recomposition lambda that runs ClickActionMapper.clickableLabel again with the text, modifier,
 * size, flag and click handler captured at construction.
 */
package compose;

import runtime.UiComposer;

import layoutbase.UiModifier;

import common.Unit;
import function.Function0;
import function.Function2;
import app.sync.ClickActionMapper;

public final class LabelLambda implements Function2 {
    public final String text;
    public final UiModifier modifier;
    public final long fontSize;
    public final boolean enabled;
    public final Function0 onClick;
    public final int changed;
    public LabelLambda(String text, UiModifier modifier, long fontSize, boolean enabled, Function0 onClick, int changed) {
        this.text = text;
        this.modifier = modifier;
        this.fontSize = fontSize;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).getClass();
        // Bit 0 of the captured changed mask is forced on for the call. The second invoke argument
        // is only cast to Integer, so a non-Integer value throws, and is otherwise ignored.
        ClickActionMapper.clickableLabel(this.text, modifier, fontSize, enabled, onClick, composer, changed | 1);
        return Unit.INSTANCE;
    }
}
