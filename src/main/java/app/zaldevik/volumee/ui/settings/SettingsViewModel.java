/*
 * Backs the settings screen: three observer coroutines started in the constructor feed the state,
 * and the startup and display use cases each run once there and are submitted as SettingsItem
 * values. handleEvent applies a user change in one of two ways. It either runs a use case and
 * emits the Navigation it returns, or writes straight to a use case's settingsRepository. A
 * vibration change is also played on the device. release closes all eleven use cases, including
 * startup and display, which are kept only in disposables.
 */
package app.zaldevik.volumee.ui.settings;

import core.Disposable;

import settingsactions.ObserveCount;
import settingsactions.ObserveGeneral;
import settingsactions.ObserveVibration;

import settingsmodel.ActivityModeChanged;
import settingsmodel.CountChanged;
import settingsmodel.LongClickChanged;
import settingsmodel.PageSizeChanged;
import settingsmodel.ResetClicked;
import settingsmodel.SettingsItem;
import settingsmodel.SettingsUi;
import settingsmodel.SettingsUiState;
import settingsmodel.VibrationChanged;

import navigation.Navigation;

import events.SettingsEvent;

import java.util.Iterator;
import java.util.List;

import androidx.lifecycle.ViewModelKt;

import coroutines.CoroutineLauncher;

import kotlin.collections.ArraysKt;

import base.BaseViewModel;

import usecase.Closeable;

import clicks.LongClickDuration;
import clicks.ScreenOffMode;
import clicks.VibrationMode;

import settingsusecases.ActivityModeUseCase;
import settingsusecases.BackgroundUseCase;
import settingsusecases.CountUseCase;
import settingsusecases.DisplayUseCase;
import settingsusecases.GeneralSettingsUseCase;
import settingsusecases.LongClickUseCase;
import settingsusecases.PageSizeUseCase;
import settingsusecases.ResetUseCase;
import settingsusecases.SortUseCase;
import settingsusecases.StartupUseCase;
import settingsusecases.VibrationUseCase;

public final class SettingsViewModel extends BaseViewModel {
    /**
     * Nine of the eleven constructor arguments are kept as fields; startup and display are not,
     * and afterwards they are reached only through disposables.
     */
    public final GeneralSettingsUseCase generalSettingsUseCase;
    public final ActivityModeUseCase activityModeUseCase;
    public final PageSizeUseCase pageSizeUseCase;
    public final SortUseCase sortUseCase;
    public final LongClickUseCase longClickUseCase;
    public final ResetUseCase resetUseCase;
    public final BackgroundUseCase backgroundUseCase;
    public final VibrationUseCase vibrationUseCase;
    public final CountUseCase countUseCase;
    /**
     * Created with the ViewModel and returned by getEventChannel as its Disposable.
     */
    public final SettingsUi uiState = new SettingsUi();
    /**
     * Fixed-size list of all eleven use cases in constructor order, so every argument must
     * implement Closeable.
     */
    public final List<Closeable<Object>> disposables;

    public SettingsViewModel(
            GeneralSettingsUseCase generalSettingsUseCase,
            ActivityModeUseCase activityModeUseCase,
            PageSizeUseCase pageSizeUseCase,
            SortUseCase sortUseCase,
            LongClickUseCase longClickUseCase,
            ResetUseCase resetUseCase,
            BackgroundUseCase backgroundUseCase,
            VibrationUseCase vibrationUseCase,
            CountUseCase countUseCase,
            StartupUseCase startupUseCase,
            DisplayUseCase displayUseCase)
    {
        this.generalSettingsUseCase = generalSettingsUseCase;
        this.activityModeUseCase = activityModeUseCase;
        this.pageSizeUseCase = pageSizeUseCase;
        this.sortUseCase = sortUseCase;
        this.longClickUseCase = longClickUseCase;
        this.resetUseCase = resetUseCase;
        this.backgroundUseCase = backgroundUseCase;
        this.vibrationUseCase = vibrationUseCase;
        this.countUseCase = countUseCase;
        this.disposables = ArraysKt.asList(new Closeable[]{
                generalSettingsUseCase,
                activityModeUseCase,
                pageSizeUseCase,
                sortUseCase,
                longClickUseCase,
                resetUseCase,
                backgroundUseCase,
                vibrationUseCase,
                countUseCase,
                startupUseCase,
                displayUseCase
        });
        // The observers are launched before the two submits below, each in its own coroutine in
        // viewModelScope.
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ObserveGeneral(this, null), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ObserveCount(this, null), 3);
        CoroutineLauncher.launch(ViewModelKt.getViewModelScope(this), null, null, new ObserveVibration(this, null), 3);
        // Startup and display are each executed once, here on the constructing thread, and each
        // result goes out in its own submit; both results must be SettingsItem, or the cast throws
        // ClassCastException.
        submit(new SettingsItem[]{(SettingsItem) startupUseCase.execute()});
        submit(new SettingsItem[]{(SettingsItem) displayUseCase.execute()});
    }

    /**
     * An event matching none of the six branches does nothing.
     */
    public final void handleEvent(SettingsEvent event) {
        if (event instanceof PageSizeChanged) {
            // Both value changes follow one pattern: wrap the int in the use case's Input, run
            // execute, and emit the result, which must be a Navigation or the cast throws.
            int pageSize = ((PageSizeChanged) event).pageSize;
            emit(
                    (Navigation) pageSizeUseCase.execute(new PageSizeUseCase.Input(pageSize))
            );
        } else if (event instanceof CountChanged) {
            int count = ((CountChanged) event).count;
            emit(
                    (Navigation) countUseCase.execute(new CountUseCase.Input(count))
            );
        } else if (event instanceof ActivityModeChanged) {
            ScreenOffMode activityMode = ((ActivityModeChanged) event).activityMode;
            // Activity mode and long-click duration skip execute and write to the repository
            // directly; nothing is emitted or submitted for them here.
            activityModeUseCase.settingsRepository.setActivityMode(activityMode);
        } else if (event instanceof LongClickChanged) {
            LongClickDuration longClickDuration = ((LongClickChanged) event).longClickDuration;
            longClickUseCase.settingsRepository.setLongClickDuration(longClickDuration);
        } else if (event instanceof ResetClicked) {
            // Reset emits and submits nothing itself, and its result is dropped.
            resetUseCase.execute();
        } else if (event instanceof VibrationChanged) {
            VibrationMode vibrationMode = ((VibrationChanged) event).vibrationMode;
            vibrationUseCase.settingsRepository.setVibrationMode(vibrationMode);
            // Vibrates for the new mode's vibrationMs right after saving it, so the chosen mode is
            // played once; this runs on the calling thread.
            vibrationUseCase.vibrator.vibrate(vibrationMode.vibrationMs);
        }
    }

    @Override
    public final Object createInitialState() {
        // Starting state: six of the seven arguments are null until values are submitted.
        return new SettingsUiState(null, null, null, null, null, 31, null);
    }

    @Override
    public final Disposable getEventChannel() {
        return uiState;
    }

    @Override
    public final void release() {
        // Closes in constructor order; a close that throws stops the loop and leaves the later use
        // cases unclosed.
        Iterator<Closeable<Object>> iterator = disposables.iterator();
        while (iterator.hasNext()) {
            iterator.next().close();
        }
    }
}
