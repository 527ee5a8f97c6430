/*
 * Renders a button's inner content: a padded box with a brush background, clipped only when
 * enabled, holding one text in the theme's label style. invoke receives the row scope, the
 * composer and an int change mask, and always returns Unit. The layout node is emitted by hand
 * through the composer. Group starts, node creation or reuse, and the property setters therefore
 * have to stay in the order shown.
 */
package compose;

import runtime.Updaters;
import runtime.UiComposer;

import material.TextStyles;
import material.TextViews;
import material.TypographyLocals;

import lambdas.ContentLambda;

import padding.Paddings;

import graphics.FillBrush;
import graphics.Shapes;

import androidx.compose.ui.platform.T_2;
import androidx.compose.ui.platform.v0_2;

import com.google.android.gms.internal.measurement.e2_2;

import measure.LayoutPolicy;

import textstyle.TextAppearance;

import layoutscope.BoxPolicies;
import layoutscope.ButtonRowScope;
import layoutscope.Clipping;

import background.BrushBackground;
import checks.Equality;
import common.Unit;
import composeutil.GroupEnds;
import composing.NodeHelpers;
import function.Function3;
import layoutbase.Alignments;
import layoutbase.BoxAlignment;
import layoutbase.Modifiers;
import layoutbase.UiModifier;
import node.NodeFactory;
import node.UiNode;
import node.UiNodeSetters;
import shapes.ShapeSpec;
import unit.Direction;
import unit.ScreenDensity;

public final class ButtonLambda implements Function3 {
    public final boolean enabled;
    public final FillBrush brush;
    public final String text;
    public final long textColor;

    public ButtonLambda(boolean enabled, FillBrush brush, String text, long textColor) {
        this.enabled = enabled;
        this.brush = brush;
        this.text = text;
        this.textColor = textColor;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        ButtonRowScope rowScope = (ButtonRowScope) p1;
        UiComposer composer = (UiComposer) p2;
        // The cast throws if the third argument is not an Integer.
        int changed = (Integer) p3;
        Equality.checkNotNullParameter(rowScope, "$this$Button");
        // Skips only when bit 0x10 is set, bit 0x01 is clear and the composer reports skipping.
        // For example, changed 16 with skipping true jumps to the group end, while changed 17
        // always recomposes.
        if ((changed & 0x11) == 16 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            boolean enabled = this.enabled;
            UiModifier base = Modifiers.empty;
            // Only the enabled button is clipped. Background and padding are applied either way.
            UiModifier modifier = enabled ? Clipping.clip(base) : base;
            ShapeSpec shape = Shapes.defaultShape;
            FillBrush brush = this.brush;
            Equality.checkNotNullParameter(brush, "brush");
            // The background always uses the shared default shape, whether or not clipping was
            // applied.
            UiModifier withBackground = modifier.then(new BrushBackground(null, brush, shape, 1));
            float vertical = 14;
            float horizontal = 18;
            // Horizontal and vertical values are each passed twice, so opposite sides get equal
            // padding.
            UiModifier padded = Paddings.padding(withBackground, horizontal, vertical, horizontal, vertical);
            BoxAlignment alignment = Alignments.contentAlignment;
            // Each group key is a fixed constant. Changing a key, or adding a start without a
            // matching close in the calls at the end, breaks the composer's group bookkeeping.
            composer.startGroup(733328855);
            LayoutPolicy policy = BoxPolicies.rememberMeasurePolicy(alignment, false, composer);
            composer.startGroup(-1323940314);
            // Density, layout direction and view configuration are read from composition locals
            // here and written onto the node below.
            ScreenDensity density = (ScreenDensity) composer.consume(T_2.e);
            Direction direction = (Direction) composer.consume(T_2.k);
            v0_2 viewConfiguration = (v0_2) composer.consume(T_2.o);
            UiNode.companion.getClass();
            NodeFactory factory = UiNodeSetters.constructor;
            ContentLambda content = e2_2.L(padded);
            composer.startNode();
            // When inserting, a fresh node is built from the factory; otherwise the node already
            // at this position is reused.
            if (composer.inserting) {
                composer.createNode(factory);
            } else {
                composer.useNode();
            }

            composer.reusing = false;
            Updaters.set(composer, UiNodeSetters.setMeasurePolicy, policy);
            Updaters.set(composer, UiNodeSetters.setDensity, density);
            Updaters.set(composer, UiNodeSetters.setLayoutDirection, direction);
            NodeHelpers.invokeMaterialized(0, content,
                    NodeHelpers.applySetter(composer, viewConfiguration, UiNodeSetters.setViewConfiguration, composer),
                    composer, 2058660585);
            composer.startGroup(-2137368960);
            // The style comes from the current typography's labelStyle, and the text is drawn in
            // the captured textColor.
            TextAppearance style = ((TextStyles) composer.consume(TypographyLocals.current)).labelStyle;

            TextViews.text(this.text, null, this.textColor, 0L, null, 0L, null, 0L, 0, false, 0, null, style, composer, 0, 32762);
            // Closes the groups and node opened above before Unit is returned.
            GroupEnds.closeGroups(composer, false, false, true, false);
            composer.end(false);
        }

        return Unit.INSTANCE;
    }
}
