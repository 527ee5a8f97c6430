/*
 * Shared function object that takes a q_2 color, hands its long value with
 * SystemBarsEffect.scrimColor to z_2.f, and returns the result as a new q_2.
 */
package systembars;

import R7.k_2;

import Q7.c_2;

import Z.q_2;
import Z.z_2;

public final class ScrimColorTransform extends k_2 implements c_2 {
    public static final ScrimColorTransform DEFAULT_TRANSFORM = new ScrimColorTransform(1);

    @Override
    public final Object invoke(Object obj) {
        long color = ((q_2) obj).a;
        return new q_2(z_2.f(SystemBarsEffect.scrimColor, color));
    }

    public ScrimColorTransform(int arity) {
        super(arity);
    }
}
