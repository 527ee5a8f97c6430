/*
 * Primary-card section compared by its shown flag and title, the same two fields its hashCode
 * mixes.
 */
package state;

/** Dashboard section: the primary card title and whether its content is shown. */
public class TextState {
    public final boolean active;
    public final app.zaldevik.volumee.utils.string.DisplayableString text;

    public TextState(boolean active, app.zaldevik.volumee.utils.string.DisplayableString text) {
        this.active = active;
        this.text = text;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Exact class match; null or any subclass gives false.
        if (obj == null || obj.getClass() != getClass()) {
            return false;
        }
        TextState other = (TextState) obj;
        // active is a primitive, boxed here, so only text can be null; a null text equals only
        // another null.
        return java.util.Objects.equals(active, other.active) && java.util.Objects.equals(text, other.text);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(active, text);
    }

    @Override
    public String toString() {
        return "TextState(" + "active=" + active + ", " + "text=" + text + ")";
    }
}
