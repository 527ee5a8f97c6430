/*
 * ViewModel that keeps ViewModelStores keyed by string in insertion order. When it is cleared it
 * clears every stored store and then empties the map; toString reports its identity and the stored
 * keys.
 */
package navigation;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelStore;

import java.util.Iterator;
import java.util.LinkedHashMap;

public final class NavControllerViewModel extends ViewModel {

    public static final factories.ProviderFactory FACTORY = new factories.ProviderFactory(1);

    public final LinkedHashMap viewModelStores = new LinkedHashMap();

    @Override
    public final void onCleared() {
        LinkedHashMap stores = this.viewModelStores;
        // Each store is cleared before the map is emptied, so no store is dropped while its own
        // view models remain uncleared.
        Iterator it = stores.values().iterator();
        while (it.hasNext()) {
            ((ViewModelStore) it.next()).clear();
        }
        stores.clear();
    }

    public final String toString() {
        StringBuilder sb = new StringBuilder();
        sb.append("NavControllerViewModel");
        sb.append('{');
        // Example result: "NavControllerViewModel{1b6d3586} ViewModelStores (a, b)", with the hex
        // taken from the identity hash and the keys joined by ", ".
        sb.append(Integer.toHexString(System.identityHashCode(this)));
        sb.append('}');
        sb.append(" ViewModelStores (");
        Iterator it = this.viewModelStores.keySet().iterator();
        while (it.hasNext()) {
            sb.append((String) it.next());
            if (it.hasNext()) {
                sb.append(", ");
            }
        }
        sb.append(')');
        String text = sb.toString();
        runtime.Checks.checkExpression(text, "sb.toString()");
        return text;
    }
}
