package app.scheduler;

import android.view.View;

import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

/**
 * Window-insets listener of a screen's app bar (kind 3): the activity draws edge to edge, so the
 * bar takes the status-bar height as its top padding to keep its content below the status bar.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final View target;
    public final int kind;
    public final Object extra;

    public InsetsListener(View target, int kind, Object extra) {
        this.target = target;
        this.kind = kind;
        this.extra = extra;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        int top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top;
        target.setPadding(target.getPaddingLeft(), top, target.getPaddingRight(), target.getPaddingBottom());
        return insets;
    }
}
