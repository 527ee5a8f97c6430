package transitions;

import android.graphics.drawable.TransitionDrawable;

/**
 * Second half of a player card's flash (kind 5): fades the card back from the accent colour to its
 * own background over the same 300 ms.
 */
public final class TransitionCallback implements Runnable {
    public final int kind;
    public final TransitionDrawable transition;

    public TransitionCallback(int kind, TransitionDrawable transition) {
        this.kind = kind;
        this.transition = transition;
    }

    @Override
    public void run() {
        transition.reverseTransition(300);
    }
}
