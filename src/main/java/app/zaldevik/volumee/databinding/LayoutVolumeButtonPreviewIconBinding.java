package app.zaldevik.volumee.databinding;

/** View binding of VolumeButtonPreviewIcon's layout: the card and its icon. */
public final class LayoutVolumeButtonPreviewIconBinding {
    public final int kind;
    public final Object card;
    public final Object icon;
    public final boolean attached;

    public LayoutVolumeButtonPreviewIconBinding(int kind, Object card, Object icon, boolean attached) {
        this.kind = kind;
        this.card = card;
        this.icon = icon;
        this.attached = attached;
    }
}
