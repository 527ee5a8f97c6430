/*
 * Three-argument callback with two behaviours selected by type. Type 0 receives a modifier and
 * keeps an offset value and a coroutine scope across calls. Whenever the number read from label is
 * positive, it starts an IntroOffsetAnimation, and it returns the modifier with the offset applied
 * through u0_2.K. Any other type takes a row receiver and, unless skipped, builds a padded box
 * that shows label as text in the stored colour, using the text style read from z1_2.a.
 */
package intro2;

import C6.u0_2;

import C7.t_2;

import G.v1_2;
import G.y1_2;
import G.z1_2;

import I.A_2;
import I.G_2;
import I.Z_2;
import I.e0_2;
import I.z_2;

import U.l_2;

import androidx.compose.ui.platform.T_2;
import androidx.compose.ui.platform.v0_2;

import com.google.android.gms.internal.measurement.e2_2;

import n0.v_2;

import n2.J_2;

import u0.u_2;

import y.K_2;
import y.n_2;

public final class IntroButtonContent implements Q7.f_2 {
    public final int type;
    /**
     * Holds a String in the text case and an e0_2 in case 0, whose value is read as a Number;
     * storing the wrong kind fails on the cast.
     */
    public final Object label;
    /**
     * Used as the text colour in the default case, but handed to IntroOffsetAnimation as its
     * duration in case 0.
     */
    public final long color;

    public IntroButtonContent(final int type, final long color, final Object label) {
        this.type = type;
        this.label = label;
        this.color = color;
    }

    @Override
    public final Object o(final Object o, final Object o2, final Object o3) {
        switch (this.type) {
            default: {
                final K_2 rowScope = (K_2) o;
                final z_2 composer = (z_2) o2;
                final int intValue = (Integer) o3;
                R7.j_2.f(rowScope, "$this$TextButton");
                // When bits 0x11 of the flags equal 0x10 and w() returns true, only M() runs and
                // no box is built; the unit value is returned either way.
                if ((intValue & 0x11) == 0x10 && composer.w()) {
                    composer.M();
                }
                else {
                    final U.i base = U.i.b;
                    final float vertical = 14;
                    // The horizontal value 18 and the vertical value 14 go to Q alternately after
                    // the base modifier.
                    final float horizontal = 18;
                    final l_2 padded = T7.a_2.Q(base, horizontal, vertical, horizontal, vertical);
                    final U.d_2 alignment = U.a_2.f;
                    composer.S(733328855);
                    final v_2 measurePolicy = n_2.c(alignment, false, composer);
                    composer.S(-1323940314);
                    final H0.b_2 density = (H0.b_2) composer.j(T_2.e);
                    final H0.i layoutDirection = (H0.i) composer.j(T_2.k);
                    final v0_2 viewConfiguration = (v0_2) composer.j(T_2.o);
                    p0.j_2.z.getClass();
                    final p0.l_2 nodeFactory = p0.i.b;
                    final P.b_2 materializer = e2_2.L(padded);
                    composer.V();
                    if (composer.L) {
                        composer.k(nodeFactory);
                    }
                    else {
                        composer.g0();
                    }
                    composer.x = false;
                    A_2.K(composer, p0.i.e, measurePolicy);
                    A_2.K(composer, p0.i.d, density);
                    A_2.K(composer, p0.i.f, layoutDirection);
                    t.a_2.i(0, materializer, t.a_2.e(composer, viewConfiguration, p0.i.g, composer), composer, 2058660585);
                    composer.S(-2137368960);
                    final u_2 textStyle = ((y1_2) composer.j(z1_2.a)).k;
                    // Only the label, the colour and the text style are supplied; the other
                    // arguments are null, zero or false.
                    v1_2.c((String) this.label, null, this.color, 0L, null, 0L, null, 0L, 0, false, 0, null, textStyle, composer, 0,
                            32762);
                    A.z_2.r(composer, false, false, true, false);
                    composer.p(false);
                }
                return t_2.a;
            }
            case 0: {
                final l_2 modifier = (l_2) o;
                final z_2 composer = (z_2) o2;
                ((Integer) o3).getClass();
                R7.j_2.f(modifier, "$this$composed");
                composer.S(1122036849);
                composer.S(1849434622);
                Object remembered = composer.y();
                final Z_2 empty = I.j_2.a;
                // Later calls reuse whatever y() returns, so a new J_2.a(0.0f) is created and
                // handed to e0 only while the sentinel I.j_2.a comes back.
                if (remembered == empty) {
                    remembered = J_2.a(0.0f);
                    composer.e0(remembered);
                }
                final u.c_2 offsetX = (u.c_2) remembered;
                composer.p(false);
                composer.S(773894976);
                composer.S(-492369756);
                Object rememberedScope = composer.y();
                // The new scope is wrapped in a G_2 before storing, and its b field is read back
                // below whether it was just created or reused.
                if (rememberedScope == empty) {
                    final g8.c_2 newScope = A_2.x(composer);
                    final G_2 scopeHolder = new G_2(newScope);
                    composer.e0(scopeHolder);
                    rememberedScope = scopeHolder;
                }
                composer.p(false);
                final g8.c_2 scope = ((G_2) rememberedScope).b;
                composer.p(false);
                final e0_2 trigger = (e0_2) this.label;
                // A count of zero or less takes the else branch and starts nothing; for example 0
                // skips, while 1 or 3 builds or reuses an animation and passes the count to A_2.f
                // with it.
                if (((Number) trigger.getValue()).intValue() > 0) {
                    composer.S(-1130554847);
                    final Object value = trigger.getValue();
                    composer.S(-1746271574);
                    final boolean changed = composer.e(offsetX) | composer.e(scope);
                    final long color = this.color;
                    final boolean anyChanged = changed | composer.d(color);
                    Object effect = composer.y();
                    // The animation is rebuilt when e or d reports that offsetX, scope or the long
                    // field changed, or when nothing is stored yet; otherwise the stored instance
                    // is reused.
                    if (anyChanged || effect == empty) {
                        final IntroOffsetAnimation animation = new IntroOffsetAnimation(offsetX, scope, color, null);
                        composer.e0(animation);
                        effect = animation;
                    }
                    final Q7.e_2 block = (Q7.e_2) effect;
                    composer.p(false);
                    A_2.f(composer, block, value);
                }
                else {
                    composer.S(-1131398543);
                }
                composer.p(false);
                composer.S(5004770);
                final boolean offsetChanged = composer.e(offsetX);
                Object rememberedOffset = composer.y();
                // The D7.a_2 with tag 3 wraps offsetX and is recreated only when offsetX changes
                // or nothing is stored.
                if (offsetChanged || rememberedOffset == empty) {
                    rememberedOffset = new D7.a_2(3, offsetX);
                    composer.e0(rememberedOffset);
                }
                final Q7.c_2 offsetProvider = (Q7.c_2) rememberedOffset;
                composer.p(false);
                final l_2 result = u0_2.K(modifier, offsetProvider);
                composer.p(false);
                return result;
            }
        }
    }
}
