/*
 * Mutable holder for the four values a draw pass uses: density, layout direction, canvas and a
 * size kept in one long. Equality and hashing cover all four fields, so instances built from the
 * same values compare equal and hash alike.
 */
package app.canvas;

import unit.Density;
import unit.LayoutDirection;

import intrinsics.Equality;

import graphics.DrawCanvas;

import geometry.Dimensions;

import androidx.annotation.NonNull;

public final class DrawParams {

    public Density density;
    public LayoutDirection layoutDirection;
    public DrawCanvas canvas;
    public long size;

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof DrawParams)) return false;
        DrawParams that = (DrawParams) other;
        if (!Equality.areEqual(density, that.density)) return false;
        if (layoutDirection != that.layoutDirection) return false;
        if (!Equality.areEqual(canvas, that.canvas)) return false;
        // size is read by Dimensions elsewhere as width and height, so it is compared through
        // Dimensions rather than as a raw long.
        if (!Dimensions.isEqual(size, that.size)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Calls hashCode on density, layoutDirection and canvas, so all three must be set before
        // an instance is hashed.
        int hash = density.hashCode();
        hash = hash * 31 + layoutDirection.hashCode();
        hash = hash * 31 + canvas.hashCode();
        hash = hash * 31 + Long.hashCode(size);
        return hash;
    }

    @NonNull
    @Override
    public String toString() {
        // size is formatted through Dimensions.asString so it prints as a size rather than as a
        // raw long.
        return "DrawParams(" +
                "density=" + density + ", " +
                "layoutDirection=" + layoutDirection + ", " +
                "canvas=" + canvas + ", " +
                "size=" + Dimensions.asString(size) +
                ")";
    }

}
