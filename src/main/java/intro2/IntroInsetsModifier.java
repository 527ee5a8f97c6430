/*
 * Three-argument callback with two roles fixed by the constructor used. Built from an activity, it
 * is type 0: given an M0_2 host state, it passes the state to s_2.c with U.i.b extended by n and a
 * new no-argument instance. That no-argument instance is type 1: given a modifier, it reads y.a_2
 * insets from a.a_2.n and returns the modifier extended with a y_2 wrapping them.
 */
package intro2;

import C7.t_2;

import G.M0_2;

import I.z_2;

import U.l_2;

import app.zaldevik.volumee.ui.intro.IntroActivity;

import y.V_2;
import y.s_2;
import y.y_2;

public final class IntroInsetsModifier implements Q7.f_2 {
    public final int type;

    public IntroInsetsModifier() {
        this.type = 1;
    }

    // The activity is accepted but not kept.
    public IntroInsetsModifier(final IntroActivity activity) {
        this.type = 0;
    }

    @Override
    public final Object o(final Object o, final Object o2, final Object o3) {
        switch (this.type) {
            case 0: {
                final M0_2 hostState = (M0_2) o;
                final z_2 composer = (z_2) o2;
                int flags = (Integer) o3;
                R7.j_2.f(hostState, "it");
                // If neither bit 0x2 nor 0x4 is set, e(hostState) picks one: 4 when it returns
                // true, 2 otherwise, so flags 0 become 4 or 2.
                if ((flags & 6) == 0) {
                    flags |= composer.e(hostState) ? 4 : 2;
                }
                if ((flags & 0x13) == 18 && composer.w()) {
                    composer.M();
                } else {
                    final l_2 modifier = com.google.android.gms.internal.play_billing.i.n(U.i.b, new IntroInsetsModifier());
                    int shifted = 7 >> 0;
                    // Only flags & 0xe is forwarded, so flags 0x16 pass on 0x6.
                    s_2.c(hostState, modifier, null, composer, flags & 0xe, 4);
                }
                return t_2.a;
            }
            default: {
                final l_2 modifier = (l_2) o;
                final z_2 composer = (z_2) o2;
                ((Integer) o3).getClass();
                int stability = IntroActivity.stability;
                R7.j_2.f(modifier, "$this$composed");
                composer.S(-541600096);
                final y.a_2 insets = a.a_2.n(composer);
                final o0.g_2 insetsLocal = V_2.a;
                R7.j_2.f(insets, "insets");
                final l_2 result = modifier.x(new y_2(insets));
                composer.p(false);
                return result;
            }
        }
    }
}
