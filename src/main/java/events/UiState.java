package events;

/**
 * The footer section of the dashboard state: the string resource the footer should show (null:
 * nothing to swap in). MainFragment.collectUiState animates the footer over to it.
 */
public class UiState {
    public final Integer resId;

    public UiState(Integer resId) {
        this.resId = resId;
    }

    @Override
    public boolean equals(Object obj) {
        return obj instanceof UiState && java.util.Objects.equals(resId, ((UiState) obj).resId);
    }

    @Override
    public int hashCode() {
        return resId == null ? 0 : resId.hashCode();
    }

    @Override
    public String toString() {
        return getClass().getSimpleName() + "(resId=" + resId + ")";
    }
}
