/*
 * Starts a purchase-related coroutine in a coroutine scope and lets the caller cancel that scope.
 * The work itself lives in LaunchBody, which gets this object and so reaches the checker,
 * preference source, notification helper and analytics held here.
 */
package app.billing;

import analytics.Analytics;

import checks.Equality;

import concurrency.CoroutineLauncher;
import concurrency.CoroutineScope;

import lang.Unit;

import app.notification2.NotificationHelper;

import usecase.PreferenceSource;
import usecase.ProviderBase;

public final class PurchaseLauncher extends ProviderBase {
    /**
     * Despite its name, this field holds the coroutine scope that both execute and cancel use.
     */
    public final CoroutineScope billingClient;
    public final ProVersionChecker repository;
    public final PreferenceSource stateHolder;
    public final NotificationHelper notificationsManager;
    public final Analytics analytics;

    public PurchaseLauncher(CoroutineScope coroutineScope, ProVersionChecker proVersionChecker, PreferenceSource preferenceSource, NotificationHelper notificationHelper, Analytics analytics) {
        super(1);
        // Only the notification helper and analytics are null-checked; the scope, checker and
        // preference source are stored as given.
        Equality.checkNotNull(notificationHelper, "notificationsManager");
        Equality.checkNotNull(analytics, "analytics");
        this.billingClient = coroutineScope;
        this.repository = proVersionChecker;
        this.stateHolder = preferenceSource;
        this.notificationsManager = notificationHelper;
        this.analytics = analytics;
    }

    @Override
    public final void cancel() {
        // Cancelling the scope stops coroutines that execute launched and still running in it.
        CoroutineLauncher.cancel(this.billingClient);
    }

    @Override
    public final Object execute() {
        LaunchBody launchBody = new LaunchBody(this, null);
        // A new LaunchBody is built on each call, so repeated calls start separate coroutines in
        // the same scope.
        CoroutineLauncher.launch(this.billingClient, null, null, launchBody, 3);
        return Unit.INSTANCE;
    }
}
