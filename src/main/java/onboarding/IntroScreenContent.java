/*
 * Composable lambda with two variants chosen by the constructor. Variant 0 holds an IntroActivity,
 * an onAction function and a modifier, and passes them to the activity's introContent. Variant 1
 * builds the intro screen as a column of header, weighted pager, horizontally centered pager
 * controls and footer, all driven by one PagerState and IntroPages. Its four view-model callbacks
 * are remembered and rebuilt only when the view model changes.
 */
package onboarding;

import androidx.compose.ui.platform.T_2;
import androidx.compose.ui.platform.v0_2;

import app.zaldevik.volumee.ui.intro.IntroActivity;

import com.google.android.gms.internal.measurement.e2_2;

import common.AppHelpers;
import app.sync.ClickActionMapper;
import composable.ComposableLambda;
import composition.HashCombiner;
import core.Unit;
import functions.Function0;
import functions.Function1;
import functions.Function2;
import layout.Arrangements;
import layout.ColumnLayout;
import layout.HorizontalAlignModifier;
import layout.VerticalArrangement;
import layout.WeightModifier;
import measure.MeasurePolicy;
import model.IntroPages;
import node.ComposeUiNode;
import node.ComposeUiNodes;
import node.NodeFactory;
import pager.PagerState;
import references.ActionReference;
import runtime.Composer;
import runtime.Composers;
import runtime.EmptySlot;
import runtime.Updater;
import screens.RoomSuspendHelper;
import app.compose.state.HashUtils;
import ui.Alignments;
import ui.EmptyModifier;
import ui.HorizontalAlignment;
import ui.Modifier;
import unit.Density;
import unit.LayoutDirection;

public final class IntroScreenContent implements Function2 {
    /**
     * host, page and state are untyped and cast inside invoke according to variant. Variant 0
     * expects activity, onAction and modifier; variant 1 expects pager state, pages and view
     * model. A mismatched pairing fails with ClassCastException.
     */
    public final int variant;
    public final Object host;
    public final Object page;
    public final Object state;

    /**
     * The int argument is not stored; this constructor always selects variant 0.
     */
    public IntroScreenContent(IntroActivity activity, Function1 onAction, Modifier modifier, int i1) {
        this.variant = 0;
        this.host = activity;
        this.page = onAction;
        this.state = modifier;
    }

    public IntroScreenContent(PagerState pagerState, IntroPages pages, OnboardingViewModel onboardingViewModel) {
        this.variant = 1;
        this.host = pagerState;
        this.page = pages;
        this.state = onboardingViewModel;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Unit unit = Unit.INSTANCE;
        Object state = this.state;
        Object host = this.host;
        Object page = this.page;
        switch (this.variant) {
            case 0: {
                Composer composer = (Composer) obj;
                ((Integer) obj2).getClass();
                int stability = IntroActivity.stability;
                Function1 onAction = (Function1) page;
                Modifier modifier = (Modifier) state;
                ((IntroActivity) host).introContent(1, composer, onAction, modifier);
                return unit;
            }
            default: {
                Composer composer = (Composer) obj;
                // When the low two bits of the flags equal 2 and the composer is skipping, nothing
                // is emitted and the previous output stays.
                if ((((Integer) obj2).intValue() & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    composer.startReplaceableGroup(-483455358);
                    EmptyModifier emptyModifier = EmptyModifier.INSTANCE;
                    VerticalArrangement arrangement = Arrangements.top;
                    // The column's measure policy comes from the composer. Density, layout
                    // direction and a third value are read with composer.consume from keys on T_2,
                    // to be set on the node below.
                    MeasurePolicy measurePolicy = ColumnLayout.rememberMeasurePolicy(composer);
                    composer.startReplaceableGroup(-1323940314);
                    Density density = (Density) composer.consume(T_2.e);
                    LayoutDirection layoutDirection = (LayoutDirection) composer.consume(T_2.k);
                    v0_2 viewConfiguration = (v0_2) composer.consume(T_2.o);
                    ComposeUiNode.Companion.getClass();
                    NodeFactory factory = ComposeUiNodes.constructor;
                    ComposableLambda materializer = e2_2.L(emptyModifier);
                    // Opens a reusable node. While inserting, a new node is built from the
                    // factory; otherwise the node already at this position is reused. reusing is
                    // then cleared before the node's properties are set.
                    composer.startReusableNode();
                    if (composer.inserting) {
                        composer.createNode(factory);
                    } else {
                        composer.useNode();
                    }
                    composer.reusing = false;
                    Updater.set(composer, ComposeUiNodes.setMeasurePolicy, measurePolicy);
                    Updater.set(composer, ComposeUiNodes.setDensity, density);
                    Updater.set(composer, ComposeUiNodes.setLayoutDirection, layoutDirection);
                    HashCombiner.materialize(0, materializer, HashCombiner.updateViewConfiguration(composer, viewConfiguration, ComposeUiNodes.setViewConfiguration, composer), composer, 2058660585);
                    composer.startReplaceableGroup(-1163856341);
                    IntroPages pages = (IntroPages) page;
                    PagerState pagerState = (PagerState) host;
                    // Children are emitted in the order header, pager, controls, footer, and the
                    // column lays them out in that order.
                    ClickActionMapper.header(pagerState, pages, null, composer, 0);
                    composer.startReplaceableGroup(5004770);
                    OnboardingViewModel viewModel = (OnboardingViewModel) state;
                    boolean changed = composer.changed(viewModel);
                    Object remembered = composer.rememberedValue();
                    EmptySlot empty = Composers.empty;
                    // Every callback here follows the same pattern: it is rebuilt when viewModel
                    // changed or the slot holds the empty sentinel, and reused otherwise. The
                    // pager and controls therefore receive the same lambda instances across
                    // recompositions.
                    if (changed || remembered == empty) {
                        // PageEventHandler variant 0 turns a page index into a PageButtonClicked
                        // action.
                        remembered = new PageEventHandler(viewModel, 0);
                        composer.updateRememberedValue(remembered);
                    }
                    Function1 onPageButtonClick = (Function1) remembered;
                    composer.end(false);
                    composer.startReplaceableGroup(5004770);
                    boolean changed2 = composer.changed(viewModel);
                    Object remembered2 = composer.rememberedValue();
                    if (changed2 || remembered2 == empty) {
                        // The two-argument page action callback is an ActionReference bound to the
                        // same view model.
                        remembered2 = new ActionReference(2, viewModel);
                        composer.updateRememberedValue(remembered2);
                    }
                    Function2 onPageAction = (Function2) remembered2;
                    composer.end(false);
                    if (!(1.0F > 0.0)) {
                        throw new IllegalArgumentException("invalid weight 1.0; must be greater than zero");
                    }
                    AppHelpers.pagerContent(pagerState, pages, new WeightModifier(), onPageButtonClick, onPageAction, composer, 0);
                    composer.startReplaceableGroup(5004770);
                    boolean changed3 = composer.changed(viewModel);
                    Object remembered3 = composer.rememberedValue();
                    if (changed3 || remembered3 == empty) {
                        // NavigationAction variant 0 sends NextClicked and variant 1 sends
                        // FinishClicked, both to the same view model.
                        remembered3 = new NavigationAction(viewModel, 0);
                        composer.updateRememberedValue(remembered3);
                    }
                    Function0 onNext = (Function0) remembered3;
                    composer.end(false);
                    composer.startReplaceableGroup(5004770);
                    boolean changed4 = composer.changed(viewModel);
                    Object remembered4 = composer.rememberedValue();
                    if (changed4 || remembered4 == empty) {
                        remembered4 = new NavigationAction(viewModel, 1);
                        composer.updateRememberedValue(remembered4);
                    }
                    Function0 onFinish = (Function0) remembered4;
                    composer.end(false);
                    HorizontalAlignment alignment = Alignments.centerHorizontally;
                    RoomSuspendHelper.pagerControls(pagerState, pages, onNext, onFinish, new HorizontalAlignModifier(alignment), composer, 0);
                    ClickActionMapper.footer(pagerState, pages, null, composer, 0);
                    // The group opened first in this branch is closed last, by the end(false)
                    // below, after HashUtils.endNodeGroups runs for the column content.
                    HashUtils.endNodeGroups(composer, false, false, true, false);
                    composer.end(false);
                }
                return unit;
            }
        }
    }
}
