/*
 * Holds one PressResolver and compares, hashes and prints itself through that value alone, so two
 * instances holding equal resolvers are equal.
 */
package app.media.control;

import intrinsics.Equality;

import app.press.PressResolver;

public final class DetectionParams {
    public final PressResolver detectedType;

    public DetectionParams(PressResolver pressResolver) {
        // A null resolver is rejected here, which lets hashCode call detectedType.hashCode()
        // without a null test.
        Equality.checkNotNullParameter(pressResolver, "detectedType");
        this.detectedType = pressResolver;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof DetectionParams)) {
            return false;
        }
        DetectionParams detectionParams = (DetectionParams) obj;
        if (!Equality.areEqual(this.detectedType, detectionParams.detectedType)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        return this.detectedType.hashCode();
    }

    public final String toString() {
        return "Params(detectedType=" + this.detectedType + ")";
    }
}
