package app.sync;

import androidx.lifecycle.SavedStateHandle;

import dagger.hilt.android.ViewModelLifecycle;
import dagger.hilt.android.components.ViewModelComponent;
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder;

import di.ActivityRetainedCImpl;
import di.SingletonCImpl;
import di.ViewModelCImpl;

/**
 * Builds the view-model component over an activity's singleton and retained components (Hilt's
 * generated ViewModelCBuilder; BillingHelper kind 23 in the first commit). HiltViewModelFactory
 * hands it the saved-state handle and lifecycle of the view model being created.
 */
public final class ViewModelCBuilder implements ViewModelComponentBuilder {
   public final SingletonCImpl singletonCImpl;
   public final ActivityRetainedCImpl activityRetainedCImpl;
   public SavedStateHandle savedStateHandle;
   public ViewModelLifecycle viewModelLifecycle;

   public ViewModelCBuilder(SingletonCImpl singletonCImpl, ActivityRetainedCImpl activityRetainedCImpl) {
      this.singletonCImpl = singletonCImpl;
      this.activityRetainedCImpl = activityRetainedCImpl;
   }

   @Override
   public ViewModelComponentBuilder savedStateHandle(SavedStateHandle handle) {
      this.savedStateHandle = handle;
      return this;
   }

   @Override
   public ViewModelComponentBuilder viewModelLifecycle(ViewModelLifecycle lifecycle) {
      this.viewModelLifecycle = lifecycle;
      return this;
   }

   @Override
   public ViewModelComponent build() {
      return new ViewModelCImpl(singletonCImpl, activityRetainedCImpl);
   }
}
