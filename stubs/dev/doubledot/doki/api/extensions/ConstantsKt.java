package dev.doubledot.doki.api.extensions;

import android.os.Build;

import java.util.Locale;

/**
 * Stand-in for the Doki library's constants (dev.doubledot.doki, a JitPack library served by no
 * registry here): the dontkillmyapp.com name of this phone's maker, and the address its
 * instructions are read from.
 */
public final class ConstantsKt {
    private ConstantsKt() {
    }

    /** The phone maker as dontkillmyapp.com names it: lower case, spaces as dashes. */
    public static String getDONT_KILL_MY_APP_DEFAULT_MANUFACTURER() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        return manufacturer.toLowerCase(Locale.ROOT).replace(" ", "-");
    }

    /** Where the instructions are read from: the address + maker + ".json". */
    public static String getDONT_KILL_MY_APP_BASE_URL() {
        return "https://dontkillmyapp.com/api/v2/";
    }
}
