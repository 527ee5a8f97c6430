/*
 * Two-argument callback that builds the intro screen in two nested stages chosen by type. Type 0
 * calls OnboardingContent with a child instance of this class set to type 1, wrapped through
 * C1_2.z. That child, like any nonzero type, keeps an M0_2 host state and a coroutine scope
 * between calls and derives a scaffold state from x0_2.c. It passes that state to x0_2.a together
 * with IntroInsetsModifier and IntroScaffoldContent as wrapped lambdas.
 */
package intro2;

import C7.t_2;

import G.M0_2;
import G.x0_2;
import G.z0_2;

import I.A_2;
import I.G_2;
import I.Z_2;
import I.z_2;

import Z.q_2;

import app.zaldevik.volumee.ui.intro.IntroActivity;

import com.google.android.gms.internal.measurement.C1_2;

import onboarding.OnboardingContentKt;

public final class IntroContentComposable implements Q7.e_2 {
    public final int type;
    public final IntroActivity activity;

    public IntroContentComposable(final IntroActivity activity, final int type) {
        this.type = type;
        this.activity = activity;
    }

    @Override
    public final Object q(final Object o, final Object o2) {
        switch (this.type) {
            case 0: {
                final z_2 composer = (z_2) o;
                // When bits 0x3 equal 0x2 and w() returns true, only M() runs and
                // OnboardingContent is not called.
                if ((((Integer) o2).intValue() & 0x3) == 0x2 && composer.w()) {
                    composer.M();
                } else {
                    // The child receives the same activity, so both stages act on one
                    // IntroActivity.
                    OnboardingContentKt.OnboardingContent(C1_2.z(composer, 691502717, new IntroContentComposable(this.activity, 1)), composer, 48);
                }
                return t_2.a;
            }
            default: {
                final z_2 composer = (z_2) o;
                if ((((Integer) o2).intValue() & 0x3) == 0x2 && composer.w()) {
                    composer.M();
                } else {
                    composer.S(1849434622);
                    Object remembered = composer.y();
                    final Z_2 empty = I.j_2.a;
                    // A new M0_2 is made only when y() returns the sentinel, so x0_2.c is fed the
                    // same host state on later calls.
                    if (remembered == empty) {
                        remembered = new M0_2();
                        composer.e0(remembered);
                    }
                    final M0_2 hostState = (M0_2) remembered;
                    composer.p(false);
                    composer.S(773894976);
                    composer.S(-492369756);
                    Object rememberedScope = composer.y();
                    if (rememberedScope == empty) {
                        final g8.c_2 newScope = A_2.x(composer);
                        rememberedScope = new G_2(newScope);
                        composer.e0(rememberedScope);
                    }
                    composer.p(false);
                    final g8.c_2 scope = ((G_2) rememberedScope).b;
                    composer.p(false);
                    final z0_2 scaffoldState = x0_2.c(hostState, composer, 1);
                    final IntroActivity activity = this.activity;
                    // The activity reaches both lambdas, and IntroScaffoldContent also gets the
                    // scaffold state and scope so that UI events can launch snackbar work in that
                    // scope.
                    x0_2.a(null, scaffoldState, null, null, C1_2.z(composer, -1491190794, new IntroInsetsModifier(activity)), null, 0, false,
                            null, 0.0F, 0L, 0L, 0L, q_2.g, 0L, C1_2.z(composer, -862605381, new IntroScaffoldContent(activity, scaffoldState, scope)), composer,
                            24576);
                }
                return t_2.a;
            }
        }
    }
}
