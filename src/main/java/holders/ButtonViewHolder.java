package holders;

import android.view.View;

import app.recyclerview.prefetch.BaseViewHolder;

import kotlin.jvm.functions.Function1;

/**
 * The add-action row of the click-actions list: its button sends the row's user event.
 */
public final class ButtonViewHolder extends BaseViewHolder {
    public final View button;
    public final Function1 callback;

    public ButtonViewHolder(View itemView, Function1 callback) {
        super(itemView);
        this.button = itemView.findViewById(app.zaldevik.volumee.R.id.addActionButton);
        this.callback = callback;
    }
}
