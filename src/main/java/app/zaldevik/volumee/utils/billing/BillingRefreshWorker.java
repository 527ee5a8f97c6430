/*
 * WorkManager worker that starts a purchase refresh on the coroutine scope owned by AppBilling and
 * reports success right away. AppBilling comes in through the constructor, so the worker factory
 * must supply it.
 */
package app.zaldevik.volumee.utils.billing;

import app.billing2.RefreshPurchasesAction;

import intrinsics.Equality;

import android.content.Context;

import androidx.annotation.NonNull;
import androidx.work.Worker;
import androidx.work.WorkerParameters;

import coroutines.CoroutineLauncher;
import kotlinx.coroutines.CoroutineScope;

import androidx.work.ListenableWorker.Result;

public final class BillingRefreshWorker extends Worker {

    public final AppBilling appBilling;

    public BillingRefreshWorker(
            @NonNull Context context,
            @NonNull WorkerParameters workerParameters,
            @NonNull AppBilling appBilling
    ) {
        super(context, workerParameters);
        Equality.checkNotNullParameter(context, "context");
        Equality.checkNotNullParameter(workerParameters, "workerParameters");
        Equality.checkNotNullParameter(appBilling, "appBilling");
        this.appBilling = appBilling;
    }

    @NonNull
    @Override
    public Result doWork() {
        RefreshPurchasesAction refreshAction = new RefreshPurchasesAction(appBilling, null);
        CoroutineScope scope = appBilling.scope;
        // doWork does not wait for the launched refresh. Success is returned as soon as the
        // refresh is started, so a later failure inside it does not change this worker's result or
        // cause a retry.
        CoroutineLauncher.launch(scope, null, null, refreshAction, 3);
        return Result.success();
    }

}
