package state;

import events.UiState;

/** Dashboard section: the tip the footer shows (a string resource), swapped in by the footer animation. */
public class VolumeState extends UiState {
    public VolumeState(Integer resId) {
        super(resId);
    }
}
