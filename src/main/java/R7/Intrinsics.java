package R7;

/** Kotlin's Intrinsics under the name the code calls here: the same checks as checks.Equality. */
public final class Intrinsics extends checks.Equality {
    private Intrinsics() {
    }
}
