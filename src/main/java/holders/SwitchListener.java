package holders;

import android.widget.CompoundButton;

import actions.ClickAction;

import app.ui.events.SwitcherPositionChanged;

/**
 * The on/off switch of an action row: sends SwitcherPositionChanged for the row's action through
 * the row's callback (kind 0 a long-click row, 1 a click-sequence row).
 */
public final class SwitchListener implements CompoundButton.OnCheckedChangeListener {
    public final ClickAction clickAction;
    public final Object holder;
    public final int kind;

    public SwitchListener(ClickAction clickAction, Object holder, int kind) {
        this.clickAction = clickAction;
        this.holder = holder;
        this.kind = kind;
    }

    @Override
    public final void onCheckedChanged(CompoundButton button, boolean isChecked) {
        SwitcherPositionChanged event = new SwitcherPositionChanged(isChecked, this.clickAction);
        switch (this.kind) {
            case 0:
                ((LongClickViewHolder) this.holder).callback.invoke(event);
                return;
            default:
                ((SettingsSwitchItem) this.holder).callback.invoke(event);
        }
    }
}
