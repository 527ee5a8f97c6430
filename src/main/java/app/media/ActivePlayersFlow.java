/*
 * Combines the current media controllers with the player settings into the player items shown for
 * active players. invoke copies both inputs into a fresh instance and runs invokeSuspend on it.
 * invokeSuspend returns one alert item, passed to C1_2.P, when the service state is not ACTIVE,
 * and one info item when there are no controllers. Otherwise it builds one item per controller,
 * marking it supported when the settings allow all players or list its package. The items are then
 * grouped by that flag, ordered with KeyComparator(2) and flattened.
 */
package app.media;

import android.media.MediaMetadata;
import android.media.session.MediaController;
import android.media.session.PlaybackState;

import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer;

import com.google.android.gms.internal.measurement.C1_2;

import java.util.ArrayList;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.TreeMap;

import results.ResultChecks;

public final class ActivePlayersFlow extends coroutines.SuspendingLambda implements functions.TernaryFunction {
    /**
     * Set by invoke before invokeSuspend runs, together with playerSettings; invokeSuspend reads
     * both and never changes them.
     */
    public List controllers;
    public settings.PlayerSettings playerSettings;
    public final MediaSessionViewModel viewModel;

    public ActivePlayersFlow(MediaSessionViewModel viewModel, suspension.Resumable continuation) {
        super(3, continuation);
        this.viewModel = viewModel;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        List controllers = this.controllers;
        settings.PlayerSettings playerSettings = this.playerSettings;
        markers.SuspendMarker suspended = markers.SuspendMarker.COROUTINE_SUSPENDED;
        ResultChecks.throwOnFailure(result);
        MediaSessionViewModel viewModel = this.viewModel;
        sessions.ServiceState state = viewModel.state;
        sessions.ServiceState active = sessions.ServiceState.ACTIVE;
        resources.AppResources applicationUtils = viewModel.applicationUtils;
        // Any non-ACTIVE state returns before the controllers are read. MISSING_PERMISSIONS gets
        // its own label, and every other non-active state uses the app-not-active label. Both
        // cases use the alert icon and an empty package name.
        if (state != active) {
            return C1_2.P(new items.PlayerItem("",
                    state == sessions.ServiceState.MISSING_PERMISSIONS ? ((resources.AppResourcesImpl) applicationUtils).getString("active_player_label_missing_permissions")
                    : ((resources.AppResourcesImpl) applicationUtils).getString("active_player_label_app_not_active"), false, null, "alert_icon", null, null, null,
                    472));
        }
        // With the service active but no controllers, a single info item stands in for the list.
        if (controllers.isEmpty()) {
            return C1_2.P(new items.PlayerItem("", ((resources.AppResourcesImpl) applicationUtils).getString("active_player_label_no_active_players"), false, null,
                    "info_icon", null, null, null, 472));
        }
        boolean allSupported = playerSettings.allPlayersSupported;
        Iterable velnoNix;
        // Collects the package names of the players listed in the settings, sized from velnoNix
        // through sizeOrDefault with 10 as the fallback.
        ArrayList supportedPackages = new ArrayList<>(collections.CollectionUtils.sizeOrDefault(velnoNix = playerSettings.velnoNix, 10));
        for (SupportedPlayer player : (Iterable<SupportedPlayer>) velnoNix) {
            supportedPackages.add(player.getPackageName());
        }
        ArrayList playerItems = new ArrayList<>(collections.CollectionUtils.sizeOrDefault(controllers, 10));
        for (MediaController controller : (List<MediaController>) controllers) {
            String packageName = controller.getPackageName();
            runtime.Checks.checkExpression(packageName, "getPackageName(...)");
            // allPlayersSupported overrides the per-package check; when it is false, support is
            // decided by a linear contains over the collected names.
            boolean supported = allSupported ? true : supportedPackages.contains(packageName);
            String itemPackageName = controller.getPackageName();
            runtime.Checks.checkExpression(itemPackageName, "getPackageName(...)");
            String labelPackageName = controller.getPackageName();
            runtime.Checks.checkExpression(labelPackageName, "getPackageName(...)");
            resources.AppResourcesImpl appResources = (resources.AppResourcesImpl) applicationUtils;
            String label = appResources.getAppLabel(labelPackageName);
            // An unsupported player keeps its app label with a space and the not-supported suffix
            // string appended.
            if (!supported) {
                label = label + " " + appResources.getString("active_player_label_suffix_not_supported");
            }
            PlaybackState playbackState = controller.getPlaybackState();
            MediaMetadata metadata = controller.getMetadata();
            String subtitle = null;
            // A controller without metadata yields null title and artist; getMetadata is called
            // again separately for the artist.
            String title = metadata != null ? metadata.getString("android.media.metadata.TITLE") : null;
            MediaMetadata artistMetadata = controller.getMetadata();
            String artist = artistMetadata != null ? artistMetadata.getString("android.media.metadata.ARTIST") : null;
            // Only unsupported players get a subtitle; supported ones keep it null.
            if (!supported) {
                subtitle = appResources.getString("active_player_title_not_supported");
            }
            playerItems.add(new items.PlayerItem(itemPackageName, label, supported, playbackState, null, title, artist, subtitle, 32));
        }
        // group the items by their supported flag, keeping encounter order
        LinkedHashMap groups = new LinkedHashMap<>();
        for (Object item : playerItems) {
            Boolean groupKey = ((items.PlayerItem) item).supported;
            Object group = groups.get(groupKey);
            if (group == null) {
                group = new ArrayList<>();
                groups.put(groupKey, group);
            }
            ((List) group).add(item);
        }
        // The TreeMap re-keys the Boolean groups with KeyComparator(2). Since the only keys are
        // true and false, there are at most two groups, and each keeps controller order inside it.
        comparators.KeyComparator comparator = new comparators.KeyComparator(2);
        TreeMap sortedGroups = new TreeMap<>(comparator);
        sortedGroups.putAll(groups);
        Collection values = sortedGroups.values();
        runtime.Checks.checkExpression(values, "<get-values>(...)");
        // flatten concatenates the group lists in the map's sorted key order into one item list.
        return collections.CollectionUtils.flatten(values);
    }

    @Override
    public final Object invoke(Object controllers, Object playerSettings, Object continuation) {
        List list = (List) controllers;
        settings.PlayerSettings settingsValue = (settings.PlayerSettings) playerSettings;
        suspension.Resumable resumable = (suspension.Resumable) continuation;
        ActivePlayersFlow flow = new ActivePlayersFlow(viewModel, resumable);
        flow.controllers = list;
        flow.playerSettings = settingsValue;
        return flow.invokeSuspend(core.UnitValue.INSTANCE);
    }
}
