/*
 * Provides itself as the value of its key and, whenever locals update, reads the value under that
 * same key from the scope as its parent, forming a chain of entries. hasMatch tests its predicate
 * on an event here and then on each parent in turn, returning true at the first match and false
 * once the chain ends.
 */
package modifier.local;

import keyinput.EventPredicate;
import keyinput.KeyInputEvent;

import modifierlocal.LocalConsumer;
import modifierlocal.LocalKey;
import modifierlocal.LocalProvider;
import modifierlocal.LocalReadScope;

public final class ModifierLocalEntry implements LocalConsumer, LocalProvider {
    public final EventPredicate predicate;
    public final LocalKey key;
    public ModifierLocalEntry parent;

    public ModifierLocalEntry(EventPredicate predicate, LocalKey key) {
        this.predicate = predicate;
        this.key = key;
    }

    public final boolean hasMatch(KeyInputEvent readScope) {
        if ((Boolean) this.predicate.invoke(readScope)) {
            return true;
        } else {
            ModifierLocalEntry parent = this.parent;
            return parent != null ? parent.hasMatch(readScope) : false;
        }
    }

    public final boolean hasParent() {
        ModifierLocalEntry parent = this.parent;
        return parent != null;
    }

    @Override
    public LocalKey getKey() {
        return this.key;
    }

    @Override
    public Object getValue() {
        return this;
    }

    @Override
    public void onLocalsUpdated(LocalReadScope scope) {
        this.parent = (ModifierLocalEntry) scope.read(this.key);
    }
}
