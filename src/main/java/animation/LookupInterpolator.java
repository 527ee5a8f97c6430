/*
 * Maps an input in (0, 1) onto evenly spaced key frames and returns exactly 0 or 1 for inputs at
 * or beyond those ends; the table needs at least two frames.
 */
package animation;

import android.view.animation.Interpolator;

import androidx.emoji2.text.p_2;

/**
 * An [Interpolator] that performs a lookup table interpolation
 *
 * @param keyFrames the normalised interpolated values
 */
public abstract class LookupInterpolator implements Interpolator {
    public final float[] keyFrames;
    
    public final float stepSize;
    
    public LookupInterpolator (final float[] keyFrames) {
        this.keyFrames = keyFrames;
        this.stepSize = 1f / (keyFrames.length - 1);
    }

    @Override
    public final float getInterpolation(final float input) {
        if (input >= 1f)
            return 1f;
        else if (input <= 0f)
            return 0f;

        // With 5 frames, stepSize is 0.25; input 0.6 gives position 2, slack 0.1 and fraction 0.4,
        // so p_2.j receives frames 3 and 2 with 0.4.
        int position = (int) ((this.keyFrames.length - 1) * input);

        // Keeps position + 1 inside the array.
        if (position >= this.keyFrames.length - 1)
            position = this.keyFrames.length - 2;

        float slacks_present = input - (position * this.stepSize);
        float slacks_fraction = slacks_present / this.stepSize;

        return p_2.j(this.keyFrames[position + 1], this.keyFrames[position], slacks_fraction, this.keyFrames[position]);
    }
}
