package playersstate;

/**
 * The pro-version header button: opens the billing screen.
 */
public final class OpenBillingIntent implements VelnoNixIntent {
    public static final OpenBillingIntent INSTANCE = new OpenBillingIntent();

    private OpenBillingIntent() {
    }
}
