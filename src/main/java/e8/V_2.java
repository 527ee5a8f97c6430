package e8;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;
import kotlinx.coroutines.flow.MutableSharedFlow;
import kotlinx.coroutines.flow.SharedFlowKt;

/**
 * kotlinx.coroutines.flow statics under the merged name the code calls: b = MutableSharedFlow
 * (replay, extra buffer, suspending when full), i = distinctUntilChanged.
 */
public final class V_2 {
    private V_2() {
    }

    public static <T> MutableSharedFlow<T> b(int replay, int extraBufferCapacity) {
        return SharedFlowKt.MutableSharedFlow(replay, extraBufferCapacity, BufferOverflow.SUSPEND);
    }

    public static <T> Flow<T> i(Flow<? extends T> flow) {
        return (Flow<T>) FlowKt.distinctUntilChanged(flow);
    }
}
