package app.billing;

import checks.Equality;

import concurrency.AppDispatchers;

import database.dao.AppDatabaseHolder;

import dispatch.CoroutineContextHolder;
import dispatch.IoDispatcher;

import flow.Flow;
import flow.Flows;

import usecase.ProviderBase;

/**
 * Variant 0 watches the "app_pro_version" product and every other variant watches
 * "sub_app_pro_version". Both return the repository flow shifted onto IoDispatcher.
 */
public final class ProVersionFlow extends ProviderBase {
    public final int variant;
    public final AppDatabaseHolder productRepository;

    public ProVersionFlow(AppDatabaseHolder productRepository, int variant) {
        super(1);
        this.variant = variant;
        // Both branches do the same null check and store. The variant changes only what execute
        // observes.
        switch (variant) {
            case 1:
                Equality.checkNotNull(productRepository, "productRepository");
                this.productRepository = productRepository;
                return;
            default:
                Equality.checkNotNull(productRepository, "productRepository");
                this.productRepository = productRepository;
                return;
        }
    }

    @Override
    public final Object execute() {
        switch (variant) {
            case 0:
                Flow source = Flows.asFlow(this.productRepository.observeProduct("app_pro_version"));
                CoroutineContextHolder coroutineContextHolder = AppDispatchers.DEFAULT;
                IoDispatcher ioDispatcher = IoDispatcher.INSTANCE;
                // Upstream repository work runs on IoDispatcher instead of the collector's
                // context.
                return Flows.flowOn(source, ioDispatcher);
            default:
                Flow source2 = Flows.asFlow(this.productRepository.observeProduct("sub_app_pro_version"));
                CoroutineContextHolder coroutineContextHolder2 = AppDispatchers.DEFAULT;
                IoDispatcher ioDispatcher2 = IoDispatcher.INSTANCE;
                return Flows.flowOn(source2, ioDispatcher2);
        }
    }
}
