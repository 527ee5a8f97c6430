/*
 * Builds a lookup table indexed by OptionKind position in a static initializer and publishes it as
 * the class's only field. Each slot write sits in its own try, so a NoSuchFieldError from a
 * missing enum constant skips only that slot and leaves it zero.
 */
package app.broadcast;

import entries.EntryList;

import options.OptionKind;

import permissions.PermissionStatus;

public abstract class EnumSwitchMaps {

    public static final int[] $EnumSwitchMapping$0;

    static {
        // this mapping is built but not kept
        int[] statusMapping = new int[PermissionStatus.values().length];
        try {
            statusMapping[2] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            PermissionStatus status = PermissionStatus.ALLOWED;
            statusMapping[1] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            PermissionStatus status = PermissionStatus.ALLOWED;
            statusMapping[3] = 3;
        } catch (NoSuchFieldError ignored) {}
        int[] kindMapping = new int[OptionKind.values().length];
        try {
            kindMapping[0] = 1;
        } catch (NoSuchFieldError ignored) {}
        try {
            EntryList kindEntries = OptionKind.ENTRIES;
            kindMapping[2] = 2;
        } catch (NoSuchFieldError ignored) {}
        try {
            EntryList kindEntries = OptionKind.ENTRIES;
            kindMapping[1] = 3;
        } catch (NoSuchFieldError ignored) {}
        // With exactly three OptionKind constants, the published table is {1, 3, 2}.
        $EnumSwitchMapping$0 = kindMapping;
    }

}
