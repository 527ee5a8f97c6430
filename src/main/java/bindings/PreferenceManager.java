package bindings;

import android.view.View;

import app.zaldevik.volumee.R;

import B4.IconRowBinding;

/**
 * The binding of one icon row (layout_trigger_sequence_row) of the edit-click-action screen.
 */
public final class PreferenceManager extends IconRowBinding {
    private PreferenceManager(View root, View firstIcon, View secondIcon, View thirdIcon, View fourthIcon,
            View fifthIcon) {
        super(root, firstIcon, secondIcon, thirdIcon, fourthIcon, fifthIcon);
    }

    /** Binds the row's views; throws NullPointerException naming the first missing id. */
    public static PreferenceManager bind(View root) {
        int[] ids = {R.id.firstIcon, R.id.secondIcon, R.id.thirdIcon, R.id.fourthIcon, R.id.fifthIcon};
        View[] icons = new View[ids.length];
        for (int i = 0; i < ids.length; i++) {
            icons[i] = root.findViewById(ids[i]);
            if (icons[i] == null) {
                throw new NullPointerException("Missing required view with ID: " + root.getResources().getResourceName(ids[i]));
            }
        }
        return new PreferenceManager(root, icons[0], icons[1], icons[2], icons[3], icons[4]);
    }
}
