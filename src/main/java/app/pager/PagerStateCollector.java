/*
 * A flow collector that updates pager state in one of two ways chosen by `mode`. In mode 0 each
 * emitted Boolean clears the target page, whatever its value. In every other mode each emission
 * moves the current page to the index of the most visible page, provided one exists and differs
 * from the current page. Both modes finish at once with `Unit`.
 */
package app.pager;

import core.Unit;

import coroutines.Continuation;

import flow.FlowCollector;

import lazy.LazyListItemInfo;

import runtime.MutableState;

public final class PagerStateCollector implements FlowCollector {
    public final int mode;
    public final PagerState state;

    public PagerStateCollector(PagerState state, int mode) {
        this.mode = mode;
        this.state = state;
    }

    @Override
    public final Object emit(Object value, Continuation continuation) {
        switch (this.mode) {
            case 0:
                {
                    ((Boolean) value).getClass();
                    MutableState targetState = this.state.targetPageState;
                    targetState.setValue(null);
                    return Unit.INSTANCE;
                }
            default:
                {
                    PagerState state = this.state;
                    LazyListItemInfo item = state.getMostVisiblePage();
                    // With no visible page the current page is left unchanged.
                    if (item != null) {
                        int currentPage = state.getCurrentPage();
                        int index = item.index;
                        // Comparing first means the state is written only when the page actually
                        // changes.
                        if (index != currentPage) {
                            Integer boxedIndex = index;
                            state.currentPageState.setValue(boxedIndex);
                        }
                    }
                    return Unit.INSTANCE;
                }
        }
    }
}
