/*
 * Predicate over destinations that returns true only when the controller's backStackMap has no key
 * equal to the destination's id. Kind 0 and every other kind run the same check.
 */
package navigation;

public final class DestinationFilter extends runtime.LambdaBase implements functions.UnaryFunction {
    public final int kind;

    public final NavigationController controller;

    public DestinationFilter(NavigationController controller, int kind) {
        super(1);
        this.kind = kind;
        this.controller = controller;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Destination destination = (Destination) obj;
                runtime.Checks.checkParameter(destination, "destination");
                // The id is boxed to Integer to match the map's keys: destination id 5 with key 5
                // present gives false, and with no key 5 gives true.
                return Boolean.valueOf(!this.controller.backStackMap.containsKey(Integer.valueOf(destination.id)));
            default:
                Destination candidate = (Destination) obj;
                runtime.Checks.checkParameter(candidate, "destination");
                return Boolean.valueOf(!this.controller.backStackMap.containsKey(Integer.valueOf(candidate.id)));
        }
    }
}
