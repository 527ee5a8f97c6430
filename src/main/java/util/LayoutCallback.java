package util;

import android.widget.TextView;

import holders.SettingsSwitchItem;

import kotlin.Unit;

/**
 * R8-merged layout callbacks, picked by kind. Kind 6 is a click-sequence row's: the sequence's
 * icons that did not fit on the line are counted as "+N" after the others (nothing when all fit).
 */
public final class LayoutCallback implements Q7.c_2 {
    public final int kind;
    public final Object target;

    public LayoutCallback(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    @Override
    public final Object invoke(Object value) {
        switch (this.kind) {
            case 6: {
                int hidden = ((Number) value).intValue();
                TextView countView = ((SettingsSwitchItem) this.target).hiddenCountView;
                countView.setText(hidden > 0 ? "+" + hidden : "");
                countView.setVisibility(hidden > 0 ? android.view.View.VISIBLE : android.view.View.GONE);
                return Unit.INSTANCE;
            }
            default:
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
