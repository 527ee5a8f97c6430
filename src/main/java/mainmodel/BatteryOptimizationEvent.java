/*
 * A stateless marker event; the private constructor keeps INSTANCE its only object.
 */
package mainmodel;

import events.MainEvent;

/** Ask to ignore battery optimisations. */
public final class BatteryOptimizationEvent implements MainEvent {
    public static final BatteryOptimizationEvent INSTANCE = new BatteryOptimizationEvent();

    private BatteryOptimizationEvent() {
    }
}
