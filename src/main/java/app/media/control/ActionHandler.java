/*
 * Turns values from three streams into VolumeController state or media actions, with the type
 * field choosing the stream. Player lists become the selected package names, a PlayerListState
 * becomes the owner's volumeMode, and any other value is a click Event. For a click, emit
 * vibrates, works out how many recent volume presses made the click and undoes their net volume
 * change. It then picks a target package from the active sessions, logs the click to analytics,
 * and runs the action on that package's media session through MediaPlayerControls. The click path
 * reads the selectedPackages and volumeMode that the first two jobs write.
 */
package app.media.control;

import analytics.Analytics;

import android.app.Notification;
import android.media.session.MediaController;
import android.media.session.PlaybackState;
import android.os.Bundle;
import android.service.notification.StatusBarNotification;

import app.zaldevik.volumee.data.dbmodel.velnonix.SupportedPlayer;

import collections.CollectionUtils;
import collections.CollectionsUtilKt;

import com.google.android.gms.internal.measurement.A1_2;
import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.J1_2;

import kotlin.NoWhenBranchMatchedException;
import kotlin.Unit;

import kotlin.coroutines.Continuation;

import app.delegate.RecentPresses;

import app.clicks.events.Event;

import flow.SuspendBody;

import helpers.AppHelpers;

import intrinsics.Equality;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.Objects;

import app.media2.MediaPlayerControls;
import app.media2.NotificationIconRecognizer;

import clicks.PlayerListState;

import app.power.AndroidSystemHelper;

import app.press.DoublePressResolver;
import app.press.PressState;

import support.MediaSessionMonitor;
import support.SessionEvent;
import support.SessionObserver;

import trigger.Action;
import trigger.ActionType;
import trigger.ClickType;
import trigger.ShortDownTriggerKind;
import trigger.ShortUpTriggerKind;

public final class ActionHandler implements SuspendBody {
    /**
     * Chooses the job in emit: 0 treats the value as a List of SupportedPlayer, 1 as a
     * PlayerListState, and any other number as a click Event.
     */
    public final int type;
    /**
     * The VolumeController whose fields every branch of emit reads or writes, so the three jobs
     * share state only through this object.
     */
    public final VolumeController owner;

    public ActionHandler(VolumeController volumeController, int i) {
        this.type = i;
        this.owner = volumeController;
    }

    /**
     * Every path returns Unit.INSTANCE without suspending, so the continuation is never used; any
     * Throwable from a branch reaches the catch at the end and is rethrown as it is.
     */
    @Override // flow.SuspendBody
    public final Object emit(Object obj, Continuation continuation) {
        try {
            switch (this.type) {
                case 0: {
                    List list = (List) obj;
                    ArrayList selectedPackages = this.owner.selectedPackages;
                    // The list is cleared before the new names are built, so no package from an
                    // earlier emission stays in it when J1_2.H gets the cleared list and the new
                    // names.
                    selectedPackages.clear();
                    ArrayList packageNames = new ArrayList(CollectionUtils.collectionSizeOrDefault(list, 10));
                    Iterator it = list.iterator();
                    while (it.hasNext()) {
                        packageNames.add(((SupportedPlayer) it.next()).getPackageName());
                    }
                    J1_2.H(selectedPackages, packageNames);
                    return Unit.INSTANCE;
                }
                case 1:
                    // The click branch reads this value later to decide between the first active
                    // player and the first selected active player.
                    this.owner.volumeMode = (PlayerListState) obj;
                    return Unit.INSTANCE;
                default: {
                    Event event = (Event) obj;
                    Action action = event.clickAction;
                    Objects.toString(action.getActionType());
                    VolumeController volumeController = this.owner;
                    ((AndroidSystemHelper) volumeController.applicationUtils).vibrate(volumeController.settingsStore.getVibrationMode().vibrationMs);
                    Iterable triggers = event.triggeredBy;
                    // Presses held for this long-click time or longer are left out of the
                    // short-press counts below.
                    long pressTimeout = volumeController.settingsStore.getLongClickTime().valueMs;
                    ArrayList presses = new ArrayList();
                    // Only DoublePressResolver triggers carry a duration and a press order;
                    // triggers of any other kind in triggeredBy add nothing to the counts.
                    for (Object trigger : triggers) {
                        if (trigger instanceof DoublePressResolver) {
                            presses.add(trigger);
                        }
                    }
                    ArrayList shortPresses = new ArrayList();
                    for (Object press : presses) {
                        // The test is strict: with a 500 ms long-click time, a 499 ms press counts
                        // as short and a 500 ms press does not.
                        if (((DoublePressResolver) press).duration < pressTimeout) {
                            shortPresses.add(press);
                        }
                    }
                    List clickTypes = action.getTriggers();
                    int thirdKindCount;
                    // Counts the ShortUpTriggerKind entries in the action's own trigger list; they
                    // form the first group together with the short presses counted next.
                    if (clickTypes != null && clickTypes.isEmpty()) {
                        thirdKindCount = 0;
                    } else {
                        Iterator iterator = clickTypes.iterator();
                        thirdKindCount = 0;
                        while (iterator.hasNext()) {
                            if (((ClickType) iterator.next()) instanceof ShortUpTriggerKind) {
                                thirdKindCount++;
                                if (thirdKindCount < 0) {
                                    C1_2.c0();
                                    throw null;
                                }
                            }
                        }
                    }
                    int primaryPressCount;
                    if (shortPresses.isEmpty()) {
                        primaryPressCount = 0;
                    } else {
                        primaryPressCount = 0;
                        for (Object press : shortPresses) {
                            // A short press whose up key was not clicked first goes to the first
                            // group; the second group below takes the presses where it was.
                            if (!((DoublePressResolver) press).upWasClickedFirst) {
                                primaryPressCount++;
                                if (primaryPressCount < 0) {
                                    C1_2.c0();
                                    throw null;
                                }
                            }
                        }
                    }
                    int firstGroupCount = thirdKindCount + primaryPressCount;
                    // The trigger list is read again for the ShortDownTriggerKind count, which
                    // mirrors the first group with the press order reversed.
                    clickTypes = action.getTriggers();
                    int secondKindCount;
                    if (clickTypes != null && clickTypes.isEmpty()) {
                        secondKindCount = 0;
                    } else {
                        Iterator iterator = clickTypes.iterator();
                        secondKindCount = 0;
                        while (iterator.hasNext()) {
                            if (((ClickType) iterator.next()) instanceof ShortDownTriggerKind) {
                                secondKindCount++;
                                if (secondKindCount < 0) {
                                    C1_2.c0();
                                    throw null;
                                }
                            }
                        }
                    }
                    int secondaryPressCount;
                    if (shortPresses.isEmpty()) {
                        secondaryPressCount = 0;
                    } else {
                        secondaryPressCount = 0;
                        for (Object press : shortPresses) {
                            if (((DoublePressResolver) press).upWasClickedFirst) {
                                secondaryPressCount++;
                                if (secondaryPressCount < 0) {
                                    C1_2.c0();
                                    throw null;
                                }
                            }
                        }
                    }
                    int secondGroupCount = secondKindCount + secondaryPressCount;
                    RecentPresses recentPresses = volumeController.recentPresses;
                    // This is how many recent volume presses produced the click. Example: one
                    // third-kind type, one second-kind type and one short primary press give 1 + 0
                    // + 1 + 1 = 3, so the last 3 directions are read (the history holds the newest
                    // first).
                    int pressCount = firstGroupCount + secondGroupCount;
                    List lastPresses;
                    // Only the take runs under the RecentPresses lock; the UP and DOWN counts that
                    // follow work on lastPresses.
                    synchronized (recentPresses) {
                        List history = recentPresses.items;
                        Equality.checkNotNullExpressionValue(history, "list");
                        lastPresses = CollectionsUtilKt.take(history, pressCount);
                    }
                    // UP and DOWN entries are counted separately, and an entry equal to neither
                    // adds to no count.
                    int upCount;
                    if (lastPresses.isEmpty()) {
                        upCount = 0;
                    } else {
                        Iterator iterator = lastPresses.iterator();
                        upCount = 0;
                        while (iterator.hasNext()) {
                            if (((PressState) iterator.next()) == PressState.UP) {
                                upCount++;
                                if (upCount < 0) {
                                    C1_2.c0();
                                    throw null;
                                }
                            }
                        }
                    }
                    int downCount;
                    if (lastPresses.isEmpty()) {
                        downCount = 0;
                    } else {
                        Iterator iterator = lastPresses.iterator();
                        downCount = 0;
                        while (iterator.hasNext()) {
                            if (((PressState) iterator.next()) == PressState.DOWN) {
                                downCount++;
                                if (downCount < 0) {
                                    C1_2.c0();
                                    throw null;
                                }
                            }
                        }
                    }
                    // reverse the volume steps made by the presses that formed this click
                    int difference = downCount - upCount;
                    // Example: lastPresses of UP, UP, DOWN gives upCount 2 and downCount 1, so
                    // difference is -1 and the volume moves DOWN by 1 step; equal counts give null
                    // and no volume call.
                    PressState pressDirection = difference > 0 ? PressState.UP : difference < 0 ? PressState.DOWN : null;
                    if (pressDirection != null) {
                        volumeController.adjustVolume(pressDirection, false, false, Math.abs(difference));
                    }
                    // In ALL mode the target is the first package from getPackageNames, or null
                    // when there is none.
                    boolean allPlayers = volumeController.volumeMode == PlayerListState.ALL;
                    ArrayList packageNames = volumeController.mediaSessionManager.getPackageNames();
                    String targetPackage;
                    if (allPlayers) {
                        targetPackage = (String) CollectionsUtilKt.firstOrNull(packageNames);
                    } else {
                        targetPackage = null;
                        Iterator iterator = packageNames.iterator();
                        while (iterator.hasNext()) {
                            String packageName = (String) iterator.next();
                            // The order of getPackageNames decides: the first active package that
                            // is also in selectedPackages wins, and targetPackage stays null when
                            // none of them match.
                            if (volumeController.selectedPackages.contains(packageName)) {
                                targetPackage = packageName;
                                break;
                            }
                        }
                    }
                    ActionType actionType = action.getActionType();
                    boolean isScreenInteractive = ((AndroidSystemHelper) volumeController.applicationUtils).isScreenInteractive();
                    Analytics analytics = volumeController.analytics;
                    analytics.getClass();
                    // The bundle holds the action's own parameters plus the target package and
                    // "true" or "false" for whether the screen is interactive.
                    Bundle bundle = Analytics.actionParams(action);
                    bundle.putString("target_player", targetPackage);
                    bundle.putString("screen_on", String.valueOf(isScreenInteractive));
                    // The event is logged before the action runs, so it is recorded even when no
                    // session is found for targetPackage below.
                    analytics.logEvent("click_action_executed", bundle);
                    MediaPlayerControls mediaPlayerControls = volumeController.mediaUtils;
                    // Branches are chosen by the ActionType ordinal, so reordering the enum
                    // constants changes which branch runs for an action; ordinals outside 0 to 7
                    // reach the default and throw.
                    switch (actionType.ordinal()) {
                        case 4: {
                            MediaSessionMonitor sessionMonitor = mediaPlayerControls.sessionMonitor;
                            MediaController mediaController = sessionMonitor.findSession(targetPackage);
                            // A null controller means no session was found for targetPackage, and
                            // the branch returns without acting.
                            if (mediaController != null) {
                                PlaybackState playbackState = mediaController.getPlaybackState();
                                ArrayList observers = sessionMonitor.observers;
                                // State 3 is PlaybackState.STATE_PLAYING, so a playing session is
                                // paused; any other state, or no playback state at all, leads to
                                // play.
                                if (playbackState != null && playbackState.getState() == 3) {
                                    mediaController.getPackageName();
                                    // Observers get a PLAY_PAUSE event before the transport call
                                    // in both cases, so they see it even if the pause or play then
                                    // throws.
                                    Iterator iterator = observers.iterator();
                                    while (iterator.hasNext()) {
                                        ((SessionObserver) iterator.next()).onEvent(new SessionEvent(mediaController, ActionType.PLAY_PAUSE));
                                    }
                                    mediaController.getTransportControls().pause();
                                } else {
                                    mediaController.getPackageName();
                                    Iterator iterator = observers.iterator();
                                    while (iterator.hasNext()) {
                                        ((SessionObserver) iterator.next()).onEvent(new SessionEvent(mediaController, ActionType.PLAY_PAUSE));
                                    }
                                    mediaController.getTransportControls().play();
                                }
                            }
                            return Unit.INSTANCE;
                        }
                        case 0: {
                            MediaSessionMonitor sessionMonitor = mediaPlayerControls.sessionMonitor;
                            MediaController mediaController = sessionMonitor.findSession(targetPackage);
                            if (mediaController != null) {
                                mediaController.getPackageName();
                                Iterator iterator = sessionMonitor.observers.iterator();
                                while (iterator.hasNext()) {
                                    ((SessionObserver) iterator.next()).onEvent(new SessionEvent(mediaController, ActionType.SKIP_TO_NEXT));
                                }
                                MediaController.TransportControls transportControls = mediaController.getTransportControls();
                                // skipToNext is called only when getTransportControls returns a
                                // controls object; observers have already been told at this point
                                // either way.
                                if (transportControls != null) {
                                    transportControls.skipToNext();
                                }
                            }
                            return Unit.INSTANCE;
                        }
                        case 1: {
                            MediaSessionMonitor sessionMonitor = mediaPlayerControls.sessionMonitor;
                            MediaController mediaController = sessionMonitor.findSession(targetPackage);
                            if (mediaController != null) {
                                mediaController.getPackageName();
                                Iterator iterator = sessionMonitor.observers.iterator();
                                while (iterator.hasNext()) {
                                    ((SessionObserver) iterator.next()).onEvent(new SessionEvent(mediaController, ActionType.SKIP_TO_PREVIOUS));
                                }
                                MediaController.TransportControls transportControls = mediaController.getTransportControls();
                                if (transportControls != null) {
                                    transportControls.skipToPrevious();
                                }
                            }
                            return Unit.INSTANCE;
                        }
                        case 2: {
                            MediaSessionMonitor sessionMonitor = mediaPlayerControls.sessionMonitor;
                            MediaController mediaController = sessionMonitor.findSession(targetPackage);
                            if (mediaController != null) {
                                mediaController.getPackageName();
                                // 256 = PlaybackState.ACTION_SEEK_TO
                                boolean canSeek = AppHelpers.supportsAction(mediaController, 256L);
                                // The target position comes from the current playback position;
                                // without a playback state there is no position to seek from.
                                PlaybackState playbackState = mediaController.getPlaybackState();
                                Long seekPosition = null;
                                if (playbackState != null) {
                                    long position = playbackState.getPosition();
                                    // Example: position 30000 with skipForwardDuration 10000 gives
                                    // 40000, both in the milliseconds that
                                    // PlaybackState.getPosition uses.
                                    seekPosition = VolumeController.skipForwardDuration + position;
                                }
                                // fastForward is the fallback when the session lacks the seek-to
                                // action or has no playback state; seekTo is used only when both
                                // are present.
                                if (!canSeek || seekPosition == null) {
                                    mediaController.getTransportControls().fastForward();
                                } else {
                                    mediaController.getTransportControls().seekTo(seekPosition.longValue());
                                }
                                // Unlike the play, pause and skip branches, the observers here are
                                // told after the seek or fast-forward has been sent.
                                Iterator iterator = sessionMonitor.observers.iterator();
                                while (iterator.hasNext()) {
                                    ((SessionObserver) iterator.next()).onEvent(new SessionEvent(mediaController, ActionType.SKIP_FORWARD));
                                }
                            }
                            return Unit.INSTANCE;
                        }
                        case 3: {
                            MediaSessionMonitor sessionMonitor = mediaPlayerControls.sessionMonitor;
                            MediaController mediaController = sessionMonitor.findSession(targetPackage);
                            if (mediaController != null) {
                                mediaController.getPackageName();
                                boolean canSeek = AppHelpers.supportsAction(mediaController, 256L);
                                PlaybackState playbackState = mediaController.getPlaybackState();
                                Long seekPosition = null;
                                if (playbackState != null) {
                                    // No upper bound is applied here; the lower bound is applied
                                    // only when the seekTo call is made.
                                    seekPosition = playbackState.getPosition() - VolumeController.skipBackwardDuration;
                                }
                                if (!canSeek || seekPosition == null) {
                                    mediaController.getTransportControls().rewind();
                                } else {
                                    // Example: position 4000 with skipBackwardDuration 10000 gives
                                    // -6000, which is clamped to seekTo(0).
                                    mediaController.getTransportControls().seekTo(Math.max(0L, seekPosition.longValue()));
                                }
                                Iterator iterator = sessionMonitor.observers.iterator();
                                while (iterator.hasNext()) {
                                    ((SessionObserver) iterator.next()).onEvent(new SessionEvent(mediaController, ActionType.SKIP_BACKWARD));
                                }
                            }
                            return Unit.INSTANCE;
                        }
                        case 7: {
                            MediaSessionMonitor sessionMonitor = mediaPlayerControls.sessionMonitor;
                            MediaController mediaController = sessionMonitor.findSession(targetPackage);
                            if (mediaController != null) {
                                mediaController.getPackageName();
                                boolean hidden = false;
                                // Only the one package named here can hide a track; for any other
                                // package hidden stays false and observers get no event.
                                if (Equality.areEqual(mediaController.getPackageName(), "com.spotify.music")) {
                                    StatusBarNotification statusBarNotification = sessionMonitor.iconRecognizer.findNotification("com.spotify.music");
                                    if (statusBarNotification != null) {
                                        Notification.Action hideAction = null;
                                        // Locale.US.getLanguage() is "en", so every English
                                        // locale, not only the US one, takes the title-matching
                                        // path.
                                        if (Equality.areEqual(Locale.getDefault().getLanguage(), Locale.US.getLanguage())) {
                                            Notification notification = statusBarNotification.getNotification();
                                            if (notification != null) {
                                                Notification.Action[] actions = notification.actions;
                                                if (actions != null) {
                                                    for (Notification.Action candidate : actions) {
                                                        CharSequence title = candidate.title;
                                                        // case-insensitive match of the button title
                                                        boolean matches;
                                                        if (title instanceof String) {
                                                            matches = "Don't play this".equalsIgnoreCase((String) title);
                                                        } else if ("Don't play this" == title) {
                                                            matches = true;
                                                        } else if (title != null && 15 == title.length()) {
                                                            matches = true;
                                                            for (int index = 0; index < 15; index++) {
                                                                if (!A1_2.l("Don't play this".charAt(index), title.charAt(index), true)) {
                                                                    matches = false;
                                                                    break;
                                                                }
                                                            }
                                                        } else {
                                                            matches = false;
                                                        }
                                                        if (matches) {
                                                            hideAction = candidate;
                                                            break;
                                                        }
                                                    }
                                                }
                                            }
                                        } else {
                                            // other languages: take the last of exactly five notification buttons
                                            Notification.Action[] actions = statusBarNotification.getNotification().actions;
                                            if (actions != null) {
                                                if (actions.length != 5) {
                                                    actions = null;
                                                }
                                                if (actions != null && actions.length != 0) {
                                                    hideAction = actions[actions.length - 1];
                                                }
                                            }
                                        }
                                        if (hideAction != null) {
                                            // hidden is set only after send returns; an exception
                                            // from send skips it and reaches the catch at the end
                                            // of emit.
                                            hideAction.actionIntent.send();
                                            hidden = true;
                                        }
                                    }
                                }
                                // Observers hear about HIDE_FROM_PLAYLIST only when a notification
                                // button was actually fired.
                                if (hidden) {
                                    Iterator iterator = sessionMonitor.observers.iterator();
                                    while (iterator.hasNext()) {
                                        ((SessionObserver) iterator.next()).onEvent(new SessionEvent(mediaController, ActionType.HIDE_FROM_PLAYLIST));
                                    }
                                }
                            }
                            return Unit.INSTANCE;
                        }
                        case 5:
                            // The two like branches differ only in the boolean passed to
                            // sendLikeAction, and both use the same targetPackage chosen above.
                            mediaPlayerControls.sendLikeAction(targetPackage, true);
                            return Unit.INSTANCE;
                        case 6:
                            mediaPlayerControls.sendLikeAction(targetPackage, false);
                            return Unit.INSTANCE;
                        default:
                            // Reached for any ordinal without a branch, after the vibration, the
                            // volume undo and the analytics event have already happened.
                            throw new NoWhenBranchMatchedException();
                    }
                }
            }
        } catch (Throwable throwable) {
            // sneakyThrow never returns normally; the outer throw only gives Java a statement that
            // ends this path, and the original throwable goes up with its type unchanged.
            throw sneakyThrow(throwable);
        }
    }

    // rethrows checked exceptions (e.g. from PendingIntent.send) without declaring them
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        // The cast to T is unchecked and does nothing at runtime, so any Throwable, checked or
        // not, is thrown as it is.
        throw (T) thrown;
    }
}
