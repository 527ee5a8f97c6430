/*
 * Composable body for the intro page container. It fills the maximum size, stores the measured
 * size into pageState, draws a page-dependent background behind itself and hosts
 * IntroScreenContent inside a transparent surface. Both callbacks are remembered and rebuilt only
 * when their inputs change, so recomposition reuses the same lambda instances.
 */
package onboarding;

import com.google.android.gms.internal.measurement.C1_2;

import common.AppHelpers;
import core.Unit;
import functions.Function1;
import functions.Function2;
import graphics.Colors;
import internal.Intrinsics;
import layout.LayoutModifiers;
import measure.OnSizeChangedModifier;
import model.IntroPages;
import pager.PagerState;
import runtime.Composer;
import runtime.Composers;
import runtime.EmptySlot;
import runtime.MutableState;
import surface.Surfaces;
import ui.Modifier;

public final class IntroPageContent implements Function2 {
    public final Modifier $modifier;
    public final MutableState $pageState;
    public final PagerState $pager;
    public final IntroPages $pageSize;
    public final long $pageIds;
    public final OnboardingViewModel $state;

    /**
     * As assigned here, $pageSize holds the pages and $pageIds holds the background color.
     */
    public IntroPageContent(Modifier modifier, MutableState mutableState, PagerState pagerState, IntroPages pages, long color, OnboardingViewModel onboardingViewModel) {
        this.$modifier = modifier;
        this.$pageState = mutableState;
        this.$pager = pagerState;
        this.$pageSize = pages;
        this.$pageIds = color;
        this.$state = onboardingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // When the low two bits of the flags equal 2 and the composer is skipping, skipToGroupEnd
        // keeps the previous output; otherwise the whole body runs.
        if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            Modifier baseModifier = LayoutModifiers.fillMaxSize(this.$modifier);
            composer.startReplaceableGroup(5004770);
            MutableState pageState = this.$pageState;
            boolean stateChanged = composer.changed(pageState);
            Object sizeUpdater = composer.rememberedValue();
            EmptySlot empty = Composers.empty;
            // The callback is rebuilt when pageState changed or nothing is remembered yet, which
            // the Composers.empty sentinel marks; otherwise the stored SizeStateUpdater is reused.
            if (stateChanged || sizeUpdater == empty) {
                sizeUpdater = new SizeStateUpdater(pageState, 0);
                composer.updateRememberedValue(sizeUpdater);
            }
            Function1 onSizeChanged = (Function1) sizeUpdater;
            // Each startReplaceableGroup must be closed by end(false) before the next group opens,
            // keeping group starts and ends balanced.
            composer.end(false);
            Intrinsics.checkNotNullParameter(onSizeChanged, "onSizeChanged");
            Modifier sizedModifier = baseModifier.then(new OnSizeChangedModifier(onSizeChanged));
            composer.startReplaceableGroup(-1746271574);
            PagerState pagerState = this.$pager;
            boolean pagerChanged = composer.changed(pagerState);
            IntroPages pages = this.$pageSize;
            // The non-short-circuit | makes sure changed() runs for every input. Each call records
            // that input, so skipping one would shift later comparisons.
            boolean changed = pagerChanged | composer.changed(pages);
            long color = this.$pageIds;
            boolean anyChanged = changed | composer.changed(color);
            Object drawer = composer.rememberedValue();
            if (anyChanged || drawer == empty) {
                drawer = new BackgroundDrawer(pagerState, pages, color);
                composer.updateRememberedValue(drawer);
            }
            Function1 drawBackground = (Function1) drawer;
            composer.end(false);
            Surfaces.surface(AppHelpers.drawBehind(sizedModifier, drawBackground), null, Colors.transparent, 0L, 0.0F, C1_2.z(composer, -548973915, new IntroScreenContent(pagerState, pages, this.$state)), composer, 1573248, 58);
        }
        return Unit.INSTANCE;
    }
}
