/*
 * One-argument callback with two branches that share three Object fields whose meaning depends on
 * type. Type 0 handles a UiEvent: a ShowSnackbar is launched as a SnackbarActionCoroutine in the
 * stored scope with the scaffold state's a field, and any other event goes to
 * IntroActivity.handleEvent. Every other type places a placeable during layout, treating owner as
 * a FractionalOffsetModifier, scaffoldState as the input to its offsetProvider and scope as the
 * H_2 placeable.
 */
package intro2;

import C7.t_2;

import G.z0_2;

import app.zaldevik.volumee.ui.intro.IntroActivity;

import b8.y_2;

import app.ui.ShowSnackbar;
import app.ui.UiEvent;

import modifiers.FractionalOffsetModifier;

import n0.G_2;
import n0.H_2;

public final class IntroScaffoldLambda implements Q7.c_2 {
    public final int type;
    public final Object owner;
    public final Object scaffoldState;
    public final Object scope;

    public IntroScaffoldLambda(final Object owner, final Object scaffoldState, final Object scope, final int type) {
        this.type = type;
        this.owner = owner;
        this.scaffoldState = scaffoldState;
        this.scope = scope;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.type) {
            default: {
                final G_2 placementScope = (G_2) o;
                R7.j_2.f(placementScope, "$this$layout");
                final long offset = ((Y.c_2) ((FractionalOffsetModifier) this.owner).offsetProvider.invoke((layout.align.G_2) this.scaffoldState)).a;
                // d and e pull the two parts out of the packed offset; parts 0.5 and 0.25 on a
                // placeable with b 200 and e 80 place it at 100, 20, and the int casts truncate
                // toward zero, so -0.25 times 10 gives -2.
                final float x = Y.c_2.d(offset);
                final H_2 placeable = (H_2) this.scope;
                // The offset is a fraction of the placeable's size.
                G_2.e(placementScope, placeable, (int) (x * placeable.b), (int) (Y.c_2.e(offset) * placeable.e));
                return t_2.a;
            }
            case 0: {
                final UiEvent uiEvent = (UiEvent) o;
                R7.j_2.f(uiEvent, "event");
                final IntroActivity introActivity = (IntroActivity) this.owner;
                final z0_2 scaffoldState = (z0_2) this.scaffoldState;
                R7.j_2.f(scaffoldState, "scaffoldState");
                final g8.c_2 scope = (g8.c_2) this.scope;
                // A snackbar event is launched in scope and this call returns without waiting for
                // it; any other event is passed straight to handleEvent before returning.
                if (uiEvent instanceof ShowSnackbar) {
                    final ShowSnackbar showSnackbar = (ShowSnackbar) uiEvent;
                    y_2.w(scope, null, null, new SnackbarActionCoroutine(scaffoldState.a, showSnackbar, introActivity, null), 3);
                }
                else {
                    introActivity.handleEvent(uiEvent);
                }
                return t_2.a;
            }
        }
    }
}
