package common;

/**
 * View binding of a settings card: the title row (first) and the title text (second). kind names
 * the layout it was built for.
 */
public final class MultiBinding {
    public final int kind;
    public final Object first;
    public final Object second;
    public final boolean attached;

    public MultiBinding(int kind, Object first, Object second, boolean attached) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.attached = attached;
    }
}
