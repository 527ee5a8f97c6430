package actions;

import android.view.View;
import android.widget.Switch;

import androidx.core.view.AccessibilityDelegateCompat;
import androidx.core.view.accessibility.AccessibilityNodeInfoCompat;

import app.zaldevik.volumee.ui.main.MainFragment;

/**
 * Accessibility of the dashboard's Lottie toggle (kind 4): announced as a switch, checked while
 * the service is on (the toggle is tagged "active").
 */
public final class ActionCallback extends AccessibilityDelegateCompat {
    public final int kind;
    public final MainFragment fragment;

    public ActionCallback(int kind, MainFragment fragment) {
        this.kind = kind;
        this.fragment = fragment;
    }

    @Override
    public void onInitializeAccessibilityNodeInfo(View host, AccessibilityNodeInfoCompat info) {
        super.onInitializeAccessibilityNodeInfo(host, info);
        info.setClassName(Switch.class.getName());
        info.setCheckable(true);
        info.setChecked("active".equals(host.getTag()));
    }
}
