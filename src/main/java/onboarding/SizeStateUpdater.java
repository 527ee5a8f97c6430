/*
 * Size callback that writes into one MutableState. Variant 0 stores the IntSize it receives. Any
 * other variant stores the height taken from the layout coordinates, as an Integer.
 */
package onboarding;

import core.Unit;
import functions.Function1;
import internal.Intrinsics;
import measure.LayoutCoordinates;
import runtime.MutableState;
import unit.IntSize;

public final class SizeStateUpdater implements Function1 {
    public final int variant;
    public final MutableState $pageState;

    public SizeStateUpdater(MutableState mutableState, int i2) {
        this.variant = i2;
        this.$pageState = mutableState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0:
                long packedValue = ((IntSize) obj).packedValue;
                // Wraps the packed long in a new IntSize, so the state receives its own box rather
                // than the incoming object.
                IntSize size = new IntSize(packedValue);
                this.$pageState.setValue(size);
                return Unit.INSTANCE;
            default:
                LayoutCoordinates coordinates = (LayoutCoordinates) obj;
                Intrinsics.checkNotNullParameter(coordinates, "it");
                // lower 32 bits of the packed size hold the height
                Integer height = (int) (coordinates.getSize() & 0xffffffffL);
                // Example: a packed size of 0x00000140000000C8 masks to 0xC8, so 200 is stored.
                this.$pageState.setValue(height);
                return Unit.INSTANCE;
        }
    }
}
