/*
 * Recomposition lambda that reruns one of two RoomSuspendHelper screen functions with the content
 * and modifier it captured.
 */
package compose;

import layoutbase.UiModifier;
import runtime.UiComposer;

import common.Unit;
import function.Function0;
import function.Function2;
import room.RoomSuspendHelper;

public final class ScreenLambda implements Function2 {
    public final int kind;
    public final Function0 content;
    public final UiModifier modifier;
    public final int changed;

    public ScreenLambda(Function0 content, UiModifier modifier, int changed, int kind) {
        this.kind = kind;
        this.content = content;
        this.modifier = modifier;
        this.changed = changed;
    }


    @Override
    public final Object invoke(Object p1, Object p2) {
        int kind = this.kind;
        UiComposer composer = (UiComposer) p1;
        ((Integer) p2).getClass();
        // kind 0 reruns Screen and every other value reruns ScreenVariant. Both calls get the
        // captured changed mask with bit 0 set. The second invoke argument is only cast to
        // Integer.
        switch (kind) {
            case 0:
                {
                    RoomSuspendHelper.Screen(this.content, modifier, composer, changed | 1);
                    return Unit.INSTANCE;
                }
            default:
                {
                    RoomSuspendHelper.ScreenVariant(this.content, modifier, composer, changed | 1);
                    return Unit.INSTANCE;
                }
        }
    }
}
