package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the supported-players list: rows are added, removed and moved with the default
 * animations, but a changed row is rebound in place, without the default cross-fade, because the
 * row itself animates its selection and enabled state (DisableableConstraintLayout).
 */
public final class PlayersItemAnimator extends DefaultItemAnimator {
    /** The variant the code passes (0 for the players list). */
    public final int kind;

    public PlayersItemAnimator(int kind) {
        this.kind = kind;
        setSupportsChangeAnimations(false);
    }
}
