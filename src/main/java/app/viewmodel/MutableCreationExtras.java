package app.viewmodel;

import checks.Equality;

/**
 * Creation extras whose map starts as a copy of another extras object's entries.
 */
public final class MutableCreationExtras extends CreationExtrasBase {
    public MutableCreationExtras(int i) {
        this(EmptyExtras.INSTANCE);
    }

    /**
     * Entries are copied into this object's own map, so later puts here do not change
     * initialExtras.
     */
    public MutableCreationExtras(CreationExtrasBase initialExtras) {
        super();
        Equality.checkNotNull(initialExtras, "initialExtras");
        map.putAll(initialExtras.map);
    }
}
