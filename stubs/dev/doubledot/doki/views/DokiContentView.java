package dev.doubledot.doki.views;

import android.content.Context;
import android.text.Html;
import android.util.AttributeSet;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import dev.doubledot.doki.api.tasks.DokiApi;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;

import org.json.JSONObject;

/**
 * Stand-in for the Doki library's content view (dev.doubledot.doki, served by no registry here):
 * shows a maker's background-restriction instructions from dontkillmyapp.com (name, explanation,
 * what the user can do) with a close button.
 */
public class DokiContentView extends ScrollView {
    private final TextView title;
    private final TextView explanation;
    private final TextView solution;
    private Function0<?> onCloseListener;

    public DokiContentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        LinearLayout column = new LinearLayout(context);
        column.setOrientation(LinearLayout.VERTICAL);
        int padding = (int) (16 * context.getResources().getDisplayMetrics().density);
        column.setPadding(padding, padding, padding, padding);
        title = new TextView(context);
        title.setTextSize(22);
        explanation = new TextView(context);
        solution = new TextView(context);
        Button close = new Button(context);
        close.setText(android.R.string.ok);
        close.setOnClickListener(view -> {
            if (onCloseListener != null) {
                onCloseListener.invoke();
            }
        });
        column.addView(title);
        column.addView(explanation);
        column.addView(solution);
        column.addView(close);
        addView(column);
    }

    /** Kotlin's default-argument constructor: bit 2 of mask defaults attrs, bit 4 defStyleAttr. */
    public DokiContentView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
        this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
    }

    /** Starts loading the instructions for the maker; the returned task can be cancelled. */
    public DokiApi loadContent(String manufacturer) {
        title.setText(manufacturer);
        return new DokiApi(manufacturer, new DokiApi.Listener() {
            @Override
            public void onLoaded(JSONObject instructions) {
                title.setText(instructions.optString("name", manufacturer));
                explanation.setText(Html.fromHtml(instructions.optString("explanation", ""), Html.FROM_HTML_MODE_COMPACT));
                solution.setText(Html.fromHtml(instructions.optString("user_solution", ""), Html.FROM_HTML_MODE_COMPACT));
            }

            @Override
            public void onError(Exception error) {
                explanation.setText(error.getMessage());
            }
        });
    }

    /** Called when the user closes the view. */
    public void setOnCloseListener(Function0<?> listener) {
        this.onCloseListener = listener;
    }
}
