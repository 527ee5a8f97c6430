/*
 * Holds the list header's text and the pro-banner flag named index, compared as a value so that an
 * unchanged header can be detected.
 */
package model;

import app.zaldevik.volumee.utils.string.DisplayableString;

/**
 * The list header: its text (HTML) and whether its pro banner shows (index; true for users
 * without pro).
 */
public final class HeaderState {
    public final DisplayableString text;
    public final boolean index;

    public HeaderState(DisplayableString text, boolean index) {
        this.text = text;
        this.index = index;
    }

    @Override
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof HeaderState)) {
            return false;
        }
        HeaderState other = (HeaderState) obj;
        // Both the flag and the text must match. The text is compared with DisplayableString's own
        // equals.
        return this.index == other.index && this.text.equals(other.text);
    }

    @Override
    public final int hashCode() {
        // The hash is the flag's Boolean hash plus 31 times the text's hash, built from the same
        // two fields that equals compares.
        return Boolean.hashCode(this.index) + this.text.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return "HeaderState(text=" + this.text + ", index=" + this.index + ')';
    }
}
