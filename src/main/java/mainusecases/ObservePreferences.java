/*
 * Copies the saved service switch into the preferences use case's serviceEnabled field in one
 * step. invoke makes a fresh instance through b, bound to the completion, and runs f with Unit,
 * which reads the preference once, writes the field and returns.
 */
package mainusecases;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

/** Reads the service switch again into the preferences use case (launched in its scope). */
public final class ObservePreferences extends I7.i implements Function2<Object, Object, Object> {
    public final PreferencesUseCase useCase;

    public ObservePreferences(PreferencesUseCase useCase, Continuation continuation) {
        super(2, continuation);
        this.useCase = useCase;
    }

    @Override
    public Continuation b(Continuation completion, Object value) {
        return new ObservePreferences(useCase, completion);
    }

    @Override
    public Object f(Object result) {
        // A failed result is rethrown before the field is written.
        kotlin.ResultKt.throwOnFailure(result);
        useCase.serviceEnabled = useCase.preferences.isServiceEnabled();
        return Unit.INSTANCE;
    }

    @Override
    public Object invoke(Object scope, Object completion) {
        return ((ObservePreferences) b((Continuation) completion, scope)).f(Unit.INSTANCE);
    }
}
