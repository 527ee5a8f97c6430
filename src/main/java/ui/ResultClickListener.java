/*
 * Click listener that ends a DetailsActivity with a result code chosen by action. Action 0 sets 0
 * (Activity.RESULT_CANCELED), 1 sets -2, and any other value sets -1 (Activity.RESULT_OK).
 */
package ui;

import android.view.View;

import app.zaldevik.volumee.ui.DetailsActivity;

public final class ResultClickListener implements View.OnClickListener {
    public final DetailsActivity activity;

    public final int action;

    public ResultClickListener(DetailsActivity activity, int action) {
        this.action = action;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (this.action) {
            case 0:
                DetailsActivity current = this.activity;
                int flags = DetailsActivity.NO_FLAGS;
                // The result has to be set before finishing so that the calling activity receives
                // it.
                current.setResult(0);
                // supportFinishAfterTransition runs the reverse shared-element transition, where
                // there is one, before the activity finishes.
                this.activity.supportFinishAfterTransition();
                break;
            case 1:
                current = this.activity;
                flags = DetailsActivity.NO_FLAGS;
                current.setResult(-2);
                this.activity.supportFinishAfterTransition();
                break;
            default:
                current = this.activity;
                flags = DetailsActivity.NO_FLAGS;
                current.setResult(-1);
                this.activity.supportFinishAfterTransition();
        }
    }
}
