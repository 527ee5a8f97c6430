/*
 * Drives the main screen: events arriving through dispatch or handleEvent are matched by type, and
 * each one starts its own handler coroutine in viewModelScope. Each handler is handed this
 * ViewModel, so it can reach the public use-case fields. Four observer coroutines are started the
 * same way in the constructor. Status, toggle, players and the battery snackbar effect go out
 * through submit, while navigation goes out through emit. release closes the thirteen use cases
 * held in disposables and clears the two flags.
 */
package app.zaldevik.volumee.ui.main;

import state.EventChannel;

import core.Disposable;

import analytics.Analytics;

import mainactions.DismissHandler;
import mainactions.IoHandler;
import mainactions.ObserveNotifications;
import mainactions.ObservePermissions;
import mainactions.ObservePlayers;
import mainactions.ObserveVolume;
import mainactions.PauseHandler;
import mainactions.PlayHandler;
import mainactions.RefreshHandler;
import mainactions.ResumeHandler;
import mainactions.SettingsHandler;
import mainactions.SkipHandler;
import mainactions.VolumeHandler;

import mainmodel.BatteryOptimizationEvent;
import mainmodel.DismissEvent;
import mainmodel.IoEvent;
import mainmodel.MainEffect;
import mainmodel.MainUiState;
import mainmodel.PauseEvent;
import mainmodel.PlayEvent;
import mainmodel.RefreshEvent;
import mainmodel.ResumeEvent;
import mainmodel.SettingsEvent;
import mainmodel.SkipEvent;
import mainmodel.VolumeEvent;

import events.MainEvent;

import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlin.collections.ArraysKt;

import base.BaseViewModel;

import usecase.Closeable;
import usecase.MediaSessionUseCase;

import text.ResDisplayableString;

import kotlinx.coroutines.CoroutineDispatcher;

import mainusecases.BatteryOptimizationUseCase;
import mainusecases.NotificationUseCase;
import mainusecases.ObservePreferences;
import mainusecases.OnboardingUseCase;
import mainusecases.PermissionsUseCase;
import mainusecases.PlayersUseCase;
import mainusecases.PreferencesUseCase;
import mainusecases.ProStatusUseCase;
import mainusecases.RatingUseCase;
import mainusecases.SettingsUseCase;
import mainusecases.ServiceSwitchUseCase;
import mainusecases.UpdateUseCase;
import mainusecases.VolumeUseCase;

/**
 * ViewModel for the main screen.
 */
public final class MainViewModel extends BaseViewModel {

    /**
     * Public, and so readable by the handler and observer classes that are given this ViewModel;
     * every use case field below is also put in disposables so that release closes it.
     */
    public final PlayersUseCase playersUseCase;
    public final MediaSessionUseCase mediaSessionUseCase;
    public final VolumeUseCase volumeUseCase;
    public final NotificationUseCase notificationUseCase;
    public final PermissionsUseCase permissionsUseCase;
    public final RatingUseCase ratingUseCase;
    public final UpdateUseCase updateUseCase;
    public final OnboardingUseCase onboardingUseCase;
    public final ProStatusUseCase proStatusUseCase;
    public final PreferencesUseCase preferencesUseCase;
    public final SettingsUseCase settingsUseCase;
    public final ServiceSwitchUseCase serviceSwitchUseCase;
    public final BatteryOptimizationUseCase batteryOptimizationUseCase;

    /**
     * Analytics and ioDispatcher are the two constructor arguments left out of disposables, so
     * release does not close them.
     */
    public final Analytics analytics;
    public final CoroutineDispatcher ioDispatcher;

    /**
     * Created with the ViewModel and returned unchanged by getEventChannel, which exposes it only
     * through the Disposable type.
     */
    public final EventChannel eventChannel = new EventChannel();
    /**
     * Fixed-size list built over an array by ArraysKt.asList, in constructor order; release walks
     * it in that order.
     */
    public final List<Closeable<Object>> disposables;

    /**
     * Public flags that release sets back to false after closing the use cases.
     */
    public boolean isNavigating;
    public boolean isSnackbarShown;

    @Override
    public final Disposable getEventChannel() {
        return eventChannel;
    }

    /**
     * Every field is assigned before any coroutine is launched, because each observer is handed
     * this ViewModel and may read the fields as soon as it runs.
     */
    public MainViewModel(
            PlayersUseCase playersUseCase,
            MediaSessionUseCase mediaSessionUseCase,
            VolumeUseCase volumeUseCase,
            NotificationUseCase notificationUseCase,
            PermissionsUseCase permissionsUseCase,
            RatingUseCase ratingUseCase,
            UpdateUseCase updateUseCase,
            OnboardingUseCase onboardingUseCase,
            ProStatusUseCase proStatusUseCase,
            PreferencesUseCase preferencesUseCase,
            SettingsUseCase settingsUseCase,
            ServiceSwitchUseCase serviceSwitchUseCase,
            BatteryOptimizationUseCase batteryOptimizationUseCase,
            Analytics analytics,
            CoroutineDispatcher ioDispatcher) {
        this.playersUseCase = playersUseCase;
        this.mediaSessionUseCase = mediaSessionUseCase;
        this.volumeUseCase = volumeUseCase;
        this.notificationUseCase = notificationUseCase;
        this.permissionsUseCase = permissionsUseCase;
        this.ratingUseCase = ratingUseCase;
        this.updateUseCase = updateUseCase;
        this.onboardingUseCase = onboardingUseCase;
        this.proStatusUseCase = proStatusUseCase;
        this.preferencesUseCase = preferencesUseCase;
        this.settingsUseCase = settingsUseCase;
        this.serviceSwitchUseCase = serviceSwitchUseCase;
        this.batteryOptimizationUseCase = batteryOptimizationUseCase;
        this.analytics = analytics;
        this.ioDispatcher = ioDispatcher;
        // Holds the thirteen use cases but not analytics or the dispatcher; the array is typed
        // Closeable, so every use case passed in must implement it.
        disposables = ArraysKt.asList(new Closeable[]{
                playersUseCase,
                mediaSessionUseCase,
                volumeUseCase,
                notificationUseCase,
                permissionsUseCase,
                ratingUseCase,
                updateUseCase,
                onboardingUseCase,
                proStatusUseCase,
                preferencesUseCase,
                settingsUseCase,
                serviceSwitchUseCase,
                batteryOptimizationUseCase
        });
        // Each observer gets its own launch, so one that suspends does not hold up the other
        // three; none of them is given ioDispatcher.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ObservePlayers(this, null), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ObserveVolume(this, null), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ObserveNotifications(this, null), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ObservePermissions(this, null), 3);
    }

    /**
     * Checks the branches in turn and acts on at most one; an event matching none of the types is
     * ignored, and only the battery branch does work directly on the calling thread instead of
     * only launching a handler.
     */
    public final void handleEvent(MainEvent event) {
        if (event instanceof RefreshEvent) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new RefreshHandler(this, null), 3);
        } else if (event instanceof ResumeEvent) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ResumeHandler(this, null), 3);
        } else if (event instanceof IoEvent) {
            // This is the only branch that hands ioDispatcher to the launcher, so IoHandler is the
            // one handler given that dispatcher; its last argument is 2, where every other launch
            // here passes 3.
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), ioDispatcher, null, new IoHandler(this, null), 2);
        } else if (event instanceof PlayEvent) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new PlayHandler(this, null), 3);
        } else if (event instanceof PauseEvent) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new PauseHandler(this, null), 3);
        } else if (event instanceof SkipEvent) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SkipHandler(this, null), 3);
        } else if (event instanceof VolumeEvent) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new VolumeHandler(this, null), 3);
        } else if (event instanceof SettingsEvent) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new SettingsHandler(this, null), 3);
        } else if (event instanceof DismissEvent) {
            CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new DismissHandler(this, null), 3);
        } else if (event instanceof BatteryOptimizationEvent) {
            // Launched in preferencesUseCase.scope rather than viewModelScope, so this coroutine
            // belongs to the use case's scope, not to this ViewModel's.
            CoroutineLauncher.launch(preferencesUseCase.scope, null, null, new ObservePreferences(preferencesUseCase, null), 3);
            // Runs synchronously on the caller's thread; the result must be a non-null Boolean, or
            // the cast and unboxing throw.
            boolean isApplied = (Boolean) batteryOptimizationUseCase.execute();
            // The snackbar flag is the negation of the result: when execute returns true the
            // effect carries false, and when it returns false it carries true.
            submit(
                    new MainEffect[]{
                            new MainEffect.Snackbar(
                                    new ResDisplayableString(app.zaldevik.volumee.R.string.battery_optimizations_desc),
                                    !isApplied
                            )
                    }
            );
        }
    }

    @Override
    public final Object createInitialState() {
        // Starting state before anything is submitted: eight of the nine arguments are null, so
        // code that reads the state early must handle nulls.
        return new MainUiState(null, null, null, null, null, null, null, 127, null);
    }

    @Override
    public final void release() {
        // Closes each use case in list order; if one close throws, the loop stops, later use cases
        // stay unclosed and the flags are not reset.
        Iterator<Closeable<Object>> iterator = disposables.iterator();
        while (iterator.hasNext()) {
            iterator.next().close();
        }
        isNavigating = false;
        isSnackbarShown = false;
    }

    /**
     * The screen's own events: a resume checks the accesses again, a created view loads the
     * state. A view that observes the state (ReadyEvent) gets it as it stands, the footer's tip
     * with it, so nothing more is needed for it.
     */
    public final void dispatch(MainEvent event) {
        // Both mappings pass the model's INSTANCE singletons, so handleEvent's instanceof checks
        // see mainmodel types whatever the screen sent.
        if (event instanceof events.ResumeEvent) {
            handleEvent(mainmodel.ResumeEvent.INSTANCE);
        } else if (event instanceof events.LoadEvent) {
            handleEvent(RefreshEvent.INSTANCE);
        } else if (!(event instanceof events.ReadyEvent)) {
            handleEvent(event);
        }
    }

    /** Publishes the app status and the toggle that follows it. */
    public final void refreshStatus() {
        // Reads the status synchronously from permissionsUseCase.execute and leaves the submitting
        // to publishStatus.
        publishStatus(permissionsUseCase.execute());
    }

    public final void publishStatus(app.player.status.AppStatus status) {
        // The toggle is on for every status code except DISABLED: a DISABLED status gives
        // ToggleState(false), and any other gives true. Both states go out in one submit call, and
        // status must be non-null because its field is read.
        submit(new Object[]{new state.StatusState(status), new state.ToggleState(status.status != app.player.status.PlaybackStatusCode.DISABLED)});
    }

    /** Publishes the players list the players use case holds. */
    public final void refreshPlayers() {
        submit(new Object[]{new state.PlayersState(playersUseCase.players)});
    }

    /**
     * The switch: the toggle handler saves it, starts or stops the service and logs it. The status
     * follows once the saved switch reaches the preferences (ObservePermissions).
     */
    public final void enableService() {
        // Only writes the switch through the use case; this method submits no status or toggle
        // itself.
        serviceSwitchUseCase.setEnabled(true);
    }

    public final void disableService() {
        // Same path as enableService, with false.
        serviceSwitchUseCase.setEnabled(false);
    }

    public final void openAccessibilitySettings() {
        // Goes out through emit, like every navigation method here, while status and players go
        // through submit.
        emit(new app.ui.NavigationActionEvent(android.provider.Settings.ACTION_ACCESSIBILITY_SETTINGS, null, null, 100, 6));
    }

    public final void openNotificationAccessSettings() {
        // Opens the system notification-listener settings through the same kind of event as the
        // accessibility screen.
        emit(new app.ui.NavigationActionEvent(android.provider.Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS, null, null, 101, 6));
    }

    public final void openBackgroundWorkInstructions() {
        // Uses NavigationEvent with an activity class instead of NavigationActionEvent with a
        // settings action, so it opens a screen of this app.
        emit(new app.ui.NavigationEvent(app.zaldevik.volumee.ui.intro.MyDokiActivity.class, null, null, null, 30));
    }

    /** The footer's pro-version card opens the pro version. */
    public final void openProVersion() {
        emit(new app.ui.NavigationEvent(app.zaldevik.volumee.ui.billing.BillingActivity.class, null, null, null, 30));
    }

    public final void openBatteryOptimizationRequest() {
        // Routes through handleEvent, so a direct call and a BatteryOptimizationEvent from
        // dispatch take exactly the same path.
        handleEvent(BatteryOptimizationEvent.INSTANCE);
    }
}
