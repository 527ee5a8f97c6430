/*
 * A single lambda class carries three unrelated behaviors, selected by kind, and four Object slots
 * whose meaning depends on that kind. Kind 0 sets a shared flag and adds a back stack entry to the
 * navigation controller with an empty entry list. Kind 1 is a disposable-effect body that
 * registers a value provider with a saveable registry, or throws if the current value cannot be
 * saved. Kind 2, built by the animation constructor, clamps each animation frame's value and stops
 * the animation when clamping changes it.
 */
package navigation;

import android.os.Bundle;

import snapshots.BuiltInPolicy;
import snapshots.MutationPolicy;
import snapshots.SnapshotState;

public final class NavHostLambda extends runtime.LambdaBase implements functions.UnaryFunction {
    public final int kind;

    /**
     * BooleanRef for kinds 0 and 2, SaveableRegistry for kind 1.
     */
    public final Object holder;

    public final Object owner;

    public final Object value;

    public final Object extra;

    public NavHostLambda(Object holder, Object owner, Object value, Object extra, int kind) {
        super(1);
        this.kind = kind;
        this.holder = holder;
        this.owner = owner;
        this.value = value;
        this.extra = extra;
    }

    /**
     * Fixes kind 2 and puts animatable in owner, the state holder in value, the callback in extra
     * and the finished flag in holder, matching the casts in the default branch.
     */
    public NavHostLambda(animation.AnimatedValue animatable, animation.AnimationStateHolder animationState, functions.UnaryFunction callback, runtime.BooleanRef finished) {
        super(1);
        this.kind = 2;
        this.owner = animatable;
        this.value = animationState;
        this.extra = callback;
        this.holder = finished;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                BackStackEntry entry = (BackStackEntry) obj;
                runtime.Checks.checkParameter(entry, "it");
                ((runtime.BooleanRef) this.holder).value = true;
                collections.EmptyListSingleton emptyList = collections.EmptyListSingleton.INSTANCE;
                ((NavigationController) this.owner).addEntry((Destination) this.value, (Bundle) this.extra, entry, emptyList);
                return core.UnitValue.INSTANCE;
            case 1:
                snapshots.DisposableScope effectScope = (snapshots.DisposableScope) obj;
                runtime.Checks.checkParameter(effectScope, "$this$DisposableEffect");
                saveable.SaveableRegistry registry = (saveable.SaveableRegistry) this.holder;
                String key = (String) this.owner;
                SnapshotState firstState = (SnapshotState) this.value;
                SnapshotState secondState = (SnapshotState) this.extra;
                snapshots.ValueLambda provider = new snapshots.ValueLambda(firstState, secondState, registry, 2);
                // The provider is invoked once here so that its current value is checked before
                // anything is registered.
                Object current = provider.invoke();
                // A null value or one the registry can save is registered under key, and the
                // DisposeResult carries the returned registry entry.
                if (current == null || registry.canBeSaved(current)) {
                    common.RegistryEntry registryEntry = registry.registerProvider(key, provider);
                    return new effects.DisposeResult(1, registryEntry);
                }
                String message;
                // A MutableState with one of the three built-in policies gets a message naming its
                // value, and any other policy gets the custom-Saver message. Values that are not
                // states get the generic message, and every unsaveable case ends in
                // IllegalArgumentException.
                if (current instanceof SnapshotState) {
                    SnapshotState mutableState = (SnapshotState) current;
                    BuiltInPolicy neverEqual = BuiltInPolicy.NEVER_EQUAL;
                    MutationPolicy policy = mutableState.policy;
                    message = (policy == neverEqual || policy == BuiltInPolicy.STRUCTURAL || policy == BuiltInPolicy.REFERENTIAL) ? "MutableState containing " + mutableState.getValue() + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it as a stateSaver parameter to rememberSaveable()." : "If you use a custom SnapshotMutationPolicy for your MutableState you have to write a custom Saver";
                } else {
                    message = current + " cannot be saved using the current SaveableStateRegistry. The default implementation only supports types which can be stored inside the Bundle. Please consider implementing a custom Saver for this class and pass it to rememberSaveable().";
                }
                throw new IllegalArgumentException(message);
            default:
                animation.RunningAnimation runningAnimation = (animation.RunningAnimation) obj;
                runtime.Checks.checkParameter(runningAnimation, "$this$animate");
                animation.AnimatedValue animatable = (animation.AnimatedValue) this.owner;
                // Copies the running animation's progress into the animatable's own state before
                // the frame value is read.
                helpers.AnimationHelpers.updateState(runningAnimation, animatable.animationState);
                SnapshotState valueState = runningAnimation.valueState;
                // clamp yields the value the animatable accepts; when it equals the frame value,
                // the frame passes through untouched.
                Object clamped = animation.AnimatedValue.clamp(animatable, valueState.getValue());
                boolean unchanged = runtime.Checks.areEqual(clamped, valueState.getValue());
                functions.UnaryFunction callback = (functions.UnaryFunction) this.extra;
                // The callback runs on every frame whether or not the value was clamped.
                if (unchanged) {
                    if (callback != null) {
                        callback.invoke(animatable);
                    }
                } else {
                    // When clamping changed the value, it is written to both the animatable's
                    // state and the external holder before the callback sees it. The animation is
                    // then cancelled and finished is set, so the caller can tell the animation
                    // ended early.
                    animatable.animationState.valueState.setValue(clamped);
                    ((animation.AnimationStateHolder) this.value).valueState.setValue(clamped);
                    if (callback != null) {
                        callback.invoke(animatable);
                    }
                    runningAnimation.cancel();
                    ((runtime.BooleanRef) this.holder).value = true;
                }
                return core.UnitValue.INSTANCE;
        }
    }
}
