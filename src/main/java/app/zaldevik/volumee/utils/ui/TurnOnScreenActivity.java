/*
 * Activity that shows over the lock screen and turns the display on. It also launches
 * TurnOnScreenTask in its lifecycle coroutine scope each time it resumes.
 */
package app.zaldevik.volumee.utils.ui;

import screen.ScreenWakeHelper;

import android.os.Build;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.t_2;

import app.zaldevik.volumee.R;

import coroutines.CoroutineLauncher;

import ui.TurnOnScreenTask;

import activity.BaseActivity;

public final class TurnOnScreenActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Gives the status bar a transparent colour from the app's resources.
        getWindow().setStatusBarColor(getColor(R.color.transparent));
        // From API 27 the helper sets these flags on the activity. Older versions get the same
        // effect from window flags, which also keep the screen on and dismiss the keyguard.
        if (Build.VERSION.SDK_INT >= 27) {
            ScreenWakeHelper.showWhenLocked(this);
            ScreenWakeHelper.turnScreenOn(this);
        } else {
            Window window = getWindow();
            window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
            window.addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
            window.addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);
            window.addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        LifecycleCoroutineScopeImpl lifecycleScope = Z_2.g(this);
        TurnOnScreenTask block = new TurnOnScreenTask(this, null);
        // This runs on every resume, not just once, so coming back to the activity starts the task
        // again.
        CoroutineLauncher.launch(lifecycleScope, null, null, new t_2(lifecycleScope, block, null), 3);
    }

}
