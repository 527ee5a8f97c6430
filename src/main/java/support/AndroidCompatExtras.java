/*
 * Gathers static wrappers that each forward to one Android framework call or field and keep no
 * state. They cover content-info building and reading, window rounded corners, nine-patch and
 * glyph drawing, render effects, expedited jobs, StrictMode, font weight and text shaping. A
 * ContentInfo is built in three steps: newContentInfoBuilder, then any setContentInfo* methods on
 * that same builder, then buildContentInfo. shapeSpace, getGlyphCount and getFirstFont chain in
 * the same way over one PositionedGlyphs result.
 */
package support;

import android.app.ForegroundServiceStartNotAllowedException;
import android.app.job.JobInfo;
import android.content.ClipData;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.NinePatch;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.RenderNode;
import android.graphics.fonts.Font;
import android.graphics.text.PositionedGlyphs;
import android.graphics.text.TextRunShaper;
import android.net.NetworkRequest;
import android.net.Uri;
import android.os.Bundle;
import android.os.StrictMode;
import android.view.ContentInfo;
import android.view.RoundedCorner;
import android.view.View;
import android.view.WindowInsets;

public abstract class AndroidCompatExtras {

    public static int[] getNetworkCapabilities(NetworkRequest networkRequest) {
        return networkRequest.getCapabilities();
    }

    public static ContentInfo toContentInfo(Object obj) {
        // The cast throws ClassCastException when obj is any other type, and a null obj passes
        // through as null.
        return (ContentInfo) obj;
    }

    public static ContentInfo.Builder newContentInfoBuilder(ClipData clipData, int source) {
        return new ContentInfo.Builder(clipData, source);
    }

    public static ContentInfo buildContentInfo(ContentInfo.Builder builder) {
        return builder.build();
    }

    public static ClipData getContentInfoClip(ContentInfo contentInfo) {
        return contentInfo.getClip();
    }

    public static int getContentInfoFlags(ContentInfo contentInfo) {
        return contentInfo.getFlags();
    }

    public static int getContentInfoSource(ContentInfo contentInfo) {
        return contentInfo.getSource();
    }

    public static void setContentInfoFlags(ContentInfo.Builder builder, int flags) {
        // Mutates the builder in place, so it must run before buildContentInfo to affect the built
        // result.
        builder.setFlags(flags);
    }

    public static void setContentInfoLinkUri(ContentInfo.Builder builder, Uri uri) {
        builder.setLinkUri(uri);
    }

    public static void setContentInfoExtras(ContentInfo.Builder builder, Bundle bundle) {
        builder.setExtras(bundle);
    }

    public static RoundedCorner getTopLeftRoundedCorner(WindowInsets windowInsets) {
        // 0 is RoundedCorner.POSITION_TOP_LEFT. The framework returns null when that corner is not
        // rounded, so check the result before passing it to getCornerRadius.
        return windowInsets.getRoundedCorner(0);
    }

    public static RoundedCorner getTopRightRoundedCorner(WindowInsets windowInsets) {
        // 1 is RoundedCorner.POSITION_TOP_RIGHT, and the result may be null as for the top-left
        // corner.
        return windowInsets.getRoundedCorner(1);
    }

    public static int getCornerRadius(RoundedCorner roundedCorner) {
        return roundedCorner.getRadius();
    }

    public static void drawNinePatch(Canvas canvas, NinePatch ninePatch, Rect rect, Paint paint) {
        canvas.drawPatch(ninePatch, rect, paint);
    }

    public static void drawNinePatchInRect(Canvas canvas, NinePatch ninePatch, RectF rectF, Paint paint) {
        canvas.drawPatch(ninePatch, rectF, paint);
    }

    public static void clearViewRenderEffect(View view) {
        // Passing null removes whatever render effect the view had.
        view.setRenderEffect(null);
    }

    public static void setJobExpedited(JobInfo.Builder builder) {
        builder.setExpedited(true);
    }

    public static boolean isForegroundServiceStartNotAllowed(Exception exc) {
        // instanceof yields false for a null exception, so null is reported as a different
        // failure.
        return exc instanceof ForegroundServiceStartNotAllowedException;
    }

    public static void clearRenderEffect(RenderNode renderNode) {
        renderNode.setRenderEffect(null);
    }

    public static StrictMode.VmPolicy.Builder permitUnsafeIntentLaunch(StrictMode.VmPolicy.Builder builder) {
        return builder.permitUnsafeIntentLaunch();
    }

    public static int getFontWeightAdjustment(Configuration configuration) {
        return configuration.fontWeightAdjustment;
    }

    public static Font.Builder newFontBuilder(Font font) {
        return new Font.Builder(font);
    }

    public static PositionedGlyphs shapeSpace(Paint paint) {
        // Shapes the one-character string " " over range 0 to 1, with context 0 to 1, origin 0,0
        // and left-to-right direction. The result shows how the paint's font lays out a space.
        return TextRunShaper.shapeTextRun(" ", 0, 1, 0, 1, 0.0f, 0.0f, false, paint);
    }

    public static int getGlyphCount(PositionedGlyphs positionedGlyphs) {
        return positionedGlyphs.glyphCount();
    }

    public static Font getFirstFont(PositionedGlyphs positionedGlyphs) {
        // Index 0 requires at least one glyph, so getGlyphCount gives the count to check first.
        return positionedGlyphs.getFont(0);
    }

    public static void drawFontGlyphs(Canvas canvas, int[] glyphIds, int glyphIdOffset, float[] positions, int positionOffset, int glyphCount, Font font, Paint paint) {
        // Draws glyphCount glyphs, reading IDs from glyphIdOffset and x,y pairs from
        // positionOffset, so positions needs 2 × glyphCount values from its offset. For example, 3
        // glyphs at offset 0 read positions[0] to positions[5].
        canvas.drawGlyphs(glyphIds, glyphIdOffset, positions, positionOffset, glyphCount, font, paint);
    }
}
