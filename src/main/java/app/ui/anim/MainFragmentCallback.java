/*
 * Handles three kinds of updates for MainFragment, chosen by the variant given at construction.
 * Variant 0 renders a PlayerState onto the fragment's views, variant 1 consumes pending one-shot
 * events and routes them to handleNavigation, and any other variant pushes a colour into the
 * loading animation. Variant 0 starts a colour animator whose update listener wraps a variant-2
 * instance, so the two work together. State carries over between calls on the fragment itself: the
 * job handles, selectedColor, elevationPending and the view tags "playing", "finishing" and
 * "active" that decide which animations run next.
 */
package app.ui.anim;

import android.animation.ValueAnimator;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.text.Spanned;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.widget.NestedScrollView;
import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleCoroutineScopeImpl;
import androidx.lifecycle.Z_2;

import app.zaldevik.volumee.ui.main.MainFragment;
import app.zaldevik.volumee.ui.main.MainNavActivity;
import app.zaldevik.volumee.utils.views.CustomLottieAnimationView;

import app.broadcast.OneShotEvent;

import checks.Equality;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.gms.internal.measurement.J1_2;

import kotlin.Unit;

import kotlinx.coroutines.Job;

import kotlin.jvm.functions.Function1;

import app.jobs.ViewAnimationRunnable;

import app.list.HeaderedListAdapter;

import listeners.IndexedLambda;

import com.airbnb.lottie.model.KeyPath;

import ui.MainNavigator;

import kotlin.ranges.IntRange;

import state.LabelState;
import state.ListState;
import state.PlayerState;
import state.PlayersState;
import state.StatusState;
import state.TextState;
import state.ToggleState;
import events.UiState;

import app.player.status.AppStatus;
import app.player.status.PlaybackStatusCode;

import androidx.transition.TransitionManager;

import app.ui.UiEvent;

import androidx.core.view.ViewCompat;

import java.util.ArrayList;
import java.util.List;

/**
 * The obj argument is cast to a different type per variant: a PlayerState, a List of OneShotEvent,
 * or an Integer colour. Every branch returns Unit.INSTANCE.
 */
public final class MainFragmentCallback implements Function1 {
    public final int variant;
    public final MainFragment fragment;

    public MainFragmentCallback(MainFragment mainFragment, int i) {
        this.variant = i;
        this.fragment = mainFragment;
    }

    @Override // Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                // Every section of the state is optional, and a null section leaves its views as
                // they are, so a state can carry only the parts that changed.
                PlayerState playerState = (PlayerState) obj;
                StatusState statusState = playerState.status;
                MainFragment mainFragment = this.fragment;
                if (statusState != null) {
                    AppStatus appStatus = statusState.appStatus;
                    // Without an AppStatus the whole status block is skipped, including the job
                    // cancellations and all animation changes.
                    if (appStatus != null) {
                        Job playersJob = mainFragment.playersJob;
                        // A status task that has not completed is cancelled, and the loading
                        // text's animation is cleared, before its replacement StatusChangeTask is
                        // launched.
                        if (playersJob != null && !playersJob.isCompleted()) {
                            Job previousJob = mainFragment.playersJob;
                            if (previousJob != null) {
                                previousJob.cancel(null);
                            }
                            View loadingText = mainFragment.loadingText;
                            if (loadingText != null) {
                                loadingText.clearAnimation();
                            }
                        }
                        long animationDuration = mainFragment.getAnimationDuration(300L);
                        // The new job handle is stored so the next status can cancel it.
                        mainFragment.playersJob = Z_2.g(mainFragment).launchWhenStarted(new StatusChangeTask(appStatus, mainFragment, animationDuration, null));
                        PlaybackStatusCode statusCode = appStatus.status;
                        // Both flags come from one status code, so at most one is true; a DISABLED
                        // status leaves both false.
                        boolean enabled = statusCode == PlaybackStatusCode.ENABLED;
                        boolean missingPermissions = statusCode == PlaybackStatusCode.MISSING_PERMISSIONS;
                        LottieAnimationView soundAnimation = mainFragment.soundAnimation;
                        IndexedLambda callbackHandler = mainFragment.callbackHandler;
                        // Removing callbackHandler before adding it again keeps it from being
                        // registered twice, since this block runs on every status that has an
                        // AppStatus.
                        if (soundAnimation != null) {
                            soundAnimation.removeUpdateListener(callbackHandler);
                        }
                        soundAnimation = mainFragment.soundAnimation;
                        if (soundAnimation != null) {
                            soundAnimation.addAnimatorUpdateListener(callbackHandler);
                        }
                        soundAnimation = mainFragment.soundAnimation;
                        if (soundAnimation != null) {
                            // The speed drops to 0.7 on every status before a segment is chosen,
                            // so the finishing segment below runs at this speed as well.
                            soundAnimation.setSpeed(0.7f);
                        }
                        // playback starts when the animation is untagged or still finishing
                        boolean startPlaying = false;
                        if (enabled) {
                            soundAnimation = mainFragment.soundAnimation;
                            if ((soundAnimation != null ? soundAnimation.getTag() : null) == null) {
                                startPlaying = true;
                            } else {
                                soundAnimation = mainFragment.soundAnimation;
                                startPlaying = Equality.areEqual(soundAnimation != null ? soundAnimation.getTag() : null, "finishing");
                            }
                        }
                        if (startPlaying) {
                            int minFrame;
                            // Only the first state received can start at frame 46. It does so when
                            // the animation is already tagged or the view is restored. Every
                            // later start runs from frame 0 to 95.
                            if (!mainFragment.elevationPending) {
                                soundAnimation = mainFragment.soundAnimation;
                                if ((soundAnimation != null ? soundAnimation.getTag() : null) != null || mainFragment.restored) {
                                    minFrame = 46;
                                } else {
                                    minFrame = 0;
                                }
                            } else {
                                minFrame = 0;
                            }
                            // Playback is bounded to minFrame..95 before it starts, and frames
                            // above 95 are left for the finishing segment.
                            soundAnimation = mainFragment.soundAnimation;
                            if (soundAnimation != null) {
                                soundAnimation.setMinFrame(minFrame);
                            }
                            soundAnimation = mainFragment.soundAnimation;
                            if (soundAnimation != null) {
                                soundAnimation.setMaxFrame(95);
                            }
                            soundAnimation = mainFragment.soundAnimation;
                            if (soundAnimation != null) {
                                soundAnimation.setFrame(minFrame);
                            }
                            soundAnimation = mainFragment.soundAnimation;
                            if (soundAnimation != null) {
                                soundAnimation.playAnimation();
                            }
                            soundAnimation = mainFragment.soundAnimation;
                            if (soundAnimation != null) {
                                // The "playing" tag stops a repeated enabled state from restarting
                                // the animation. An enabled state arriving while the tag is
                                // "playing" leaves startPlaying false, falls through both branches
                                // and leaves the animation untouched.
                                soundAnimation.setTag("playing");
                            }
                        } else if (!enabled) {
                            // finish the animation if it is running or stopped inside the playing frames
                            boolean finishAnimation;
                            soundAnimation = mainFragment.soundAnimation;
                            if (soundAnimation != null && soundAnimation.isAnimating()) {
                                finishAnimation = true;
                            } else {
                                // The range is inclusive, so an animation stopped at frame 0, or
                                // at 135 and above, counts as at rest, while one paused at, say,
                                // frame 60 is finished.
                                IntRange playingFrames = new IntRange(1, 134);
                                soundAnimation = mainFragment.soundAnimation;
                                Integer frame = soundAnimation != null ? Integer.valueOf(soundAnimation.getFrame()) : null;
                                finishAnimation = frame != null && playingFrames.getFirst() <= frame && frame <= playingFrames.getLast();
                            }
                            if (finishAnimation) {
                                soundAnimation = mainFragment.soundAnimation;
                                if (soundAnimation != null) {
                                    // The closing segment runs from 95 to 135 and is tagged
                                    // "finishing", which lets the next enabled state start
                                    // playback again.
                                    soundAnimation.setMaxFrame(135);
                                }
                                soundAnimation = mainFragment.soundAnimation;
                                if (soundAnimation != null) {
                                    soundAnimation.setMinFrame(95);
                                }
                                soundAnimation = mainFragment.soundAnimation;
                                if (soundAnimation != null) {
                                    soundAnimation.playAnimation();
                                }
                                soundAnimation = mainFragment.soundAnimation;
                                if (soundAnimation != null) {
                                    soundAnimation.setTag("finishing");
                                }
                            } else {
                                // Stopped outside 1..134: only an untagged animation is reset to
                                // frame 0 and cancelled, so one tagged "finishing" and resting at
                                // frame 135 keeps that frame.
                                soundAnimation = mainFragment.soundAnimation;
                                if ((soundAnimation != null ? soundAnimation.getTag() : null) == null) {
                                    soundAnimation = mainFragment.soundAnimation;
                                    if (soundAnimation != null) {
                                        soundAnimation.setFrame(0);
                                    }
                                    soundAnimation = mainFragment.soundAnimation;
                                    if (soundAnimation != null) {
                                        soundAnimation.cancelAnimation();
                                    }
                                }
                            }
                        }
                        int targetColor;
                        // The target uses one colour resource when permissions are missing and
                        // another otherwise. The start is the last target, or on the first run the
                        // missing-permissions resource, so a first state with missing permissions
                        // animates between equal colours.
                        if (missingPermissions) {
                            targetColor = mainFragment.N().getColor(2131034175);
                        } else {
                            targetColor = mainFragment.N().getColor(2131034167);
                        }
                        Integer num = mainFragment.selectedColor;
                        int startColor;
                        if (num != null) {
                            startColor = num.intValue();
                        } else {
                            startColor = mainFragment.N().getColor(2131034175);
                        }
                        // The colour animation uses the same base of 300 as the status task.
                        long colorDuration = mainFragment.getAnimationDuration(300L);
                        MainFragmentCallback mainFragmentCallback = new MainFragmentCallback(mainFragment, 2);
                        // ofArgb interpolates each channel separately, which avoids the stray hues
                        // of a plain int interpolation. Each update goes through IndexedLambda(1,
                        // …) to the variant-2 callback created just above.
                        ValueAnimator ofArgb = ValueAnimator.ofArgb(startColor, targetColor);
                        ofArgb.setDuration(colorDuration);
                        ofArgb.addUpdateListener(new IndexedLambda(1, mainFragmentCallback));
                        ofArgb.start();
                        // The target is stored at once instead of the colour on screen, so a state
                        // arriving mid-animation starts its animation from the previous target,
                        // not from the shown colour.
                        mainFragment.selectedColor = Integer.valueOf(targetColor);
                        if (enabled) {
                            boolean animateLoading;
                            // The loading-view fade animates only after the first state and when
                            // the loading view already has a tag. Otherwise its duration is forced
                            // to 0, so the faded end state appears at once and setFillAfter keeps
                            // it.
                            if (mainFragment.elevationPending) {
                                View loadingView = mainFragment.loadingView;
                                animateLoading = (loadingView != null ? loadingView.getTag() : null) != null;
                            } else {
                                animateLoading = false;
                            }
                            View loadingView = mainFragment.loadingView;
                            Object loadingTag = loadingView != null ? loadingView.getTag() : null;
                            // A non-String tag counts as not "finishing", so the fade runs. The
                            // view is then tagged "finishing", so later enabled states skip the
                            // fade.
                            if (!Equality.areEqual(loadingTag instanceof String ? (String) loadingTag : null, "finishing")) {
                                Animation loadAnimation = AnimationUtils.loadAnimation(mainFragment.N(), app.zaldevik.volumee.R.anim.anim_waves_fade_out);
                                loadAnimation.setFillAfter(true);
                                if (!animateLoading) {
                                    loadAnimation.setDuration(0L);
                                }
                                View animatedView = mainFragment.loadingView;
                                if (animatedView != null) {
                                    animatedView.startAnimation(loadAnimation);
                                }
                                View taggedView = mainFragment.loadingView;
                                if (taggedView != null) {
                                    taggedView.setTag("finishing");
                                }
                            }
                        } else {
                            View loadingView = mainFragment.loadingView;
                            // Only an untagged loading view starts the equalizer. The flag is
                            // false only on the first state of a restored view.
                            if ((loadingView != null ? loadingView.getTag() : null) == null) {
                                mainFragment.playEqualizerAnimation(mainFragment.elevationPending || !mainFragment.restored);
                            }
                        }
                        // DISABLED greys both rows with the same colour resource used for the
                        // non-missing-permissions target; any other status colours each row by its
                        // own flags.
                        boolean disabled = statusCode == PlaybackStatusCode.DISABLED;
                        ImageView imageView = mainFragment.firstRowIcon;
                        boolean accessibilityEnabled = appStatus.accessibilityServiceEnabled;
                        boolean accessibilityGreyedOut = appStatus.accessibilityIconGreyedOut;
                        if (imageView != null) {
                            // setPlayIcon gets each row's enabled and greyed-out flags, so the
                            // icons are updated whatever the status code is.
                            mainFragment.setPlayIcon(imageView, accessibilityEnabled, accessibilityGreyedOut);
                        }
                        ImageView imageView2 = mainFragment.secondRowIcon;
                        boolean notificationsEnabled = appStatus.notificationsAccessEnabled;
                        boolean notificationsGreyedOut = appStatus.notificationsIconGreyedOut;
                        if (imageView2 != null) {
                            mainFragment.setPlayIcon(imageView2, notificationsEnabled, notificationsGreyedOut);
                        }
                        if (disabled) {
                            mainFragment.animateViewColors(2131034167, mainFragment.firstRowTitle, mainFragment.firstRowAction, mainFragment.secondRowTitle, mainFragment.secondRowAction);
                        } else {
                            // The greyed-out flag wins over the enabled flag: accessibility that
                            // is enabled but greyed out still gets the grey resource.
                            if (accessibilityGreyedOut) {
                                mainFragment.animateViewColors(2131034167, mainFragment.firstRowTitle, mainFragment.firstRowAction);
                            } else {
                                mainFragment.animateViewColors(accessibilityEnabled ? 2131034179 : 2131034178, mainFragment.firstRowTitle, mainFragment.firstRowAction);
                            }
                            if (notificationsGreyedOut) {
                                mainFragment.animateViewColors(2131034167, mainFragment.secondRowTitle, mainFragment.secondRowAction);
                            } else {
                                mainFragment.animateViewColors(notificationsEnabled ? 2131034179 : 2131034178, mainFragment.secondRowTitle, mainFragment.secondRowAction);
                            }
                        }
                        // A MainLayoutUpdater job is launched on every status, and its handle is
                        // not kept, so nothing in this method cancels it.
                        Z_2.g(mainFragment).launchWhenStarted(new MainLayoutUpdater(appStatus, mainFragment, null));
                        // Both refresh loops are cancelled on every status and restarted only for
                        // a row that is neither enabled nor greyed out. Each call thus starts at
                        // most one loop per row, and a DISABLED status leaves both loops stopped.
                        Job volumeJob = mainFragment.volumeJob;
                        if (volumeJob != null) {
                            volumeJob.cancel(null);
                        }
                        Job muteJob = mainFragment.muteJob;
                        if (muteJob != null) {
                            muteJob.cancel(null);
                        }
                        if (statusCode != PlaybackStatusCode.DISABLED) {
                            if (!accessibilityGreyedOut && !accessibilityEnabled) {
                                RelativeLayout firstRow = mainFragment.firstRow;
                                if (firstRow != null) {
                                    LifecycleCoroutineScopeImpl scope = Z_2.g(mainFragment);
                                    ViewRefreshLoop refreshLoop = new ViewRefreshLoop(firstRow, null);
                                    mainFragment.volumeJob = scope.launchWhenStarted(refreshLoop);
                                }
                            }
                            if (!notificationsGreyedOut && !notificationsEnabled) {
                                RelativeLayout secondRow = mainFragment.secondRow;
                                if (secondRow != null) {
                                    LifecycleCoroutineScopeImpl scope = Z_2.g(mainFragment);
                                    ViewRefreshLoop refreshLoop = new ViewRefreshLoop(secondRow, null);
                                    mainFragment.muteJob = scope.launchWhenStarted(refreshLoop);
                                }
                            }
                        }
                    }
                }
                // The toggle section is read apart from the status section, so a state can change
                // the toggle alone.
                ToggleState toggleState = playerState.toggle;
                if (toggleState != null) {
                    boolean active = toggleState.enabled;
                    // The status-bar colour resource follows the toggle state and is animated only
                    // when the hosting activity implements MainNavigator; otherwise that step is
                    // skipped.
                    int statusBarColor = active ? 2131034198 : 2131034183;
                    FragmentActivity activity = mainFragment.f();
                    MainNavigator mainNavigator = activity instanceof MainNavigator ? (MainNavigator) activity : null;
                    if (mainNavigator != null) {
                        Long statusBarDuration = Long.valueOf(mainFragment.getAnimationDuration(500L));
                        ((MainNavActivity) mainNavigator).animateStatusBarColor(statusBarColor, statusBarDuration);
                    }
                    View rootView = mainFragment.rootView;
                    if (rootView != null) {
                        Drawable background = rootView.getBackground();
                        TransitionDrawable transitionDrawable = background instanceof TransitionDrawable ? (TransitionDrawable) background : null;
                        if (transitionDrawable != null) {
                            int transitionDuration = (int) mainFragment.getAnimationDuration(500L);
                            // isActivated records the state the background was last moved to, so
                            // the transition runs only on a change. Two active states in a row
                            // start it once, and setActivated then keeps the flag in step.
                            if (active && !rootView.isActivated()) {
                                transitionDrawable.startTransition(transitionDuration);
                            } else if (!active && rootView.isActivated()) {
                                transitionDrawable.reverseTransition(transitionDuration);
                            }
                            rootView.setActivated(active);
                        }
                    }
                    // The "active" tag records the last state the toggle was animated to.
                    // Switching on passes -1 as the base speed and switching off passes 1. With
                    // the tag already matching and no animation running, the frame is set directly: 0 when
                    // active, 12 when inactive.
                    if (active && !Equality.areEqual(((CustomLottieAnimationView) mainFragment.binding.toggleButton).getTag(), "active")) {
                        float animationScale = mainFragment.getAnimationScale(-1.0f);
                        ((CustomLottieAnimationView) mainFragment.binding.toggleButton).setSpeed(animationScale);
                        ((CustomLottieAnimationView) mainFragment.binding.toggleButton).playAnimation();
                    } else if (!active && Equality.areEqual(((CustomLottieAnimationView) mainFragment.binding.toggleButton).getTag(), "active")) {
                        float animationScale = mainFragment.getAnimationScale(1.0f);
                        ((CustomLottieAnimationView) mainFragment.binding.toggleButton).setSpeed(animationScale);
                        ((CustomLottieAnimationView) mainFragment.binding.toggleButton).playAnimation();
                    } else if (active && !((CustomLottieAnimationView) mainFragment.binding.toggleButton).isAnimating()) {
                        ((CustomLottieAnimationView) mainFragment.binding.toggleButton).setFrame(0);
                    } else if (!active && !((CustomLottieAnimationView) mainFragment.binding.toggleButton).isAnimating()) {
                        ((CustomLottieAnimationView) mainFragment.binding.toggleButton).setFrame(12);
                    }
                    ((CustomLottieAnimationView) mainFragment.binding.toggleButton).setTag(active ? "active" : null);
                    String description = mainFragment.k(active ? 2131886512 : 2131886514);
                    CustomLottieAnimationView customLottieAnimationView = (CustomLottieAnimationView) mainFragment.binding.toggleButton;
                    // accessibility state description of the toggle
                    ViewCompat.setStateDescription(customLottieAnimationView, description);
                }
                PlayersState playersState = playerState.players;
                if (playersState != null) {
                    // A null list leaves the adapter's current items in place.
                    List list = playersState.players;
                    if (list != null) {
                        HeaderedListAdapter headeredListAdapter = mainFragment.activePlayersAdapter;
                        // The adapter must be set before any players list arrives; if it is null,
                        // Equality.throwUninitialized is called with the field name and the branch
                        // ends by throwing.
                        if (headeredListAdapter != null) {
                            headeredListAdapter.submitList(list);
                        } else {
                            Equality.throwUninitialized("activePlayersAdapter");
                            throw null;
                        }
                    }
                }
                UiState volumeState = playerState.volume;
                if (volumeState != null) {
                    mainFragment.collectUiState(volumeState);
                }
                LabelState labelState = playerState.label;
                if (labelState != null) {
                    // resId and active are unboxed or dereferenced without null checks, so a
                    // LabelState must carry both. A null label string sets the footer text to
                    // null.
                    String label = mainFragment.k(labelState.resId.intValue());
                    Spanned spanned = label != null ? J1_2.Q(label) : null;
                    // Only Boolean.TRUE counts as active; FALSE gives an inactive label.
                    boolean labelActive = labelState.active.equals(Boolean.TRUE);
                    float animationScale = mainFragment.getAnimationScale(2.0f);
                    TextView textView = mainFragment.footerTitle;
                    if (textView != null) {
                        textView.setText(spanned);
                    }
                    FrameLayout footerContainer = mainFragment.footerContainer;
                    if (footerContainer != null) {
                        // The show or hide animation is posted to the container, so it runs from
                        // the main thread's queue after this call returns, not inside it.
                        footerContainer.post(new ViewAnimationRunnable(labelActive, footerContainer, animationScale, 4));
                    }
                }
                ListState listState = playerState.list;
                if (listState != null) {
                    boolean listActive = listState.active.equals(Boolean.TRUE);
                    LinearLayout linearLayout = mainFragment.secondaryCardContent;
                    // beginDelayedTransition is called before the title and content change,
                    // because it records the current layout and animates the changes made
                    // afterwards. It is skipped when the content exists and J1_2.A already matches
                    // listActive.
                    if (linearLayout == null || J1_2.A(linearLayout) != listActive) {
                        TransitionManager.beginDelayedTransition((NestedScrollView) mainFragment.binding.scrollView, null);
                    }
                    TextView textView2 = mainFragment.secondaryCardTitle;
                    if (textView2 != null) {
                        J1_2.L(textView2, listState.text);
                    }
                    LinearLayout linearLayout2 = mainFragment.secondaryCardContent;
                    if (linearLayout2 != null) {
                        J1_2.M(linearLayout2, listActive);
                    }
                }
                TextState textState = playerState.text;
                if (textState != null) {
                    // This follows the same pattern as the list card, but here the active flag is
                    // a primitive and cannot be null.
                    boolean textActive = textState.active;
                    LinearLayout linearLayout3 = mainFragment.primaryCardContent;
                    if (linearLayout3 == null || J1_2.A(linearLayout3) != textActive) {
                        TransitionManager.beginDelayedTransition((NestedScrollView) mainFragment.binding.scrollView, null);
                    }
                    TextView textView3 = mainFragment.primaryCardTitle;
                    if (textView3 != null) {
                        J1_2.L(textView3, textState.text);
                    }
                    LinearLayout linearLayout4 = mainFragment.primaryCardContent;
                    if (linearLayout4 != null) {
                        J1_2.M(linearLayout4, textActive);
                    }
                }
                // The flag is set at the end, so every check above in this call still sees its
                // value from before the call; the first-state branches rely on that.
                mainFragment.elevationPending = true;
                return Unit.INSTANCE;
            }
            case 1: {
                // Unhandled events are collected first and consumed in a second pass. A consume
                // call that returns null is skipped, so only events that yield a UiEvent reach
                // handleNavigation.
                Iterable iterable = (List) obj;
                ArrayList<OneShotEvent> pendingEvents = new ArrayList<>();
                for (Object item : iterable) {
                    if (!((OneShotEvent) item).handled) {
                        pendingEvents.add((OneShotEvent) item);
                    }
                }
                MainFragment mainFragment = this.fragment;
                for (OneShotEvent oneShotEvent : pendingEvents) {
                    UiEvent uiEvent = (UiEvent) oneShotEvent.consume();
                    if (uiEvent != null) {
                        mainFragment.handleNavigation(uiEvent);
                    }
                }
                return Unit.INSTANCE;
            }
            default: {
                // obj is unboxed directly, so this branch needs a non-null Integer, such as the
                // animated value of the ARGB animator started by variant 0.
                int color = (Integer) obj;
                LottieAnimationView loadingView = this.fragment.loadingView;
                Integer colorProperty = 1;
                if (loadingView != null) {
                    // The same colour goes to both key paths of the loading animation, and each
                    // call registers new ConstantValueProvider callbacks for them.
                    loadingView.addValueCallback(new KeyPath("! contornos", "Grupo 3", "**"), colorProperty, new ConstantValueProvider(color, 0));
                }
                LottieAnimationView shadowView = this.fragment.loadingView;
                if (shadowView != null) {
                    shadowView.addValueCallback(new KeyPath("Sombra contornos", "**"), colorProperty, new ConstantValueProvider(color, 1));
                }
                return Unit.INSTANCE;
            }
        }
    }
}
