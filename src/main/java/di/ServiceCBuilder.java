package di;

import android.app.Service;

import dagger.hilt.android.components.ServiceComponent;
import dagger.hilt.android.internal.builders.ServiceComponentBuilder;

/**
 * Builds the component of a Hilt service (VolumeKeyControllerService, MyNotificationListener,
 * StartStopTileService): a RepositoryFactory over the application component.
 */
public final class ServiceCBuilder implements ServiceComponentBuilder {
    public final SingletonCImpl singletonComponent;
    public Service service;

    public ServiceCBuilder(SingletonCImpl singletonComponent) {
        this.singletonComponent = singletonComponent;
    }

    @Override
    public ServiceComponentBuilder service(Service service) {
        this.service = service;
        return this;
    }

    @Override
    public ServiceComponent build() {
        return new RepositoryFactory(this.singletonComponent);
    }
}
