/*
 * Composable body that emits a container node and draws two painters inside it. Each painter gets
 * a modifier wrapped by Z.z_2.i around a GraphicsAlphaUpdater: mode 0 for the first painter and
 * mode 1 for the second. As a result, one receives the alpha supplier's value and the other its
 * complement. Both painters also get a ColorFilterProvider, cases 1 and 2, which read their color
 * from clickAction. Every per-painter object is cached in the composer and recreated only when the
 * supplier it wraps changes.
 */
package app.ui.search;

import I.A_2;
import I.Z_2;
import I.z_2;

import U1.J_2;

import androidx.compose.ui.platform.T_2;
import androidx.compose.ui.platform.v0_2;

import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.internal.measurement.e2_2;

import y.K_2;
import y.L_2;

public final class PagerNavigationRow implements Q7.f_2 {
    public final Q7.a_2 alphaProvider;
    /**
     * Despite its name, this supplier is used only as the color source for both
     * ColorFilterProvider instances, so it must return a Z.q_2.
     */
    public final Q7.a_2 clickAction;

    public PagerNavigationRow(Q7.a_2 alphaProvider, Q7.a_2 clickAction) {
        this.alphaProvider = alphaProvider;
        this.clickAction = clickAction;
    }

    @Override
    public final Object o(Object receiver, Object composerArg, Object changedArg) {
        K_2 scope = (K_2) receiver;
        z_2 composer = (z_2) composerArg;
        int intValue = ((Number) changedArg).intValue();
        R7.j_2.f(scope, "$this$PagerButton");
        // Same skip path as the other button body: when the flags match and composer.w() is true,
        // only composer.M() runs.
        if ((intValue & 17) == 16 && composer.w()) {
            composer.M();
        } else {
            composer.S(733328855);
            U.i baseModifier = U.i.b;
            n0.v_2 measurePolicy = y.n_2.c(U.a_2.b, false, composer);
            composer.S(-1323940314);
            // These three values, together with the measure policy, are written into the node
            // below through A_2.K, each paired with its own p0.i key.
            H0.b_2 density = (H0.b_2) composer.j(T_2.e);
            H0.i layoutDirection = (H0.i) composer.j(T_2.k);
            v0_2 viewConfiguration = (v0_2) composer.j(T_2.o);
            p0.j_2.z.getClass();
            p0.l_2 nodeFactory = p0.i.b;
            P.b_2 boxContent = e2_2.L(baseModifier);
            composer.V();
            // A node is created from nodeFactory when composer.L is set; otherwise composer.g0 is
            // called instead.
            if (composer.L) {
                composer.k(nodeFactory);
            } else {
                composer.g0();
            }
            composer.x = false;
            A_2.K(composer, p0.i.e, measurePolicy);
            A_2.K(composer, p0.i.d, density);
            A_2.K(composer, p0.i.f, layoutDirection);
            t.a_2.i(0, boxContent, t.a_2.e(composer, viewConfiguration, p0.i.g, composer), composer, 2058660585);
            composer.S(-2137368960);
            c0.b_2 backPainter = J1_2.F(2131165326, composer);
            U.l_2 backSize = L_2.e(16);
            composer.S(5004770);
            Q7.a_2 alphaProvider = this.alphaProvider;
            boolean alphaChanged = composer.e(alphaProvider);
            Object backAlpha = composer.y();
            Z_2 empty = I.j_2.a;
            // The first painter's updater is rebuilt only when the alpha supplier changed or the
            // slot holds the empty marker. Each painter keeps its own cached updater even though
            // they share one supplier.
            if (alphaChanged || backAlpha == empty) {
                backAlpha = new GraphicsAlphaUpdater(0, alphaProvider);
                composer.e0(backAlpha);
            }
            composer.p(false);
            // The 16 size modifier is wrapped with the mode 0 updater, then passed through
            // T7.a_2.R with 2.0f and 14, and a new y.j_2 is appended.
            U.l_2 backModifier = T7.a_2.R(Z.z_2.i(backSize, (Q7.c_2) backAlpha), 2.0f, 0.0f, 0.0f, 0.0f, 14).x(new y.j_2());
            composer.S(5004770);
            Q7.a_2 clickAction = this.clickAction;
            boolean actionChanged = composer.e(clickAction);
            Object backFilter = composer.y();
            if (actionChanged || backFilter == empty) {
                // Cases 1 and 2 run the same code, but distinct instances are cached in separate
                // slots, so each painter's filter supplier is tracked on its own.
                backFilter = new ColorFilterProvider(1, clickAction);
                composer.e0(backFilter);
            }
            Q7.a_2 backColorFilter = (Q7.a_2) backFilter;
            composer.p(false);
            J_2.a(backPainter, backModifier, null, null, 0.0f, backColorFilter, composer, 48);
            c0.b_2 forwardPainter = J1_2.F(2131165345, composer);
            U.l_2 forwardSize = L_2.e(24);
            composer.S(5004770);
            // The alpha supplier is checked again because every cached slot does its own change
            // check.
            boolean alphaChanged2 = composer.e(alphaProvider);
            Object forwardAlpha = composer.y();
            if (alphaChanged2 || forwardAlpha == empty) {
                // Mode 1 writes 1 minus the supplier value. When the first painter's f goes from 0
                // to 1, this painter's f goes from 1 to 0.
                forwardAlpha = new GraphicsAlphaUpdater(1, alphaProvider);
                composer.e0(forwardAlpha);
            }
            composer.p(false);
            U.l_2 forwardModifier = T7.a_2.R(Z.z_2.i(forwardSize, (Q7.c_2) forwardAlpha), 2.0f, 0.0f, 0.0f, 0.0f, 14).x(new y.j_2());
            composer.S(5004770);
            boolean actionChanged2 = composer.e(clickAction);
            Object forwardFilter = composer.y();
            if (actionChanged2 || forwardFilter == empty) {
                forwardFilter = new ColorFilterProvider(2, clickAction);
                composer.e0(forwardFilter);
            }
            Q7.a_2 forwardColorFilter = (Q7.a_2) forwardFilter;
            composer.p(false);
            J_2.a(forwardPainter, forwardModifier, null, null, 0.0f, forwardColorFilter, composer, 48);
            A.z_2.r(composer, false, false, true, false);
            composer.p(false);
        }
        return C7.t_2.a;
    }
}
