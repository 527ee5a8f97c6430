package app.zaldevik.volumee.data.dbmodel.clickdetector;

import java.util.List;

/**
 * Row of the clickActions table. An id of 0 means a new row: the insert stores it as NULL, so
 * SQLite picks the next id.
 */
public final class ClickActionDbModel {
    private final int id;
    private final List<ClickTypeDbModel> triggerSequence;
    private final ActionTypeDbModel actionType;
    private final long maxWaitingTime;
    private final boolean active;
    private final long createdAt;
    // Not a constructor argument: a new row counts as updated when it was created.
    private long updatedAt;

    public ClickActionDbModel(int id, List<ClickTypeDbModel> triggerSequence, ActionTypeDbModel actionType,
            long maxWaitingTime, boolean active, long createdAt) {
        this.id = id;
        this.triggerSequence = triggerSequence;
        this.actionType = actionType;
        this.maxWaitingTime = maxWaitingTime;
        this.active = active;
        this.createdAt = createdAt;
        this.updatedAt = createdAt;
    }

    public final int getId() {
        return id;
    }

    public final List<ClickTypeDbModel> getTriggerSequence() {
        return triggerSequence;
    }

    public final ActionTypeDbModel getActionType() {
        return actionType;
    }

    public final long getMaxWaitingTime() {
        return maxWaitingTime;
    }

    public final boolean getActive() {
        return active;
    }

    public final long getCreatedAt() {
        return createdAt;
    }

    public final long getUpdatedAt() {
        return updatedAt;
    }

    public final void setUpdatedAt(long updatedAt) {
        this.updatedAt = updatedAt;
    }
}
