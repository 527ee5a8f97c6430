package app.zaldevik.volumee.databinding;

/**
 * View binding of the icon rows (IconButton: button, icon, title; IconSwitcher: button, then icon,
 * title and switch as firstView..thirdView).
 */
public final class IconViewBinding {
    public final Object root;
    public final Object firstView;
    public final Object secondView;
    public final Object thirdView;
    public final int kind;

    public IconViewBinding(Object firstView, Object secondView, Object thirdView, int kind) {
        this.root = firstView;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = kind;
    }

    public IconViewBinding(Object root, Object firstView, Object secondView, Object thirdView) {
        this.root = root;
        this.firstView = firstView;
        this.secondView = secondView;
        this.thirdView = thirdView;
        this.kind = 0;
    }
}
