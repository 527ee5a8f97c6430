/*
 * One listener class serves both row types. The kind picks how holder and item are cast, and the
 * item is wrapped in the matching event and handed to that holder's callback.
 */
package listeners;

import android.view.View;

import actions.AddAction;
import actions.LongClickAction;

import app.ui.events.ListItemClicked;
import app.ui.events.NewActionClicked;

import holders.ButtonViewHolder;
import holders.LongClickViewHolder;

/**
 * The taps on the click-actions list's rows: kind 1 the add row's button, kind 2 a long-click row.
 */
public final class HolderClickListener implements View.OnClickListener {
    public final Object holder;
    public final int kind;
    /**
     * The row's action: an AddAction for kind 1 and a LongClickAction for kind 2. A holder or item
     * of another type fails with a ClassCastException on tap.
     */
    public final Object item;

    public HolderClickListener(Object holder, int kind, Object item) {
        this.holder = holder;
        this.kind = kind;
        this.item = item;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 1:
                ((ButtonViewHolder) this.holder).callback.invoke(new NewActionClicked((AddAction) this.item));
                return;
            case 2:
                ((LongClickViewHolder) this.holder).callback.invoke(new ListItemClicked((LongClickAction) this.item));
                return;
            default:
                // An unknown kind is only caught here, at the first click, not when the listener
                // is built.
                throw new IllegalArgumentException("Unknown kind " + this.kind);
        }
    }
}
