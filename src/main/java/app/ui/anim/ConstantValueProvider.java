/*
 * Lottie value provider that returns a fixed int, boxed as an Integer, from getValue for every
 * variant.
 */
package app.ui.anim;

import value.ValueProvider;

public final class ConstantValueProvider implements ValueProvider {
    public final int variant;
    public final int value;

    /**
     * The constructor takes the value first and the variant second.
     */
    public ConstantValueProvider(int value, int variant) {
        this.variant = variant;
        this.value = value;
    }

    @Override // ValueProvider
    public final Object getValue() {
        switch (this.variant) {
            case 0:
                return Integer.valueOf(this.value);
            default:
                return Integer.valueOf(this.value);
        }
    }
}
