package actions;

import app.zaldevik.volumee.utils.string.DisplayableString;

import text.ResDisplayableString;

/**
 * A row for a long-click action: its id is the click action's. title names the action type,
 * subtitle the trigger; startIconRes is the trigger's icon, endIconRes the action type's; value
 * is the long-press duration in milliseconds; enabled is whether the action is active.
 */
public final class LongClickAction extends ClickAction {
    public final long id;
    public final int clickActionId;
    public final boolean isPro;
    public final DisplayableString subtitle;
    public final ResDisplayableString title;
    public final int endIconRes;
    public final int startIconRes;
    public final boolean enabled;
    public final long value;

    public LongClickAction(int clickActionId, boolean isPro, DisplayableString subtitle, ResDisplayableString title,
            int endIconRes, int startIconRes, boolean enabled, long value) {
        this.id = clickActionId;
        this.clickActionId = clickActionId;
        this.isPro = isPro;
        this.subtitle = subtitle;
        this.title = title;
        this.endIconRes = endIconRes;
        this.startIconRes = startIconRes;
        this.enabled = enabled;
        this.value = value;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof LongClickAction)) {
            return false;
        }
        LongClickAction other = (LongClickAction) obj;
        return clickActionId == other.clickActionId && isPro == other.isPro && subtitle.equals(other.subtitle)
                && title.equals(other.title) && endIconRes == other.endIconRes && startIconRes == other.startIconRes
                && enabled == other.enabled && value == other.value;
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(clickActionId, isPro, subtitle, title, endIconRes, startIconRes, enabled, value);
    }

    @Override
    public String toString() {
        return "LongClickAction(clickActionId=" + clickActionId + ", title=" + title + ", enabled=" + enabled + ")";
    }
}
