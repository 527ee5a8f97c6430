package runtime;

/** Kotlin's Intrinsics under the name the code calls here: the same checks as checks.Equality. */
public final class Equality extends checks.Equality {
    private Equality() {
    }
}
