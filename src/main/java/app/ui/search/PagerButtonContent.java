/*
 * Composable body for a pager button that draws the painter from J1_2.F with the 16 size modifier.
 * It passes a color filter supplier that is cached in the composer and rebuilt only when the
 * content supplier changes.
 */
package app.ui.search;

import I.z_2;

import U1.J_2;

import com.google.android.gms.internal.measurement.J1_2;

import y.K_2;
import y.L_2;

public final class PagerButtonContent implements Q7.f_2 {
    public final Q7.a_2 content;

    public PagerButtonContent(Q7.a_2 content) {
        this.content = content;
    }

    @Override
    public final Object o(Object receiver, Object composerArg, Object changedArg) {
        K_2 scope = (K_2) receiver;
        z_2 composer = (z_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        R7.j_2.f(scope, "$this$PagerButton");
        // When the change flags match and composer.w() is true, the body is skipped through
        // composer.M() and nothing is drawn on this pass.
        if ((intValue & 17) == 16 && composer.w()) {
            composer.M();
        } else {
            c0.b_2 painter = J1_2.F(2131165325, composer);
            U.l_2 modifier = T7.a_2.R(L_2.e(16), 0.0f, 0.0f, 2, 0.0f, 11);
            // The cached supplier is replaced only when composer.e reports that the content
            // supplier changed or the slot still holds the I.j_2.a marker. Otherwise the stored
            // ColorFilterProvider is reused.
            composer.S(5004770);
            Object content = this.content;
            boolean changed = composer.e(content);
            Object cached = composer.y();
            if (changed || cached == I.j_2.a) {
                cached = new ColorFilterProvider(0, content);
                composer.e0(cached);
            }
            composer.p(false);
            J_2.a(painter, modifier, null, null, 0.0f, (Q7.a_2) cached, composer, 432);
        }
        return C7.t_2.a;
    }
}
