/*
 * An immutable value holding one non-null session id; equality, the hash and the string form all
 * depend on that id alone.
 */
package app.session;

import app.compose.state.HashUtils;

import checks.Equality;

public final class SessionDetails {
    public final String sessionId;

    public SessionDetails(String sessionId) {
        // A null id is rejected here, so equals and hashCode can use the field without null
        // checks.
        Equality.requireNonNullParameter(sessionId, "sessionId");
        this.sessionId = sessionId;
    }

    @Override
    public final int hashCode() {
        return this.sessionId.hashCode();
    }

    @Override
    public final String toString() {
        // This produces SessionDetails(sessionId=...), with the helper adding the id and the
        // closing parenthesis.
        return HashUtils.appendAndClose(new StringBuilder("SessionDetails(sessionId="), this.sessionId, ')');
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof SessionDetails)) {
            return false;
        }
        SessionDetails sessionDetails = (SessionDetails)obj;
        if (!Equality.areEqual(this.sessionId, sessionDetails.sessionId)) {
            return false;
        }
        return true;
    }
}
