package tasks;

import android.view.View;

import app.zaldevik.volumee.ui.billing.BillingActivity;

/**
 * Work run once a view is about to be drawn. kind 7: the pro-version screen's content is laid
 * out with its products, so the postponed shared-element enter transition starts.
 */
public final class ViewTask implements Runnable {
    public final View view;
    public final int kind;
    public final BillingActivity activity;

    public ViewTask(View view, int kind, BillingActivity activity) {
        this.view = view;
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.startPostponedEnterTransition();
    }
}
