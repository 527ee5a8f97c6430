/*
 * Click handler for a player row that wraps its player in a SupportedPlayerClicked event and
 * passes it to the holder's emitter. Each bind creates new instances for the checkbox and the row.
 * Every listener therefore carries the player that was current when it was attached.
 */
package gartedex;

import android.view.View;

import app.player.status.SupportedPlayerDisplayable;

public final class PlayerClickListener implements View.OnClickListener {
    // 0 for the checkbox, 1 for the whole row; both emit the same event
    public final int type;
    public final PlayerViewHolder holder;
    public final SupportedPlayerDisplayable player;

    public PlayerClickListener(PlayerViewHolder playerViewHolder, SupportedPlayerDisplayable supportedPlayerDisplayable, int i) {
        this.type = i;
        this.holder = playerViewHolder;
        this.player = supportedPlayerDisplayable;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Any type other than 1 takes the default branch and behaves like case 0.
        switch (this.type) {
            case 0:
            default:
                PlayerViewHolder viewHolder = this.holder;
                SupportedPlayerDisplayable displayableWrapper = this.player;
                viewHolder.emitter.invoke(new SupportedPlayerClicked(displayableWrapper));
                return;
            case 1:
                PlayerViewHolder viewHolder2 = this.holder;
                SupportedPlayerDisplayable supportedPlayerDisplayable = this.player;
                viewHolder2.emitter.invoke(new SupportedPlayerClicked(supportedPlayerDisplayable));
                return;
        }
    }
}
