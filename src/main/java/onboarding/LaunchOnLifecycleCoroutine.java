/*
 * Suspend lambda that, when run in a coroutine scope, launches a LifecycleBlockCoroutine in the
 * LifecycleCoroutineScopeImpl obtained from the owner, then returns at once. The owner, state and
 * block captured here are handed unchanged to that inner coroutine.
 */
package onboarding;

import androidx.lifecycle.B_2;
import androidx.lifecycle.I_2;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.Z_2;

import continuations.SuspendLambda;
import core.Unit;
import coroutines.Continuation;
import functions.Function1;
import functions.Function2;
import intrinsics.CoroutineSingletons;
import scope.CoroutineLauncher;
import scope.CoroutineScope;
import support.CoroutineUtils;

public final class LaunchOnLifecycleCoroutine extends SuspendLambda implements Function2 {
    public final B_2 $this_launchOnLifecycleCoroutine;
    public final I_2 $state;
    public final Function1 $block;

    public LaunchOnLifecycleCoroutine(B_2 owner, I_2 state, Function1 function1, Continuation continuation) {
        super(2, continuation);
        this.$this_launchOnLifecycleCoroutine = owner;
        this.$state = state;
        this.$block = function1;
    }

    @Override
    public final Continuation create(Continuation continuation, Object obj) {
        Function1 function1 = this.$block;
        return new LaunchOnLifecycleCoroutine(this.$this_launchOnLifecycleCoroutine, this.$state, function1, continuation);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the incoming result carries a failure, before any launch happens.
        CoroutineUtils.throwOnFailure(obj);
        B_2 owner = this.$this_launchOnLifecycleCoroutine;
        LifecycleCoroutineScopeImpl lifecycleScope = Z_2.g(owner);
        // The launch does not wait for the inner coroutine, so this body completes with Unit
        // without suspending.
        CoroutineLauncher.launch(lifecycleScope, null, null, new LifecycleBlockCoroutine(owner, this.$state, this.$block, null), 3);
        return Unit.INSTANCE;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((LaunchOnLifecycleCoroutine) create((Continuation) obj2, (CoroutineScope) obj)).invokeSuspend(Unit.INSTANCE);
    }
}
