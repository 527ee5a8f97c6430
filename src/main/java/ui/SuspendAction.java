package ui;

/**
 * Two untyped arguments, environment and completion; the result is untyped too.
 */
public interface SuspendAction {
    Object invoke(Object env, Object completion);
}
