/*
 * Immutable record of an up action, built like the down event: an action type, a time and an
 * origin UUID behind the ActionEvent getters. Equality compares all three fields and the hash
 * mixes the same fields, so equal events hash alike.
 */
package app.press;

import app.compose.state.HashUtils;

import util.Equality;

import java.util.UUID;

public final class UpEvent extends ActionEvent {
    public final KeyAction actionType;
    public final long timestamp;
    public final UUID originId;

    public UpEvent(KeyAction actionType, long timestamp, UUID originId) {
        super();
        // Guards originId before assignment; hashCode dereferences it without a further check.
        Equality.checkNotNullParameter(originId, "originId");
        this.actionType = actionType;
        this.timestamp = timestamp;
        this.originId = originId;
    }

    @Override // app.press.ActionEvent
    public final KeyAction getActionType() {
        return this.actionType;
    }

    @Override // app.press.ActionEvent
    public final UUID getOriginId() {
        return this.originId;
    }

    @Override // app.press.ActionEvent
    public final long getTimestamp() {
        return this.timestamp;
    }

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof UpEvent)) {
            return false;
        }
        UpEvent upEvent = (UpEvent) obj;
        // actionType is compared by reference, timestamp by value and originId through
        // Equality.equal.
        return this.actionType == upEvent.actionType && this.timestamp == upEvent.timestamp && Equality.equal(this.originId, upEvent.originId);
    }

    public final int hashCode() {
        return this.originId.hashCode() + HashUtils.combineLong(this.timestamp, this.actionType.hashCode() * 31, 31);
    }

    public final String toString() {
        return "Up(actionType=" + this.actionType + ", timestamp=" + this.timestamp + ", originId=" + this.originId + ")";
    }
}
