package app.viewmodel;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.Z_2;
import androidx.lifecycle.b0_2;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.j0_2;

import checks.Equality;

import com.google.android.gms.internal.measurement.C1_2;

import contexts.ContextUtils;

import di.ActivityRetainedCImpl;
import di.SingletonCImpl;
import di.ViewModelCImpl;

import functions.Function1;

import inject.Provider;

import java.util.LinkedHashSet;

import keys.ExtrasKey;

import retained.LifecycleCloseable;
import retained.RetainedLifecycle;
import retained.ViewModelFactoriesEntryPoint;
import retained.ViewModelKeys;

import savedstate.SavedStateHolder;

import app.sync.BillingHelper;

import tasks.TaskFactory;

import util.MapBuilder;

/**
 * Creates ViewModel instances for a requested class, with kind choosing how. Kind 0 matches an
 * array of initializers; kind 1 builds a saved-state holder and a new activity-retained component
 * from the activity in payload; any other kind resolves the class through a provider map or an
 * assisted factory. The payload's runtime type must suit the kind, or the cast in b fails with
 * ClassCastException.
 */
public final class ViewModelFactory implements j0_2 {
    public final int kind;
    public final Object payload;

    public ViewModelFactory(ViewModelInitializer[] initializers) {
        this.kind = 0;
        Equality.checkNotNull(initializers, "initializers");
        this.payload = initializers;
    }

    /**
     * Leaves payload unchecked; it must be a ComponentActivity for kind 1 and a BillingHelper for
     * any kind other than 0 and 1.
     */
    public ViewModelFactory(int kind, Object payload) {
        this.kind = kind;
        this.payload = payload;
    }

    @Override
    public final ViewModel b(Class cls, MutableCreationExtras mutableCreationExtras) {
        switch (kind) {
            case 0: {
                ViewModelInitializer[] initializers = (ViewModelInitializer[]) payload;
                int length = initializers.length;
                b0_2 viewModel = null;
                int index = 0;
                // The scan does not stop at a match: every entry is visited, and each match
                // replaces the previous fresh instance.
                while (index < length) {
                    ViewModelInitializer viewModelInitializer = initializers[index];
                    if (viewModelInitializer.modelClass.equals(cls)) {
                        viewModel = new b0_2();
                    }
                    index++;
                }
                if (viewModel != null) {
                    return viewModel;
                }
                // Reached when no initializer's modelClass equals cls, including when the array is
                // empty; for example, a class named a.B gives "No initializer set for given class
                // a.B".
                throw new IllegalArgumentException("No initializer set for given class ".concat(cls.getName()));
            }
            case 1: {
                MutableCreationExtras extras = mutableCreationExtras;

                // The saved-state holder is built from this call's extras, so each created model
                // gets its own.
                final SavedStateHolder savedStateHandle = new SavedStateHolder(extras);
                final dagger.hilt.android.internal.managers.c_2 fragmentInjectModule = (dagger.hilt.android.internal.managers.c_2) C1_2.J(ContextUtils.getApplication(((ComponentActivity) payload).getApplicationContext()), dagger.hilt.android.internal.managers.c_2.class);
                SingletonCImpl singletonCImpl = ((SingletonCImpl) fragmentInjectModule).self;
                // A new activity-retained component is made on every call, all sharing the one
                // singleton component found through the application context.
                ActivityRetainedCImpl activityRetainedCImpl = new ActivityRetainedCImpl(singletonCImpl);
                return new dagger.hilt.android.internal.managers.d_2(activityRetainedCImpl, savedStateHandle);
            }
            default: {
                MutableCreationExtras extras2 = mutableCreationExtras;
                // A new retained lifecycle is made for each model and is tied to it below through
                // a closeable.
                RetainedLifecycle billingActivityViewModule = new RetainedLifecycle();
                BillingHelper billingHelper = (BillingHelper) payload;

                Z_2.d(extras2);
                ViewModelCImpl activityVmCImpl = new ViewModelCImpl((SingletonCImpl) billingHelper.primary, (ActivityRetainedCImpl) billingHelper.secondary);

                ViewModelCImpl vmFactoriesEntryPointImpl = (ViewModelCImpl) C1_2.J(activityVmCImpl, ViewModelFactoriesEntryPoint.class);

                com.google.android.gms.internal.play_billing.i.k(11, "expectedSize");
                // All 11 entries are put before build, which matches the expected size given just
                // above.
                MapBuilder providers = new MapBuilder(11);
                providers.put("Q2.m", vmFactoriesEntryPointImpl.q2mProvider);
                providers.put("T2.n", vmFactoriesEntryPointImpl.t2nProvider);
                providers.put("W2.o", vmFactoriesEntryPointImpl.w2oProvider);
                providers.put("b3.l", vmFactoriesEntryPointImpl.b3lProvider);
                providers.put("e3.k", vmFactoriesEntryPointImpl.e3kProvider);
                providers.put("h3.c", vmFactoriesEntryPointImpl.h3cProvider);
                providers.put("j3.A", vmFactoriesEntryPointImpl.j3AProvider);
                providers.put("o3.D", vmFactoriesEntryPointImpl.o3DProvider);
                providers.put("r3.h", vmFactoriesEntryPointImpl.r3hProvider);
                providers.put("x3.i", vmFactoriesEntryPointImpl.x3iProvider);
                providers.put("t3.k", vmFactoriesEntryPointImpl.t3kProvider);

                // Looked up by the fully qualified class name; a class missing from the map gives
                // null.
                Provider provider = (Provider) providers.build().get(cls.getName());

                ExtrasKey key = ViewModelKeys.CREATION_CALLBACK_KEY;
                // Comes from the caller's extras; absent means null.
                final Function1 creationCallback = (Function1) extras2.map.get(key);

                C1_2.J(activityVmCImpl, ViewModelFactoriesEntryPoint.class);

                Object assistedFactory = TaskFactory.assistedFactories.get(cls);

                // Exactly one path succeeds: an assisted factory needs a creation callback and no
                // provider, while a plain class needs a provider and no callback; every other mix
                // throws.
                ViewModel viewModel;
                if (assistedFactory != null) {
                    if (provider != null) {
                        // A class may not be registered both ways; this is an AssertionError and
                        // not an IllegalStateException.
                        throw new AssertionError("Found the @HiltViewModel-annotated class " + cls.getName() + " in both the multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap.");
                    }
                    if (creationCallback != null) {
                        // The callback gets the assisted factory and must return the ViewModel;
                        // its result is cast without a check.
                        viewModel = (ViewModel) creationCallback.invoke(assistedFactory);
                    } else {
                        throw new IllegalStateException("Found @HiltViewModel-annotated class " + cls.getName() + " using @AssistedInject but no creation callback was provided in CreationExtras.");
                    }
                } else {
                    if (creationCallback != null) {
                        throw new IllegalStateException("Found creation callback but class " + cls.getName() + " does not have an assisted factory specified in @HiltViewModel.");
                    }
                    if (provider == null) {
                        throw new IllegalStateException("Expected the @HiltViewModel-annotated class " + cls.getName() + " to be available in the multi-binding of @HiltViewModelMap but none was found.");
                    }
                    viewModel = (ViewModel) provider.get();
                }

                // Wraps this model's retained lifecycle so it can be closed together with the
                // model.
                final LifecycleCloseable closeable = new LifecycleCloseable(billingActivityViewModule);

                LinkedHashSet closeables = viewModel.b;
                if (closeables != null) {
                    // Locks on the set itself, so adds from other threads do not interleave; when
                    // the set is null the closeable is never registered.
                    synchronized (closeables) {
                        viewModel.b.add(closeable);
                    }
                }

                return viewModel;
            }
        }
    }
}
