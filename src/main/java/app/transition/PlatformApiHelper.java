/*
 * Static wrappers around Android framework calls: canvas drawing with long colors, blend modes,
 * double round rects and measured text runs, inset edges, raw pointer coordinates, TextView
 * direction and scroll queries, view bounds, executor-based service binding and navigation bar
 * contrast. Each method forwards its arguments unchanged and returns the framework's result. No
 * state is kept between calls.
 */
package app.transition;

import android.app.StatusBarManager;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.BlendMode;
import android.graphics.Canvas;
import android.graphics.Insets;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.text.MeasuredText;
import android.text.TextDirectionHeuristic;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import java.util.concurrent.ExecutorService;

public abstract class PlatformApiHelper {
    /**
     * Unchecked cast: an object that is not a StatusBarManager throws ClassCastException here, and
     * null passes through as null.
     */
    public static StatusBarManager asStatusBarManager(Object obj) {
        return (StatusBarManager) obj;
    }

    /**
     * Always binds with BIND_AUTO_CREATE, so the service is created if it is not running. The
     * connection callbacks run on the given executor, and the framework's boolean reports whether
     * the bind request was accepted.
     */
    public static boolean bindServiceWithExecutor(Context context, Intent intent, ExecutorService executorService, ServiceConnection serviceConnection) {
        return context.bindService(intent, Context.BIND_AUTO_CREATE, executorService, serviceConnection);
    }

    /**
     * The long goes to the long-color overload of drawColor, so it is read as a packed color with
     * its color space, not as an ARGB int.
     */
    public static void drawColorLong(Canvas canvas, long color) {
        canvas.drawColor(color);
    }

    public static void drawColorWithMode(Canvas canvas, int color, BlendMode blendMode) {
        canvas.drawColor(color, blendMode);
    }

    public static void drawDoubleRoundRect(Canvas canvas, RectF outer, float[] outerRadii, RectF inner, float[] innerRadii, Paint paint) {
        canvas.drawDoubleRoundRect(outer, outerRadii, inner, innerRadii, paint);
    }

    public static void drawTextRun(Canvas canvas, MeasuredText measuredText, int start, int end, int contextStart, int contextEnd, float x, float y, boolean isRtl, Paint paint) {
        canvas.drawTextRun(measuredText, start, end, contextStart, contextEnd, x, y, isRtl, paint);
    }

    public static int getInsetBottom(Insets insets) {
        return insets.bottom;
    }

    public static int getInsetLeft(Insets insets) {
        return insets.left;
    }

    public static int getInsetRight(Insets insets) {
        return insets.right;
    }

    public static int getInsetTop(Insets insets) {
        return insets.top;
    }

    public static float getRawX(MotionEvent motionEvent, int pointerIndex) {
        return motionEvent.getRawX(pointerIndex);
    }

    public static float getRawY(MotionEvent motionEvent, int pointerIndex) {
        return motionEvent.getRawY(pointerIndex);
    }

    public static TextDirectionHeuristic getTextDirectionHeuristic(TextView textView) {
        return textView.getTextDirectionHeuristic();
    }

    public static boolean isHorizontallyScrollable(TextView textView) {
        return textView.isHorizontallyScrollable();
    }

    public static void setLeftTopRightBottom(View view, int left, int top, int right, int bottom) {
        view.setLeftTopRightBottom(left, top, right, bottom);
    }

    /**
     * Always enables contrast enforcement; this helper offers no way to turn it off.
     */
    public static void setNavigationBarContrastEnforced(Window window) {
        window.setNavigationBarContrastEnforced(true);
    }
}
