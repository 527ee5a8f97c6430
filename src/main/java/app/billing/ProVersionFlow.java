/*
 * Supplies a flow of the stored state of one pro-version product, read through the product
 * repository.
 */
package app.billing;

import checks.Equality;


import database.dao.AppDatabaseHolder;

import kotlinx.coroutines.CoroutineDispatcher;
import kotlinx.coroutines.Dispatchers;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowKt;

import base.ProviderBase;
import provider.BillingHandler;

/**
 * Variant 0 watches the "app_pro_version" product and every other variant watches
 * "sub_app_pro_version". Both return the repository flow shifted onto the IO dispatcher.
 */
public final class ProVersionFlow extends ProviderBase implements BillingHandler {
    public final int variant;
    public final AppDatabaseHolder productRepository;

    /**
     * super(1) is passed whatever the variant; the variant only changes which product id execute
     * observes.
     */
    public ProVersionFlow(AppDatabaseHolder productRepository, int variant) {
        super(1);
        this.variant = variant;
        // Both branches reject a null repository before storing it, so execute can use the field
        // without checking it.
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

    /**
     * Each call asks the repository for a new flow and returns it without collecting it; nothing
     * runs until a caller collects.
     */
    public final Object execute() {
        switch (variant) {
            case 0:
                Flow source = this.productRepository.observeProduct("app_pro_version");
                CoroutineDispatcher ioDispatcher = Dispatchers.getIO();
                // Upstream repository work runs on the IO dispatcher instead of the collector's
                // context.
                return FlowKt.flowOn(source, ioDispatcher);
            // Every variant except 0, including 1, observes the subscription product id.
            default:
                Flow source2 = this.productRepository.observeProduct("sub_app_pro_version");
                CoroutineDispatcher ioDispatcher2 = Dispatchers.getIO();
                return FlowKt.flowOn(source2, ioDispatcher2);
        }
    }
}
