/*
 * One lambda class that serves two unrelated roles, selected by `mode`, with its six fields reused
 * under different meanings per role. In mode 0 it acts as a lazy list builder: it registers
 * `count` pager items as one interval whose items are all drawn by `PagerItemContent` with the
 * shared connection, content and pager scope. In mode 1 it acts as a placement block: it places an
 * already measured child inside box bounds, using the measure scope's layout direction.
 */
package app.pager;

import com.google.android.gms.internal.measurement.C1_2;

import core.Unit;

import foundation.BoxLayouts;

import functions.Function1;

import intrinsics.FunctionHelper;
import intrinsics.Lambda;

import lambda.ComposableLambda;

import layout.Measurable;
import layout.MeasureScope;
import layout.Placeable;
import layout.PlacementScope;

import lazy.ContentTypes;
import lazy.LazyListInterval;
import lazy.LazyListScope;

import ui.Alignment;

import unit.LayoutDirection;

import util.Interval;
import util.IntervalList;

import vector.MutableVector;

// mode 0 adds the pager items to a lazy row, mode 1 places a child in its box
public final class PagerRowContent extends Lambda implements Function1 {
    /**
     * Fixed by the constructor used: 0 for the list-builder constructor, 1 for the placement
     * constructor.
     */
    public final int mode;
    /**
     * Holds the item count in mode 0 and the box width in mode 1.
     */
    public final int countOrWidth;
    /**
     * Holds the key function in mode 0 and the placeable in mode 1.
     */
    public final Object keyOrPlaceable;
    /**
     * Holds the nested scroll connection in mode 0 and the measurable in mode 1.
     */
    public final Object connectionOrMeasurable;
    /**
     * Holds the page content in mode 0 and the measure scope in mode 1.
     */
    public final Object contentOrScope;
    /**
     * Holds the pager scope in mode 0 and the alignment in mode 1.
     */
    public final Object pagerScopeOrAlignment;
    /**
     * Holds the changed mask in mode 0 and the box height in mode 1.
     */
    public final int changedOrHeight;

    public PagerRowContent(int count, Function1 key, PagerNestedScrollConnection connection, ComposableLambda content,
            PagerScope pagerScope, int changed) {
        super(1);
        mode = 0;
        countOrWidth = count;
        keyOrPlaceable = key;
        connectionOrMeasurable = connection;
        contentOrScope = content;
        pagerScopeOrAlignment = pagerScope;
        changedOrHeight = changed;
    }

    public PagerRowContent(Placeable placeable, Measurable measurable, MeasureScope measureScope, int width, int height,
            Alignment alignment) {
        super(1);
        mode = 1;
        keyOrPlaceable = placeable;
        connectionOrMeasurable = measurable;
        contentOrScope = measureScope;
        countOrWidth = width;
        changedOrHeight = height;
        pagerScopeOrAlignment = alignment;
    }

    @Override
    public final Object invoke(Object receiver) {
        switch (this.mode) {
            case 0:
                {
                    LazyListScope listScope = (LazyListScope) receiver;
                    FunctionHelper.checkNotNull(listScope, "$this$LazyRow");
                    ComposableLambda content = (ComposableLambda) this.contentOrScope;
                    PagerScope pagerScope = (PagerScope) this.pagerScopeOrAlignment;
                    int changed = this.changedOrHeight;
                    PagerNestedScrollConnection connection = (PagerNestedScrollConnection) this.connectionOrMeasurable;
                    // A single item-content lambda is built per invocation and shared by all
                    // `count` items; the page index reaches it at render time.
                    ComposableLambda itemContent = C1_2.A(-70560628,
                            new PagerItemContent(connection, content, pagerScope, changed), true);
                    Function1 key = (Function1) this.keyOrPlaceable;
                    int count = this.countOrWidth;
                    ContentTypes contentType = ContentTypes.NONE;
                    listScope.getClass();
                    // Every pager item uses the same key function and no distinct content type.
                    LazyListInterval interval = new LazyListInterval(key, contentType, itemContent);
                    IntervalList intervals = listScope.intervals;
                    intervals.getClass();
                    // A negative count is rejected with an IllegalArgumentException before the
                    // interval list is touched.
                    if (count < 0) {
                        String message = androidx.emoji2.text.p_2.p(count, "size should be >=0, but was ").toString();
                        throw new IllegalArgumentException(message);
                    }
                    // A count of 0 registers nothing, so no empty interval is recorded.
                    if (count != 0) {
                        int start = intervals.size;
                        Interval newInterval = new Interval(start, count, interval);
                        // Example: with 5 items already registered and a count of 3, the new
                        // interval starts at index 5, covers 5 to 7, and the total size becomes 8.
                        intervals.size += count;
                        ((MutableVector) intervals.vector).add(newInterval);
                    }
                    return Unit.INSTANCE;
                }
            default:
                {
                    PlacementScope placementScope = (PlacementScope) receiver;
                    FunctionHelper.checkNotNull(placementScope, "$this$layout");
                    LayoutDirection layoutDirection = ((MeasureScope) this.contentOrScope).getLayoutDirection();
                    Measurable measurable = (Measurable) this.connectionOrMeasurable;
                    int width = this.countOrWidth;
                    // Width and height come from the reused count and changed fields, which hold
                    // the box size in this mode.
                    BoxLayouts.placeInBox(placementScope, (Placeable) this.keyOrPlaceable, measurable, layoutDirection,
                            width, this.changedOrHeight, (Alignment) this.pagerScopeOrAlignment);
                    return Unit.INSTANCE;
                }
        }
    }
}
