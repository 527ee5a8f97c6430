package di;

import A.M_2;

import activities.ActivityInjector;

import anim.AnimComponent;

import billingui.BillingUiComponent;

import onboarding.OnboardingComponent;

import ui.UiComponent;

public final class ViewModelCImpl implements UiComponent, ActivityInjector, BillingUiComponent, OnboardingComponent, AnimComponent, t7.a_2, t7.f_2, dagger.hilt.android.internal.managers.h, v7.a_2,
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
     * The view-model providers this component holds, by class name: it binds none, so every view
     * model comes from the activity's default factory.
     */
    public final factories.ViewModelFactoryMap getViewModelFactoryMap()
    {
        return new factories.ViewModelFactoryMap(java.util.Collections.<String, w7.c_2>emptyMap());
    }

    /**
     * Returns a fixed set of 11 keys, each mapped to TRUE.
     */
    public final java.util.Map<Class<?>, Boolean> a()
    {
        // The 11 here and in the builder equals the number of l calls below. Keep all three in
        // step when a key is added or removed.
        com.google.android.gms.internal.play_billing.i.k(11, "expectedSize");
        M_2 keyMapBuilder = new M_2(11);
        Boolean valueOf = Boolean.TRUE;
        keyMapBuilder.l("Q2.m", valueOf);
        keyMapBuilder.l("T2.n", valueOf);
        keyMapBuilder.l("W2.o", valueOf);
        keyMapBuilder.l("b3.l", valueOf);
        keyMapBuilder.l("e3.k", valueOf);
        keyMapBuilder.l("h3.c", valueOf);
        keyMapBuilder.l("j3.A", valueOf);
        keyMapBuilder.l("o3.D", valueOf);
        keyMapBuilder.l("r3.h", valueOf);
        keyMapBuilder.l("x3.i", valueOf);
        keyMapBuilder.l("t3.k", valueOf);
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
}
