/*
 * Base class for drawable content. draw records alpha, color filter and layout direction, and
 * notifies the subclass only when alpha or filter actually changes. It then applies a canvas
 * transform using the space left between the draw area and the requested size. It calls onDraw for
 * a visible, non-empty size and afterwards reverses the transform with the negated values.
 */
package painter;

import app.canvas.DrawContext;
import app.delegate.Canvas;
import unit.LayoutDirection;
import layout.align.ContentDrawScope;
import invalidation.InvalidateCallback;
import checks.Equality;
import geometry.Size;
import graphics.ColorFilter;

public abstract class Painter {
    public ColorFilter colorFilter;
    /**
     * Starts at 1, so a first draw at full opacity does not call onAlphaChanged.
     */
    public float alpha = 1.0f;
    public LayoutDirection layoutDirection = LayoutDirection.Ltr;
    public InvalidateCallback callback;

    public abstract void onAlphaChanged(float alpha);

    public abstract void onColorFilterChanged(ColorFilter colorFilter);

    public abstract long getIntrinsicSize();

    public abstract void onDraw(ContentDrawScope contentDrawScope);

    public final void draw(ContentDrawScope contentDrawScope, long size, float alpha, ColorFilter colorFilter) {
        if (this.alpha != alpha) {
            // The subclass is notified before the cached value changes, so it sees each new alpha
            // exactly once per change.
            onAlphaChanged(alpha);
            this.alpha = alpha;
        }
        if (!Equality.areEqual(this.colorFilter, colorFilter)) {
            onColorFilterChanged(colorFilter);
            this.colorFilter = colorFilter;
        }
        LayoutDirection layoutDirection = contentDrawScope.getLayoutDirection();
        if (this.layoutDirection != layoutDirection) {
            Equality.checkNotNullParameter(layoutDirection, "layoutDirection");
            this.layoutDirection = layoutDirection;
        }
        DrawContext drawContext = contentDrawScope.drawContext;
        // Leftover space: a 200x100 draw area with a 150x100 requested size gives width 50 and
        // height 0.
        float width = Size.getWidth(drawContext.getSize()) - Size.getWidth(size);
        float height = Size.getHeight(drawContext.getSize()) - Size.getHeight(size);
        ((Canvas) drawContext.canvas.delegate).translate(0.0f, 0.0f, width, height);
        // Zero or negative alpha, or an empty size, skips onDraw, but the transform is still
        // undone below, keeping the canvas balanced.
        if (alpha > 0.0f && Size.getWidth(size) > 0.0f && Size.getHeight(size) > 0.0f) {
            onDraw(contentDrawScope);
        }
        ((Canvas) drawContext.canvas.delegate).translate(-0.0f, -0.0f, -width, -height);
    }
}
