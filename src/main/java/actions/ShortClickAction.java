package actions;

import app.zaldevik.volumee.utils.string.DisplayableString;

import java.util.ArrayList;
import java.util.List;

import text.ResDisplayableString;

/**
 * A row for a click-sequence action: its id is the click action's. title names the action type
 * and iconRes is its icon; iconResIds are the icons of the click sequence; subtitle tells the
 * maximum waiting time; enabled is whether the action is active.
 */
public final class ShortClickAction extends ClickAction {
    public final long id;
    public final int clickActionId;
    public final boolean isPro;
    public final ResDisplayableString title;
    public final int iconRes;
    public final ArrayList iconResIds;
    public final boolean enabled;
    public final DisplayableString subtitle;

    public ShortClickAction(int clickActionId, boolean isPro, ResDisplayableString title, int iconRes,
            List<Integer> iconResIds, boolean enabled, DisplayableString subtitle) {
        this.id = clickActionId;
        this.clickActionId = clickActionId;
        this.isPro = isPro;
        this.title = title;
        this.iconRes = iconRes;
        this.iconResIds = new ArrayList(iconResIds);
        this.enabled = enabled;
        this.subtitle = subtitle;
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
        if (!(obj instanceof ShortClickAction)) {
            return false;
        }
        ShortClickAction other = (ShortClickAction) obj;
        return clickActionId == other.clickActionId && isPro == other.isPro && title.equals(other.title)
                && iconRes == other.iconRes && iconResIds.equals(other.iconResIds) && enabled == other.enabled
                && subtitle.equals(other.subtitle);
    }

    @Override
    public int hashCode() {
        return java.util.Objects.hash(clickActionId, isPro, title, iconRes, iconResIds, enabled, subtitle);
    }

    @Override
    public String toString() {
        return "ShortClickAction(clickActionId=" + clickActionId + ", title=" + title + ", enabled=" + enabled + ")";
    }
}
