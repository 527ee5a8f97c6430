package common;

import kotlinx.coroutines.flow.Flow;

/** A source whose data is observed as a flow (e.g. a repository over a Room query). */
public interface FlowSource {
    Flow observe();
}
