/*
 * Shows a Doki content view for a manufacturer taken from the launching intent, falling back to
 * the library default, and cancels the content request when destroyed.
 */
package app.zaldevik.volumee.ui.intro;

import A6.InsetsListener;

import D7.Callback;

import app.broadcast.SdkVersionChecks;

import app.ui.BaseActivity;

import android.os.BaseBundle;
import android.os.Bundle;

import dev.doubledot.doki.api.extensions.ConstantsKt;
import dev.doubledot.doki.api.tasks.DokiApi;
import dev.doubledot.doki.views.DokiContentView;

import androidx.core.view.ViewCompat;

import java.util.WeakHashMap;

public final class MyDokiActivity extends BaseActivity {
    /**
     * Returned by loadContent and null until onCreate reaches that call, which is why onDestroy
     * checks it.
     */
    public DokiApi dokiApi;
    public static final int DEFAULT_FLAG = 0;

    @Override
    public final void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        final DokiContentView dokiContentView = new DokiContentView(this, null, 0, 6, null);
        this.setContentView(dokiContentView);
        // Insets are handled only on Android 11 and later.
        if (SdkVersionChecks.isAndroid11OrLater) {
            final InsetsListener insetsListener = new InsetsListener(this, dokiContentView);
            ViewCompat.setOnApplyWindowInsetsListener(dokiContentView, insetsListener);
        }
        final BaseBundle extras = this.getIntent().getExtras();
        String default_MANUFACTURER;
        if (extras != null) {
            // A missing extra and a value that is not a String both fall back to the default
            // manufacturer.
            final Object value = extras.get("dev.doubledot.doki.ui.DokiActivity.MANUFACTURER_EXTRA");
            String s;
            if (value instanceof String) {
                s = (String)value;
            }
            else {
                s = null;
            }
            if ((default_MANUFACTURER = s) == null) {
                default_MANUFACTURER = ConstantsKt.getDONT_KILL_MY_APP_DEFAULT_MANUFACTURER();
            }
        }
        else {
            default_MANUFACTURER = ConstantsKt.getDONT_KILL_MY_APP_DEFAULT_MANUFACTURER();
        }
        this.dokiApi = dokiContentView.loadContent(default_MANUFACTURER);
        // Callback variant 11 holding this activity runs when the view is closed.
        dokiContentView.setOnCloseListener(new Callback(11, this));
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
        final DokiApi dokiApi = this.dokiApi;
        if (dokiApi != null) {
            // Cancels the content request started by loadContent.
            dokiApi.cancel();
        }
    }
}
