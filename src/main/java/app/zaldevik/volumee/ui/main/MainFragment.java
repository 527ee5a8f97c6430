/*
 * Runs the main screen of the volume app as a Hilt-injected fragment. The constructor sets up a
 * lazily created MainViewModel and a map from playback status to colour. onAttach builds the Hilt
 * context wrapper and runs injection once. onCreate makes the player-list adapter, which later
 * outlives each view. onViewCreated checks that the required views exist, caches references to the
 * rest, wires click handlers, Lottie colour filters and view-model observers, and then dispatches
 * LoadEvent and ReadyEvent. Later work is driven by state and events: collectUiState keeps one
 * coroutine at a time, animateViewColors fades tints, handleNavigation flashes the card of a newly
 * active player, and onDestroyView drops the view references.
 */
package app.zaldevik.volumee.ui.main;

import app.state.PartialStateHolder;

import B.ViewLambda;

import androidx.lifecycle.ViewModelLazy;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.LazyThreadSafetyMode;
import kotlin.Pair;

import util.ColorUpdater;
import collections.MapUtils;

import listeners.IndexedLambda;

import runtime.Equality;

import app.ui.UiEvent;
import app.ui.ElevatedAppBarFragment;


import views.ViewFinder;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.widget.NestedScrollView;
import androidx.core.view.ViewCompat;
import androidx.lifecycle.I_2;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.lifecycle.Z_2;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.utils.views.CustomLottieAnimationView;

import kotlinx.coroutines.Job;

import com.airbnb.lottie.LottieAnimationView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;

import dagger.hilt.android.internal.managers.FragmentComponentManager;
import android.content.ContextWrapper;


import java.util.ArrayList;
import java.util.Iterator;
import java.util.Map;

import app.ui.anim.DispatchLambda;
import home.ClickHandler;
import app.ui.anim.MainFragmentCallback;
import app.ui.anim.ColorFilterApplier;
import app.ui.anim.LottieSwapCoroutine;
import home.FragmentComponentHolder;

import app.player.status.ActivePlayer;
import app.player.status.PlaybackStatusCode;

import app.list.HeaderedListAdapter;

import player.list.ActivePlayerAdapter;
import player.list.ActivePlayerHolder;

import app.jobs.ObserverAdapter;
import app.jobs.OwnerStoreProvider;

import app.zaldevik.volumee.databinding.FragmentMainBinding;

import app.scheduler.InsetsListener;

import app.broadcast.SdkVersionChecks;

import support.SessionEvent;

import events.SessionChanged;
import events.ResumeEvent;
import events.LoadEvent;
import events.ReadyEvent;
import events.UiState;

import animators.AnimationItemAnimator;

import transitions.TransitionCallback;

import actions.ActionCallback;

import di.FragmentCImpl;


/**
 * Several members here read or override state of ElevatedAppBarFragment: elevationPending,
 * restored, appBarLayout, shouldDisableElevation and handleNavigation. A change to how the base
 * class sets those fields changes how long this fragment's animations run.
 */
public final class MainFragment extends ElevatedAppBarFragment {

    /**
     * Creates the MainViewModel on first access through getViewModel, not when the fragment is
     * constructed. The owner, factory and extras providers all share one lazy built from this
     * fragment.
     */
    public final ViewModelLazy viewModel;
    /**
     * Set to true in the constructor and never changed in the shown code, so
     * shouldDisableElevation always returns true.
     */
    public final boolean usesTransitions;
    /**
     * Holds entries for three statuses only: DISABLED to orange, ENABLED to darker green,
     * MISSING_PERMISSIONS to blue. The values are colour resource ids, not colours, so a reader
     * must resolve them before use. A status with no entry has nothing to look up.
     */
    public final Map<PlaybackStatusCode, Integer> stateColors;
    public final IndexedLambda callbackHandler;

    /**
     * Stays null until inject2 first runs and is never replaced after that. getContext returns
     * this wrapper instead of the plain base context.
     */
    public ContextWrapper componentManager2;
    /**
     * Copies the Hilt flag that reports whether the fragment getContext fix is disabled. When
     * true, getContext still returns the wrapper even after the base context has become null.
     */
    public boolean injected = false;
    /**
     * Guards inject so its body runs once, even though both onAttach overloads call it and one
     * attach can go through both.
     */
    public boolean injectionDone = false;

    public Job playersJob;
    public Job volumeJob;
    public Job muteJob;
    public Job collectJob;
    public Integer selectedColor;
    /**
     * Built in onCreate, so it survives view destruction and recreation. onViewCreated and
     * handleNavigation both throw an uninitialized-property error if it is still null.
     */
    public ActivePlayerAdapter activePlayersAdapter;

    /** The fragment's root view while it exists; its background fades with the service state. */
    public View rootView;

    /**
     * Holds a non-null value only from onViewCreated to onDestroyView. The checkNotNull calls in
     * onViewCreated depend on it being set a few lines earlier.
     */
    public FragmentMainBinding binding;
    /**
     * These view fields are filled with findViewById in onViewCreated and are not among the
     * required views checked there. Any of them can be null if the layout lacks the id, which is
     * why every use is null-checked.
     */
    public RecyclerView activePlayersList;
    public Toolbar toolbar;
    public LottieAnimationView soundAnimation;
    public LinearLayout helpContainer;
    public LottieAnimationView loadingView;
    public TextView loadingText;

    public CardView primaryCard;
    public LinearLayout primaryCardContent;
    public TextView primaryCardTitle;

    public LinearLayout secondaryCardContent;
    public CardView secondaryCard;
    public TextView secondaryCardTitle;

    public FrameLayout tertiaryContainer;
    public CardView tertiaryCard;


    public RelativeLayout firstRow;
    public TextView firstRowTitle;
    public ImageView firstRowIcon;
    public ImageView firstRowAction;

    public RelativeLayout secondRow;
    public ImageView secondRowIcon;
    public TextView secondRowTitle;
    public ImageView secondRowAction;

    public FrameLayout footerContainer;
    public TextView footerTitle;
    public LottieAnimationView footerAnimation;
    public TextView footerText;

    public MainFragment() {
        super(R.layout.fragment_main);
        usesTransitions = true;
        // The view-model lazy uses LazyThreadSafetyMode.NONE, which takes no lock. It therefore
        // has to be touched from a single thread.
        DispatchLambda factoryProducer = new DispatchLambda(0, this);
        Lazy lazy = LazyKt.lazy(LazyThreadSafetyMode.NONE, new DispatchLambda(1, factoryProducer));
        this.viewModel = new ViewModelLazy(kotlin.jvm.internal.Reflection.getOrCreateKotlinClass(MainViewModel.class), new OwnerStoreProvider(lazy, 10), new ViewLambda(this, 11, lazy), new OwnerStoreProvider(lazy, 11));
        this.stateColors = MapUtils.mapOf(new Pair(PlaybackStatusCode.DISABLED, Integer.valueOf(R.color.orange)), new Pair(PlaybackStatusCode.ENABLED, Integer.valueOf(R.color.darker_green)), new Pair(PlaybackStatusCode.MISSING_PERMISSIONS, Integer.valueOf(R.color.blue)));
        this.callbackHandler = new IndexedLambda(4, this);
    }

    public final MainViewModel getViewModel() {
        return (MainViewModel) this.viewModel.getValue();
    }

    /**
     * With fillAfter, the loading view keeps the end state of the animation. When isFirstOpen is
     * false the duration becomes 0, so the view jumps straight to that end state. Either way the
     * view is tagged with the string "playing". Both steps are skipped if the view is gone.
     */
    public final void playEqualizerAnimation(boolean isFirstOpen) {
        Animation loadAnimation = AnimationUtils.loadAnimation(N(), R.anim.anim_personal_animation);
        loadAnimation.setFillAfter(true);
        if (!isFirstOpen) {
            loadAnimation.setDuration(0L);
        }
        LottieAnimationView lottieAnimationView = this.loadingView;
        if (lottieAnimationView != null) {
            lottieAnimationView.startAnimation(loadAnimation);
        }
        LottieAnimationView lottieAnimationView2 = this.loadingView;
        if (lottieAnimationView2 != null) {
            lottieAnimationView2.setTag("playing");
        }
    }

    /**
     * Chooses the pause drawable when playing and the play drawable otherwise, then fades the
     * tint. A dimmed icon goes to the subtitle colour; otherwise playing goes to darker green and
     * paused goes to blue. Example: isPlaying=true, dimmed=false gives the animated pause icon
     * fading toward darker green.
     */
    public final void setPlayIcon(ImageView imageView, boolean isPlaying, boolean dimmed) {
        imageView.setImageDrawable(N().getDrawable(isPlaying ? R.drawable.ic_pause_animated : R.drawable.ic_play_animated));
        if (dimmed) {
            animateViewColors(R.color.subtitle_text, imageView);
        } else {
            animateViewColors(isPlaying ? R.color.darker_green : R.color.blue, imageView);
        }
    }

    /**
     * Keeps at most one collection coroutine in collectJob. A new UiState either waits behind the
     * running job or replaces it, so two collectors never run side by side from this method.
     */
    public final void collectUiState(UiState uiState) {
        Job job = this.collectJob;
        // A null job or one that has already completed skips this block and goes straight to a
        // fresh launch.
        if (job != null && !job.isCompleted()) {
            // A running job is followed up once it finishes while the fragment is started, otherwise it is cancelled
            if (getLifecycle().getCurrentState().compareTo(Lifecycle.State.STARTED) >= 0) {
                Job job2 = this.collectJob;
                if (job2 != null) {
                    job2.invokeOnCompletion(new UiStateFollowUp(this, uiState));
                }
                return;
            }
            Job job3 = this.collectJob;
            if (job3 != null) {
                // Cancelling before the new launch below stops the old collector from writing
                // views after the newer state has started.
                job3.cancel(null);
            }
        }
        // Runs in the fragment's lifecycle scope once started, and the handle is kept so the next
        // call can chain onto it or cancel it.
        this.collectJob = LifecycleOwnerKt.getLifecycleScope(this).launchWhenStarted(new LottieSwapCoroutine(uiState, this, null));
    }

    @Override
    public final boolean shouldDisableElevation() {
        return this.usesTransitions;
    }

    /**
     * Returns the input unchanged while elevation is pending or the fragment is not restored.
     * Otherwise it multiplies the input by 1000. Example: 0.5f gives 0.5f before restore and
     * 500.0f after restore with no pending elevation.
     */
    public final float getAnimationScale(float value) {
        return (this.elevationPending || !this.restored) ? value : value * 1000.0f;
    }

    /**
     * Uses the same condition as getAnimationScale but returns 0 instead of scaling. Example: 500
     * ms stays 500 ms while elevation is pending, and becomes 0 once restored with nothing
     * pending, so colour animations jump to their end.
     */
    public final long getAnimationDuration(long duration) {
        return (this.elevationPending || !this.restored) ? duration : 0L;
    }

    /**
     * Resolves the colour resource once, then starts one ARGB animator per matching view.
     * TextViews and ImageViews are handled in separate passes. A view that is neither kind is
     * ignored, and passing no views does nothing.
     */
    public final void animateViewColors(int colorRes, View... views) {
        int color = N().getColor(colorRes);

        // TextViews
        ArrayList<View> textViews = new ArrayList<>();
        for (View view : views) {
            if (view instanceof TextView) {
                textViews.add(view);
            }
        }
        for (View view : textViews) {
            TextView textView = (TextView) view;
            int currentTextColor = textView.getCurrentTextColor();
            // A current text colour of 0, which is fully transparent black, is treated as already
            // at the target. The animator then runs from the target to the target, so no visible
            // fade happens.
            if (currentTextColor == 0) {
                currentTextColor = color;
            }
            long animationDuration = getAnimationDuration(500L);
            ColorUpdater updateListener = new ColorUpdater(13, textView);
            ValueAnimator ofArgb = ValueAnimator.ofArgb(currentTextColor, color);
            ofArgb.setDuration(animationDuration);
            ofArgb.addUpdateListener(new IndexedLambda(1, updateListener));
            ofArgb.start();
        }
        ArrayList<View> imageViews = new ArrayList<>();
        for (View view : views) {
            if (view instanceof ImageView) {
                imageViews.add(view);
            }
        }
        for (View view : imageViews) {
            ImageView imageView = (ImageView) view;
            // The start colour for an image comes from its tag, but only if that tag is an
            // Integer. Any other tag, such as the "playing" string set by playEqualizerAnimation
            // on the loading view, makes the animation start and end at the target colour.
            Object tag = imageView.getTag();
            Integer num = tag instanceof Integer ? (Integer) tag : null;
            int intValue = num != null ? num.intValue() : color;
            long animationDuration2 = getAnimationDuration(500L);

            ColorUpdater colorUpdater = new ColorUpdater(14, imageView);
            ValueAnimator ofArgb2 = ValueAnimator.ofArgb(intValue, color);
            ofArgb2.setDuration(animationDuration2);
            ofArgb2.addUpdateListener(new IndexedLambda(1, colorUpdater));
            ofArgb2.start();
        }
    }

    @Override
    public final void inject() {
        if (this.injectionDone) {
            return;
        }
        this.injectionDone = true;
        ((FragmentCImpl) ((FragmentComponentHolder) generatedComponent())).singletonComponent.permissionManager.get();
    }

    /**
     * Only the first call creates the wrapper from the base context and reads the Hilt flag. Later
     * calls do nothing, so the wrapper keeps the context from the first attach.
     */
    public final void inject2() {
        if (this.componentManager2 == null) {
            this.componentManager2 = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.injected = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    @Override
    public final void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameActivity = false;
        ContextWrapper componentManager = this.componentManager2;
        if (componentManager == null || FragmentComponentManager.findActivity(componentManager) == activity) {
            sameActivity = true;
        }
        dagger.hilt.internal.Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        inject2();
        inject();
    }

    @Override
    public final void onAttach(Context context) {
        super.onAttach(context);
        inject2();
        inject();
    }

    @Override
    public final void onCreate(Bundle bundle) {
        // Creating the adapter here, rather than in onViewCreated, lets the same adapter and its
        // list contents carry over when the view is destroyed and rebuilt.
        super.onCreate(bundle);
        this.activePlayersAdapter = new ActivePlayerAdapter(Z_2.g(this));
    }

    @Override
    public final void onStop() {
        super.onStop();
        View view = this.footerText;
        if (view != null) {
            view.clearAnimation();
        }
        View view2 = this.loadingText;
        if (view2 != null) {
            view2.clearAnimation();
        }
    }

    @Override
    public final void onResume() {
        super.onResume();

        getViewModel().dispatch(ResumeEvent.INSTANCE);
    }

    @Override
    public final Context getContext() {
        if (super.getContext() != null || this.injected) {
            inject2();
            return this.componentManager2;
        }
        return null;
    }

    @Override
    public final void onDestroy() {
        super.onDestroy();
    }

    @Override
    public final void onViewCreated(View view, Bundle bundle) {
        int missingId = R.id.animation_view;
        if (((RelativeLayout) ViewFinder.findView(view, R.id.animation_view)) != null) {
            missingId = R.id.app_bar_layout;
            if (((AppBarLayout) ViewFinder.findView(view, R.id.app_bar_layout)) != null) {
                missingId = R.id.collapsing_toolbar;
                if (((CollapsingToolbarLayout) ViewFinder.findView(view, R.id.collapsing_toolbar)) != null) {
                    missingId = R.id.custom_lottie_animation;
                    NestedScrollView nestedScrollView = (NestedScrollView) ViewFinder.findView(view, R.id.custom_lottie_animation);
                    if (nestedScrollView != null) {
                        missingId = R.id.lottie_animation_view;
                        CustomLottieAnimationView customLottieAnimationView = (CustomLottieAnimationView) ViewFinder.findView(view, R.id.lottie_animation_view);
                        if (customLottieAnimationView != null) {
                            // The root view must be a CoordinatorLayout, or this cast throws
                            // before the toolbar is checked.
                            CoordinatorLayout coordinatorLayout = (CoordinatorLayout) view;
                            missingId = R.id.toolbar;
                            if (((Toolbar) ViewFinder.findView(view, R.id.toolbar)) != null) {
                                // Every field of the binding refers to a view confirmed non-null
                                // just above. The later checkNotNull calls on it therefore only
                                // fail if it has been cleared.
                                this.binding = new FragmentMainBinding(13, nestedScrollView, customLottieAnimationView, false);
                                super.onViewCreated(view, bundle);
                                this.rootView = view;
                                this.activePlayersList = (RecyclerView) view.findViewById(R.id.active_players_list);
                                this.toolbar = (Toolbar) view.findViewById(R.id.toolbar);
                                this.soundAnimation = (LottieAnimationView) view.findViewById(R.id.sound_animation_layout);
                                this.helpContainer = (LinearLayout) view.findViewById(R.id.help_container);
                                this.loadingView = (LottieAnimationView) view.findViewById(R.id.waves_animation_view);
                                this.loadingText = (TextView) view.findViewById(R.id.loading_text_view);
                                this.primaryCard = (CardView) view.findViewById(R.id.primary_card);
                                this.primaryCardContent = (LinearLayout) view.findViewById(R.id.primary_card_content);
                                this.primaryCardTitle = (TextView) view.findViewById(R.id.primary_card_title);
                                this.secondaryCardContent = (LinearLayout) view.findViewById(R.id.secondary_card_content_container);
                                this.secondaryCard = (CardView) view.findViewById(R.id.secondary_card);
                                this.secondaryCardTitle = (TextView) view.findViewById(R.id.secondary_card_title);
                                this.tertiaryContainer = (FrameLayout) view.findViewById(R.id.tertiary_container);
                                this.tertiaryCard = (CardView) view.findViewById(R.id.tertiary_card);
                                this.firstRow = (RelativeLayout) view.findViewById(R.id.first_row_container);
                                this.firstRowTitle = (TextView) view.findViewById(R.id.first_row_text_view);
                                this.firstRowIcon = (ImageView) view.findViewById(R.id.first_row_icon);
                                this.firstRowAction = (ImageView) view.findViewById(R.id.first_row_action);
                                this.secondRow = (RelativeLayout) view.findViewById(R.id.second_row_container);
                                this.secondRowIcon = (ImageView) view.findViewById(R.id.second_row_icon);
                                this.secondRowTitle = (TextView) view.findViewById(R.id.second_row_text_view);
                                this.secondRowAction = (ImageView) view.findViewById(R.id.second_row_action);
                                this.footerContainer = (FrameLayout) view.findViewById(R.id.footer_container);
                                this.footerTitle = (TextView) view.findViewById(R.id.footer_title);
                                this.footerAnimation = (LottieAnimationView) view.findViewById(R.id.footer_animation_view);
                                this.footerText = (TextView) view.findViewById(R.id.footer_description);
                                AppBarLayout appBarLayout = this.appBarLayout;
                                // Installs the insets listener only on Android 11 or later, and
                                // only when the app bar field inherited from the base class is
                                // present.
                                if (appBarLayout != null && SdkVersionChecks.isAndroid11OrLater) {
                                    InsetsListener insetsListener = new InsetsListener(appBarLayout, 3, Integer.valueOf(R.dimen.big_margin));
                                    ViewCompat.setOnApplyWindowInsetsListener(appBarLayout, insetsListener);
                                }
                                RecyclerView recyclerView = this.activePlayersList;
                                if (recyclerView != null) {
                                    N();
                                    recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
                                }
                                RecyclerView recyclerView2 = this.activePlayersList;
                                if (recyclerView2 != null) {
                                    // The adapter comes from onCreate. If it is missing, an
                                    // uninitialized-property error is thrown here, after the
                                    // earlier views have already been cached.
                                    ActivePlayerAdapter activePlayerAdapter = this.activePlayersAdapter;
                                    if (activePlayerAdapter != null) {
                                        recyclerView2.setAdapter(activePlayerAdapter);
                                    } else {
                                        Equality.throwUninitialized("activePlayersAdapter");
                                        throw null;
                                    }
                                }

                                RecyclerView recyclerView3 = this.activePlayersList;
                                if (recyclerView3 != null) {
                                    recyclerView3.setItemAnimator(new AnimationItemAnimator(0));
                                }

                                FragmentMainBinding appDatabaseHolder = this.binding;
                                Equality.checkNotNull(appDatabaseHolder);
                                ((CustomLottieAnimationView) appDatabaseHolder.toggleButton).setOnClickListener(new ClickHandler(this, 0));
                                FragmentMainBinding appDatabaseHolder2 = this.binding;
                                Equality.checkNotNull(appDatabaseHolder2);
                                ((CustomLottieAnimationView) appDatabaseHolder2.toggleButton).setMaxFrame(12);

                                FragmentMainBinding appDatabaseHolder3 = this.binding;
                                Equality.checkNotNull(appDatabaseHolder3);
                                ViewCompat.setAccessibilityDelegate((CustomLottieAnimationView) appDatabaseHolder3.toggleButton, new ActionCallback(4, this));

                                // Each clickable area gets its own ClickHandler index: secondary
                                // card 1, first row 2, second row 3, tertiary card 4, primary card
                                // 5, help container 6, footer 7. The toggle button, set above,
                                // uses 0.
                                View view2 = this.firstRow;
                                if (view2 != null) {
                                    view2.setOnClickListener(new ClickHandler(this, 2));
                                }
                                View view3 = this.secondRow;
                                if (view3 != null) {
                                    view3.setOnClickListener(new ClickHandler(this, 3));
                                }
                                View view4 = this.tertiaryCard;
                                if (view4 != null) {
                                    view4.setOnClickListener(new ClickHandler(this, 4));
                                }
                                View view5 = this.footerContainer;
                                if (view5 != null) {
                                    view5.setOnClickListener(new ClickHandler(this, 7));
                                }
                                View view6 = this.secondaryCard;
                                if (view6 != null) {
                                    view6.setOnClickListener(new ClickHandler(this, 1));
                                }
                                View view7 = this.primaryCard;
                                if (view7 != null) {
                                    view7.setOnClickListener(new ClickHandler(this, 5));
                                }
                                // Filters are applied right away if a composition is already
                                // loaded. They are also applied whenever a composition loads
                                // later, so a newly loaded animation gets recoloured too.
                                LottieAnimationView lottieAnimationView = this.soundAnimation;
                                if (lottieAnimationView != null) {
                                    ColorFilterApplier colorFilterApplier = new ColorFilterApplier(this, 0);
                                    if (lottieAnimationView.getComposition() != null) {
                                        colorFilterApplier.applyColorFilters();
                                    }
                                    lottieAnimationView.addLottieOnCompositionLoadedListener(composition -> colorFilterApplier.applyColorFilters());
                                }

                                FragmentMainBinding appDatabaseHolder4 = this.binding;
                                Equality.checkNotNull(appDatabaseHolder4);

                                // Does the same for the toggle button, using ColorFilterApplier
                                // index 1 instead of 0.
                                ColorFilterApplier colorFilterApplier2 = new ColorFilterApplier(this, 1);
                                CustomLottieAnimationView customLottieAnimationView2 = (CustomLottieAnimationView) appDatabaseHolder4.toggleButton;
                                if (customLottieAnimationView2.getComposition() != null) {
                                    colorFilterApplier2.applyColorFilters();
                                }
                                customLottieAnimationView2.addLottieOnCompositionLoadedListener(composition -> colorFilterApplier2.applyColorFilters());

                                View view8 = this.helpContainer;
                                if (view8 != null) {
                                    view8.setOnClickListener(new ClickHandler(this, 6));
                                }
                                getViewModel().getStateData().h(l());

                                PartialStateHolder viewModel = getViewModel();
                                LifecycleOwner viewOwner = l();
                                viewModel.events.h(viewOwner);

                                // Both observers are registered against the same owner as the
                                // calls above. State goes to MainFragmentCallback index 0 and
                                // events go to index 1, each wrapped in ObserverAdapter index 5.
                                I_2 stateData = getViewModel().getStateData();
                                LifecycleOwner viewOwner2 = l();
                                MainFragmentCallback mainFragmentCallback = new MainFragmentCallback(this, 0);
                                stateData.d(viewOwner2, new ObserverAdapter(5, mainFragmentCallback));

                                PartialStateHolder viewModel2 = getViewModel();
                                LifecycleOwner viewOwner3 = l();

                                MainFragmentCallback mainFragmentCallback2 = new MainFragmentCallback(this, 1);
                                viewModel2.events.d(viewOwner3, new ObserverAdapter(5, mainFragmentCallback2));

                                // LoadEvent and then ReadyEvent are dispatched only after both
                                // observers are attached, in this order.
                                getViewModel().dispatch(LoadEvent.INSTANCE);
                                getViewModel().dispatch(ReadyEvent.INSTANCE);

                                Toolbar toolbar = this.toolbar;
                                if (toolbar != null) {
                                    toolbar.setTitle(k(R.string.smart_volume));
                                    return;
                                }
                                return;
                            }
                        }
                    }
                }
            }
        }
        // Reached only when one of the six required views is absent. No fields have been set at
        // that point.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    @Override
    public final void onDestroyView() {
        super.onDestroyView();
        // Drops every view reference so the fragment does not keep the destroyed hierarchy. The
        // adapter is detached from the list but kept, and jobs are left as they are.
        RecyclerView list = this.activePlayersList;
        if (list != null) {
            // Detaching stops the list from holding the retained adapter. handleNavigation reads
            // the adapter's recyclerView field and returns early when it is null.
            list.setAdapter(null);
        }
        this.binding = null;
        this.rootView = null;
        this.activePlayersList = null;
        this.toolbar = null;
        this.soundAnimation = null;
        this.helpContainer = null;
        this.loadingView = null;
        this.loadingText = null;
        this.primaryCard = null;
        this.primaryCardContent = null;
        this.primaryCardTitle = null;
        this.secondaryCardContent = null;
        this.secondaryCard = null;
        this.secondaryCardTitle = null;
        this.tertiaryContainer = null;
        this.tertiaryCard = null;
        this.firstRow = null;
        this.firstRowTitle = null;
        this.firstRowIcon = null;
        this.firstRowAction = null;
        this.secondRow = null;
        this.secondRowIcon = null;
        this.secondRowTitle = null;
        this.secondRowAction = null;
        this.footerContainer = null;
        this.footerTitle = null;
        this.footerAnimation = null;
        this.footerText = null;
    }

    @Override
    public final void handleNavigation(UiEvent event) {
        super.handleNavigation(event);

        if (event instanceof SessionChanged) {
            SessionEvent controllerData = ((SessionChanged) event).session;
            if (controllerData == null) {
                return;
            }

            final HeaderedListAdapter headeredListAdapter = activePlayersAdapter;
            if (headeredListAdapter == null) {
                Equality.throwUninitialized("activePlayersAdapter");
                throw null;
            }

            // Scans for the first player whose package name equals the controller's package, or -1
            // if none matches. Example: packages [a, b, c] with controller b gives index 1; with
            // controller d it gives -1 and the method returns.
            Iterator iterator = headeredListAdapter.getCurrentList().iterator();
            int index = 0;
            while (true) {
                if (!iterator.hasNext()) {
                    index = -1;
                    break;
                } else if (((ActivePlayer) iterator.next()).packageName.equals(controllerData.controller.getPackageName())) {
                    break;
                } else {
                    index++;
                }
            }
            Integer indexOf = Integer.valueOf(index);
            if (index == -1) {
                indexOf = null;
            }

            if (indexOf == null) {
                return;
            }

            int intValue = indexOf.intValue();

            ActivePlayerHolder selectedHolder = null;
            RecyclerView.ViewHolder itemViewHolderRecyclerView = null;

            RecyclerView recyclerView = headeredListAdapter.recyclerView;
            if (recyclerView != null) {
                // findViewHolderForAdapterPosition gives no holder for a row that is not laid out,
                // such as one scrolled off screen. In that case nothing is highlighted.
                itemViewHolderRecyclerView = recyclerView.findViewHolderForAdapterPosition(intValue);
            }

            if (itemViewHolderRecyclerView instanceof ActivePlayerHolder) {
                selectedHolder = (ActivePlayerHolder) itemViewHolderRecyclerView;
            }

            if (selectedHolder == null) {
                return;
            }

            View selectedCard = selectedHolder.card;
            Drawable background = selectedCard.getBackground();
            // A card with no background gets a transparent ColorDrawable instead, so the
            // TransitionDrawable always has two real layers to fade between.
            Drawable originalBg = background == null ?
                    new ColorDrawable(selectedCard.getContext().getColor(android.R.color.transparent)) : background;

            ColorDrawable highlightColor = new ColorDrawable(selectedHolder.accentColor);

            // Replaces the card background with a 300 ms crossfade from the old background to the
            // holder's accent colour.
            TransitionDrawable transition = new TransitionDrawable(new Drawable[]{originalBg, highlightColor});
            selectedCard.setBackground(transition);
            transition.startTransition(300);

            // The callback holding the transition is posted for the moment the 300 ms forward fade
            // finishes.
            selectedCard.postDelayed(new TransitionCallback(5, transition), 300);
        }
    }
}
