/*
 * Shows a details screen filled entirely from the launching intent's extras: a header title and a
 * title, both from the same "title" string, an optional icon resource, an HTML description and two
 * button labels. onCreate first resolves every required child view of the inflated layout and then
 * fills those views. It tags the title, icon and container with transition names and installs a
 * shared-element callback seeded with the "titleTextSize" extra. Clicks on the root and on the two
 * buttons go to ResultClickListener instances told apart by the integers 0, 1 and 2.
 */
package app.zaldevik.volumee.ui;

import app.zaldevik.volumee.databinding.ActivityDetailsBinding;

import app.ui.BaseActivity;

import android.content.Intent;
import android.os.BaseBundle;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBindings;

import com.google.android.gms.internal.measurement.J1_2;

import ui.ResultClickListener;
import ui.TextSizeSharedElementCallback;

public final class DetailsActivity extends BaseActivity {
  /**
   * Flags argument for Html.fromHtml; 0 equals Html.FROM_HTML_MODE_LEGACY.
   */
  public static final int NO_FLAGS = 0;

  public ActivityDetailsBinding binding;

  @Override
  public final void onCreate(final Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    // id always holds the id being looked up, so a null lookup drops to the throw at the end with
    // that id; for example, a missing description view leaves id at the description's value and
    // the message names that resource.
    final View view = getLayoutInflater().inflate(2131427362, null, false);
    int id = 2131230892;
    final CardView container = (CardView) ViewBindings.findChildViewById(view, 2131230892);
    if (container != null) {
      id = 2131230931;
      // This RelativeLayout only has to exist; it is not kept in the binding.
      if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131230931) != null) {
        id = 2131230964;
        final TextView description = (TextView) ViewBindings.findChildViewById(view, 2131230964);
        if (description != null) {
          id = 2131231205;
          final Button negativeButtonView = (Button) ViewBindings.findChildViewById(view, 2131231205);
          if (negativeButtonView != null) {
            id = 2131231262;
            final Button positiveButtonView = (Button) ViewBindings.findChildViewById(view, 2131231262);
            if (positiveButtonView != null) {
              // The inflated root itself is passed twice to the binding, once as the root and once
              // as a separate RelativeLayout field.
              final RelativeLayout root = (RelativeLayout) view;
              id = 2131231448;
              if ((RelativeLayout) ViewBindings.findChildViewById(view, 2131231448) != null) {
                id = 2131231450;
                final ImageView icon = (ImageView) ViewBindings.findChildViewById(view, 2131231450);
                if (icon != null) {
                  id = 2131231451;
                  final TextView title = (TextView) ViewBindings.findChildViewById(view, 2131231451);
                  if (title != null) {
                    id = 2131231452;
                    final TextView headerTitle = (TextView) ViewBindings.findChildViewById(view, 2131231452);
                    if (headerTitle != null) {
                      binding = new ActivityDetailsBinding(root, container, description, negativeButtonView,
                          positiveButtonView, root, icon, title, headerTitle);
                      setContentView(root);
                      getWindow().setStatusBarColor(getColor(2131034174));
                      final TextView activityTitle = (TextView) binding.title;
                      // These names must match the shared-element names used when this activity is
                      // started, or those elements do not animate.
                      activityTitle.setTransitionName("Activity.Title");
                      ((ImageView) binding.icon).setTransitionName("Activity.Icon");
                      ((CardView) binding.container).setTransitionName("Activity.Container");
                      final Intent intent = getIntent();
                      // bundle is null when there is no intent or no extras; every read below then
                      // yields null, -1 or an empty string instead of touching the bundle.
                      final BaseBundle bundle = intent == null ? null : intent.getExtras();
                      // Activity title
                      ((TextView) binding.headerTitle).setText(bundle == null ? null : bundle.getString("title", ""));
                      // Activity title
                      ((TextView) binding.title).setText(bundle == null ? null : bundle.getString("title", ""));
                      // Activity icon
                      final int iconResId = bundle == null ? -1 : bundle.getInt("titleIconRes", -1);
                      // -1 means no icon was given, which leaves the layout's own image in place.
                      if (iconResId != -1) {
                        ((ImageView) binding.icon).setImageResource(iconResId);
                      }
                      String rawDescription = bundle == null ? null : bundle.getString("description", "");
                      // bundle may be absent, and getString with a default still returns null when
                      // the key is explicitly mapped to null; both cases become an empty string so
                      // fromHtml gets a non-null source.
                      if (rawDescription == null) {
                        rawDescription = "";
                      }
                      ((TextView) binding.description).setText(Html.fromHtml(rawDescription, NO_FLAGS));
                      ((Button) binding.positiveButton).setText(
                          bundle == null ? null : bundle.getString("positiveButtonText", ""));
                      final TextView positiveButton = (Button) binding.positiveButton;
                      // Passes the button and whether its label is non-empty to J1_2.M; a missing
                      // key gives an empty label and so false.
                      J1_2.M(positiveButton, positiveButton.getText().length() > 0);
                      ((Button) binding.negativeButton).setText(
                          bundle == null ? null : bundle.getString("negativeButtonText", ""));
                      final TextView negativeButton = (Button) binding.negativeButton;
                      J1_2.M(negativeButton, negativeButton.getText().length() > 0);
                      ((RelativeLayout) binding.root).setOnClickListener(new ResultClickListener(this, 0));
                      ((Button) binding.negativeButton).setOnClickListener(new ResultClickListener(this, 1));
                      ((Button) binding.positiveButton).setOnClickListener(new ResultClickListener(this, 2));
                      final float titleTextSize;
                      // -1f stands for no size when the intent or the extra is absent, and it is
                      // passed to the callback unchanged.
                      titleTextSize = getIntent() == null ? -1f : getIntent().getFloatExtra("titleTextSize", -1f);
                      setEnterSharedElementCallback(new TextSizeSharedElementCallback(this, titleTextSize));
                      return;
                    }
                  }
                }
              }
            }
          }
        }
      }
    }
    final String resourceName = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
  }
}
