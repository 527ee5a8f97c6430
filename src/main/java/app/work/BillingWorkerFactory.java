package app.work;

import di.TaskFactory;

import androidx.work.WorkerParameters;

import android.content.Context;

import app.zaldevik.volumee.utils.billing.AppBilling;
import app.zaldevik.volumee.utils.billing.BillingRefreshWorker;

import di.SwitchingHolder;

import inject.Provider;

import support.WorkerFactoryBase;

import worker.ListenableWorker;

/**
 * Creates a {@link BillingRefreshWorker} for worker class names that have a registered provider.
 */
public final class BillingWorkerFactory extends WorkerFactoryBase {

    public final TaskFactory workers;

    public BillingWorkerFactory(
            TaskFactory workers
    ) {
        this.workers = workers;
    }

    @Override
    public final ListenableWorker createWorker(
            Context appContext,
            String workerClassName,
            WorkerParameters workerParameters
    ) {
        // A class name with no registered provider yields null rather than a worker.
        Provider factory = (Provider) workers.get(workerClassName);
        if (factory == null) {
            return null;
        }
        SwitchingHolder switchingHolder = (SwitchingHolder) factory.get();
        // Every registered name produces a BillingRefreshWorker. The provider's holder only
        // supplies its AppBilling.
        return new BillingRefreshWorker(
                appContext,
                workerParameters,
                (AppBilling) switchingHolder.owner.singletonComponent.appBillingProvider.get()
        );
    }
}
