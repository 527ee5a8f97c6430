package app.media.control;

import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer;

import clicks.PlayerListState;

import flow.SuspendBody;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.coroutines.Continuation;

/**
 * Collector of PlaybackMonitor's two flows, picked by type: 0 takes the supported players (their
 * package names become the selection), 1 takes the player filter.
 */
public final class PlaybackMonitorHandler implements SuspendBody {
    public final PlaybackMonitor owner;
    public final int type;

    public PlaybackMonitorHandler(PlaybackMonitor owner, int type) {
        this.owner = owner;
        this.type = type;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        if (this.type == 0) {
            ArrayList selectedPackages = this.owner.selectedPackages;
            selectedPackages.clear();
            for (Object player : (List) value) {
                selectedPackages.add(((SupportedPlayer) player).getPackageName());
            }
        } else {
            this.owner.playerFilter = (PlayerListState) value;
        }
        return Unit.INSTANCE;
    }
}
