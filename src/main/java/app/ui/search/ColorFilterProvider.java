/*
 * Builds a value on demand for the case index it was created with. Cases 0 to 2 read a color from
 * a supplier, make a color filter for it and wrap the filter in a Z.r_2. Any other index allocates
 * an r2.c_2 array sized from a source array. The three color cases run identical code.
 */
package app.ui.search;

import Z.z_2;

import android.graphics.ColorFilter;
import android.graphics.PorterDuffColorFilter;
import android.os.Build;

public final class ColorFilterProvider implements Q7.a_2 {
    public final int caseIndex;
    /**
     * Holds a supplier of a Z.q_2 whose field a is the color for cases 0 to 2, or an e8.g_2 array
     * for any other case. The constructor does not check which one it gets, so a mismatch fails
     * with ClassCastException in invoke.
     */
    public final Object source;

    public ColorFilterProvider(int caseIndex, Object source) {
        this.caseIndex = caseIndex;
        this.source = source;
    }

    @Override
    public final Object invoke() {
        ColorFilter porterDuffColorFilter;
        switch (caseIndex) {
            case 0:
                long color0 = ((Z.q_2) ((Q7.a_2) source).invoke()).a;
                // On API 29 and above the filter comes from Z.k_2.a.a with the color and 5. Below
                // that, a PorterDuffColorFilter is built from the int color from z_2.s and the
                // PorterDuff.Mode from z_2.u.
                if (Build.VERSION.SDK_INT >= 29) {
                    porterDuffColorFilter = Z.k_2.a.a(color0, 5);
                } else {
                    porterDuffColorFilter = new PorterDuffColorFilter(z_2.s(color0), z_2.u(5));
                }
                return new Z.r_2(porterDuffColorFilter);
            case 1:
                long color1 = ((Z.q_2) ((Q7.a_2) source).invoke()).a;
                if (Build.VERSION.SDK_INT >= 29) {
                    porterDuffColorFilter = Z.k_2.a.a(color1, 5);
                } else {
                    porterDuffColorFilter = new PorterDuffColorFilter(z_2.s(color1), z_2.u(5));
                }
                return new Z.r_2(porterDuffColorFilter);
            case 2:
                long color2 = ((Z.q_2) ((Q7.a_2) source).invoke()).a;
                if (Build.VERSION.SDK_INT >= 29) {
                    porterDuffColorFilter = Z.k_2.a.a(color2, 5);
                } else {
                    porterDuffColorFilter = new PorterDuffColorFilter(z_2.s(color2), z_2.u(5));
                }
                return new Z.r_2(porterDuffColorFilter);
            default:
                // Any index other than 0 to 2 lands here and gets a new array of nulls, one slot
                // per element of the source array.
                return new r2.c_2[((e8.g_2[]) source).length];
        }
    }
}
