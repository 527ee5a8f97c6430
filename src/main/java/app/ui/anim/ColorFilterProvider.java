/*
 * Supplies Lottie with a PorterDuffColorFilter on each getValue call, taking the colour from
 * getColor on the fragment's N() result. The variant chosen at construction selects the colour
 * resource and the blend mode.
 */
package app.ui.anim;

import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;

import app.zaldevik.volumee.ui.main.MainFragment;

import value.ValueProvider;

public final class ColorFilterProvider implements ValueProvider {
    public final int variant;
    public final MainFragment fragment;

    public ColorFilterProvider(MainFragment mainFragment, int i) {
        this.variant = i;
        this.fragment = mainFragment;
    }

    @Override // ValueProvider
    public final Object getValue() {
        // Variant 0 and the default use SRC_IN, and variant 1 uses MULTIPLY. A new filter is built
        // on every call.
        switch (this.variant) {
            case 0:
                return new PorterDuffColorFilter(this.fragment.N().getColor(2131034182), PorterDuff.Mode.SRC_IN);
            case 1:
                return new PorterDuffColorFilter(this.fragment.N().getColor(2131034191), PorterDuff.Mode.MULTIPLY);
            default:
                return new PorterDuffColorFilter(this.fragment.N().getColor(2131034190), PorterDuff.Mode.SRC_IN);
        }
    }
}
