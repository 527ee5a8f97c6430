package model;

/**
 * The screen opened for the click action clickActionId (null: none).
 */
public final class LoadClickAction implements UserAction {
    public final Integer clickActionId;

    public LoadClickAction(Integer clickActionId) {
        this.clickActionId = clickActionId;
    }
}
