/*
 * A DrawCanvas in which every operation throws UnsupportedOperationException. Any draw, clip or
 * transform made against it fails at once instead of quietly doing nothing. Some methods first
 * check their reference arguments for null, so for those the error depends on the arguments
 * passed.
 */
package app.canvas;

import paint.DrawPaint;

import intrinsics.Equality;

import graphics.BitmapImage;
import graphics.DrawCanvas;
import graphics.PathShape;

import geometry.Bounds;

import androidx.annotation.NonNull;

public final class EmptyCanvas implements DrawCanvas {

    @Override
    public void save() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void restore() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clipRect(float left, float top, float right, float bottom, int clipOp) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void clipPath(@NonNull PathShape path) {
        // The null check runs before the throw, so a null path fails with the null-check error
        // instead of UnsupportedOperationException. drawRect, drawImageRect, drawPath and concat
        // follow the same order.
        Equality.checkNotNullParameter(path, "path");
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawRect(float left, float top, float right, float bottom, @NonNull DrawPaint paint) {
        Equality.checkNotNullParameter(paint, "paint");
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawImageRect(
            @NonNull BitmapImage image,
            long srcOffset,
            long srcSize,
            long dstOffset,
            long dstSize,
            @NonNull DrawPaint paint
    ) {
        // Only image is checked here. A null paint still reaches the
        // UnsupportedOperationException.
        Equality.checkNotNullParameter(image, "image");
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawRectFromBounds(@NonNull Bounds bounds, @NonNull DrawPaint paint) {
        // There is no parameter check, so even null arguments end in
        // UnsupportedOperationException. drawCircle and drawTransformed behave the same way.
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawCircle(float radius, long center, @NonNull DrawPaint paint) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawPath(@NonNull PathShape path, @NonNull DrawPaint paint) {
        Equality.checkNotNullParameter(path, "path");
        throw new UnsupportedOperationException();
    }

    @Override
    public void translate(float dx, float dy) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void concat(float[] matrix) {
        Equality.checkNotNullParameter(matrix, "matrix");
        throw new UnsupportedOperationException();
    }

    @Override
    public void drawTransformed(
            float p0,
            float p1,
            float p2,
            float p3,
            float p4,
            float p5,
            @NonNull DrawPaint paint
    ) {
        throw new UnsupportedOperationException();
    }

    @Override
    public void enableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void disableZ() {
        throw new UnsupportedOperationException();
    }

    @Override
    public void reset() {
        throw new UnsupportedOperationException();
    }

}
