/*
 * Read-only contract shared by the short-click and long-click actions.
 */
package trigger;

import java.util.List;

public interface Action {
    int getId();

    List<ClickType> getTriggers();

    ActionType getActionType();

    long getCreatedAt();

    long getMaxWaitingTime();

    boolean isActive();
}
