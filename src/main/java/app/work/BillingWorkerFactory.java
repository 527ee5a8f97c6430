/*
 * A WorkManager worker factory that looks up the requested worker class name in workers. On a hit
 * it builds a BillingRefreshWorker wired with the billing instance taken from the provider's
 * singleton component.
 */
package app.work;

import di.TaskFactory;

import androidx.work.WorkerParameters;

import android.content.Context;

import app.zaldevik.volumee.utils.billing.AppBilling;
import app.zaldevik.volumee.utils.billing.BillingRefreshWorker;

import di.SwitchingHolder;

import javax.inject.Provider;

import androidx.work.WorkerFactory;

import androidx.work.ListenableWorker;

/**
 * Creates a {@link BillingRefreshWorker} for worker class names that have a registered provider.
 */
public final class BillingWorkerFactory extends WorkerFactory {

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
        Provider factory = (Provider) workers.get(workerClassName);
        // Returning null lets WorkManager fall back to its default reflection-based creation for
        // that class name.
        if (factory == null) {
            return null;
        }
        SwitchingHolder switchingHolder = (SwitchingHolder) factory.get();
        // The type built does not depend on which name matched: any registered name yields a
        // BillingRefreshWorker.
        return new BillingRefreshWorker(
                appContext,
                workerParameters,
                (AppBilling) switchingHolder.provider.singletonComponent.appBillingProvider.get()
        );
    }
}
