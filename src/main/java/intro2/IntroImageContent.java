/*
 * Captures the arguments for one J_2.a call and replays them each time q runs with a composer. The
 * stored flags are ORed with 0x1 first, so flags 0x6 arrive as 0x7. The unit value is returned.
 */
package intro2;

import C7.t_2;

import U.l_2;

import U1.J_2;

import n0.z_2;

public final class IntroImageContent implements Q7.e_2 {
    public final c0.b_2 painter;
    public final l_2 modifier;
    public final U.d_2 alignment;
    public final z_2 contentScale;
    public final float alpha;
    public final Q7.a_2 callback;
    public final int flags;

    public IntroImageContent(final c0.b_2 painter, final l_2 modifier, final U.d_2 alignment, final z_2 contentScale, final float alpha, final Q7.a_2 callback, final int flags) {
        this.painter = painter;
        this.modifier = modifier;
        this.alignment = alignment;
        this.contentScale = contentScale;
        this.alpha = alpha;
        this.callback = callback;
        this.flags = flags;
    }

    @Override
    public final Object q(final Object o, final Object o2) {
        final I.z_2 composer = (I.z_2) o;
        ((Integer) o2).getClass();
        final int n = this.flags | 0x1;
        final c0.b_2 painter = this.painter;
        final float alpha = this.alpha;
        final Q7.a_2 callback = this.callback;
        J_2.a(painter, this.modifier, this.alignment, this.contentScale, alpha, callback, composer, n);
        return t_2.a;
    }
}
