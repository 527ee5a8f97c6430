/*
 * Reads the active network from a ConnectivityManager into a NetworkState of four flags:
 * connected, validated, metered, and the not-roaming flag. A SecurityException from the active
 * network or capability lookup only clears the validated flag. A SecurityException from any other
 * call returns the fallback state of false, false, false, true.
 */
package app.network;

import checks.Equality;

import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;

import logging.Logger;

import models.NetworkState;

public abstract class NetworkStateTrackerTag {
    public static final int flags;

    static {
        flags = 0;
        // The tag is only resolved and checked, it is not stored.
        Equality.checkNotNullExpressionValue(Logger.tagWithPrefix("NetworkStateTracker"), "tagWithPrefix(...)");
    }

    public static final NetworkState getActiveNetworkState(ConnectivityManager connectivityManager) {
        boolean hasCapability;
        Equality.checkNotNullParameter(connectivityManager, "<this>");
        try {
            int unusedShift = 1 << 0;
            final NetworkInfo info = connectivityManager.getActiveNetworkInfo();
            // Connected needs both a non-null NetworkInfo and isConnected, so having no active
            // network gives false.
            boolean connected = info != null && info.isConnected();
            try {
                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                // With no capabilities for the active network, the validated flag stays false
                // instead of failing.
                if (capabilities != null) {
                    // 16 is NET_CAPABILITY_VALIDATED.
                    hasCapability = capabilities.hasCapability(16);
                } else {
                    hasCapability = false;
                }
            } catch (SecurityException unused) {
                Logger.get();
                hasCapability = false;
            }
            boolean active = connectivityManager.isActiveNetworkMetered();
            // True only when NetworkInfo exists and is not roaming. With no info it is false,
            // whereas the fallback below sets it true.
            boolean suppressed = info != null && !info.isRoaming();
            return new NetworkState(connected, hasCapability, active, suppressed);
        } catch (SecurityException unused) {
            Logger.get();
            // Fallback used when the ConnectivityManager calls are refused.
            return new NetworkState(false, false, false, true);
        }
    }
}
