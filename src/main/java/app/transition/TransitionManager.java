/*
 * Starts a delayed transition on a laid-out scene root. A static pending list keeps the same root
 * from being started twice, and a per-thread map records the transitions running on each root.
 * beginDelayedTransition clones the given or default transition and pauses whatever is running on
 * that root. It then plays the clone and registers one TransitionAttachListener for both
 * attach-state and pre-draw events.
 */
package app.transition;

import android.view.ViewGroup;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import collection.ArrayMap;

public abstract class TransitionManager {
    public static final AutoTransition defaultTransition = new AutoTransition();
    public static final ThreadLocal runningTransitions = new ThreadLocal();
    public static final ArrayList pendingTransitions = new ArrayList();

    public static void beginDelayedTransition(ViewGroup sceneRoot, Transition transition) {
        ArrayList arrayList = pendingTransitions;
        // Returns without doing anything if the root is already pending or has not been laid out
        // yet.
        if (!arrayList.contains(sceneRoot)) {
            if (sceneRoot.isLaidOut()) {
                arrayList.add(sceneRoot);
                if (transition == null) {
                    transition = defaultTransition;
                }
                // The clone is played rather than the argument or defaultTransition, so each call
                // runs its own copy instead of the shared instance.
                Transition clone = transition.clone();
                ArrayList arrayList2 = (ArrayList) getRunningTransitions().get(sceneRoot);
                if (arrayList2 != null && arrayList2.size() > 0) {
                    for (Transition runningTransition : (ArrayList<Transition>) arrayList2) {
                        runningTransition.pause(sceneRoot);
                    }
                }
                clone.playTransition(sceneRoot, true);
                if (sceneRoot.getTag(2131231465) != null) {
                    throw new ClassCastException();
                }
                sceneRoot.setTag(2131231465, null);
                TransitionAttachListener transitionAttachListener = new TransitionAttachListener();
                transitionAttachListener.transition = clone;
                transitionAttachListener.sceneRoot = sceneRoot;
                sceneRoot.addOnAttachStateChangeListener(transitionAttachListener);
                sceneRoot.getViewTreeObserver().addOnPreDrawListener(transitionAttachListener);
            }
        }
    }

    public static ArrayMap getRunningTransitions() {
        ArrayMap runningMap;
        ThreadLocal threadLocal = runningTransitions;
        // The map is held only weakly per thread. If it was never set or has been collected, a new
        // empty map is created and stored.
        WeakReference weakReference = (WeakReference) threadLocal.get();
        if (weakReference != null && (runningMap = (ArrayMap) weakReference.get()) != null) {
            return runningMap;
        }
        ArrayMap newMap = new ArrayMap(0);
        threadLocal.set(new WeakReference(newMap));
        return newMap;
    }
}
