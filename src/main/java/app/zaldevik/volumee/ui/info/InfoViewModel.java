/*
 * Backs an info screen whose state is the single constant InfoState. A PermissionRequested event
 * gets its Navigation from infoSource. A PermissionDenied event shows a snackbar whose action is
 * bound to this view model. A result code of 1 opens the system notification settings for this
 * app's package. infoSource is the only source and is closed in onCleared.
 */
package app.zaldevik.volumee.ui.info;

import static android.os.Build.VERSION.SDK_INT;
import static android.os.Build.VERSION_CODES.O;

import android.net.Uri;
import android.provider.Settings;

import app.zaldevik.volumee.R;

import apputils.ApplicationUtils;

import common.AdStateFlow;

import helpers.Builders;

import infomodel.InfoEvent;
import infomodel.InfoState;
import infomodel.PermissionDenied;
import infomodel.PermissionRequested;

import infosources.InfoSource;

import java.util.List;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;

import navigation.Navigation;

import sources.Closeable;

import state.Disposable;

import text.StringResource;

import viewmodel.BaseViewModel;
import viewmodel.ViewModelContract;

public final class InfoViewModel extends BaseViewModel
    implements ViewModelContract {

  public final ApplicationUtils applicationUtils;
  public final InfoSource infoSource;
  public final List<Closeable<?>> sources;
  public final AdStateFlow adState;

  @Override public final Disposable getAdState() {
    return adState;
  }

  @Override public final Object getInitialState() {
    return InfoState.INSTANCE;
  }

  @Override public final void onCleared() {
    for (Closeable<?> source : sources) {
      source.close();
    }
  }

  public final void onEvent(InfoEvent event) {
    if (event instanceof PermissionRequested) {
      PermissionRequested action = (PermissionRequested) event;
      // infoSource turns the requested permission into a Navigation. The cast assumes it returns
      // one.
      Navigation navigation = (Navigation) infoSource.get(new InfoSource.Permission(action.permission));
      navigate(navigation);
    } else if (event instanceof PermissionDenied) {
      // The snackbar action has its own label string and takes this view model as its second
      // argument.
      Navigation shortcutNavigation = new Navigation.ShowSnackbar(new StringResource(R.string.info_snackbar_post_notifications_permissions_denied), new Navigation.ShowSnackbar.Action(new StringResource(R.string.info_snackbar_post_notifications_permissions_denied_action),this), 2);
      navigate(shortcutNavigation);
    }
  }

  @Override public final void onResult(int resultCode) {
    // Result codes other than 1 are ignored.
    if (resultCode != 1) return;
    // On API 26 (O) and above, this opens the app's notification settings with EXTRA_APP_PACKAGE
    // set. Below that, it opens the app details screen through a "package:" URI followed by the
    // package name.
    Navigation[] navigationArray = new Navigation[] {
        SDK_INT >= O ? new Navigation.OpenIntent(Settings.ACTION_APP_NOTIFICATION_SETTINGS,null,null,Builders.mapOf(new Pair<>(Settings.EXTRA_APP_PACKAGE, applicationUtils.getPackageName())),null,22): new Navigation.OpenIntent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.parse("package:" + applicationUtils.getPackageName()),null,null,null,28)};
    navigate(navigationArray);
  }

  public InfoViewModel(InfoSource infoSource, ApplicationUtils applicationUtils) {
    super();
    this.infoSource = infoSource;
    this.applicationUtils = applicationUtils;

    this.adState = new AdStateFlow();
    // Holds only infoSource, so it is the one thing onCleared closes.
    this.sources = CollectionsKt.listOf(infoSource);
  }
}
