/*
 * Immutable value holding a LikeType, an id string and a thumb-icon flag. Equality, hashing and
 * the text form all use these three fields.
 */
package app.media2;

import app.compose.state.HashUtils;

import androidx.emoji2.text.p_2;

import checks.Equality;

public final class CustomAction {

    public final String id;
    public final boolean isThumbIcon;
    public final LikeType type;

    public CustomAction(LikeType type, String id, boolean isThumbIcon) {
        this.type = type;
        this.id = id;
        this.isThumbIcon = isThumbIcon;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomAction)) {
            return false;
        }
        CustomAction customAction = (CustomAction) obj;
        // type is compared with ==, id through Equality.areEqual and the flag directly, so every
        // field must match.
        return this.type == customAction.type && Equality.areEqual(this.id, customAction.id) && this.isThumbIcon == customAction.isThumbIcon;
    }

    @Override
    public final int hashCode() {
        // The hash mixes type and id through HashUtils.combineHash, then adds the flag's hash.
        // type must be non-null, since its hashCode is called.
        return Boolean.hashCode(this.isThumbIcon) + HashUtils.combineHash(this.type.hashCode() * 31, 31, this.id);
    }

    @Override
    public final String toString() {
        return p_2.t(new StringBuilder("CustomAction(type=").append(this.type).append(", id=").append(this.id)
                .append(", isThumbIcon="), this.isThumbIcon, ")");
    }
}
