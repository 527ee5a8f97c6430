package widget;

import android.widget.CompoundButton;

import app.zaldevik.volumee.ui.customviews.IconSwitcher;

import kotlin.jvm.functions.Function1;

/** The switch of an IconSwitcher changed: hands the new state to the switcher's listener, if any. */
public final class CheckedChangeListener implements CompoundButton.OnCheckedChangeListener {
    public final IconSwitcher switcher;
    public final int kind;

    public CheckedChangeListener(IconSwitcher switcher, int kind) {
        this.switcher = switcher;
        this.kind = kind;
    }

    @Override
    public void onCheckedChanged(CompoundButton button, boolean isChecked) {
        Function1 listener = switcher.listener;
        if (listener != null) {
            listener.invoke(Boolean.valueOf(isChecked));
        }
    }
}
