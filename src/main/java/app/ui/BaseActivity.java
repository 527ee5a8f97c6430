/*
 * Base activity that gives its subclasses Hilt components and view-model factories and turns
 * UiEvent objects into platform actions. The component manager is created lazily under a lock;
 * onCreate uses it to set up saved-state holders and onDestroy uses it to clear them.
 * onActionEvent checks the event's type and then starts intents, runs the billing flow, shows
 * toasts or snackbars, requests permissions or finishes the screen. Permission replies arrive in
 * onRequestPermissionsResult, are turned into PermissionResult lists and go to the overridable
 * onPermissionsResult. initBilling must run before any LaunchBillingFlow event, because only
 * initBilling fills appBilling.
 */
package app.ui;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.PersistableBundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.view.WindowCompat;
import androidx.lifecycle.ViewModelProvider;

import app.zaldevik.volumee.R;
import app.zaldevik.volumee.utils.billing.AppBilling;

import billing.BillingFlowResultCallback;

import com.android.billingclient.api.BillingFlowParams;
import com.android.billingclient.api.BillingResult;
import com.android.billingclient.api.ProductDetails;

import com.google.android.gms.internal.measurement.C1_2;
import com.google.android.gms.internal.measurement.J1_2;
import com.google.android.gms.internal.measurement.e2_2;

import app.broadcast.SdkVersionChecks;

import dagger.hilt.android.internal.managers.ActivityComponentManager;
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory;
import dagger.hilt.internal.GeneratedComponentManagerHolder;

import di.ViewModelCImpl;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import platform.ApiHelper;

import app.navigation.ActionRunner;

import app.sync.ViewModelCBuilder;

import kotlin.collections.CollectionsKt;

import ui.ActivityCallbackDispatcher;

public abstract class BaseActivity extends AppCompatActivity implements GeneratedComponentManagerHolder {

  /**
   * Registers the same context-available listener as the layout constructor, so both ways of
   * building the activity get it.
   */
  public BaseActivity() {
    super();
    this.addOnContextAvailableListener(new ActivityCallbackDispatcher(this, 1));
  }

  // The layout id becomes the activity's content view when it is created
  public BaseActivity(int contentLayoutId) {
    super(contentLayoutId);
    this.addOnContextAvailableListener(new ActivityCallbackDispatcher(this, 1));
  }

  /**
   * Guards initBilling so that the billing object is fetched from the singleton component only
   * once.
   */
  public boolean billingInitialized = false;
  /**
   * Stays null until initBilling runs, and the LaunchBillingFlow branch of onActionEvent reads it
   * without a null check.
   */
  public AppBilling appBilling;
  /**
   * Volatile so that a thread reading it outside the lock in componentManager sees a fully built
   * manager.
   */
  public volatile ActivityComponentManager hiltComponentManager;
  public final Object lock = new Object();
  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  /**
   * Uses double-checked locking. The first null test skips the lock once the manager exists. The
   * second test, inside the lock, stops two threads that both saw null from each building a
   * manager.
   */
  public final ActivityComponentManager componentManager() {
    if (hiltComponentManager == null) {
      synchronized (lock) {
        if (hiltComponentManager == null) {
          hiltComponentManager = new ActivityComponentManager(this);
        }
      }
    }
    return hiltComponentManager;
  }

  @Override
  public final ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
    ViewModelCImpl entryPoint = (ViewModelCImpl) (t7.a_2) C1_2.J(this, t7.a_2.class);
    // Wraps the default factory in a Hilt factory whose ViewModelCBuilder gets the entry point's
    // singleton and activity-retained components.
    return new HiltViewModelFactory(
            entryPoint.a(),
            defaultFactory,
            new ViewModelCBuilder(
                    entryPoint.singletonComponent,
                    entryPoint.activityRetainedComponent
            )
    );
  }

  public void initBilling() {
    if (!billingInitialized) {
      billingInitialized = true;
      // Goes through generatedComponent, so the component manager is created first if it does not
      // exist yet.
      ViewModelCImpl component = (ViewModelCImpl) generatedComponent();
      appBilling = (AppBilling) component.singletonComponent.appBillingProvider.get();
    }
  }
  /**
   * Does nothing by default. It is called with one entry per requested permission and the request
   * code, which is 102 for RequestPermissions events.
   */
  public void onPermissionsResult(ArrayList<PermissionResult> result, int requestCode) {
    // Overridden by subclasses to handle permission results
  }


  /**
   * Checks the event's type against each case in turn and handles the first match. An event of an
   * unlisted type, or a NavigationActionEvent without an action name, does nothing.
   */
  public void onActionEvent(UiEvent actionEvent) {
    if (actionEvent instanceof NavigationActionEvent navAction) {
      String actionName = navAction.actionName();

      if (actionName != null) {
        // Builds an implicit intent from the action name and data; a null package lets any
        // matching app handle it.
        Intent intent = new Intent(actionName);
        intent.setData(navAction.data());
        intent.setPackage(null);

        // Each extra is added to the intent under its key; a null map adds nothing.
        Map<String, Object> extras = navAction.extras();
        if (extras != null) {
          for (Map.Entry<String, Object> entry : extras.entrySet()) {
            String key = entry.getKey();
            Object value = entry.getValue();
            J1_2.G(intent, key, value);
          }
        }
        Integer requestCode = navAction.requestCode();
        // A null request code starts the activity plainly; otherwise the result comes back under
        // that code. A missing handler is logged instead of thrown.
        try {
          if (requestCode == null) {
            startActivity(intent);
          } else {
            startActivityForResult(intent, requestCode);
          }
        } catch (ActivityNotFoundException exception) {
          Log.w(getClass().getSimpleName(), Log.getStackTraceString(exception));
        }
        return;
      }
    } else if (actionEvent instanceof NavigationEvent navigationEvent) {
      e2_2.H(this, null, navigationEvent);
      return;
    } else if (actionEvent instanceof LaunchBillingFlow launchBillingFlow) {
        AppBilling appBilling = this.appBilling;
        String productId = launchBillingFlow.productId();
        // Looks in productDetails first and fallbackProductDetails second. If neither has the id,
        // no flow starts and response code 4 is reported.
        ProductDetails productDetails = (ProductDetails) appBilling.productDetails.get(productId);
        int responseCode;
        if (productDetails == null
                && (productDetails = (ProductDetails) appBilling.fallbackProductDetails.get(productId)) == null) {
          // No details are known for this product
          responseCode = 4;
        } else {
          BillingFlowParams.ProductDetailsParams.Builder paramsBuilder = BillingFlowParams.ProductDetailsParams.newBuilder();
          List<ProductDetails.SubscriptionOfferDetails> offers = productDetails.getSubscriptionOfferDetails();
          ProductDetails.SubscriptionOfferDetails offer;
          String offerToken;
          // Prefer the first subscription offer, then the one-time purchase offer
          if (offers == null || (offer = CollectionsKt.getOrNull(offers, 0)) == null || (offerToken = offer.getOfferToken()) == null) {
            // Reached when there is no subscription list, the list is empty, or its first offer
            // has no token. A missing one-time offer token becomes an empty string, which the
            // check below rejects with an IllegalArgumentException that this method does not
            // catch.
            ProductDetails.OneTimePurchaseOfferDetails oneTimeOffer = productDetails.getOneTimePurchaseOfferDetails();
            if (oneTimeOffer != null) {
              offerToken = oneTimeOffer.getOfferToken();
            } else {
              offerToken = null;
            }
            if (offerToken == null) {
              offerToken = "";
            }
          }
          if (TextUtils.isEmpty(offerToken)) {
            throw new IllegalArgumentException("offerToken can not be empty");
          }
          paramsBuilder.setOfferToken(offerToken);
          paramsBuilder.setProductDetails(productDetails);
          List productParamsList = C1_2.P(paramsBuilder.build());
          BillingFlowParams flowParams = BillingFlowParams.newBuilder().setProductDetailsParamsList(productParamsList).build();
          // Starts the purchase UI for this one product. The returned result goes, together with
          // appBilling, into a BillingFlowResultCallback, which is passed to b8.y_2.w with the
          // billing coroutine scope.
          BillingResult billingResult = appBilling.billingClient.launchBillingFlow(this, flowParams);
          BillingFlowResultCallback resultCallback = new BillingFlowResultCallback(billingResult, appBilling, null);
          b8.y_2.w(appBilling.coroutineScope, null, null, resultCallback, 3);
          responseCode = billingResult.getResponseCode();
        }

        // A response code of 0 shows nothing. Any other code is formatted into the error string,
        // so the missing-details path with code 4 shows a toast containing "4".
        Integer status = responseCode != 0 ? responseCode : null;
        if (status != null) {
          String statusMessage = getString(R.string.app_billing_error_message, String.valueOf(status));
          Toast.makeText(getApplicationContext(), statusMessage, Toast.LENGTH_LONG).show();
        }

      return;
    } else if (actionEvent instanceof ShowSnackbar showSnackbar) {
      showSnackbar(showSnackbar);
    }
    else if (actionEvent instanceof RequestPermissions requestPermissions) {
      // Code 102 identifies these requests when onRequestPermissionsResult passes the answers on
      // to onPermissionsResult.
      requestPermissions(requestPermissions.permissions().toArray(new String[]{}), 102);
      return;
    }
    else if (actionEvent instanceof OpenStoreListing) {
      Uri uri = Uri.parse("https://play.google.com/store/apps/details?id=app.zaldevik.volumee");
      Intent intent = new Intent(Intent.ACTION_VIEW);
      intent.setData(uri);
      // Restricts the view intent to the store app. If that app is absent, the
      // ActivityNotFoundException is logged and nothing opens.
      intent.setPackage("com.android.vending");

      try {
        startActivity(intent);
      } catch (ActivityNotFoundException exception) {
        Log.w(getClass().getSimpleName(), Log.getStackTraceString(exception));
      }
      return;
    }

    else if (actionEvent instanceof FinishAfterTransition) {
      supportFinishAfterTransition();
      return;
    }

    else if (actionEvent instanceof CloseScreen) {
      finish();
      return;
    }

    else if (actionEvent instanceof FinishWithResult) {
      // Reports RESULT_OK with no data intent, then closes the screen.
      setResult(RESULT_OK, null);
      finish();
      return;
    }

    else if (actionEvent instanceof ShowToast showToast) {
      // Resolves the message against this activity, then shows the toast on the application
      // context.
      CharSequence text = showToast.message().prepare(this);
      Toast.makeText(getApplicationContext(), text, Toast.LENGTH_LONG).show();
      return;
    }

    else if (actionEvent instanceof AnnounceAccessibility announceAccessibility) {
      // Sends the resolved message as an accessibility announcement from the window's decor view.
      getWindow().getDecorView().announceForAccessibility(announceAccessibility.message().prepare(this));
      return;
    }
  }

  public void showSnackbar(ShowSnackbar actionEvent) {
    // The snackbar attaches to the root of the decor view; when there is no root, nothing is
    // shown.
    View view = this.getWindow().getDecorView().getRootView();
    if (view != null) {
      Context context = view.getContext();
      // Resolves the message with the view's own context; the event's length and optional action
      // pass straight to makeSnackbar.
      CharSequence message = actionEvent.message().prepare(context);

      ActionRunner.makeSnackbar(
              view,
              message,
              actionEvent.displayLength(),
              actionEvent.action()
      ).show();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // Window setup runs after super.onCreate and before the component manager sets up the
    // saved-state holders.
    enableEdgeToEdge();

    ActivityComponentManager manager = componentManager();
    manager.initSavedStateHandleHolders();
  }

  @Override
  public void onDestroy() {
    super.onDestroy();

    // The saved-state holder may be absent, and then nothing is cleared.
    componentManager().clearSavedStateHandleHolders();
  }

  @Override
  public final void onRequestPermissionsResult(
          int requestCode,
          String[] permissions,
          int[] grantResults
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    ArrayList<PermissionResult> result = new ArrayList<>(permissions.length);
    // Builds one PermissionResult per requested permission, in request order. For example, two
    // permissions with grant results {0} give the first as granted and the second as denied,
    // because index 1 has no result and is read as -1.
    for (int i = 0; i < permissions.length; i++) {
      // A permission without a matching grant result counts as denied
      boolean granted = (i < grantResults.length ? grantResults[i] : -1) == 0;
      PermissionResult permissionResult = new PermissionResult(permissions[i], granted);
      result.add(permissionResult);
    }
    onPermissionsResult(result, requestCode);
  }

  @Override
  public final void onCreate(Bundle savedInstanceState, PersistableBundle persistentState) {
    // The window setup runs from the single-argument onCreate, which this overload reaches through super.
    super.onCreate(savedInstanceState, persistentState);
  }

  /**
   * Does nothing unless SdkVersionChecks reports Android 11 or later. In that case the window
   * draws behind the system bars, which are made transparent.
   */
  private void enableEdgeToEdge() {
    // Enable edge-to-edge
    if (SdkVersionChecks.isAndroid11OrLater) {
      Window window = getWindow();
      // Called so that the decor view is in place before the window flags change.
      window.getDecorView();
      WindowCompat.setDecorFitsSystemWindows(window, false);

      int transparentColor = Color.TRANSPARENT;
      window.setStatusBarColor(transparentColor);
      window.setNavigationBarColor(transparentColor);

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
        // Allow drawing into the display cutout areas
        int mode = Build.VERSION.SDK_INT >= Build.VERSION_CODES.R ?
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_ALWAYS :
                WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES;

        // Writes the attributes back only when the cutout mode differs from the chosen one, so an
        // unchanged window is not updated again.
        WindowManager.LayoutParams attributes = window.getAttributes();
        if (ApiHelper.getLayoutInDisplayCutoutMode(attributes) != mode) {
          ApiHelper.setLayoutInDisplayCutoutMode(attributes, mode);
          window.setAttributes(attributes);
        }
      }

      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
        // Stops the system from adding a contrast scrim behind the now-transparent bars.
        window.setStatusBarContrastEnforced(false);
        window.setNavigationBarContrastEnforced(false);
      }
    }

  }

}
