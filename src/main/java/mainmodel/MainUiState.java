package mainmodel;

import state.LabelState;
import state.ListState;
import state.PlayerState;
import state.PlayersState;
import state.StatusState;
import state.TextState;
import state.ToggleState;
import state.VolumeState;

/**
 * The dashboard's initial state in Kotlin's default-argument form: each bit of mask set (127: all
 * seven) leaves that section null.
 */
public final class MainUiState extends PlayerState {
    public MainUiState(StatusState status, ToggleState toggle, PlayersState players, VolumeState volume,
            LabelState label, ListState list, TextState text, int mask, Object marker) {
        super((mask & 1) != 0 ? null : status, (mask & 2) != 0 ? null : toggle, (mask & 4) != 0 ? null : players,
                (mask & 8) != 0 ? null : volume, (mask & 16) != 0 ? null : label, (mask & 32) != 0 ? null : list,
                (mask & 64) != 0 ? null : text);
    }
}
