/*
 * Publishes an int table sized to the Mode enum, with slot 0 set to 1 and every other slot left at
 * 0.
 */
package app.mediacontrols;

import modes.Mode;

public abstract class TriggerSwitchMaps {
    public static final int[] $SwitchMap$modes$Mode;

    static {
        int[] modes = new int[Mode.values().length];
        try {
            Mode[] values = Mode.values();
            modes[0] = 1;
        } catch (NoSuchFieldError e) {}
        $SwitchMap$modes$Mode = modes;
    }
}
