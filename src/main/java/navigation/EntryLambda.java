/*
 * Callback applied to one back stack entry. It sets both shared flags to true and asks the
 * controller to pop that entry, passing through the saveState choice and the queue for saved
 * states.
 */
package navigation;

public final class EntryLambda extends runtime.LambdaBase implements functions.UnaryFunction {
    public final runtime.BooleanRef popFlag;

    public final runtime.BooleanRef resultFlag;

    public final NavigationController controller;

    public final boolean saveState;
    public final collections.StateQueue savedStates;

    public EntryLambda(runtime.BooleanRef popFlag, runtime.BooleanRef resultFlag, NavigationController controller, boolean saveState, collections.StateQueue savedStates) {
        super(1);
        this.popFlag = popFlag;
        this.resultFlag = resultFlag;
        this.controller = controller;
        this.saveState = saveState;
        this.savedStates = savedStates;
    }

    @Override
    public final Object invoke(Object obj) {
        BackStackEntry entry = (BackStackEntry) obj;
        runtime.Checks.checkParameter(entry, "entry");
        // The BooleanRef objects are shared with whoever built this lambda, so after a call they
        // can read that at least one entry was handled; the flags are set before popEntry runs.
        this.popFlag.value = true;
        this.resultFlag.value = true;
        this.controller.popEntry(entry, this.saveState, this.savedStates);
        return core.UnitValue.INSTANCE;
    }
}
