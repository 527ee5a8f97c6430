/*
 * A composable body for one page of the lazy row. It first works out which of its two parameters
 * (item scope and page index) changed, so that an unchanged page can be skipped. Otherwise it
 * emits a full-size box node that fills the parent's width and carries the shared nested scroll
 * connection, and calls the user's page content inside it with the pager scope and page index. The
 * box's measure policy, density and layout direction are pushed onto the node on every pass.
 */
package app.pager;

import androidx.compose.ui.platform.T_2;
import androidx.compose.ui.platform.v0_2;

import com.google.android.gms.internal.measurement.e2_2;

import composition.LayoutHelpers;

import core.Unit;

import foundation.BoxLayouts;
import foundation.SizeModifiers;

import functions.Function4;

import intrinsics.FunctionHelper;
import intrinsics.Lambda;

import lambda.ComposableLambda;

import layout.MeasurePolicy;

import lazy.FillParentElement;
import lazy.LazyItemScope;

import nestedscroll.NestedScrollElement;

import node.NodeFactory;
import node.NodeSetters;
import node.UiNode;

import runtime.Composables;
import runtime.Composer;
import runtime.MutableState;

import ui.Alignments;
import ui.Modifier;
import ui.ModifierCompanion;

import unit.Density;
import unit.LayoutDirection;

import app.compose.state.HashUtils;

public final class PagerItemContent extends Lambda implements Function4 {
    /**
     * The nested scroll connection attached to every page's box.
     */
    public final PagerNestedScrollConnection connection;
    public final ComposableLambda content;
    public final PagerScope pagerScope;
    /**
     * The changed mask of the enclosing pager call; only its bits 0x380 are forwarded to the page
     * content.
     */
    public final int changed;

    public PagerItemContent(PagerNestedScrollConnection connection, ComposableLambda content, PagerScope pagerScope,
            int changed) {
        super(4);
        this.connection = connection;
        this.content = content;
        this.pagerScope = pagerScope;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object scopeValue, Object pageValue, Object composerValue, Object flagsValue) {
        LazyItemScope itemScope = (LazyItemScope) scopeValue;
        int page = ((Number) pageValue).intValue();
        Composer composer = (Composer) composerValue;
        int changedFlags = ((Number) flagsValue).intValue();
        FunctionHelper.checkNotNull(itemScope, "$this$items");
        int dirty;
        // Bits 0xe hold the item scope's state; when they are 0 the caller gave no answer, so the
        // composer is asked: 4 means changed, 2 means the same.
        if ((changedFlags & 0xe) == 0) {
            dirty = (composer.changed(itemScope) ? 4 : 2) | changedFlags;
        } else {
            dirty = changedFlags;
        }
        if ((changedFlags & 0x70) == 0) {
            // Bits 0x70 hold the page index's state in the same way: 32 means changed, 16 means
            // the same.
            dirty |= composer.changed(page) ? 32 : 16;
        }
        // Mask 0x2db keeps bit 0 and the low two bits of each parameter slot; 146 (0x92) means
        // both parameters are unchanged, bit 0x80 is set and no recomposition is forced, and only
        // then may the group be skipped.
        if ((dirty & 0x2db) == 146 && composer.skipping()) {
            composer.skipToGroupEnd();
        } else {
            ModifierCompanion companion = ModifierCompanion.INSTANCE;
            PagerNestedScrollConnection connection = this.connection;
            FunctionHelper.checkNotNull(connection, "connection");
            Modifier modifier = com.google.android.gms.internal.play_billing.i.n(companion,
                    new NestedScrollElement(null, 3, connection));
            MutableState widthState = itemScope.maxWidthState;
            // The item scope's max-width state sizes the page to the lazy row's viewport width,
            // and `fillMaxSize` then takes all of the space given.
            Modifier sized = SizeModifiers.fillMaxSize(modifier.then(new FillParentElement(widthState, null, 8)), 3);
            // a box layout node that hosts the page content
            composer.startReplaceableGroup(733328855);
            // Children are aligned to the top start; `false` leaves the box's minimum constraints
            // off its children.
            MeasurePolicy measurePolicy = BoxLayouts.rememberBoxMeasurePolicy(Alignments.TOP_START, false, composer);
            composer.startReplaceableGroup(-1323940314);
            Density density = (Density) composer.consume(T_2.e);
            LayoutDirection layoutDirection = (LayoutDirection) composer.consume(T_2.k);
            v0_2 viewConfiguration = (v0_2) composer.consume(T_2.o);
            UiNode.COMPANION.getClass();
            NodeFactory factory = NodeSetters.constructor;
            ComposableLambda skippableContent = e2_2.L(sized);
            // Node groups must pair with the node calls below: a new node is created through the
            // factory only while inserting, and otherwise the existing node is reused, which keeps
            // the node tree in step with the slot table.
            composer.startReusableNode();
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }
            composer.reusing = false;
            // The measure policy, density and layout direction are set on the node on every pass,
            // so a changed composition local reaches the layout node.
            Composables.set(composer, NodeSetters.setMeasurePolicy, measurePolicy);
            Composables.set(composer, NodeSetters.setDensity, density);
            Composables.set(composer, NodeSetters.setLayoutDirection, layoutDirection);
            LayoutHelpers.invokeContent(0, skippableContent,
                    LayoutHelpers.applyViewConfiguration(composer, viewConfiguration, NodeSetters.setViewConfiguration,
                            composer),
                    composer, 2058660585);
            composer.startReplaceableGroup(-2137368960);
            Integer boxedPage = page;
            // Example: dirty 0x22 gives 0x20 and changed 0x180 gives 0x180, so the content
            // receives 0x1a0 and keeps the page-index stability bits.
            Integer contentFlags = dirty & 0x70 | changed & 0x380;
            content.invoke(pagerScope, boxedPage, composer, contentFlags);
            HashUtils.endGroups(composer, false, false, true, false);
            // Every replaceable group started for this box must be ended before returning, or
            // later groups in the composition would be misaligned.
            composer.endReplaceableGroup(false);
        }
        return Unit.INSTANCE;
    }
}
