package actions;

import text.ResDisplayableString;

/**
 * A section title row of the click-actions list. Its id is the negated resource id of its title,
 * so the two sections never share an id with each other or with an action.
 */
public final class SectionHeader extends ClickAction {
    public final long id;
    public final ResDisplayableString title;

    public SectionHeader(ResDisplayableString title) {
        this.id = -title.resId;
        this.title = title;
    }

    @Override
    public long getId() {
        return id;
    }

    @Override
    public boolean equals(Object obj) {
        return this == obj || (obj instanceof SectionHeader && ((SectionHeader) obj).title.equals(title));
    }

    @Override
    public int hashCode() {
        return title.hashCode();
    }

    @Override
    public String toString() {
        return "SectionHeader(title=" + title + ")";
    }
}
