/*
 * A restart block for the `pagerContent` composable. It keeps every argument of one call so that,
 * when the composer restarts that scope, `invoke` replays the same call with the same values and
 * the composer it is given. The flags argument of the restart is unboxed but not used; the
 * captured changed mask is forwarded instead, with its low bit set.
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

import ui.Modifier;
import ui.VerticalAlignment;

public final class PagerContentRestartLambda extends Lambda implements Function2 {
    public final int count;
    public final Modifier modifier;
    public final PagerState state;
    public final float itemSpacing;
    public final ContentPadding contentPadding;
    public final VerticalAlignment verticalAlignment;
    public final FlingBehavior flingBehavior;
    public final Function1 key;
    public final ComposableLambda content;
    /**
     * The changed bitmask of the original call, kept so the replay reports the same parameter
     * stability.
     */
    public final int changed;

    public PagerContentRestartLambda(int count, Modifier modifier, PagerState state, float itemSpacing,
            ContentPadding contentPadding, VerticalAlignment verticalAlignment, FlingBehavior flingBehavior,
            Function1 key, ComposableLambda content, int changed) {
        super(2);
        this.count = count;
        this.modifier = modifier;
        this.state = state;
        this.itemSpacing = itemSpacing;
        this.contentPadding = contentPadding;
        this.verticalAlignment = verticalAlignment;
        this.flingBehavior = flingBehavior;
        this.key = key;
        this.content = content;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerValue, Object flagsValue) {
        Composer composer = (Composer) composerValue;
        ((Number) flagsValue).intValue();
        // Setting bit 0, which Compose uses to mark a forced recomposition; example: a captured
        // mask of 0x6 becomes 0x7.
        int changedFlags = changed | 1;
        ComposableLambda content = this.content;
        FlingBehavior flingBehavior = this.flingBehavior;
        Function1 key = this.key;
        // The arguments follow `pagerContent`'s own order, which puts content padding and
        // alignment before the fling behaviour, unlike `Pagers.pager`.
        Pagers.pagerContent(count, modifier, state, this.itemSpacing, contentPadding, verticalAlignment,
                flingBehavior, key, content, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
