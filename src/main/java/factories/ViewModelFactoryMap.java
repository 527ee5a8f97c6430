package factories;

import java.util.Map;

/**
 * View-model providers of an activity component by view-model class name.
 */
public final class ViewModelFactoryMap {
    public final Map<String, w7.c_2> providers;

    public ViewModelFactoryMap(Map<String, w7.c_2> providers) {
        this.providers = providers;
    }
}
