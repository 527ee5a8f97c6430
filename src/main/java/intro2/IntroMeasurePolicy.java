/*
 * Singleton layout policy that reads two values from the constraints through H0.a_2.h and g. It
 * returns K called with those values, x_2.b and a new AllQueryFactory(5), without reading the list
 * of measurables.
 */
package intro2;

import D7.x_2;

import java.util.List;

import n0.v_2;
import n0.w_2;
import n0.y_2;

import database.dao.AllQueryFactory;

public final class IntroMeasurePolicy implements v_2 {
    public static final IntroMeasurePolicy INSTANCE;

    static {
        INSTANCE = new IntroMeasurePolicy();
    }

    @Override
    public final w_2 a(final y_2 measureScope, final List list, final long n) {
        R7.j_2.f(measureScope, "$this$Layout");
        final int h = H0.a_2.h(n);
        final int g = H0.a_2.g(n);
        final AllQueryFactory allQueryFactory = new AllQueryFactory(5);
        return measureScope.K(h, g, x_2.b, allQueryFactory);
    }
}
