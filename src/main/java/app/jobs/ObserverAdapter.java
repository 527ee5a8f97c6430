/*
 * Adapts a Kotlin Function1 into an androidx Observer that also exposes the wrapped function
 * through FunctionHolder, so observers are compared by the function they wrap rather than by
 * wrapper identity. onChanged forwards each value to the callback, getFunction hands the callback
 * out, and equals and hashCode both defer to it, which keeps the two consistent. kind only decides
 * whether the callback is used as a plain Function1 (kinds 0 to 8) or is first cast to
 * AdaptedFunction (any other kind).
 */
package app.jobs;

import androidx.lifecycle.Observer;
import checks.FunctionHolder;
import kotlin.Function;
import kotlin.jvm.functions.Function1;
import lambdas.AdaptedFunction;

public final class ObserverAdapter implements Observer, FunctionHolder {
    /**
     * Selects the branch in every method; values 0 to 8 behave identically, and any other value
     * requires callback to be an AdaptedFunction, otherwise each method throws ClassCastException
     * at its cast.
     */
    public final int kind;
    /**
     * The single piece of state read by all four methods; equality and hashing are defined
     * entirely by it.
     */
    public final Function1 callback;

    public ObserverAdapter(int i, Function1 function1) {
        this.kind = i;
        this.callback = function1;
    }

    @Override
    public final void onChanged(Object obj) {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                this.callback.invoke(obj);
                break;
            // Kinds outside 0 to 8 go through the AdaptedFunction cast; the value itself is passed
            // on unchanged.
            default:
                ((AdaptedFunction) this.callback).invoke(obj);
                break;
        }
    }

    @Override
    public final Function getFunction() {
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return this.callback;
            default:
                return (AdaptedFunction) this.callback;
        }
    }

    @Override
    public final boolean equals(Object obj) {
        // Two adapters are equal when the other object is both an Observer and a FunctionHolder
        // and its getFunction result equals this callback, whatever the kind: ObserverAdapter(0,
        // f) equals ObserverAdapter(5, f). A null or any other type yields false because both
        // instanceof checks fail.
        switch (this.kind) {
            case 0:
                boolean z = obj instanceof Observer;
                Function1 function1 = this.callback;
                if (z && (obj instanceof FunctionHolder)) {
                    return function1.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 1:
                boolean z2 = obj instanceof Observer;
                Function1 function12 = this.callback;
                if (z2 && (obj instanceof FunctionHolder)) {
                    return function12.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 2:
                boolean z3 = obj instanceof Observer;
                Function1 function13 = this.callback;
                if (z3 && (obj instanceof FunctionHolder)) {
                    return function13.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 3:
                boolean z4 = obj instanceof Observer;
                Function1 function14 = this.callback;
                if (z4 && (obj instanceof FunctionHolder)) {
                    return function14.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 4:
                boolean z5 = obj instanceof Observer;
                Function1 function15 = this.callback;
                if (z5 && (obj instanceof FunctionHolder)) {
                    return function15.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 5:
                boolean z6 = obj instanceof Observer;
                Function1 function16 = this.callback;
                if (z6 && (obj instanceof FunctionHolder)) {
                    return function16.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 6:
                boolean z7 = obj instanceof Observer;
                Function1 function17 = this.callback;
                if (z7 && (obj instanceof FunctionHolder)) {
                    return function17.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 7:
                boolean z8 = obj instanceof Observer;
                Function1 function18 = this.callback;
                if (z8 && (obj instanceof FunctionHolder)) {
                    return function18.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            case 8:
                boolean z9 = obj instanceof Observer;
                Function1 function19 = this.callback;
                if (z9 && (obj instanceof FunctionHolder)) {
                    return function19.equals(((FunctionHolder) obj).getFunction());
                }
                return false;
            // Same test as the numbered kinds, but the equals call goes through the
            // AdaptedFunction cast, so a callback of another type throws here instead of returning
            // false.
            default:
                boolean z10 = obj instanceof Observer;
                Function1 function110 = this.callback;
                if (z10 && (obj instanceof FunctionHolder)) {
                    return ((AdaptedFunction) function110).equals(((FunctionHolder) obj).getFunction());
                }
                return false;
        }
    }

    @Override
    public final int hashCode() {
        // Returns the callback's own hash so that adapters that are equal under equals, which
        // compares callbacks, also hash alike.
        switch (this.kind) {
            case 0:
            case 1:
            case 2:
            case 3:
            case 4:
            case 5:
            case 6:
            case 7:
            case 8:
                return this.callback.hashCode();
            default:
                return ((AdaptedFunction) this.callback).hashCode();
        }
    }
}
