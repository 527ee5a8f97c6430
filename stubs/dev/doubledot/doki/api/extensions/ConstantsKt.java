package dev.doubledot.doki.api.extensions;

import android.os.Build;

import java.util.Locale;

/**
 * Stand-in for the Doki library's constants (dev.doubledot.doki, a JitPack library served by no
 * registry here): the dontkillmyapp.com name of this phone's maker, and the address its
 * instructions are read from. The address is a setting: the system property {@code doki.baseUrl}
 * points it at another host (the tests point it at {@code com.dontkillmyapp.api.DontKillMyAppServer}
 * on this machine); without it the real dontkillmyapp.com API is read.
 */
public final class ConstantsKt {
    private ConstantsKt() {
    }

    /** The phone maker as dontkillmyapp.com names it: lower case, spaces as dashes. */
    public static String getDONT_KILL_MY_APP_DEFAULT_MANUFACTURER() {
        String manufacturer = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER;
        return manufacturer.toLowerCase(Locale.ROOT).replace(" ", "-");
    }

    /** The system property that overrides the address below. */
    public static final String BASE_URL_PROPERTY = "doki.baseUrl";

    /** The maker whose instructions stand in when the phone's maker is not listed (HTTP 404). */
    public static final String DONT_KILL_MY_APP_FALLBACK_MANUFACTURER = "general";

    /** Where the instructions are read from: the address + maker + ".json". */
    public static String getDONT_KILL_MY_APP_BASE_URL() {
        return System.getProperty(BASE_URL_PROPERTY, "https://dontkillmyapp.com/api/v2/");
    }
}
