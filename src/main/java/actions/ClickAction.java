package actions;

/**
 * One row of the click-actions settings list (section header, long-click action, short-click
 * action or the add button). The id identifies the row for diffing and stable ids.
 */
public abstract class ClickAction {
    public abstract long getId();
}
