package animators;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * Item animator of the dashboard's player list (kind 0): the default animations, without the
 * change cross-fade so that a player's row flash is not cut short.
 */
public final class AnimationItemAnimator extends DefaultItemAnimator {
    public final int kind;

    public AnimationItemAnimator(int kind) {
        this.kind = kind;
        setSupportsChangeAnimations(false);
    }
}
