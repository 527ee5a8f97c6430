package flow;

import kotlinx.coroutines.flow.FlowCollector;

/** The code's name for kotlinx.coroutines' FlowCollector: emit(value, continuation). */
public interface SuspendBody extends FlowCollector {
}
