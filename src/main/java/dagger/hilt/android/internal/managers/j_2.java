package dagger.hilt.android.internal.managers;

import android.app.Service;

/**
 * Hilt's ServiceComponentManager under the name the services use: c = generatedComponent, the
 * service's component built from the application component's service component builder.
 */
public final class j_2 {
    private final ServiceComponentManager manager;

    public j_2(Service service) {
        this.manager = new ServiceComponentManager(service);
    }

    public Object c() {
        return this.manager.generatedComponent();
    }
}
