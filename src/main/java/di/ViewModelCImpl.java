package di;

import A.M_2;

import activities.ActivityInjector;

import anim.AnimComponent;

import billingui.BillingUiComponent;

import onboarding.OnboardingComponent;

import ui.UiComponent;

public final class ViewModelCImpl implements UiComponent, ActivityInjector, BillingUiComponent, OnboardingComponent, AnimComponent, t7.a_2, t7.f_2, dagger.hilt.android.internal.managers.FragmentComponentManager.FragmentComponentBuilderEntryPoint, dagger.hilt.internal.GeneratedComponent,
        dagger.hilt.android.components.ViewModelComponent, dagger.hilt.android.internal.lifecycle.HiltViewModelFactory.ViewModelFactoriesEntryPoint
{
    public final ViewModelCImpl self;
    public final SingletonCImpl singletonComponent;
    public final ActivityRetainedCImpl activityRetainedComponent;

    public ViewModelCImpl(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl)
    {
        this.self = this;
        this.singletonComponent = singletonCImpl;
        this.activityRetainedComponent = activityRetainedCImpl;
        this.singletonCImpl = singletonCImpl;
        this.activityRetainedCImpl = activityRetainedCImpl;
    }

    /** SplashActivity's names for singletonComponent and activityRetainedComponent. */
    public final SingletonCImpl singletonCImpl;
    public final ActivityRetainedCImpl activityRetainedCImpl;

    /**
     * The view-model providers this component holds, by view-model class name (the keys a()
     * lists); a view model not here comes from the activity's default factory.
     */
    public final factories.ViewModelFactoryMap getViewModelFactoryMap()
    {
        java.util.Map<String, w7.c_2> providers = new java.util.LinkedHashMap<>();
        providers.put("app.jobs.ActionNotificationsViewModel", new ViewModelSwitchingProvider(this, 0));
        providers.put("app.billing.ui.ProVersionViewModel", new ViewModelSwitchingProvider(this, 1));
        providers.put("app.clickactions.ui.ClickActionsViewModel", new ViewModelSwitchingProvider(this, 2));
        providers.put("editaction.MainViewModel", new ViewModelSwitchingProvider(this, 3));
        providers.put("e3.EditLongClickActionViewModel", new ViewModelSwitchingProvider(this, 4));
        providers.put("info.actions.InfoActionHandler", new ViewModelSwitchingProvider(this, 5));
        providers.put("app.onboarding.OnboardingViewModel", new ViewModelSwitchingProvider(this, 6));
        providers.put("app.zaldevik.volumee.ui.main.MainViewModel", new ViewModelSwitchingProvider(this, 7));
        providers.put("app.zaldevik.volumee.ui.settings.SettingsViewModel", new ViewModelSwitchingProvider(this, 8));
        providers.put("tile.StartStopTileViewModel", new ViewModelSwitchingProvider(this, 9));
        providers.put("app.velnonix.VelnoNixViewModel", new ViewModelSwitchingProvider(this, 10));
        providers.put("app.zaldevik.volumee.ui.aod.ManageAodViewModel", new ViewModelSwitchingProvider(this, 11));
        return new factories.ViewModelFactoryMap(providers);
    }

    /**
     * Returns a fixed set of 12 keys, each mapped to TRUE: the view models HiltViewModelFactory
     * builds through this component (the providers of getViewModelFactoryMap()).
     */
    public final java.util.Map<Class<?>, Boolean> a()
    {
        // The 12 here and in the builder equals the number of l calls below. Keep all three in
        // step when a key is added or removed.
        com.google.android.gms.internal.play_billing.i.k(12, "expectedSize");
        M_2 keyMapBuilder = new M_2(12);
        Boolean valueOf = Boolean.TRUE;
        keyMapBuilder.l("app.jobs.ActionNotificationsViewModel", valueOf);
        keyMapBuilder.l("app.billing.ui.ProVersionViewModel", valueOf);
        keyMapBuilder.l("app.clickactions.ui.ClickActionsViewModel", valueOf);
        keyMapBuilder.l("editaction.MainViewModel", valueOf);
        keyMapBuilder.l("e3.EditLongClickActionViewModel", valueOf);
        keyMapBuilder.l("info.actions.InfoActionHandler", valueOf);
        keyMapBuilder.l("app.onboarding.OnboardingViewModel", valueOf);
        keyMapBuilder.l("app.zaldevik.volumee.ui.main.MainViewModel", valueOf);
        keyMapBuilder.l("app.zaldevik.volumee.ui.settings.SettingsViewModel", valueOf);
        keyMapBuilder.l("tile.StartStopTileViewModel", valueOf);
        keyMapBuilder.l("app.velnonix.VelnoNixViewModel", valueOf);
        keyMapBuilder.l("app.zaldevik.volumee.ui.aod.ManageAodViewModel", valueOf);
        X5.m_2 viewModelKeys = keyMapBuilder.b();
        return dagger.internal.LazyClassKeyMap.of((java.util.Map) viewModelKeys.map);
    }

    /**
     * As the view-model component (built by app.sync.ViewModelCBuilder for HiltViewModelFactory):
     * the providers of getViewModelFactoryMap() by view-model class.
     */
    @Override
    public java.util.Map<Class<?>, javax.inject.Provider<androidx.lifecycle.ViewModel>> getHiltViewModelMap()
    {
        return dagger.internal.LazyClassKeyMap.of((java.util.Map) getViewModelFactoryMap().providers);
    }

    /** No view model here is created through an assisted factory. */
    @Override
    public java.util.Map<Class<?>, Object> getHiltViewModelAssistedMap()
    {
        return java.util.Collections.emptyMap();
    }

    /** Hilt fragments of this activity build their component (FragmentCImpl) through this. */
    @Override
    public dagger.hilt.android.internal.builders.FragmentComponentBuilder fragmentComponentBuilder()
    {
        return new FragmentCBuilder(singletonComponent, this);
    }
}
