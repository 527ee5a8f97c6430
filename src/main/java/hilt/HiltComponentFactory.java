package hilt;

import app.zaldevik.volumee.VolumeeApp;

import dagger.hilt.android.internal.managers.ComponentSupplier;

import di.SingletonCImpl;

import k1.h;

/**
 * Builds the application's component for its ApplicationComponentManager (Hilt's generated
 * supplier of Hilt_VolumeeApp).
 */
public final class HiltComponentFactory implements ComponentSupplier {
    public final VolumeeApp app;

    public HiltComponentFactory(VolumeeApp app) {
        this.app = app;
    }

    @Override
    public Object get() {
        return new SingletonCImpl(new h(app));
    }
}
