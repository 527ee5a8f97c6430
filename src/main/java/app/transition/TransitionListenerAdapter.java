/*
 * Listener whose behaviour is chosen by mode. In mode 0, set by the one-argument constructor, it
 * resumes the held transition when the observed one ends. In mode 1 it tracks an AutoTransition:
 * runStart fires once on the first child start, and runEnd fires when activeCount falls to zero.
 */
package app.transition;

public final class TransitionListenerAdapter extends TransitionListener {
    public final int mode;
    public Transition transition;

    /**
     * Mode 1 needs transition assigned to an AutoTransition after construction, because this
     * constructor leaves it null.
     */
    public TransitionListenerAdapter() {
        this.mode = 1;
    }

    public TransitionListenerAdapter(Transition transition) {
        this.mode = 0;
        this.transition = transition;
    }

    @Override
    public final void onTransitionEnd(Transition transition) {
        switch (this.mode) {
            case 0:
                this.transition.resume();
                // Each mode removes itself from the transition that ended, so it reacts at most
                // once per registration.
                transition.removeListener(this);
                break;
            default:
                AutoTransition transitionSet = (AutoTransition) this.transition;
                int remaining = transitionSet.activeCount - 1;
                transitionSet.activeCount = remaining;
                // Example: with activeCount 2, the first end leaves 1 and nothing more happens;
                // the second end leaves 0, clears started and calls runEnd.
                if (remaining == 0) {
                    transitionSet.started = false;
                    transitionSet.runEnd();
                }
                transition.removeListener(this);
                break;
        }
    }

    @Override
    public void onTransitionStart(Transition transition) {
        switch (this.mode) {
            case 1:
                AutoTransition transitionSet = (AutoTransition) this.transition;
                if (!transitionSet.started) {
                    transitionSet.runStart();
                    transitionSet.started = true;
                    return;
                }
                return;
            default:
                return;
        }
    }
}
