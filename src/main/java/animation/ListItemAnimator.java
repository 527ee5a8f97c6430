package animation;

import androidx.recyclerview.widget.DefaultItemAnimator;

/**
 * The settings lists' item animator: adds, moves and removals animate, while changed rows are
 * rebound in place (the rows animate their own state). kind tells which list made it and changes
 * nothing.
 */
public final class ListItemAnimator extends DefaultItemAnimator {
    public final int kind;

    public ListItemAnimator(int kind) {
        this.kind = kind;
        setSupportsChangeAnimations(false);
    }
}
