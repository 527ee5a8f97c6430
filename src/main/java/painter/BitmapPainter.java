/*
 * Draws one whole ImageBitmap into the current draw area. The constructor packs the bitmap's width
 * and height into srcSize, which starts at a zero offset, checks it against the bitmap, and reuses
 * it as the intrinsic size. Painter.draw pushes alpha and color filter changes into imageAlpha and
 * colorFilter2 before calling onDraw. onDraw then maps that source region onto the draw area's
 * size. equals and hashCode cover image, source offset, size and filter quality, but not alpha or
 * filter.
 */
package painter;

import app.canvas.DrawScope;
import app.compose.state.HashUtils;
import unit.IntOffset;
import unit.IntSize;
import layout.align.ContentDrawScope;
import checks.Equality;
import helpers.Utils;
import geometry.Size;
import graphics.ColorFilter;
import graphics.ImageBitmap;
import room.RoomSuspendHelper;

public final class BitmapPainter extends Painter {
    /**
     * Two ints in one long: the high 32 bits and the low 32 bits are checked separately in the
     * constructor.
     */
    public final long srcOffset;
    /**
     * Width sits in the high 32 bits and height in the low 32, since the constructor compares each
     * half against the bitmap's width and height.
     */
    public final long srcSize;
    public final ImageBitmap image;
    /**
     * Fixed at 1, which toString reports as "Low".
     */
    public final int filterQuality;
    public final long intrinsicSize;
    public float imageAlpha;
    public ColorFilter colorFilter2;

    public BitmapPainter(ImageBitmap image) {
        long offset = IntOffset.zero;
        long size = RoomSuspendHelper.pack(image.bitmap.getWidth(), image.bitmap.getHeight());
        this.image = image;
        this.srcOffset = offset;
        this.srcSize = size;
        this.filterQuality = 1;
        // offset and size must be non-negative and the size must fit inside the bitmap
        if (((int) (offset >> 32)) < 0 || ((int) (offset & 4294967295L)) < 0 || (((int) (size >> 32)) < 0 ? 0 : 1) == 0 || (((int) (4294967295L & size)) < 0 ? 0 : 1) == 0 || ((int) (size >> 32)) > this.image.bitmap.getWidth() || ((int) (size & 4294967295L)) > this.image.bitmap.getHeight()) {
            throw new IllegalArgumentException("Failed requirement.");
        }
        this.intrinsicSize = size;
        this.imageAlpha = 1.0f;
    }

    @Override
    public final void onAlphaChanged(float alpha) {
        this.imageAlpha = alpha;
    }

    @Override
    public final void onColorFilterChanged(ColorFilter colorFilter) {
        this.colorFilter2 = colorFilter;
    }

    @Override
    public final long getIntrinsicSize() {
        // Converts the packed integer size into a Size value.
        return RoomSuspendHelper.toSize(this.intrinsicSize);
    }

    @Override
    public final void onDraw(ContentDrawScope contentDrawScope) {
        DrawScope drawScope = contentDrawScope.drawContext;
        // The destination is the draw area's width and height, each passed through Utils.toInt and
        // packed the same way as srcSize, so the image is stretched to fill the area.
        long pack = RoomSuspendHelper.pack(Utils.toInt(Size.getWidth(drawScope.getSize())), Utils.toInt(Size.getHeight(drawScope.getSize())));
        float alpha = this.imageAlpha;
        ColorFilter colorFilter = this.colorFilter2;
        long size = this.srcSize;
        int quality = this.filterQuality;
        DrawScope.drawImageDefaults(contentDrawScope, this.image, this.srcOffset, size, pack, alpha, colorFilter, quality, 328);
    }

    public final boolean equals(Object obj) {
        // The same instance short-circuits to true; mutable imageAlpha and colorFilter2 play no
        // part in equality.
        if (this != obj) {
            if (!(obj instanceof BitmapPainter)) {
                return false;
            }
            BitmapPainter bitmapPainter = (BitmapPainter) obj;
            if (!Equality.areEqual(this.image, bitmapPainter.image) || !IntOffset.equals(this.srcOffset, bitmapPainter.srcOffset) || !IntSize.equals(this.srcSize, bitmapPainter.srcSize)) {
                return false;
            }
            if (this.filterQuality != bitmapPainter.filterQuality) {
                return false;
            }
        }
        return true;
    }

    public final int hashCode() {
        // Chains 31-multipliers through image, srcOffset and srcSize, then adds filterQuality: the
        // same fields equals compares.
        int hashCode = this.image.hashCode() * 31;
        int seed = IntOffset.hashSeed;
        return Integer.hashCode(this.filterQuality) + HashUtils.combine(this.srcSize, HashUtils.combine(this.srcOffset, hashCode, 31), 31);
    }

    public final String toString() {
        String str;
        StringBuilder sb = new StringBuilder("BitmapPainter(image=");
        sb.append(this.image);
        sb.append(", srcOffset=");
        sb.append((Object) IntOffset.toString(this.srcOffset));
        sb.append(", srcSize=");
        sb.append((Object) IntSize.toString(this.srcSize));
        sb.append(", filterQuality=");
        int quality = this.filterQuality;
        // Quality codes 0 to 3 get names; any other value prints "Unknown".
        if (quality == 0) {
            str = "None";
        } else if (quality == 1) {
            str = "Low";
        } else if (quality == 2) {
            str = "Medium";
        } else {
            str = quality == 3 ? "High" : "Unknown";
        }
        sb.append((Object) str);
        sb.append(')');
        return sb.toString();
    }
}
