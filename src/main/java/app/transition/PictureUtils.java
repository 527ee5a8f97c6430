/*
 * Renders a Picture into a new Bitmap through the platform Bitmap.createBitmap(Picture) overload.
 */
package app.transition;

import android.graphics.Bitmap;
import android.graphics.Picture;

public abstract class PictureUtils {
    public static Bitmap toBitmap(Picture picture) {
        return Bitmap.createBitmap(picture);
    }
}
