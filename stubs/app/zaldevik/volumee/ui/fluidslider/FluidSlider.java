/*
 * Maps a touch's x across the padded width to a position in 0..1, turns that position into a
 * stepped value within config's range, and reports the drag's start, each changed value and the
 * end value to the Kotlin function listeners.
 */
package app.zaldevik.volumee.ui.fluidslider;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import g3.SliderConfig;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Stand-in for the FluidSlider library (com.ramotion.fluidslider, served by no registry here,
 * kept by the app under its own package): a horizontal slider whose position (0..1) maps onto
 * config's range in steps. Dragging reports begin, each stepped value and the end value.
 */
public class FluidSlider extends View {
    public SliderConfig config = new SliderConfig(0, 100, 1);
    private float position = 0.5f;
    private String startText = "";
    private String endText = "";
    private String bubbleText = "";
    private Function0 beginTrackingListener;
    private Function1 endTrackingListener;
    private Function1 offsetValueListener;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public FluidSlider(Context context) {
        this(context, null);
    }

    public FluidSlider(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setTextSize(12f * context.getResources().getDisplayMetrics().scaledDensity);
    }

    public void setStartText(String text) {
        this.startText = text == null ? "" : text;
        invalidate();
    }

    public void setEndText(String text) {
        this.endText = text == null ? "" : text;
        invalidate();
    }

    public void setBubbleText(String text) {
        this.bubbleText = text == null ? "" : text;
        invalidate();
    }

    public String getBubbleText() {
        return bubbleText;
    }

    public void setValuesConstraints(SliderConfig config) {
        if (config != null) {
            this.config = config;
            setBubbleText(String.valueOf(getSliderValue()));
        }
    }

    public void setBeginTrackingListener(Function0 listener) {
        this.beginTrackingListener = listener;
    }

    public void setEndTrackingListener(Function1 listener) {
        this.endTrackingListener = listener;
    }

    public void setOffsetValueListener(Function1 listener) {
        this.offsetValueListener = listener;
    }

    public float getPosition() {
        return position;
    }

    public void setPosition(float position) {
        this.position = Math.max(0f, Math.min(1f, position));
        setBubbleText(String.valueOf(getSliderValue()));
    }

    /** The value at the current position, rounded to the config's step. */
    public int getSliderValue() {
        int step = Math.max(1, config.step);
        int steps = Math.round(position * config.range / step);
        return Math.min(config.max, config.min + steps * step);
    }

    /** The value the current position adds to the range's minimum. */
    public int getSliderOffsetValue() {
        return getSliderValue() - config.min;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int width = getWidth() - getPaddingLeft() - getPaddingRight();
        if (width <= 0) {
            return false;
        }
        float x = (event.getX() - getPaddingLeft()) / width;
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                getParent().requestDisallowInterceptTouchEvent(true);
                if (beginTrackingListener != null) {
                    beginTrackingListener.invoke();
                }
                moveTo(x);
                return true;
            case MotionEvent.ACTION_MOVE:
                moveTo(x);
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                moveTo(x);
                if (endTrackingListener != null) {
                    endTrackingListener.invoke(Integer.valueOf(getSliderValue()));
                }
                return true;
            default:
                return super.onTouchEvent(event);
        }
    }

    private void moveTo(float x) {
        int before = getSliderValue();
        position = Math.max(0f, Math.min(1f, x));
        int value = getSliderValue();
        if (value != before && offsetValueListener != null) {
            offsetValueListener.invoke(Integer.valueOf(value));
        }
        invalidate();
    }

    /**
     * This stub draws only a flat line, a circle thumb and the three texts, with no animation,
     * unlike the Ramotion library, whose bubble rises out of the bar while dragging.
     */
    @Override
    protected void onDraw(Canvas canvas) {
        float left = getPaddingLeft();
        float right = getWidth() - getPaddingRight();
        float centerY = getHeight() / 2f;
        canvas.drawLine(left, centerY, right, centerY, paint);
        float thumbX = left + (right - left) * position;
        canvas.drawCircle(thumbX, centerY, getHeight() / 4f, paint);
        canvas.drawText(startText, left, getHeight() - paint.descent(), paint);
        canvas.drawText(endText, right - paint.measureText(endText), getHeight() - paint.descent(), paint);
        canvas.drawText(bubbleText, thumbX - paint.measureText(bubbleText) / 2f, -paint.ascent(), paint);
    }
}
