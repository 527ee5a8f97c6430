package main;

import android.content.Context;

import androidx.activity.contextaware.OnContextAvailableListener;

import app.ui.BaseActivity;

/**
 * Registered by an activity's constructor: once the activity has a context (in onCreate, before
 * the views), its billing and injected members are set up. kind names the activity (2: the
 * pro-version screen).
 */
public final class ContextReadyListener implements OnContextAvailableListener {
    public final BaseActivity activity;
    public final int kind;

    public ContextReadyListener(BaseActivity activity, int kind) {
        this.activity = activity;
        this.kind = kind;
    }

    @Override
    public void onContextAvailable(Context context) {
        activity.initBilling();
    }
}
