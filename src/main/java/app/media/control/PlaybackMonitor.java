/*
 * Keeps the player filter and the selected package list, and uses them to answer whether any
 * active media session qualifies. Constructing an instance launches two coroutine jobs in the
 * given scope right away. dispose cancels that whole scope and then disposes the mode preference,
 * so work started from this object stops with it.
 */
package app.media.control;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import intrinsics.Equality;

import java.util.ArrayList;
import java.util.Iterator;

import lifecycle.ProviderBase;

import clicks.PlayerListState;

import app.power.ApplicationUtils;

import prefs.PreferenceManager;

import app.media.IoTaskRequest;

import support.MediaSessionMonitor;

import velnonix.VelnoNixModePreference;

public final class PlaybackMonitor extends ProviderBase {

    public PreferenceManager settings;
    public ApplicationUtils applicationUtils;
    /**
     * Starts as ALL; with any other value hasMatchingPlayers checks only the packages in
     * selectedPackages.
     */
    public PlayerListState playerFilter;
    public final ArrayList selectedPackages;
    public final MediaSessionMonitor mediaSessionManager;
    public final CoroutineScope scope;

    public final VelnoNixModePreference controller;

    public final IoTaskRequest mediaRepository;

    public PlaybackMonitor(CoroutineScope coroutineScope, MediaSessionMonitor mediaSessionMonitor, IoTaskRequest mediaRepository, VelnoNixModePreference velnoNixModePreference) {
        super(0);
        Equality.checkNotNullParameter(mediaSessionMonitor, "mediaSessionManager");
        this.scope = coroutineScope;
        this.mediaSessionManager = mediaSessionMonitor;
        this.mediaRepository = mediaRepository;
        this.controller = velnoNixModePreference;

        this.selectedPackages = new ArrayList();
        this.playerFilter = PlayerListState.ALL;
        // Both jobs start inside the constructor; when the seven-argument constructor is used,
        // they are launched before settings and applicationUtils have been assigned.
        CoroutineLauncher.launch(coroutineScope, null, null, new SessionObserverJob(this, null), 3);
        CoroutineLauncher.launch(coroutineScope, null, null, new PlaybackObserverJob(this, null), 3);
    }

    @Override // lifecycle.ProviderBase
    public final void dispose() {
        // Cancelling the scope stops both jobs launched in the constructor, and also anything else
        // launched in the same scope.
        CoroutineLauncher.cancel(this.scope);
        this.controller.dispose();
    }

    public final boolean hasMatchingPlayers() {
        PlayerListState currentFilter = this.playerFilter;
        PlayerListState allPlayers = PlayerListState.ALL;
        MediaSessionMonitor mediaSessionMonitor = this.mediaSessionManager;
        // In ALL mode any active session is enough, whatever its package.
        if (currentFilter == allPlayers) {
            return !mediaSessionMonitor.getSessions().isEmpty();
        }
        // Otherwise at least one active package must be in selectedPackages; with no active
        // packages the result is false at once.
        ArrayList packageNames = mediaSessionMonitor.getPackageNames();
        if (packageNames.isEmpty()) {
            return false;
        }
        Iterator it = packageNames.iterator();
        while (it.hasNext()) {
            if (this.selectedPackages.contains((String) it.next())) {
                return true;
            }
        }
        return false;
    }

    public PlaybackMonitor(CoroutineScope coroutineScope, MediaSessionMonitor mediaSessionMonitor, IoTaskRequest mediaRepository, VelnoNixModePreference velnoNixModePreference, PreferenceManager preferenceManager, ApplicationUtils applicationUtils, int i) {
        // Both branches of the switch on i run the same null checks and assignments, so the value
        // of i makes no difference to the result.
        this(coroutineScope, mediaSessionMonitor, mediaRepository, velnoNixModePreference);
        switch (i) {
            case 1:
                Equality.checkNotNullParameter(mediaSessionMonitor, "mediaSessionManager");
                Equality.checkNotNullParameter(applicationUtils, "applicationUtils");
                this.settings = preferenceManager;
                this.applicationUtils = applicationUtils;
                return;
            default:
                Equality.checkNotNullParameter(mediaSessionMonitor, "mediaSessionManager");
                Equality.checkNotNullParameter(applicationUtils, "applicationUtils");
                this.settings = preferenceManager;
                this.applicationUtils = applicationUtils;
                return;
        }
    }
}
