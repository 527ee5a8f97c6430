/*
 * A restart block for the `Pagers.pager` composable. It keeps every argument of one call, along
 * with the changed mask and the defaults mask, so that a restart replays the call exactly. The
 * flags passed at restart are unboxed and dropped, and the captured changed mask is forwarded with
 * bit 0 set to mark a forced recomposition. The defaults mask is forwarded unchanged, so
 * parameters that were defaulted in the first call are defaulted again.
 */
package app.pager;

import core.Unit;

import foundation.ContentPadding;

import functions.Function1;
import functions.Function2;

import gestures.FlingBehavior;

import intrinsics.Lambda;

import lambda.ComposableLambda;

import paging.Pagers;

import runtime.Composer;

import ui.HorizontalAlignment;
import ui.Modifier;
import ui.VerticalAlignment;

public final class PagerRestartLambda extends Lambda implements Function2 {
    public final int count;
    public final Modifier modifier;
    public final PagerState state;
    public final float itemSpacing;
    public final FlingBehavior flingBehavior;
    public final Function1 key;
    public final ContentPadding contentPadding;
    public final VerticalAlignment verticalAlignment;
    public final HorizontalAlignment horizontalAlignment;
    public final ComposableLambda content;
    /**
     * The changed bitmask of the original call, reporting for each parameter whether it was known
     * to be stable.
     */
    public final int changed;
    /**
     * A bitmask of the parameters that took their default value in the original call; one bit per
     * optional parameter.
     */
    public final int defaults;

    public PagerRestartLambda(int count, Modifier modifier, PagerState state, float itemSpacing,
            FlingBehavior flingBehavior, Function1 key, ContentPadding contentPadding,
            VerticalAlignment verticalAlignment, HorizontalAlignment horizontalAlignment, ComposableLambda content,
            int changed, int defaults) {
        super(2);
        this.count = count;
        this.modifier = modifier;
        this.state = state;
        this.itemSpacing = itemSpacing;
        this.flingBehavior = flingBehavior;
        this.key = key;
        this.contentPadding = contentPadding;
        this.verticalAlignment = verticalAlignment;
        this.horizontalAlignment = horizontalAlignment;
        this.content = content;
        this.changed = changed;
        this.defaults = defaults;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Number) flagsValue).intValue();
        // Example: a captured mask of 0x12 becomes 0x13, so the replay cannot be skipped as
        // unchanged.
        int changedFlags = changed | 1;
        ComposableLambda content = this.content;
        VerticalAlignment verticalAlignment = this.verticalAlignment;
        int defaults = this.defaults;
        // The argument order must match `Pagers.pager` exactly, because both masks refer to
        // parameter positions.
        Pagers.pager(count, modifier, state, this.itemSpacing, flingBehavior, key, contentPadding, verticalAlignment,
                horizontalAlignment, content, composer, changedFlags, defaults);
        return Unit.INSTANCE;
    }
}
