/*
 * Drawing interface built on a DrawContext. Implementations supply the primitive draw calls and
 * the context. The static helpers take a bit mask: each set bit swaps one argument for a default
 * value before the call is forwarded to the matching primitive. The default methods getSize and
 * getCenter read the context's current size on every call, so they follow any change to it.
 */
package app.canvas;

import unit.Density;
import unit.LayoutDirection;
import unit.PixelOffset;

import drawing.DrawContext;

import graphics.BitmapImage;
import graphics.BrushSpec;
import graphics.ColorFilterSpec;
import graphics.PainterSpec;
import graphics.PathShape;

import geometry.Dimensions;
import geometry.PointOffset;

import com.google.android.gms.internal.measurement.C1_2;

public interface DrawScope extends Density {

    // Each set bit in mask replaces the matching argument with its default.
    static void drawRectDefaults(
            float alpha,
            int mask,
            long color,
            long size,
            DrawScope drawScope
    ) {
        // topLeft is always zero, so the default size from computeRemainingSize is the whole
        // drawing area.
        long topLeft = PointOffset.ZERO;
        // Example: mask 0x4C uses the full area for size, alpha 1 and blend mode 3. Mask 0 passes
        // size and alpha through and uses blend mode 0.
        drawScope.drawRect(
                color,
                topLeft,
                (mask & 4) != 0 ? computeRemainingSize(drawScope.getSize(), topLeft) : size,
                (mask & 8) != 0 ? 1f : alpha,
                FillStyle.INSTANCE,
                (mask & 0x40) != 0 ? 3 : 0
        );
    }

    /**
     * Width and height left between topLeft and the far corner. For example, a 100x80 area with
     * topLeft (20,10) gives 80 and 70, which are then combined into one long.
     */
    static long computeRemainingSize(long size, long topLeft) {
        return C1_2.f(
                Dimensions.getWidth(size) - PointOffset.getX(topLeft),
                Dimensions.getHeight(size) - PointOffset.getY(topLeft)
        );
    }

    // Each set bit in mask replaces the matching argument with its default.
    static void drawCircleDefaults(
            float radius,
            int mask,
            long color,
            long center,
            DrawScope drawScope
    ) {
        // Bit 0x2 sets the radius to half the shorter side, so a 200x120 area gives 60. Bit 0x4
        // sets the center to getCenter().
        drawScope.drawCircle(
                (mask & 0x2) != 0 ? Dimensions.getMinDimension(drawScope.getSize()) / 2f : radius,
                color,
                (mask & 0x4) != 0 ? drawScope.getCenter() : center
        );
    }

    // Each set bit in mask replaces the matching argument with its default.
    static void drawPainterDefaults(
            DrawScope drawScope,
            PainterSpec painter,
            BrushSpec imageFilter,
            float alpha,
            StrokeStyle style,
            int mask
    ) {
        // Bit 4 sets alpha to 1 and bit 0x8 sets the style to FillStyle.INSTANCE. imageFilter is
        // passed in the colorFilter slot.
        drawScope.drawPainter(
                painter,
                imageFilter,
                (mask & 4) != 0 ? 1f : alpha,
                (mask & 0x8) != 0 ? FillStyle.INSTANCE : style
        );
    }

    // Each set bit in mask replaces the matching argument with its default.
    static void drawImageDefaults(
            DrawScope drawScope,
            BitmapImage image,
            long srcOffset,
            long srcSize,
            long dstSize,
            float alpha,
            ColorFilterSpec colorFilter,
            int filterQuality,
            int mask
    ) {
        // The destination offset is always zero. Bit 2 zeroes the source offset, bit 0x10 makes
        // the destination size equal to srcSize, and bit 0x200 sets filterQuality to 1. srcSize,
        // alpha and colorFilter always pass through unchanged.
        drawScope.drawImage(
                image,
                (mask & 2) != 0 ? PixelOffset.ZERO : srcOffset,
                srcSize,
                PixelOffset.ZERO,
                (mask & 0x10) != 0 ? srcSize : dstSize,
                alpha,
                colorFilter,
                (mask & 0x200) != 0 ? 1 : filterQuality
        );
    }

    // Each set bit in mask replaces the matching argument with its default.
    static void drawLineDefaults(
            DrawScope drawScope,
            long brush,
            long start,
            long end,
            long strokeWidth,
            DrawStyle style,
            int mask
    ) {
        // Only start has a default: bit 2 moves it to the origin. All other arguments pass
        // through.
        drawScope.drawLine(
                brush,
                (mask & 2) != 0 ? PointOffset.ZERO : start,
                end,
                strokeWidth,
                style
        );
    }

    /**
     * Worked out from the context's size each time, so it is never stale after a resize.
     */
    default long getCenter() {
        return C1_2.K(getDrawContext().getSize());
    }

    LayoutDirection getLayoutDirection();

    void drawRect(long color, long topLeft, long size, float alpha, DrawStyle style, int blendMode);

    void drawCircle(float radius, long color, long center);

    void drawImage(
            BitmapImage image,
            long srcOffset,
            long srcSize,
            long dstOffset,
            long dstSize,
            float alpha,
            ColorFilterSpec colorFilter,
            int filterQuality
    );

    void drawLine(long brush, long start, long end, long strokeWidth, DrawStyle style);

    void drawPath(PathShape path, long color, DrawStyle style);

    void drawPainter(PainterSpec painter, BrushSpec colorFilter, float alpha, DrawStyle style);

    DrawContext getDrawContext();

    default long getSize() {
        return getDrawContext().getSize();
    }

}
