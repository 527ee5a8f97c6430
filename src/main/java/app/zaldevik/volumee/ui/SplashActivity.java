/*
 * Picks the first screen at launch. If the stored "IntroCompleted" flag is true, it opens
 * MainNavActivity and finishes. Otherwise it starts IntroActivity for a result and, on RESULT_OK,
 * saves the flag asynchronously and opens the main screen. The Hilt component manager is created
 * lazily and shared by generatedComponent, onCreate and onDestroy, and the view model factory
 * wraps the default factory with injected ones.
 */
package app.zaldevik.volumee.ui;

import prefs.PreferenceManager;

import app.prefs.SaveIntroCompleted;

import coroutines.CoroutineLauncher;

import dagger.hilt.internal.GeneratedComponentManager;

import di.ViewModelCImpl;
import di.ActivityRetainedCImpl;
import di.SingletonCImpl;

import app.sync.ViewModelCBuilder;

import viewmodel.ViewModelEntryPoint;
import viewmodel.ActivityViewModelFactory;

import factories.ViewModelFactoryMap;

import androidx.appcompat.app.AppCompatActivity;

import ui.ActivityCallbackDispatcher;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import app.zaldevik.volumee.ui.intro.IntroActivity;
import app.zaldevik.volumee.ui.main.MainNavActivity;

import com.google.android.gms.internal.measurement.C1_2;

import dagger.hilt.android.internal.managers.ActivityComponentManager;

import kotlinx.coroutines.CoroutineScope;

public final class SplashActivity extends AppCompatActivity implements GeneratedComponentManager<Object> {
  /**
   * volatile so that the double-checked locking in componentManager hands a fully built manager to
   * other threads.
   */
  public volatile ActivityComponentManager componentManager;

  /**
   * Read in onCreate and onActivityResult, so it must be assigned before onCreate runs.
   */
  public PreferenceManager preferenceManager;

  public final Object componentManagerLock = new Object();

  public boolean injected = false;

  public SplashActivity() {
    addOnContextAvailableListener(new ActivityCallbackDispatcher(this, 0));
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    final ViewModelProvider.Factory defaultViewModelProviderFactory = super.getDefaultViewModelProviderFactory();
    final ViewModelCImpl viewModelCImpl =
        (ViewModelCImpl) (ViewModelEntryPoint) C1_2.J(this, ViewModelEntryPoint.class);
    final ViewModelFactoryMap factoryMap = viewModelCImpl.getViewModelFactoryMap();
    final ActivityRetainedCImpl activityRetainedCImpl = viewModelCImpl.activityRetainedCImpl;
    final SingletonCImpl singletonCImpl = viewModelCImpl.singletonCImpl;
    final ViewModelCBuilder billingHelper = new ViewModelCBuilder(singletonCImpl, activityRetainedCImpl);
    // Throws NullPointerException here if the superclass returned no factory, before anything is
    // wrapped.
    defaultViewModelProviderFactory.getClass();
    // Wraps the default factory with the injected view model factories
    return new ActivityViewModelFactory(factoryMap, defaultViewModelProviderFactory, billingHelper);
  }

  public final ActivityComponentManager componentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = new ActivityComponentManager(this);
        }
      }
    }
    return componentManager;
  }

  /**
   * Must run before the preference check in onCreate: it performs the platform onCreate and
   * prepares the saved-state handle holders.
   */
  public final void onCreateComponents(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    componentManager().initSavedStateHandleHolders();
  }

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    onCreateComponents(savedInstanceState);
    // A missing key defaults to false, so a first launch or cleared preferences go to the intro.
    if (((SharedPreferences) preferenceManager.preferences).getBoolean("IntroCompleted", false)) {
      startActivity(new Intent(this, MainNavActivity.class));
      finish();
    } else {
      // Request code 100 is the one onActivityResult matches; the splash stays open until that
      // result arrives.
      startActivityForResult(new Intent(this, IntroActivity.class), 100);
    }
  }

  @Override
  public final void onActivityResult(final int requestCode, final int resultCode, final Intent data) {
    super.onActivityResult(requestCode, resultCode, data);
    // Any other request code, or the intro ending without RESULT_OK, skips the save and the main
    // screen but still finishes the splash.
    if (requestCode == 100 && resultCode == RESULT_OK) {
      final PreferenceManager manager = preferenceManager;
      final SaveIntroCompleted saveIntroCompleted = new SaveIntroCompleted(manager, null);
      // The save is launched on the manager's scope, and the main screen starts right after
      // without waiting for the write.
      CoroutineLauncher.launch((CoroutineScope) manager.scope, null, null, saveIntroCompleted, 3);
      startActivity(new Intent(this, MainNavActivity.class));
    }
    finish();
  }

  @Override
  public final void onDestroy() {
    super.onDestroy();
    // Clears the holders set up in onCreateComponents.
    componentManager().clearSavedStateHandleHolders();
  }
}
