/*
 * Hosts the onboarding flow as Compose content backed by an OnboardingViewModel, and forwards
 * activity callbacks to it as actions: activity results as OnRequestResult, permission results as
 * OnPermissionsResult and each resume as SkipClicked. setupContent runs super.onCreate before
 * configuring the window and setting the content, and onCreate then adds a back-press callback
 * bound to this activity. IntroContent is the composable entry that hands the view model to the
 * intro screen.
 */
package app.zaldevik.volumee.ui.intro;

import androidx.lifecycle.ViewModelLazy;

import D7.Callback;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ScopeUpdateScope;

import I1.BackStackHolder;

import app.broadcast.SdkVersionChecks;

import kotlin.jvm.functions.Function1;

import R7.Equality;
import kotlin.jvm.internal.Reflection;

import app.ui.BaseActivity;

import intro2.IntroBackHandler;
import app.onboarding.IntroContentComposable;

import T7.ViewUtils;

import androidx.compose.ui.Modifier;

import android.content.Intent;
import android.os.Bundle;
import android.view.WindowManager;

import androidx.activity.OnBackPressedDispatcher;

import app.zaldevik.volumee.utils.billing.AppBilling;

import androidx.activity.compose.ComponentActivityKt;

import com.google.android.gms.internal.measurement.C1_2;

import onboarding.OnboardingComponent;
import app.onboarding.IntroContentRestartLambda;
import onboarding.ViewModelAccessor;
import app.onboarding.OnboardingViewModel;

import java.util.ArrayList;

import l2.RoomSuspendHelper;

import intro.OnPermissionsResult;
import intro.OnRequestResult;
import intro.SkipClicked;

import di.ViewModelCImpl;

public final class IntroActivity extends BaseActivity {
    public static final int DEFAULT_FLAG = 0;

    public boolean injected = false;

    public final ViewModelLazy viewModel;

    public IntroActivity() {
        // Two IntroBackHandler variants are registered to run once a context is available.
        addOnContextAvailableListener(new IntroBackHandler(this, 0));
        this.injected = false;
        addOnContextAvailableListener(new IntroBackHandler(this, 1));
        // The view model is resolved on the first getValue; the three accessors are variants of
        // one class bound to this activity.
        this.viewModel = new ViewModelLazy(Reflection.getOrCreateKotlinClass(OnboardingViewModel.class), new ViewModelAccessor(this, 1), new ViewModelAccessor(this, 0), new ViewModelAccessor(this, 2));
    }

    @Override
    public final void initBilling() {
        // The injected flag keeps the billing lookup to the first call.
        if (!this.injected) {
            this.injected = true;
            this.appBilling = (AppBilling) ((ViewModelCImpl) (OnboardingComponent) generatedComponent()).singletonComponent.appBillingProvider.get();
        }
    }

    @Override
    public final void onActivityResult(int i, int i2, Intent intent) {
        // Only the request code reaches the view model; the result code and intent are not passed
        // on.
        super.onActivityResult(i, i2, intent);
        ((OnboardingViewModel) this.viewModel.getValue()).onAction(new OnRequestResult(i));
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        // setupContent calls super.onCreate, so it runs before the back callback is registered.
        setupContent(savedInstanceState);
        OnBackPressedDispatcher onBackPressedDispatcher = getOnBackPressedDispatcher();
        Equality.checkExpressionValue(onBackPressedDispatcher, "<get-onBackPressedDispatcher>(...)");
        // Passing this activity as the lifecycle owner ties the back callback to the activity's
        // lifecycle.
        onBackPressedDispatcher.addCallback(this, new BackStackHolder(new Callback(10, this)));
    }

    @Override
    public final void onResume() {
        // SkipClicked is sent on every resume, including the first one after creation.
        super.onResume();
        ((OnboardingViewModel) this.viewModel.getValue()).onAction(SkipClicked.INSTANCE);
    }

    @Override
    public final void onPermissionsResult(ArrayList permissionsGranted, int permission) {
        ((OnboardingViewModel) this.viewModel.getValue()).onAction(new OnPermissionsResult(permission));
    }

    public final void setupContent(Bundle bundle) {
        super.onCreate(bundle);
        ViewUtils.setDecorFitsSystemWindows(getWindow(), false);
        if (SdkVersionChecks.isAndroid11OrLater) {
            // On Android 11 and later the window may also lay out beyond the screen limits.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS, WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS);
        }
        ComponentActivityKt.setContent(this, null, C1_2.A(-638697423, new IntroContentComposable(this, 0), true));
    }

    public final void IntroContent(final int i, Composer composer, final Function1 function1, final Modifier modifier) {
        Equality.checkParameter(function1, "onEvent");
        Equality.checkParameter(modifier, "modifier");
        composer.startRestartGroup(1337159365);
        // Each parameter adds a changed bit (4, 32, 256) or an unchanged bit (2, 16, 128) to the
        // incoming flags. Example: i = 0 with nothing changed gives 2|16|128 = 146, and 146 & 147
        // = 146, so the body is skipped when the composer is skipping.
        int i2 = (composer.changed(function1) ? 4 : 2) | i | (composer.changed(modifier) ? 32 : 16) | (composer.changed(this) ? 256 : 128);
        if ((i2 & 147) != 146 || !composer.getSkipping()) {
            // The shifts swap the bit groups of the callback and the modifier to match
            // introScreen's argument order, which takes the modifier first.
            RoomSuspendHelper.introScreen(modifier, function1, (OnboardingViewModel) this.viewModel.getValue(), composer, (i2 << 3) & 112 | ((i2 >> 3) & 14));
        } else {
            composer.skipToGroupEnd();
        }
        // The restart scope re-invokes IntroContent with the same arguments when this group must
        // recompose.
        ScopeUpdateScope scope = composer.endRestartGroup();
        if (scope != null) {
            scope.updateScope(new IntroContentRestartLambda(this, function1, modifier, i));
        }
    }
}
