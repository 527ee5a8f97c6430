package checks;

import kotlin.Function;

/**
 * An object that stands for a Kotlin function (like Kotlin's FunctionAdapter): wrappers around the
 * same function compare equal through getFunction.
 */
public interface FunctionHolder {
    Function getFunction();
}
