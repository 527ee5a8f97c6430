/*
 * Content slot for the intro scaffold. Given the scaffold padding, it keeps an IntroScaffoldLambda
 * event handler and calls IntroActivity.IntroScreen with that handler and a modifier built from
 * the padding. The handler is rebuilt only when the activity, the scaffold state or the scope
 * compares as changed; otherwise IntroScreen receives the same handler object on each call.
 */
package intro2;

import C7.t_2;

import G.z0_2;

import I.z_2;

import app.zaldevik.volumee.ui.intro.IntroActivity;

import y.D_2;
import y.E_2;
import y.L_2;

public final class IntroScaffoldContent implements Q7.f_2 {
    public final IntroActivity activity;
    public final z0_2 scaffoldState;
    public final g8.c_2 scope;

    public IntroScaffoldContent(final IntroActivity activity, final z0_2 scaffoldState, final g8.c_2 scope) {
        this.activity = activity;
        this.scaffoldState = scaffoldState;
        this.scope = scope;
    }

    @Override
    public final Object o(final Object o, final Object o2, final Object o3) {
        final D_2 padding = (D_2) o;
        final z_2 composer = (z_2) o2;
        final int intValue = (Integer) o3;
        R7.j_2.f(padding, "scaffoldPadding");
        int n;
        // When bits 0x6 are clear, e(padding) adds 4 or 2 before the skip test; for example, 0
        // with e true gives 4, and 4 & 0x13 is 0, so the body runs.
        if ((intValue & 0x6) == 0x0) {
            if (composer.e(padding)) {
                n = 4;
            }
            else {
                n = 2;
            }
            n = (intValue | n);
        }
        else {
            n = intValue;
        }
        if ((n & 0x13) == 0x12 && composer.w()) {
            composer.M();
        }
        else {
            composer.S(-1746271574);
            final IntroActivity introActivity = this.activity;
            final boolean activityChanged = composer.e(introActivity);
            final z0_2 scaffoldState = this.scaffoldState;
            final boolean changed = activityChanged | composer.e(scaffoldState);
            final g8.c_2 scope = this.scope;
            final boolean anyChanged = changed | composer.e(scope);
            Object remembered = composer.y();
            if (anyChanged || remembered == I.j_2.a) {
                // Type 0 selects the UiEvent branch of IntroScaffoldLambda.
                remembered = new IntroScaffoldLambda(introActivity, scaffoldState, scope, 0);
                composer.e0(remembered);
            }
            final Q7.c_2 onEvent = (Q7.c_2) remembered;
            composer.p(false);
            final U.i modifier = U.i.b;
            final E_2 paddingModifier = new E_2(padding);
            modifier.x(paddingModifier);
            // IntroScreen receives the padding through L_2.b(paddingModifier).
            introActivity.IntroScreen(0, composer, onEvent, L_2.b(paddingModifier));
        }
        return t_2.a;
    }
}
