package A6;

import android.view.View;

import androidx.core.graphics.Insets;
import androidx.core.view.OnApplyWindowInsetsListener;
import androidx.core.view.WindowInsetsCompat;

import app.zaldevik.volumee.ui.intro.MyDokiActivity;

import dev.doubledot.doki.views.DokiContentView;

/**
 * Keeps the instructions clear of the system bars on an edge-to-edge window: pads the content
 * view by the bars' insets and consumes them.
 */
public final class InsetsListener implements OnApplyWindowInsetsListener {
    public final MyDokiActivity activity;
    public final DokiContentView contentView;

    public InsetsListener(MyDokiActivity activity, DokiContentView contentView) {
        this.activity = activity;
        this.contentView = contentView;
    }

    @Override
    public WindowInsetsCompat onApplyWindowInsets(View view, WindowInsetsCompat insets) {
        Insets bars = insets.getInsets(WindowInsetsCompat.Type.systemBars());
        this.contentView.setPadding(bars.left, bars.top, bars.right, bars.bottom);
        return WindowInsetsCompat.CONSUMED;
    }
}
